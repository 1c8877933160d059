/*
 * Gson model of one official holiday: an id and its first and last days, fromDate and toDate. Both
 * dates are kept as the raw strings the server sends, with no date parsing here.
 */
package weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Holiday {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("toDate")
    @Expose
    private String toDate;

    public Long getId() {
        return id;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }
}
