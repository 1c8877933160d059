/*
 * Asks CountryApiMethod for the country list and passes whatever its callback delivers straight to
 * the view's setCountrySpinner.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import android.content.Context;

import weltalin.com.sa.circle.Data.Remote.CountryApiMethod;

/**
 * Loads the countries through CountryApiMethod and hands them to the view.
 */
public class CountryPresenter {

    private Context context;
    private CountryInterface countryInterface;
    private CountryApiMethod countryApiMethod;

    public CountryPresenter(Context context, CountryInterface countryInterface) {
        this.context = context;
        this.countryInterface = countryInterface;
        // Built once per presenter, with the same context, so repeated getCountries calls share
        // one CountryApiMethod.
        countryApiMethod = new CountryApiMethod(context);
    }

    public void getCountries() {
        // The view is updated only when CountryApiMethod calls this lambda back.
        countryApiMethod.getCountries(countries -> countryInterface.setCountrySpinner(countries));
    }
}
