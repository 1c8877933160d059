/*
 * Binds a list of LeaveStatus objects to a Spinner. The closed view and every drop-down row are
 * built from the same custom_spinner layout through getCustomView.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveStatus;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

/**
 * Spinner adapter that shows each request status in the app language.
 */
public class VacationStutusSpinnerAdapter extends ArrayAdapter {

    private Context context;
    private List<LeaveStatus> leaveStatuses;
    private LayoutInflater inflater;

    public VacationStutusSpinnerAdapter(Context context, int resource, List<LeaveStatus> leaveStatuses) {
        super(context, resource, leaveStatuses);
        this.context = context;
        this.leaveStatuses = leaveStatuses;
        // The inflater is fetched once here and reused for every row that getCustomView builds.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows use the same row as the closed spinner, so both show the same
        // localized status name.
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    /**
     * Inflates a new row on each call rather than filling convertView. The position must lie
     * within leaveStatuses, or get throws IndexOutOfBoundsException.
     */
    private View getCustomView(int position, ViewGroup parent) {
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        LeaveStatus model = leaveStatuses.get(position);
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
