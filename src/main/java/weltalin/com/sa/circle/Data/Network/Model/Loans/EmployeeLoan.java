/*
 * Gson model of one employee loan: ids of the employee, job, department and company, the date, the
 * value and installment count, the loan type with its Arabic and English names, a status, and
 * active and deleted flags. Getters and setters do not pair up. employeeId, jobId, departmentId,
 * companyId, isActive and isDeleted can only be set, while id, code, the type names and statusId
 * can only be read. highLightLayout is an extra int with no Gson annotations.
 */
package weltalin.com.sa.circle.Data.Network.Model.Loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeLoan {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("employeeId")
    @Expose
    private Long employeeId;
    @SerializedName("jobId")
    @Expose
    private Long jobId;
    @SerializedName("departmentId")
    @Expose
    private Long departmentId;
    @SerializedName("companyId")
    @Expose
    private Long companyId;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A whole number held as a boxed Long: it holds no fraction, and it is null when the key is
     * absent.
     */
    @SerializedName("loanValue")
    @Expose
    private Long loanValue;
    @SerializedName("installmentsCount")
    @Expose
    private Long installmentsCount;
    @SerializedName("loanTypeId")
    @Expose
    private Long loanTypeId;
    @SerializedName("loanTypeArabicName")
    @Expose
    private String loanTypeArabicName;
    @SerializedName("loanTypeEnglishName")
    @Expose
    private String loanTypeEnglishName;
    @SerializedName("statusId")
    @Expose
    private Long statusId;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;
    private int highLightLayout = 0;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getLoanValue() {
        return loanValue;
    }

    public void setLoanValue(Long loanValue) {
        this.loanValue = loanValue;
    }

    public Long getInstallmentsCount() {
        return installmentsCount;
    }

    public void setInstallmentsCount(Long installmentsCount) {
        this.installmentsCount = installmentsCount;
    }

    public Long getLoanTypeId() {
        return loanTypeId;
    }

    public void setLoanTypeId(Long loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public String getLoanTypeArabicName() {
        return loanTypeArabicName;
    }

    public String getLoanTypeEnglishName() {
        return loanTypeEnglishName;
    }

    public Long getStatusId() {
        return statusId;
    }

    /**
     * Sets isActive, which is a boxed Boolean, so null is accepted and kept.
     */
    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public int getHighLightLayout() {
        return highLightLayout;
    }

    public void setHighLightLayout(int highLightLayout) {
        this.highLightLayout = highLightLayout;
    }
}
