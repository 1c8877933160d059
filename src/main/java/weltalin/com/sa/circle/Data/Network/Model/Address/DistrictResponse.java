/*
 * Gson model for a district lookup reply, which maps the JSON array "AndroidDistricts" to a list
 * of AndroidDistrict.
 */
package weltalin.com.sa.circle.Data.Network.Model.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictResponse {

/**
 * This stays null when the reply lacks the key, so check it before iterating.
 */
@SerializedName("AndroidDistricts")
@Expose
public List<AndroidDistrict> androidDistricts=null;

    public List<AndroidDistrict> getAndroidDistricts() {
        return androidDistricts;
    }

    public void setAndroidDistricts(List<AndroidDistrict> androidDistricts) {
        this.androidDistricts = androidDistricts;
    }
}
