/*
 * Gson model for an attendance reply: the "Attendnce" array becomes a list of Attendance records,
 * and lastProcessedDate stays an unparsed string.
 */
package weltalin.com.sa.circle.Data.Network.Model.Attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceList {
/**
 * This is null when the key is absent. Gson needs this exact key spelling to fill it.
 */
@SerializedName("Attendnce")
@Expose
    public List<Attendance> attendnce = null;
@SerializedName("lastProcessedDate")
@Expose
    public String lastProcessedDate;

    public List<Attendance> getAttendnce() {
        return attendnce;
    }

    public void setAttendnce(List<Attendance> attendnce) {
        this.attendnce = attendnce;
    }

    public String getLastProcessedDate() {
        return lastProcessedDate;
    }

    public void setLastProcessedDate(String lastProcessedDate) {
        this.lastProcessedDate = lastProcessedDate;
    }
}
