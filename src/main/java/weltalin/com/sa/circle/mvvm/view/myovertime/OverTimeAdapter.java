/*
 * RecyclerView adapter that shows overtime records one row per record, with names in English or
 * Arabic according to the saved language and a status label and icon chosen from the status id.
 * The activity replaces the whole list through setArray. Tapping a row stores in the session
 * whether the adapter was built for all employees, then opens OverTimeAssignmentActivity with that
 * record.
 */
package weltalin.com.sa.circle.mvvm.view.myovertime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.databinding.RowOverTimeBinding;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime;

public class OverTimeAdapter extends RecyclerView.Adapter<OverTimeAdapter.ViewHolder> {

    /**
     * Employee type given by the creator; it is compared only with AllEmployee when a row is
     * tapped.
     */
    private int type;
    private SessionManager sessionManager;
    /**
     * The adapter keeps its own list and setArray copies into it, so later changes to the caller's
     * list do not reach the rows.
     */
    private List<EmployeeApprovedOverTime> array = new LinkedList<>();
    private Context context;

    public OverTimeAdapter(Context context, int type) {
        this.type = type;
        this.context = context;
        sessionManager = new SessionManager(context);
    }

    /**
     * Replaces all rows with the given ones; an empty argument leaves the list empty, and the full
     * refresh redraws every visible row.
     */
    void setArray(List<EmployeeApprovedOverTime> array) {
        this.array.clear();
        if (!CollectionUtils.isEmpty(array)) {
            this.array.addAll(array);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RowOverTimeBinding mItemRowBinding;

        ViewHolder(RowOverTimeBinding itemPeopleBinding) {
            super(itemPeopleBinding.getRoot());
            mItemRowBinding = itemPeopleBinding;
        }


    }

    @NonNull
    @Override
    public OverTimeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowOverTimeBinding itemRowBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_over_time, parent, false);
        return new ViewHolder(itemRowBinding);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @SuppressWarnings("deprecation")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EmployeeApprovedOverTime overTime = array.get(position);
        // Only "en" uses the English names; every other language shows the Arabic ones.
        if (LocalHelper.getLanguage(context).equals("en")) {
            holder.mItemRowBinding.tvDescription.setText(overTime.getEnglishName());
            holder.mItemRowBinding.TVEmployeeName.setText(overTime.getEmployeeEnglishName());
        } else {
            holder.mItemRowBinding.tvDescription.setText(overTime.getArabicName());
            holder.mItemRowBinding.TVEmployeeName.setText(overTime.getEmployeeAarabicName());

        }

        // Approved and Pending each get their own label and icon; every other status id, including
        // unknown ones, is shown as refused.
        if (overTime.getStatusId() == EN_statusType.Approved.getValue()) {
            holder.mItemRowBinding.TVStatus.setText(context.getResources().getString(R.string.approved));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.mItemRowBinding.IVStatus.setBackground(context.getDrawable(R.drawable.approve));
            }
        } else if (overTime.getStatusId() == EN_statusType.Pending.getValue()) {
            holder.mItemRowBinding.TVStatus.setText(context.getResources().getString(R.string.processing));
            holder.mItemRowBinding.IVStatus.setBackground(context.getDrawable(R.drawable.hold));

        } else {
            holder.mItemRowBinding.TVStatus.setText(context.getResources().getString(R.string.refused));
            holder.mItemRowBinding.IVStatus.setBackground(context.getDrawable(R.drawable.refused));
        }

        // Binds the whole record to the row layout, which reads any fields not set by hand above.
        holder.mItemRowBinding.setOvertime(overTime);
        // The flag is written to the session before the next screen starts: true for an adapter
        // built with AllEmployee, false for any other type.
        holder.mItemRowBinding.LLOvertime.setOnClickListener(view -> {
            if (type == EN_Employee_Type.AllEmployee.getValue()) {
                sessionManager.setIsManagerToAssign(true);
            } else {
                sessionManager.setIsManagerToAssign(false);
            }

            Intent I = new Intent(context, OverTimeAssignmentActivity.class);
            // The record travels as the "OverTimeRequest" extra, so the model must be Parcelable
            // or Serializable for this putExtra call to compile.
            I.putExtra("OverTimeRequest", overTime);
            context.startActivity(I);

        });
    }

    @Override
    public int getItemCount() {
        return array.size();
    }
}
