/*
 * Carries an employee's social and medical insurance data as Gson maps it from JSON, plus a list
 * of dependants. Every scalar getter replaces a null field with a default and writes that default
 * back, so later reads of the public field also see it. Strings default to an empty string and the
 * two insurance numbers to 0. Dates stay unparsed strings in whatever format the server sends. The
 * dependants list has no such default.
 */
package weltalin.com.sa.circle.Data.Network.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Employee.Dependant;

public class Insurance {

    @SerializedName("socialInsuranceArabicName")
    @Expose
    public String socialInsuranceArabicName;
    @SerializedName("socialInsuranceEnglishName")
    @Expose
    public String socialInsuranceEnglishName;
    /**
     * Held as a boxed Integer, so an absent key stays null until its getter runs; after that,
     * absence and a real 0 look the same.
     */
    @SerializedName("socialInsuranceNumber")
    @Expose
    public Integer socialInsuranceNumber;
    @SerializedName("socialInsuranceDate")
    @Expose
    public String socialInsuranceDate;
    @SerializedName("medicalInsuranceNumber")
    @Expose
    public Integer medicalInsuranceNumber;
    @SerializedName("medicalStartDate")
    @Expose
    public String medicalStartDate;
    /**
     * The serialized names here and below must match the server's JSON keys character for
     * character, spelling included, or Gson leaves the field null.
     */
    @SerializedName("medicalEndtDate")
    @Expose
    public String medicalEndtDate;
    @SerializedName("medicalCompanyarbicName")
    @Expose
    public String medicalCompanyarbicName;
    @SerializedName("medicalClassarbicName")
    @Expose
    public String medicalClassarbicName;
    @SerializedName("medicalCompanyenglishName")
    @Expose
    public String medicalCompanyenglishName;
    @SerializedName("medicalClassenglishName")
    @Expose
    public String medicalClassenglishName;
    @SerializedName("dependants")
    @Expose
    public List<Dependant> dependants = null;

    /**
     * Lazy default: the first call on a null field sets it to an empty string, which also changes
     * what direct field access returns from then on.
     */
    public String getSocialInsuranceArabicName() {
        if (socialInsuranceArabicName == null)
            socialInsuranceArabicName = "";
        return socialInsuranceArabicName;
    }

    public void setSocialInsuranceArabicName(String socialInsuranceArabicName) {
        this.socialInsuranceArabicName = socialInsuranceArabicName;
    }

    public String getSocialInsuranceEnglishName() {
        if (socialInsuranceEnglishName == null)
            socialInsuranceEnglishName = "";
        return socialInsuranceEnglishName;
    }

    public void setSocialInsuranceEnglishName(String socialInsuranceEnglishName) {
        this.socialInsuranceEnglishName = socialInsuranceEnglishName;
    }

    /**
     * An absent number reads as 0 here; callers that need to tell a missing value from zero must
     * read the field before calling this.
     */
    public Integer getSocialInsuranceNumber() {
        if (socialInsuranceNumber == null)
            socialInsuranceNumber = 0;
        return socialInsuranceNumber;
    }

    /**
     * Passing null is allowed; the next get call turns it back into 0.
     */
    public void setSocialInsuranceNumber(Integer socialInsuranceNumber) {
        this.socialInsuranceNumber = socialInsuranceNumber;
    }

    public String getSocialInsuranceDate() {
        if (socialInsuranceDate == null)
            socialInsuranceDate = "";
        return socialInsuranceDate;
    }

    public void setSocialInsuranceDate(String socialInsuranceDate) {
        this.socialInsuranceDate = socialInsuranceDate;
    }

    public Integer getMedicalInsuranceNumber() {
        if (medicalInsuranceNumber == null)
            medicalInsuranceNumber = 0;
        return medicalInsuranceNumber;
    }

    public void setMedicalInsuranceNumber(Integer medicalInsuranceNumber) {
        this.medicalInsuranceNumber = medicalInsuranceNumber;
    }

    public String getMedicalStartDate() {
        if (medicalStartDate == null)
            medicalStartDate = "";
        return medicalStartDate;
    }

    public void setMedicalStartDate(String medicalStartDate) {
        this.medicalStartDate = medicalStartDate;
    }

    /**
     * Returns the end date string unchanged, or an empty string if none was sent; no date check or
     * comparison with the start date is made.
     */
    public String getMedicalEndtDate() {
        if (medicalEndtDate == null)
            medicalEndtDate = "";
        return medicalEndtDate;
    }

    public void setMedicalEndtDate(String medicalEndtDate) {
        this.medicalEndtDate = medicalEndtDate;
    }

    public String getMedicalCompanyarbicName() {
        if (medicalCompanyarbicName == null)
            medicalCompanyarbicName = "";
        return medicalCompanyarbicName;
    }

    public void setMedicalCompanyarbicName(String medicalCompanyarbicName) {
        this.medicalCompanyarbicName = medicalCompanyarbicName;
    }

    public String getMedicalClassarbicName() {
        if (medicalClassarbicName == null)
            medicalClassarbicName = "";
        return medicalClassarbicName;
    }

    public void setMedicalClassarbicName(String medicalClassarbicName) {
        this.medicalClassarbicName = medicalClassarbicName;
    }

    public String getMedicalCompanyenglishName() {
        if (medicalCompanyenglishName == null)
            medicalCompanyenglishName = "";
        return medicalCompanyenglishName;
    }

    public void setMedicalCompanyenglishName(String medicalCompanyenglishName) {
        this.medicalCompanyenglishName = medicalCompanyenglishName;
    }

    public String getMedicalClassenglishName() {
        if (medicalClassenglishName == null)
            medicalClassenglishName = "";
        return medicalClassenglishName;
    }

    public void setMedicalClassenglishName(String medicalClassenglishName) {
        this.medicalClassenglishName = medicalClassenglishName;
    }

    /**
     * Unlike the other getters, this returns the field as it is, so it is null when "dependants"
     * is missing from the JSON.
     */
    public List<Dependant> getDependants() {
        return dependants;
    }

    public void setDependants(List<Dependant> dependants) {
        this.dependants = dependants;
    }

}
