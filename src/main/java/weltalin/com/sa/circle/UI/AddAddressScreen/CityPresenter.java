/*
 * Asks CityApiMethod for the city list and passes whatever its callback delivers straight to
 * CityInterface.setCitySpinner. The presenter itself keeps no city state.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Remote.CityApiMethod;

/**
 * Loads the cities through CityApiMethod and hands them to the view.
 */
public class CityPresenter {

    private Context context;
    private CityInterface cityInterface;
    private CityApiMethod cityApiMethod;

    public CityPresenter(Context context, CityInterface cityInterface) {
        this.context = context;
        this.cityInterface = cityInterface;
        // One CityApiMethod per presenter, created from the same context the presenter received.
        cityApiMethod = new CityApiMethod(context);
    }

    public void getCities() {
        cityApiMethod.getCities(cities -> cityInterface.setCitySpinner(cities));
    }
}
