/*
 * One contact entry, mapped by Gson to JSON keys that are mostly capitalised, such as "ID",
 * "Telephone" and "AlowEdit". Every field is boxed, so a key missing from the reply reads as null.
 * Several fields have setters but no getters, so through accessors they can only be written.
 */
package weltalin.com.sa.circle.Data.Network.Model.Contacts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactList {

    /**
     * Gson matches keys by exact case, so "ID" in the JSON fills this field but "id" would not.
     */
    @SerializedName("ID")
    @Expose
    private Long ID;
    @SerializedName("EmployeeId")
    @Expose
    private Long EmployeeId;
    @SerializedName("Telephone")
    @Expose
    private String Telephone;
    @SerializedName("Extension")
    @Expose
    private String Extension;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Notes")
    @Expose
    private String Notes;
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("companyId")
    @Expose
    private Long companyId;
    /**
     * Nullable Boolean: unboxing a missing value in a plain boolean test throws
     * NullPointerException, while Boolean.TRUE.equals(getAlowEdit()) treats it as false.
     */
    @SerializedName("AlowEdit")
    @Expose
    private Boolean AlowEdit;

    public Long getID() {
        return ID;
    }

    public void setID(Long iD) {
        ID = iD;
    }

    public void setEmployeeId(Long employeeId) {
        EmployeeId = employeeId;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    /**
     * The JSON key stays "isActive" while the setter drops the is prefix.
     */
    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Boolean getAlowEdit() {
        return AlowEdit;
    }

    public void setAlowEdit(Boolean alowEdit) {
        AlowEdit = alowEdit;
    }
}
