package weltalin.com.sa.circle.UI.AddAddressScreen;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCountry;

/**
 * Receives the country list, placeholder first.
 */
public interface CountryInterface {

    void setCountrySpinner(List<AndroidCountry> countries);
}
