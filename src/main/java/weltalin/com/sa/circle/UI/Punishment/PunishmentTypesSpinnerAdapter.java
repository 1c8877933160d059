/*
 * Spinner adapter that draws each infraction type as a single text row and picks its Arabic or
 * English name from the stored app language. The closed spinner view and the dropdown rows both go
 * through getCustomView, so they look the same.
 */
package weltalin.com.sa.circle.UI.Punishment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Punishments.RinfractionsTypesList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class PunishmentTypesSpinnerAdapter  extends ArrayAdapter {


    private LayoutInflater inflater;
    private Context context;
    private List<RinfractionsTypesList> infractionsTypesLists;
    public PunishmentTypesSpinnerAdapter(Context context, int resource, List<RinfractionsTypesList> objects) {
        super(context, resource,  objects);
        this.context=context;
        this.infractionsTypesLists=objects;
        // The inflater is fetched once here and reused for every row that getCustomView builds.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row instead of recycling an old
        // one.
        return getCustomView( position,  parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView( position,  parent);
    }
    private View getCustomView(int position, ViewGroup parent) {

        View view = inflater.inflate(R.layout.custom_spinner,parent,false);
        // position indexes the list passed to the constructor, which is the same list the
        // ArrayAdapter holds.
        RinfractionsTypesList rinfractionsTypesListObj=infractionsTypesLists.get(position);
        AppCompatTextView typeName=(AppCompatTextView )view.findViewById(R.id.TV_spinner);
        // Only the exact code "ar" selects the Arabic name; any other language, including an unset
        // one, falls back to the English name.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            typeName.setText(rinfractionsTypesListObj.getArabicName());
        }else {
            typeName.setText(rinfractionsTypesListObj.getEnglishName());
        }

        return view;
    }
}
