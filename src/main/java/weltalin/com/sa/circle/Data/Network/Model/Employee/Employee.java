/*
 * Carries an employee profile decoded from JSON by Gson: codes, Arabic and English names, job,
 * department, branch and company labels, numeric ids, a nested Insurance object, a PDF link with
 * its existence flag, and policy approval. Annotated public fields map JSON keys directly, and
 * callers may read them directly or through getters. Every String getter, getPdfIsExists and
 * getManagerId swap a null for a default ("", false, -1) and store it, so the field stays non-null
 * afterwards. getManger returns false for null without storing it, while the other Long ids,
 * isActive and the Insurance object come back null when absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.Employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import weltalin.com.sa.circle.Data.Network.Model.Login.Insurance;

public class Employee {



    @SerializedName("Code")
    @Expose
    public String code;


    @SerializedName("AttendanceCode")
    @Expose
    public String attendanceCode;



    @SerializedName("ArabicName")
    @Expose
    public String arabicName;

    @SerializedName("EnglishName")
    @Expose
    public String englishName;

    @SerializedName("Email")
    @Expose
    public String email;

    /**
     * Gson fills these fields only when the reply uses the keys JopArabicName, JopEnglishName and
     * JopId with exactly these spellings.
     */
    @SerializedName("JopArabicName")
    @Expose
    public String jopArabicName;

    @SerializedName("JopEnglishName")
    @Expose
    public String jopEnglishName;



    @SerializedName("JopId")
    @Expose
    public Long jopId;


    @SerializedName("isManger")
    @Expose
    public Boolean isManger;


    /**
     * Bound to the key "EmpployeeId" exactly as spelled; a key spelled any other way never reaches
     * this field.
     */
    @SerializedName("EmpployeeId")
    @Expose
    public Long empployeeId;


    @SerializedName("userId")
    @Expose
    public Long userId;


    @SerializedName("CompanyId")
    @Expose
    public Long companyId;



   /**
    * Nested object decoded from the "Insurance" key using the Insurance model of the Login
    * package; stays null when the key is absent, and getInsurance returns it unchanged.
    */
   @SerializedName("Insurance")
   @Expose
    public Insurance insurance;


   @SerializedName("imagePath")
   @Expose
    public String imagePath;


    public Boolean isActive;

    @SerializedName("departmentId")
    @Expose
    public Long departmentId;




    @SerializedName("departmentArabicName")
    @Expose
    public String departmentArabicName;

    @SerializedName("departmentEnglishName")
    @Expose
    public String departmentEnglishName;








    @SerializedName("branchId")
    @Expose
    public Long branchId;



    @SerializedName("branchArabicName")
    @Expose
    public String branchArabicName;
    @SerializedName("branchEnglishName")
    @Expose
    public String branchEnglishName;



    @SerializedName("companyArabicName")
    @Expose
    public String companyArabicName;

    @SerializedName("companyEnglishName")
    @Expose
    public String companyEnglishName;


    @SerializedName("PdfIsExists")
    @Expose
    public Boolean PdfIsExists;

    @SerializedName("PdfLink")
    @Expose
    public String PdfLink;


    /**
     * Primitive boolean, so a reply without ApprovePolicy leaves it false; unlike the Boolean
     * flags it can never be null.
     */
    @SerializedName("ApprovePolicy")
    @Expose
    public boolean approvePolicy;


    @SerializedName("managerId")
    @Expose
    public Long managerId;

    /**
     * Substitutes -1 for a missing managerId and stores it, so callers can compare against -1
     * instead of checking null. For example, a JSON object with no managerId key gives -1 on every
     * call; a later setManagerId(null) clears the field and the next call stores -1 again.
     */
    public Long getManagerId() {
        if(managerId == null){
            managerId = -1L;
        }
        return managerId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    /**
     * Returns isActive as is; when it is null, unboxing it in a boolean condition throws
     * NullPointerException.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    /**
     * Gson omits null fields by default, so serializing this object after this call writes PdfLink
     * as "" instead of leaving it out.
     */
    public String getPdfLink() {
        if(PdfLink==null)
            PdfLink="";
        return PdfLink;
    }

    public boolean isApprovePolicy() {
        return approvePolicy;
    }

    public void setApprovePolicy(boolean approvePolicy) {
        this.approvePolicy = approvePolicy;
    }

    public void setPdfLink(String pdfLink) {
        PdfLink = pdfLink;
    }

    /**
     * A missing PdfIsExists is treated as false and that false is kept in the field.
     */
    public Boolean getPdfIsExists() {
        if(PdfIsExists==null)
            PdfIsExists=false;
        return PdfIsExists;
    }

    public void setPdfIsExists(Boolean pdfIsExists) {
        PdfIsExists = pdfIsExists;
    }

    public String getCompanyArabicName() {
        if(companyArabicName==null){
            companyArabicName="";
        }

        return companyArabicName;
    }

    public void setCompanyArabicName(String companyArabicName) {
        this.companyArabicName = companyArabicName;
    }

    public String getCompanyEnglishName() {
        if(companyEnglishName==null)
            companyEnglishName="";
        return companyEnglishName;
    }

    public void setCompanyEnglishName(String companyEnglishName) {
        this.companyEnglishName = companyEnglishName;
    }

    /**
     * Id getters here return the boxed Long unchanged, so a key absent from the JSON yields null;
     * getManagerId is the one id getter that substitutes -1.
     */
    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }


    public String getDepartmentArabicName() {
        if(departmentArabicName == null){
            departmentArabicName = "";
        }
        return departmentArabicName;
    }

    public void setDepartmentArabicName(String departmentArabicName) {
        this.departmentArabicName = departmentArabicName;
    }

    public String getDepartmentEnglishName() {
        if(departmentEnglishName == null){
            departmentEnglishName = "";
        }
        return departmentEnglishName;
    }

    public void setDepartmentEnglishName(String departmentEnglishName) {
        this.departmentEnglishName = departmentEnglishName;
    }

    public Long getBranchId() {
        return branchId;
    }

    public void setBranchId(Long branchId) {
        this.branchId = branchId;
    }

    public String getBranchArabicName() {
        if(branchArabicName==null)
            branchArabicName = "";

        return branchArabicName;
    }

    public void setBranchArabicName(String branchArabicName) {
        this.branchArabicName = branchArabicName;
    }

    public String getBranchEnglishName() {
        if(branchEnglishName==null)
            branchEnglishName="";

        return branchEnglishName;
    }

    public void setBranchEnglishName(String branchEnglishName) {
        this.branchEnglishName = branchEnglishName;
    }

    public String getImagePath() {
        if(imagePath == null){
            imagePath = "";
        }
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    public void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getEmpployeeId() {
        return empployeeId;
    }

    public void setEmpployeeId(Long empployeeId) {
        this.empployeeId = empployeeId;
    }

    public String getCode() {
        if(code == null){
            code = "";
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAttendanceCode() {
        if(attendanceCode == null){
            attendanceCode = "";
        }
        return attendanceCode;
    }

    public void setAttendanceCode(String attendanceCode) {
        this.attendanceCode = attendanceCode;
    }

    public String getArabicName() {
        if(arabicName == null){
            arabicName = "";
        }
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        if(englishName == null){
            englishName = "";
        }
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getEmail() {
        if(email == null){
            email = "";
        }
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJopArabicName() {
        if(jopArabicName == null){
            jopArabicName = "";
        }
        return jopArabicName;
    }

    public void setJopArabicName(String jopArabicName) {
        this.jopArabicName = jopArabicName;
    }

    public String getJopEnglishName() {
        if(jopEnglishName == null){
            jopEnglishName = "";
        }
        return jopEnglishName;
    }

    public void setJopEnglishName(String jopEnglishName) {
        this.jopEnglishName = jopEnglishName;
    }

    public Long getJopId() {
        return jopId;
    }

    public void setJopId(Long jopId) {
        this.jopId = jopId;
    }

    /**
     * Reports false for a null isManger without writing it back, so the field itself stays null
     * and a default Gson serialization still omits the key.
     */
    public Boolean getManger() {
        if(isManger != null){
            return isManger;
        }
        return false;
    }

    public void setManger(Boolean manger) {
        isManger = manger;
    }
}
