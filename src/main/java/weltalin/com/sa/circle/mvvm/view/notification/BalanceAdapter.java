/*
 * Binds each EmployeeBalanceList entry to a row_balance row showing leave name, leave type,
 * balance, day count and held balance. The adapter keeps the list reference it is given, and the
 * item count follows that list's size.
 */
package weltalin.com.sa.circle.mvvm.view.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Notification.EmployeeBalanceList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {
    private List<EmployeeBalanceList> employeeBalanceLists;
    private Context context;

    public BalanceAdapter(Context context, List<EmployeeBalanceList> employeeBalanceLists) {
        this.context = context;
        this.employeeBalanceLists = employeeBalanceLists;
    }

    @NonNull
    @Override
    public BalanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so it gets the
        // RecyclerView's layout params and RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_balance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BalanceAdapter.ViewHolder holder, final int position) {
        EmployeeBalanceList balanceList = employeeBalanceLists.get(position);
        // Only "ar" selects the Arabic names; any other code, including "en", shows English. The
        // activities in this package test for "en" instead, so an unknown code gets English text
        // here but right-to-left layout there.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.vacation.setText(balanceList.getArabicLeaveName());
            holder.vacationType.setText(balanceList.getArabicLeaveTypeName());
        } else {
            holder.vacation.setText(balanceList.getEnglishLeaveName());
            holder.vacationType.setText(balanceList.getEnglishLeaveTypeName());
        }
        holder.vacationBalance.setText(balanceList.getBalance());
        holder.vacationCount.setText(balanceList.getDaysCount());
        holder.holdBalance.setText(balanceList.getHoldedBalance());
    }


    @Override
    public int getItemCount() {
        return employeeBalanceLists.size();
    }

    /**
     * Looks up the five text views once per row so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView vacationType, vacation, vacationBalance, holdBalance, vacationCount;

        private ViewHolder(View itemView) {
            super(itemView);
            vacationType = itemView.findViewById(R.id.TV_vacation_type);
            vacation = itemView.findViewById(R.id.TV_vacation);
            vacationBalance = itemView.findViewById(R.id.TV_vacation_balance);
            holdBalance = itemView.findViewById(R.id.TV_hold_balance);
            vacationCount = itemView.findViewById(R.id.TV_vacation_count);
        }
    }
}
