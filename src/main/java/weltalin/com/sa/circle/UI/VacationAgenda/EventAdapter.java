/*
 * Lists leaves in a RecyclerView using one of two row layouts, chosen once for the whole list by
 * the eventType passed in. A vacation row shows the leave name, type, employee and status; an
 * excuse row shows type, employee and status. Row text comes from the Arabic or English fields of
 * each Leave, depending on the saved language. The status label and icon are picked by matching a
 * code against the EN_statusType values. The list is kept by reference, so the owner must notify
 * the adapter after changing it.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Leave> leaves;
    /**
     * Compared with the value of EN_RequestType.Vacation; any other number selects the excuse
     * layout for every row.
     */
    private int eventType;


    /**
     * Holder for row_events rows, created only when eventType equals the vacation value.
     */
    class LeaveView extends RecyclerView.ViewHolder {

        AppCompatTextView vacationType, vacation, employeeName, statusTv;
        AppCompatImageView status;

        LeaveView(@NonNull View itemView) {
            super(itemView);
            vacationType = itemView.findViewById(R.id.TV_vocationType);
            vacation = itemView.findViewById(R.id.TV_vocation);
            employeeName = itemView.findViewById(R.id.TV_employeeName);
            status = itemView.findViewById(R.id.IV_status);
            statusTv = itemView.findViewById(R.id.TV_status);
        }
    }

    /**
     * Holder for row_excuse_event rows. It has no leave-name view, so excuse rows show only the
     * type.
     */
    class ViewHolderExcuse extends RecyclerView.ViewHolder {

        AppCompatTextView excuse, employeeName, statusTv;
        AppCompatImageView status;

        ViewHolderExcuse(@NonNull View itemView) {
            super(itemView);
            excuse = itemView.findViewById(R.id.TV_excuseType);
            employeeName = itemView.findViewById(R.id.TV_employeeName);
            status = itemView.findViewById(R.id.IV_status);
            statusTv = itemView.findViewById(R.id.TV_status);

        }
    }

    public EventAdapter(@NonNull Context context, List<Leave> leave, int eventType) {
        this.context = context;
        this.leaves = leave;
        this.eventType = eventType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored and every row gets the same holder class, which keeps the casts in
        // onBindViewHolder valid.
        if (eventType == EN_RequestType.Vacation.getValue()) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_events, parent, false);
            return new LeaveView(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.row_excuse_event, parent, false);
            return new ViewHolderExcuse(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (eventType == EN_RequestType.Vacation.getValue()) {
            Leave leave = leaves.get(position);
            LeaveView leaveView = (LeaveView) holder;

            // Only the exact code "ar" selects the Arabic fields; any other language shows the
            // English ones. The "" + prefix turns a null name into the text "null" instead of
            // passing null to setText.
            if (LocalHelper.getLanguage(context).equals("ar")) {
                leaveView.vacation.setText("" + leave.getArabicLeaveName());
                leaveView.vacationType.setText("" + leave.getArabicLeaveType());
                leaveView.employeeName.setText(leave.getEmpArabicName());
            } else {
                leaveView.vacation.setText("" + leave.getEnglishLeaveName());
                leaveView.vacationType.setText("" + leave.getEnglishleaveType());
                leaveView.employeeName.setText(leave.getEmpEnglishName());

            }
            // The status comes from getLeaveType() compared with the Approved, Pending and Refused
            // values. A code matching none of them leaves the label and icon exactly as the reused
            // row last had them.
            if (leave.getLeaveType().equals(EN_statusType.Approved.getValue())) {
                leaveView.statusTv.setText(context.getResources().getString(R.string.approved));
                leaveView.status.setBackground(context.getDrawable(R.drawable.approve));
            } else if (leave.getLeaveType().equals(EN_statusType.Pending.getValue())) {
                leaveView.statusTv.setText(context.getResources().getString(R.string.processing));
                leaveView.status.setBackground(context.getDrawable(R.drawable.hold));

            } else if (leave.getLeaveType().equals(EN_statusType.Refused.getValue())) {
                leaveView.statusTv.setText(context.getResources().getString(R.string.refused));
                leaveView.status.setBackground(context.getDrawable(R.drawable.refused));
            }

        } else {

            // Same binding as the vacation branch without the leave name, cast to the excuse
            // holder that onCreateViewHolder builds for this eventType.
            Leave excuse = leaves.get(position);
            ViewHolderExcuse excuseView = (ViewHolderExcuse) holder;

            if (LocalHelper.getLanguage(context).equals("ar")) {
                excuseView.excuse.setText("" + excuse.getArabicLeaveType());
                excuseView.employeeName.setText(excuse.getEmpArabicName());
            } else {
                excuseView.excuse.setText("" + excuse.getEnglishleaveType());
                excuseView.employeeName.setText(excuse.getEmpEnglishName());
            }

            if (excuse.getLeaveType().equals(EN_statusType.Approved.getValue())) {
                excuseView.statusTv.setText(context.getResources().getString(R.string.approved));
                excuseView.status.setBackground(context.getDrawable(R.drawable.approve));

            } else if (excuse.getLeaveType().equals(EN_statusType.Pending.getValue())) {
                excuseView.statusTv.setText(context.getResources().getString(R.string.processing));
                excuseView.status.setBackground(context.getDrawable(R.drawable.hold));

            } else if (excuse.getLeaveType().equals(EN_statusType.Refused.getValue())) {
                excuseView.statusTv.setText(context.getResources().getString(R.string.refused));
                excuseView.status.setBackground(context.getDrawable(R.drawable.refused));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Requires the constructor to have received a non-null list, since it is used here without
        // a check.
        return leaves.size();
    }
}
