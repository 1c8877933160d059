/*
 * Inflates custom_spinner for each position and sets its TV_spinner text to the city's Arabic name
 * when LocalHelper reports "ar", otherwise to the English name. The closed spinner and its
 * drop-down both go through this one path.
 */
package weltalin.com.sa.circle.UI.AddAddressScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCity;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

/**
 * Spinner adapter that shows each city in the app language.
 */
public class CitySpinnerAdapter extends ArrayAdapter {

    private Context context;
    private List<AndroidCity> cities;
    private LayoutInflater inflater;

    public CitySpinnerAdapter(Context context, int resource, List<AndroidCity> cities) {
        super(context, resource, cities);
        this.context = context;
        this.cities = cities;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so each redraw
        // creates new views.
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        AndroidCity model = cities.get(position);
        AppCompatTextView textView = row.findViewById(R.id.TV_spinner);
        // The language is read from the shared preferences for every row, so a change stored by
        // LocalHelper.setLocale shows on the next redraw. Any language other than "ar" falls back
        // to the English name.
        if (LocalHelper.getLanguage(context).equals("ar"))
            textView.setText(model.getArabicName());
        else
            textView.setText(model.getEnglishName());
        return row;
    }
}
