/*
 * Single-method callback that receives a List of AndroidCity objects through setCitySpinner and
 * declares no error method.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCity;

public interface CityListener {
    public void setCitySpinner(List<AndroidCity> returnedCities);
}
