/*
 * Turns a list of leaf types into text rows, one per item, showing each type's Arabic or English
 * name according to the saved language. The list is kept by reference, and its size is the row
 * count.
 */
package weltalin.com.sa.circle.UI.Contract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafTypes;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class VacationTypeAdapter extends RecyclerView.Adapter<VacationTypeAdapter.LeafTypeView> {

    private Context context;
    private List<LeafTypes> leafTypes;

    public VacationTypeAdapter(Context context, List<LeafTypes> leafTypes) {
        this.context = context;
        this.leafTypes = leafTypes;
     }

    @Override
    public LeafTypeView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_leaf_type, parent, false);

        return new LeafTypeView(view);
    }
    @Override
    public void onBindViewHolder(final LeafTypeView holder, final int position) {
        LeafTypes leafType = leafTypes.get(position);

        // Only "ar" selects the Arabic name. Every other language code falls back to the English
        // name.
        if (LocalHelper.getLanguage(context).equals("ar")){

            holder.name.setText(leafType.getArabicName());
        }else {
            holder.name.setText(leafType.getEnglishName());
        }

     }
    @Override
    public int getItemCount() {
        return leafTypes.size();
    }

    class LeafTypeView extends RecyclerView.ViewHolder {
        AppCompatTextView name;

        /**
         * The name view is looked up once per holder, so binding only has to set its text.
         */
        private LeafTypeView(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.TV_leafType);

        }
    }





}
