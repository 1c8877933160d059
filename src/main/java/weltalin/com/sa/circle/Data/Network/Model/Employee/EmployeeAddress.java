/*
 * Holds one employee address entry decoded by Gson from JSON: its id, owning employee and company,
 * country, city and district ids with Arabic and English labels, the free-text Address, xpoint and
 * ypoint strings, flags and a sequence number. Each public field is bound to the key in its
 * @SerializedName. The String getters other than getYpoint replace null with "" and store it,
 * while the Long and Boolean getters and getYpoint return whatever Gson left, including null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeAddress {

    /**
     * The Boolean flags AlowEdit, isMain, isActive and isDeleted stay null when their key is
     * missing, and their getters return that null, so using one directly in an if throws
     * NullPointerException on unboxing.
     */
    @SerializedName("AlowEdit")
    @Expose
    public Boolean AlowEdit;


    /**
     * Ids are boxed Long, so an absent key leaves null rather than 0, and getID and the other id
     * getters pass it through.
     */
    @SerializedName("ID")
    @Expose
    public Long ID;


    @SerializedName("EmployeeId")
    @Expose
    public Long EmployeeId;


    @SerializedName("DistrictId")
    @Expose
    public Long DistrictId;


    @SerializedName("CityId")
    @Expose
    public Long CityId;

    @SerializedName("CountryId")
    @Expose
    public Long CountryId;


    @SerializedName("cityArabicName")
    @Expose
    public String cityArabicName;


    /**
     * Gson matches the key "cityEnglishNamae" exactly, so a reply using any other spelling leaves
     * the field null and getCityEnglishNamae then returns "".
     */
    @SerializedName("cityEnglishNamae")
    @Expose
    public String cityEnglishNamae;

    @SerializedName("countryArabicName")
    @Expose
    public String countryArabicName;



    @SerializedName("countryEnglishName")
    @Expose
    public String countryEnglishName;


    @SerializedName("districtArabicName")
    @Expose
    public String districtArabicName;


    @SerializedName("districtEnglishName")
    @Expose
    public String districtEnglishName;


    @SerializedName("Address")
    @Expose
    public String Address;

    @SerializedName("xpoint")
    @Expose
    public String xpoint;


    @SerializedName("ypoint")
    @Expose
    public String ypoint;


    @SerializedName("isMain")
    @Expose
    public Boolean isMain;

    @SerializedName("isActive")
    @Expose
    public Boolean isActive;



    @SerializedName("isDeleted")
    @Expose
    public Boolean isDeleted;

    @SerializedName("companyId")
    @Expose
    public Long companyId;


    /**
     * No default is applied: getSequence returns null when the key is absent.
     */
    @SerializedName("sequence")
    @Expose
    public Long sequence;

    @SerializedName("name")
    @Expose
    public String name;

    public Boolean getAlowEdit() {
        return AlowEdit;
    }

    public void setAlowEdit(Boolean alowEdit) {
        AlowEdit = alowEdit;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Long getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(Long employeeId) {
        EmployeeId = employeeId;
    }

    public Long getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(Long districtId) {
        DistrictId = districtId;
    }

    public Long getCityId() {
        return CityId;
    }

    public void setCityId(Long cityId) {
        CityId = cityId;
    }

    public Long getCountryId() {
        return CountryId;
    }

    public void setCountryId(Long countryId) {
        CountryId = countryId;
    }

    public String getCityArabicName() {
        if(cityArabicName == null){
            cityArabicName = "";
        }
        return cityArabicName;
    }

    public void setCityArabicName(String cityArabicName) {
        this.cityArabicName = cityArabicName;
    }

    public String getCityEnglishNamae() {
        if(cityEnglishNamae == null){
            cityEnglishNamae = "";
        }
        return cityEnglishNamae;
    }

    public void setCityEnglishNamae(String cityEnglishNamae) {
        this.cityEnglishNamae = cityEnglishNamae;
    }

    public String getCountryArabicName() {
        if(countryArabicName == null){
            countryArabicName = "";
        }
        return countryArabicName;
    }

    public void setCountryArabicName(String countryArabicName) {
        this.countryArabicName = countryArabicName;
    }

    public String getCountryEnglishName() {
        if(countryEnglishName == null){
            countryEnglishName = "";
        }
        return countryEnglishName;
    }

    public void setCountryEnglishName(String countryEnglishName) {
        this.countryEnglishName = countryEnglishName;
    }

    public String getDistrictArabicName() {
        if(districtArabicName == null){
            districtArabicName = "";
        }
        return districtArabicName;
    }

    public void setDistrictArabicName(String districtArabicName) {
        this.districtArabicName = districtArabicName;
    }

    public String getDistrictEnglishName() {
        if(districtEnglishName == null){
            districtEnglishName = "";
        }
        return districtEnglishName;
    }

    public void setDistrictEnglishName(String districtEnglishName) {
        this.districtEnglishName = districtEnglishName;
    }

    /**
     * The field name starts with a capital, so the setter assigns it without this; the getter
     * turns a missing Address into "" and stores it.
     */
    public String getAddress() {
        if(Address == null){
            Address = "";
        }
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Stores "" for a null xpoint, so after this call a default Gson serialization writes
     * "xpoint":"" instead of dropping the key.
     */
    public String getXpoint() {
        if(xpoint == null){
            xpoint = "";
        }
        return xpoint;
    }

    public void setXpoint(String xpoint) {
        this.xpoint = xpoint;
    }

    /**
     * Returns ypoint unchanged, so a missing value comes back as null, not "" as getXpoint gives.
     */
    public String getYpoint() {
        return ypoint;
    }

    public void setYpoint(String ypoint) {
        this.ypoint = ypoint;
    }

    public Boolean getMain() {
        return isMain;
    }

    public void setMain(Boolean main) {
        isMain = main;
    }

    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getSequence() {
        return sequence;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    /**
     * Once defaulted to "", name keeps that value until setName assigns another, including null,
     * which the next call turns back into "".
     */
    public String getName() {
        if(name == null){
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
