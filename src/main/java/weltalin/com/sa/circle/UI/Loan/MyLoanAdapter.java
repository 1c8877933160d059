/*
 * Binds a list of EmployeeLoan records into row_loan rows, showing each loan's value, installment
 * count, date, type name and a status color. Tapping a row's installment area opens
 * InstallmentActivity for that loan. The constructor keeps the caller's list reference and every
 * bind reads from it, so changes to it show after a notify call. highlightBackGround sets a loan's
 * highlight flag, which onBindViewHolder turns into a grey row background, then clears it three
 * seconds later.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoan;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;

public class MyLoanAdapter extends RecyclerView.Adapter<MyLoanAdapter.ContactView> {

    Activity activity;
    private Context context;
    private List<EmployeeLoan> employeeLoans;
    private int lastPosition = -1;

    public MyLoanAdapter(Context context, List<EmployeeLoan> employeeLoans) {
        this.context = context;
        this.employeeLoans = employeeLoans;
    }

    @Override
    public ContactView onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view.
        View contactView = LayoutInflater.from(context)
                .inflate(R.layout.row_loan, parent, false);

        return new ContactView(contactView);
    }

    @Override
    public void onBindViewHolder(final ContactView holder, final int position) {
        EmployeeLoan loan = employeeLoans.get(position);
        holder.loanValue.setText(loan.getLoanValue() + "");
        holder.installmentCount.setText(loan.getInstallmentsCount() + "");
        holder.loanDate.setText(loan.getDate() + "");

        // The Arabic type name is used only when the stored language is exactly "ar"; every other
        // language gets the English name.
        if (LocalHelper.getLanguage(context).equals("ar"))
            holder.loanName.setText(loan.getLoanTypeArabicName());
        else
            holder.loanName.setText(loan.getLoanTypeEnglishName());

        // status indicator color
        if (loan.getStatusId() == EN_statusType.Approved.getValue()) {
            // The status id is compared with three enum values; a status matching none of
            // Approved, Pending or Refused gets no color set by this method.
            holder.statusIV.setColor(context.getResources().getColor(R.color.lightGreen));
        }
        else if (loan.getStatusId() == EN_statusType.Pending.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.pending));
        }
        else if (loan.getStatusId() == EN_statusType.Refused.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.red));
        }


        // The listener is set again on every bind and captures this position's loan, so a recycled
        // holder opens the loan it currently shows.
        holder.openInstallment.setOnClickListener(view -> {
            Intent intent = new Intent(context, InstallmentActivity.class);
            // The loan's id, both type names and its code travel as extras under these keys.
            intent.putExtra("loanId", loan.getId())
                    .putExtra("loanArabicName", loan.getLoanTypeArabicName())
                    .putExtra("loanEnglishName", loan.getLoanTypeEnglishName())
                    .putExtra("loanCode", loan.getCode());

            context.startActivity(intent);
        });

        // A highlight value of 0 means a plain row and any other value greys it; both branches set
        // a color because holders are reused between rows.
        if (loan.getHighLightLayout() == 0)
            holder.loanLL.setBackgroundColor(Color.TRANSPARENT);

        else
            holder.loanLL.setBackgroundColor(context.getResources().getColor(R.color.greyed_out));
    }

    @Override
    public int getItemCount() {
        return employeeLoans.size();
    }

    /**
     * pos indexes the adapter's list. Setting the flag to 1 and notifying rebinds every row so
     * this one turns grey. The Runnable then resets the same index to 0 after 3000 ms and rebinds
     * again.
     */
    public void highlightBackGround(int pos) {
        employeeLoans.get(pos).setHighLightLayout(1);
        notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                employeeLoans.get(pos).setHighLightLayout(0);
                notifyDataSetChanged();
            }
        }, 3000);
    }

    /**
     * Looks up the row's views once per inflated row, so binds don't search the view tree again.
     */
    class ContactView extends RecyclerView.ViewHolder {

        AppCompatTextView installmentCount;
        AppCompatTextView loanDate;
        AppCompatTextView loanValue;
        AppCompatTextView loanName;
        CircleButton statusIV;
        LinearLayoutCompat openInstallment;
        LinearLayoutCompat loanLL;

        private ContactView(View itemView) {
            super(itemView);
            installmentCount = itemView.findViewById(R.id.TV_installmentValue);
            loanDate = itemView.findViewById(R.id.TV_loanDate);
            loanValue = itemView.findViewById(R.id.TV_loanValue);
            loanName = itemView.findViewById(R.id.TV_loanName);
            statusIV = itemView.findViewById(R.id.IV_status);
            openInstallment = itemView.findViewById(R.id.LL_openIstallment);
            loanLL = itemView.findViewById(R.id.LL_loan);
        }
    }
}
