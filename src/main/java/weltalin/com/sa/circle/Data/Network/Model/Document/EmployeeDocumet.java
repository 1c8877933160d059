/*
 * One employee document with its type name, description, expiry date and stored files, filled by
 * Gson.
 */
package weltalin.com.sa.circle.Data.Network.Model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeDocumet {

    @SerializedName("documentTypeName")
    @Expose
    private String documentTypeName;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("documentExpireDate")
    @Expose
    private String documentExpireDate;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The JSON key is capitalised, "DocumetsDetailsList", unlike the field, and Gson needs the
     * exact case to fill it.
     */
    @SerializedName("DocumetsDetailsList")
    @Expose
    private List<DocumetsDetailsList> documetsDetailsList = null;

    public String getDocumentTypeName() {
        return documentTypeName;
    }

    public String getDocumentExpireDate() {
        return documentExpireDate;
    }

    public String getDescription() {
        return description;
    }

    public List<DocumetsDetailsList> getDocumetsDetailsList() {
        return documetsDetailsList;
    }
}
