package weltalin.com.sa.circle.UI.MedicalInsurance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Employee.Dependant;
import weltalin.com.sa.circle.R;

/**
 * Shows each dependant as a row with a name and a relative degree. The list is kept by reference,
 * so changes the caller makes show up after a notify.
 */
public class MedicalInsuranceAdapter extends RecyclerView.Adapter<MedicalInsuranceAdapter.familyView> {
    private Context context;
    private  List<Dependant> dependants;
    /**
     * Medical Insurance adapter class contructor
     * @param context of the class
     * @param dependants of the family
     */
    public MedicalInsuranceAdapter(Context context, List<Dependant> dependants){
        this.context = context;
        this.dependants = dependants;
    }

    /**
     *  * Called when RecyclerView needs a new {@link familyView} of the given type to represent
     *      * an item.
     *      * <p>
     *      * This new ViewHolder should be constructed with a new View that can represent the items
     *      * of the given type. You can either create a new View manually or inflate it from an XML
     *      * layout file.
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     * @return a view holder containing the view ref
     */
    @NonNull
    @Override
    public familyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.row_insurance_family,parent,false);
        return new familyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final familyView holder, final int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes this same list.
        Dependant dependant = dependants.get(position);
        holder.subscriberName.setText(dependant.getDependantName());
        holder.relativeDegree.setText(dependant.getDependantdegree());
    }

    /**
     *  Returns the total number of items in the data set held by the adapter.
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // This must count the same list that onBindViewHolder reads, or binding goes out of range.
        return dependants.size();
    }

    /**
     * Holds the row's two text views so binding does not look them up again.
     */
    class familyView extends RecyclerView.ViewHolder{
        AppCompatTextView subscriberName,relativeDegree;
        private familyView(@NonNull View itemView) {
            super(itemView);
            subscriberName = itemView.findViewById(R.id.TV_subscriberName);
            relativeDegree = itemView.findViewById(R.id.TV_relativeDegree);
        }
    }
}
