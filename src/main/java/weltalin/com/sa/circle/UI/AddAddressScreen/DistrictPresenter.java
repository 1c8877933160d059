/*
 * Asks DistrictApiMehod for every district and passes the callback's list unchanged to the view's
 * setDistrictSpinner, with no filtering here.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Remote.DistrictApiMehod;

/**
 * Loads the districts through DistrictApiMehod and hands them to the view.
 */
public class DistrictPresenter {

    private Context context;
    private DistrictInterface districtInterface;
    private DistrictApiMehod districtApiMehod;

    public DistrictPresenter(Context context, DistrictInterface districtInterface) {
        this.context = context;
        this.districtInterface = districtInterface;
        // Built once per presenter, so repeated getDistricts calls reuse the same
        // DistrictApiMehod.
        districtApiMehod = new DistrictApiMehod(context);
    }

    public void getDistricts() {
        // The view is updated only when DistrictApiMehod calls this lambda back.
        districtApiMehod.getDistricts(districts -> districtInterface.setDistrictSpinner(districts));
    }
}
