/*
 * Callback through which the fetched city list reaches the view.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCity;

public interface CityInterface {

    void setCitySpinner(List<AndroidCity> cities);


}
