/*
 * Gson model for a city lookup reply, which maps the JSON array "AndroidCities" to a list of
 * AndroidCity.
 */
package weltalin.com.sa.circle.Data.Network.Model.Address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponse {

/**
 * This stays null when the reply lacks the key, so check it before iterating.
 */
@SerializedName("AndroidCities")
@Expose

public List<AndroidCity>androidCities=null;

    public List<AndroidCity> getAndroidCities() {
        return androidCities;
    }

    public void setAndroidCities(List<AndroidCity> androidCities) {
        this.androidCities = androidCities;
    }
}
