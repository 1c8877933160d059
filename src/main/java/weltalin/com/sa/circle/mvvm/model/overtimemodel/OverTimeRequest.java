/*
 * Gson body for an overtime request, filled only through setters and serialized under the
 * @SerializedName keys.
 */
package weltalin.com.sa.circle.mvvm.model.overtimemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverTimeRequest {

    /**
     * Boxed ids stay null until they are set, and Gson leaves null fields out of the JSON unless
     * it is built with serializeNulls.
     */
    @SerializedName("employeeId")
    @Expose
    private Long employeeId;
    /**
     * The date and times are sent exactly as the strings given; no format is checked here.
     */
    @SerializedName("requestOverTimeDate")
    @Expose
    private String requestOverTimeDate;
    @SerializedName("timeFrom")
    @Expose
    private String timeFrom;
    @SerializedName("timeTo")
    @Expose
    private String timeTo;
    @SerializedName("companyId")
    @Expose
    private Long companyId;
    /**
     * Free-text notes, sent unchanged.
     */
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("creatorId")
    @Expose
    private Long creatorId;
    /**
     * Both names are optional strings sent as given.
     */
    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    @SerializedName("englishName")
    @Expose
    private String englishName;

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public void setRequestOverTimeDate(String requestOverTimeDate) {
        this.requestOverTimeDate = requestOverTimeDate;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }
}
