/*
 * Gson model for one document attached to a contract. It holds the owning contract and employee
 * ids, the document type, the expiry date as text, Arabic and English descriptions, a deleted flag
 * and a nested DocumetsDetailsList list. The type name, expiry date and description getters write
 * "" into null fields. The id, flag and list getters return raw values that may be null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Conracts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Document.DocumetsDetailsList;

public class ContractDocumet {
    @SerializedName("contractID")
    @Expose
    public Long contractID;

    @SerializedName("employeeId")
    @Expose
    public Long employeeId;
    @SerializedName("documentTypeName")
    @Expose
    public String documentTypeName;
    @SerializedName("documentExpireDate")
    @Expose
    public String documentExpireDate;
    @SerializedName("arabicDescription")
    @Expose
    public String arabicDescription;
    @SerializedName("englishDescription")
    @Expose
    public String englishDescription;
    /**
     * This is read through getDeleted and setDeleted, but the JSON key stays "isDeleted". A
     * missing key leaves null, so unboxing getDeleted() in a condition can throw
     * NullPointerException.
     */
    @SerializedName("isDeleted")
    @Expose
    public Boolean isDeleted;

    /**
     * Gson matches the key "iD" case-sensitively, so a reply that sends "id" or "ID" leaves this
     * field null.
     */
    @SerializedName("iD")
    @Expose
    public Long iD;


    @SerializedName("documentTypeId")
    @Expose
    public Long documentTypeId;

    /**
     * This is null when the key is absent. The getter returns this same list object, so changes
     * made through it alter this record.
     */
    @SerializedName("DocumetsDetailsList")
    @Expose
   public List<DocumetsDetailsList> documetsDetailsList = null;

    public List<DocumetsDetailsList> getDocumetsDetailsList() {
        return documetsDetailsList;
    }

    public void setDocumetsDetailsList(List<DocumetsDetailsList> documetsDetailsList) {
        this.documetsDetailsList = documetsDetailsList;
    }

    public Long getiD() {
        return iD;
    }

    public void setiD(Long iD) {
        this.iD = iD;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }







    public Long getContractID() {
        return contractID;
    }

    public void setContractID(Long contractID) {
        this.contractID = contractID;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getDocumentTypeName() {
        if (documentTypeName==null)
            documentTypeName="";
        return documentTypeName;
    }

    public void setDocumentTypeName(String documentTypeName) {
        this.documentTypeName = documentTypeName;
    }

    /**
     * The expiry date is kept as the server's text with no parsing. A missing value becomes "",
     * which is stored in the field.
     */
    public String getDocumentExpireDate() {
        if (documentExpireDate==null)

            documentExpireDate="";

        return documentExpireDate;
    }

    public void setDocumentExpireDate(String documentExpireDate) {
        this.documentExpireDate = documentExpireDate;
    }

    public String getArabicDescription() {
        if (arabicDescription==null)
            arabicDescription="";
        return arabicDescription;
    }

    public void setArabicDescription(String arabicDescription) {
        this.arabicDescription = arabicDescription;
    }

    public String getEnglishDescription() {
        if (englishDescription==null)
            englishDescription="";
        return englishDescription;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }
}
