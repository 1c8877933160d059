/*
 * Wraps one attendance reply: success arrives as a string rather than a boolean, and
 * attendanceList holds a single AttendanceList object, not a list.
 */
package weltalin.com.sa.circle.Data.Network.Model.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendaceResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("attendanceList")
    @Expose
    private AttendanceList attendanceList;

    public String getSuccess() {
        return success;
    }

    public AttendanceList getAttendanceList() {
        return attendanceList;
    }
}
