package weltalin.com.sa.circle.UI.AddAddressScreen;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidDistrict;

/**
 * Receives the full district list; filtering by city is left to the implementer.
 */
public interface DistrictInterface {

    void setDistrictSpinner(List<AndroidDistrict> districts);
}
