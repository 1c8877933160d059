/*
 * Gson model of one leave status: a statusId with its Arabic and English names, readable and
 * settable, so statuses can be parsed from the server or built in code.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveStatus {

    /**
     * The JSON key here is statusId, not the plain id used by the other lookup models.
     */
    @SerializedName("statusId")
    @Expose
    private Long statusId;
    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    @SerializedName("englishName")
    @Expose
    private String englishName;

    public Long getStatusId() {
        return statusId;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public String getArabicName() {
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
}
