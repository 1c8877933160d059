/*
 * Holds a policy reply with a success value and a PDF link, both returned exactly as parsed, so
 * either may be null.
 */
package weltalin.com.sa.circle.Data.Network.Model.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyResponse {

    /**
     * The JSON key is matched as written, "Sucess" with a capital S.
     */
    @SerializedName("Sucess")
    @Expose
    public String sucess;
    @SerializedName("pdfLink")
    @Expose
    public String pdfLink;

    public String getPdfLink() {
        return pdfLink;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public String getSucess() {
        return sucess;
    }

    public void setSucess(String sucess) {
        this.sucess = sucess;
    }

}
