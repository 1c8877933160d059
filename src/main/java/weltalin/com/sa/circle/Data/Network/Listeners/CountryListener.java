/*
 * Single-method callback that receives a List of AndroidCountry objects through onResponse and
 * declares no error method.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCountry;

public interface CountryListener {
    public void onResponse(List<AndroidCountry> returnedCountries);
}
