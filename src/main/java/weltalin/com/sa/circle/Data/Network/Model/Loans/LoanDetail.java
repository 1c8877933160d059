/*
 * Gson model of one loan kind with its limits: an id, Arabic and English names, a value, the
 * largest number of payments and a startPaymentAfter count. Every field has both a getter and a
 * setter.
 */
package weltalin.com.sa.circle.Data.Network.Model.Loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanDetail {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("arabicName")
    @Expose
    private String arabicName;
    @SerializedName("englishName")
    @Expose
    private String englishName;
    @SerializedName("value")
    @Expose
    private Long value;
    /**
     * A boxed Long that is null when the server omits it; nothing in this class checks it against
     * any other value.
     */
    @SerializedName("maxPaymentCount")
    @Expose
    private Long maxPaymentCount;
    /**
     * An Integer, unlike the Long fields around it, and null when absent; this class gives it no
     * unit.
     */
    @SerializedName("startPaymentAfter")
    @Expose
    private Integer startPaymentAfter;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public Long getMaxPaymentCount() {
        return maxPaymentCount;
    }

    public void setMaxPaymentCount(Long maxPaymentCount) {
        this.maxPaymentCount = maxPaymentCount;
    }

    public Integer getStartPaymentAfter() {
        return startPaymentAfter;
    }

    public void setStartPaymentAfter(Integer startPaymentAfter) {
        this.startPaymentAfter = startPaymentAfter;
    }
}
