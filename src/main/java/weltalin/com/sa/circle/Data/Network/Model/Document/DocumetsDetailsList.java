/*
 * One stored file of a document: its path, its file name and an isDeleted flag; getDeleted returns
 * the boxed value, which is null when the key is missing.
 */
package weltalin.com.sa.circle.Data.Network.Model.Document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumetsDetailsList {

    @SerializedName("isDeleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("fileName")
    @Expose
    private String fileName;

    public Boolean getDeleted() {
        return isDeleted;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }
}
