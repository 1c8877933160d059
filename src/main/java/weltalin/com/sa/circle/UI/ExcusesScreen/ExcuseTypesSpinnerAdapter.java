/*
 * Turns a list of excuse types into spinner rows, showing each type's Arabic name when the saved
 * app language is "ar" and its English name otherwise. The closed spinner and each dropdown row
 * are built by one helper, which inflates the custom_spinner layout fresh on every call.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExecuseType;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class ExcuseTypesSpinnerAdapter extends ArrayAdapter {
    private Context context;
    private List<ExecuseType> execuseTypes;
    private LayoutInflater inflater;

    public ExcuseTypesSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<ExecuseType> objects) {
        super(context, resource, objects);
        this.context = context;
        this.execuseTypes = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, @NonNull ViewGroup parent) {
        // convertView is never reused, so a new row is inflated on every call, including while the
        // dropdown scrolls.
        View view = inflater.inflate(R.layout.custom_spinner, parent, false);

        // position indexes the same list that was handed to the superclass, so it must stay below
        // that list's size.
        ExecuseType executeTypeObj = execuseTypes.get(position);

        AppCompatTextView dropDownItem = view.findViewById(R.id.TV_spinner);
        // Any language other than "ar", including "en", falls back to the English name.
        if(LocalHelper.getLanguage(context).equals("ar"))
            dropDownItem.setText(executeTypeObj.getArabicName());
        else
            dropDownItem.setText(executeTypeObj.getEnglishName());

        return view;
    }
}
