/*
 * Binds each WorkFlowList entry to a row_work_flow row showing its action time and details, Arabic
 * for "ar" and English otherwise. The connecting line image is hidden on the final row, so the
 * drawn line ends at the last entry. The count follows the list it is given.
 */
package weltalin.com.sa.circle.mvvm.view.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Notification.WorkFlowList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class WorkFlowAdapter extends RecyclerView.Adapter<WorkFlowAdapter.ViewHolder> {
    private List<WorkFlowList> workFlowLists;
    private Context context;

    public WorkFlowAdapter(Context context, List<WorkFlowList> workFlowLists) {
        this.context = context;
        this.workFlowLists = workFlowLists;
    }

    @NonNull
    @Override
    public WorkFlowAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_work_flow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WorkFlowAdapter.ViewHolder holder, final int position) {
        WorkFlowList workFlowList = workFlowLists.get(position);
        holder.workFlowTime.setText(workFlowList.getActionTime());
        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.workFlow.setText(workFlowList.getWorkFlowArDetails());
        } else {
            // English details are read from the public field directly, while Arabic comes through
            // a getter.
            holder.workFlow.setText(workFlowList.workFlowEnDetails);
        }
        if (workFlowLists.size() > 0) {
            // Both branches set visibility because recycled holders keep the previous row's state.
            // For example, with 3 entries, positions 0 and 1 show the line and position 2 hides
            // it.
            if (position == workFlowLists.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return workFlowLists.size();
    }

    /**
     * Holds the two text views and the line image, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView workFlow, workFlowTime;
        AppCompatImageView line;

        private ViewHolder(View itemView) {
            super(itemView);
            workFlow = itemView.findViewById(R.id.TV_work_flow);
            workFlowTime = itemView.findViewById(R.id.TV_work_flow_time);
            line = itemView.findViewById(R.id.IV_line);
        }
    }
}
