/*
 * Shows reward types in a Spinner, using the Arabic name when the app language is "ar" and the
 * English name otherwise. The closed spinner and its dropdown both use the same custom_spinner
 * row, built by getCustomView from the item at the given position.
 */
package weltalin.com.sa.circle.UI.Rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsTypesList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class RewardTypesSpinneradapter extends ArrayAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<RewardsTypesList> rewardsTypesLists;

    public RewardTypesSpinneradapter(Context context, int customSpinnerItem, List<RewardsTypesList> rewardsTypesLists) {
        // The same list is passed to ArrayAdapter, which supplies the item count, and is also kept
        // here for lookup by position.
        super(context, customSpinnerItem, rewardsTypesLists);
        this.context = context;
        this.rewardsTypesLists = rewardsTypesLists;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A new row is inflated on every call; convertView is never reused.
        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        RewardsTypesList model = rewardsTypesLists.get(position);
        AppCompatTextView title = row.findViewById(R.id.TV_spinner);
        if (LocalHelper.getLanguage(context).equals("ar")){
            title.setText(model.getArabicName());
        }else {
            title.setText(model.getEnglishName());
        }
        return row;
    }
}
