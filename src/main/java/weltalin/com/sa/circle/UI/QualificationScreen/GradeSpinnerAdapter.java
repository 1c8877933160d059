/*
 * Spinner adapter for grades that shows each grade's Arabic or English name depending on the saved
 * app language. The closed spinner and its dropdown both use the same custom row.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Grade.AllGrade;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class GradeSpinnerAdapter extends ArrayAdapter{

    private Context context;
    private List<AllGrade> allGrades;
    private LayoutInflater inflater;

    public GradeSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<AllGrade> allGrades) {
        super(context, resource, allGrades);
        this.context = context;
        this.allGrades = allGrades;
        // The inflater is obtained once here and reused for every row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position,parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position,parent);
    }

    /**
     * convertView is not used here, so each call inflates a new custom_spinner row. Position
     * indexes the list passed to the constructor, where position 0 is the placeholder when
     * GradePresenter supplied the list.
     */
    private View getCustomView(int position, ViewGroup parent) {
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        AllGrade model = allGrades.get(position);
        AppCompatTextView textView = row.findViewById(R.id.TV_spinner);
        // The language is read again on every row. Only "ar" selects the Arabic name, and any
        // other value falls back to English.
        if (LocalHelper.getLanguage(context).equals("ar")){
            textView.setText(model.getArabicName());
        } else {
            textView.setText(model.getEnglishName());
        }
        return row;
    }
}
