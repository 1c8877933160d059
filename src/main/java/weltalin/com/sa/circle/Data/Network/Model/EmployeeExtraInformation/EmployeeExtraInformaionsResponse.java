/*
 * Wraps a string success flag and one AndroidEmployeeExtraInformation object, which Gson fills
 * from the capitalised key "AndroidEmployeeExtraInformation"; either stays null when its key is
 * absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeExtraInformaionsResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("AndroidEmployeeExtraInformation")
    @Expose
    private AndroidEmployeeExtraInformation androidEmployeeExtraInformation;

    public String getSuccess() {
        return success;
    }

    public AndroidEmployeeExtraInformation getAndroidEmployeeExtraInformation() {
        return androidEmployeeExtraInformation;
    }
}
