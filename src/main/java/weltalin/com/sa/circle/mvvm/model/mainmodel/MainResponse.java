/*
 * Gson model of the main screen response: a success text, a mobile version string and the list of
 * system features, read only through getters.
 */
package weltalin.com.sa.circle.mvvm.model.mainmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;

public class MainResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("mobileVersion")
    @Expose
    private String mobileVersion;
    /**
     * The key must match the JSON spelling exactly; otherwise Gson leaves the list null, as it
     * also does when the key is absent.
     */
    @SerializedName("systemFeatue")
    @Expose
    private List<MainScreen> systemFeatue = null;

    public String getSuccess() {
        return success;
    }

    public String getMobileVersion() {
        return mobileVersion;
    }

    public List<MainScreen> getSystemFeatue() {
        return systemFeatue;
    }
}
