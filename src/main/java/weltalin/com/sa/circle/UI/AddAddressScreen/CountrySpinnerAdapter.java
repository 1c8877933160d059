/*
 * Binds a list of AndroidCountry objects to a Spinner. The closed view and every drop-down row are
 * built from the same custom_spinner layout through getCustomView.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCountry;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

/**
 * Spinner adapter that shows each country in the app language.
 */
public class CountrySpinnerAdapter extends ArrayAdapter {

    private Context context;
    private List<AndroidCountry> countries;
    private LayoutInflater inflater;

    public CountrySpinnerAdapter(Context context, int resource, List<AndroidCountry> countries) {
        super(context, resource, countries);
        this.context = context;
        this.countries = countries;
        // The inflater is fetched once here and reused for every row that getCustomView builds.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows use the same row as the closed spinner, so both show the same
        // localized name.
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    /**
     * Inflates a new row on each call rather than filling convertView. The position must lie
     * within the countries list, or get throws IndexOutOfBoundsException.
     */
    private View getCustomView(int position, ViewGroup parent) {
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        AndroidCountry model = countries.get(position);
        AppCompatTextView textView = row.findViewById(R.id.TV_spinner);
        // Only the exact code "ar" selects the Arabic name; any other language value, "en"
        // included, shows the English name.
        if (LocalHelper.getLanguage(context).equals("ar"))
            textView.setText(model.getArabicName());
        else
            textView.setText(model.getEnglishName());
        return row;
    }
}
