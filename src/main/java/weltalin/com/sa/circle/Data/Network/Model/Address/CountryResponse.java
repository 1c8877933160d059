/*
 * Gson model for a country lookup reply, which maps the JSON array "AndroidCountries" to a list of
 * AndroidCountry.
 */
package weltalin.com.sa.circle.Data.Network.Model.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse {

/**
 * This stays null when the reply lacks the key, so check it before iterating.
 */
@SerializedName("AndroidCountries")
@Expose
public List<AndroidCountry> androidCountries=null;

    public List<AndroidCountry> getAndroidCountries() {
        return androidCountries;
    }

    public void setAndroidCountries(List<AndroidCountry> androidCountries) {
        this.androidCountries = androidCountries;
    }
}
