/*
 * Single-method callback that receives a List of AndroidDistrict objects through onResponse and
 * declares no error method.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidDistrict;

public interface DistrictListener {
    public void onResponse(List<AndroidDistrict> returnedDistricts);
}
