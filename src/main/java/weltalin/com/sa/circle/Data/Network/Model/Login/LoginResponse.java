/*
 * Holds the login reply: a success value as a string, messages in Arabic and English, the employee
 * record, and a PDF link with a flag saying whether it exists. Only the two PDF getters replace
 * null with a default; the others return whatever Gson set, which may be null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;

public class LoginResponse {

    @SerializedName("success")
    @Expose
    public String success;
    @SerializedName("arabicMessage")
    @Expose
    public String arabicMessage;
    @SerializedName("englishMessage")
    @Expose
    public String englishMessage;
    @SerializedName("Employee")
    @Expose
    public Employee employee;

    /**
     * These field names start with a capital letter, so the setters below assign them without
     * this, since the parameter names differ only in case.
     */
    @SerializedName("PdfLink")
    @Expose
    public String PdfLink;


    @SerializedName("PdfIsExists")
    @Expose
    public Boolean PdfIsExists;

    public String getPdfLink() {
        if (PdfLink == null)
            PdfLink = "";
        return PdfLink;
    }

    public void setPdfLink(String pdfLink) {
        PdfLink = pdfLink;
    }

    /**
     * An absent "PdfIsExists" key reads as false, so callers can skip the link without a null
     * check.
     */
    public Boolean getPdfIsExists() {
        if (PdfIsExists == null)
            PdfIsExists = false;
        return PdfIsExists;
    }

    public void setPdfIsExists(Boolean pdfIsExists) {
        PdfIsExists = pdfIsExists;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getEnglishMessage() {
        return englishMessage;
    }

    public void setEnglishMessage(String englishMessage) {
        this.englishMessage = englishMessage;
    }

    public String getArabicMessage() {
        return arabicMessage;
    }

    public void setArabicMessage(String arabicMessage) {
        this.arabicMessage = arabicMessage;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

}
