/*
 * Gson envelope for official holidays: a success string and the holiday list, read from the key
 * holiday and null when that key is missing.
 */
package weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidaysResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("holiday")
    @Expose
    private List<Holiday> holiday = null;

    public String getSuccess() {
        return success;
    }

    public List<Holiday> getHoliday() {
        return holiday;
    }
}
