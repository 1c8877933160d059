/*
 * Supplies spinner rows that show department names in the app's current language. The same list is
 * handed to ArrayAdapter and kept in departments. The closed spinner and each dropdown entry are
 * both built by getCustomView, so the two always look alike.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Department.Department;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class DepartmentSpinnerAdapter extends ArrayAdapter {
    private Context context;
    private List<Department> departments;
    private LayoutInflater inflater;

    public DepartmentSpinnerAdapter(Context context, int layout, List<Department> categories) {
        super(context, layout, categories);
        this.context = context;
        this.departments = categories;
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

    /**
     * Inflates a new custom_spinner row on every call, ignoring convertView, and reads the
     * department at that position, so position must lie within the list.
     */
    private View getCustomView(int position, ViewGroup parent) {
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        Department employee = departments.get(position);
        AppCompatTextView textView = row.findViewById(R.id.TV_spinner);

        // Only the exact code "ar" picks the Arabic name. For example, position 2 under "ar" shows
        // departments.get(2).getArabicName(), and any other code shows the English name.
        if (LocalHelper.getLanguage(context).equals("ar"))
            textView.setText(employee.getArabicName());
        else
            textView.setText(employee.getEnglishName());

        return row;
    }
}
