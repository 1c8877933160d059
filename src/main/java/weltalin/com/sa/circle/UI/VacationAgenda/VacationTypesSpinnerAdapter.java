/*
 * Binds a list of LeafTypes to a Spinner. The closed view and every drop-down row are built from
 * the same custom_spinner layout through getCustomView.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafTypes;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

/**
 * Spinner adapter that shows each vacation type in the app language.
 */
public class VacationTypesSpinnerAdapter extends ArrayAdapter {

    private Context context;
    private List<LeafTypes> leafTypes;
    private LayoutInflater inflater;

    public VacationTypesSpinnerAdapter(Context context, int resource, List<LeafTypes> leafTypes) {
        super(context, resource, leafTypes);
        this.context = context;
        this.leafTypes = leafTypes;
        // The inflater is fetched once here and reused for every row that getCustomView builds.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows use the same row as the closed spinner, so both show the same
        // localized type name.
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    /**
     * Inflates a new row on each call rather than filling convertView. The position must lie
     * within leafTypes, or get throws IndexOutOfBoundsException.
     */
    private View getCustomView(int position, ViewGroup parent) {
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        LeafTypes model = leafTypes.get(position);
        AppCompatTextView textView = row.findViewById(R.id.TV_spinner);
        // Only the exact code "ar" selects the Arabic name; any other language value shows the
        // English name.
        if (LocalHelper.getLanguage(context).equals("ar"))
            textView.setText(model.getArabicName());
        else
            textView.setText(model.getEnglishName());
        return row;
    }
}
