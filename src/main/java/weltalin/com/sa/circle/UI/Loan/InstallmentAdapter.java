/*
 * Binds a loan's installment records into list rows showing value, due date, payment date and a
 * paid or not-paid label. Rows slide in the first time they scroll into view. Odd positions are
 * drawn in the primary color, and even positions restore the text colors the row had when it was
 * inflated.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Loans.InstallmentDetail;
import weltalin.com.sa.circle.R;

public class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.ContactView> {

    /**
     * Highest position animated so far, starting at -1 so position 0 animates on the first bind.
     */
    int lastPosition = -1;
    private Context context;
    private List<InstallmentDetail> installmentDetails;

    public InstallmentAdapter(Context context, List<InstallmentDetail> installmentDetails) {
        this.context = context;
        this.installmentDetails = installmentDetails;
    }

    @NonNull
    @Override
    public InstallmentAdapter.ContactView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_installment_detail, parent, false);
        return new ContactView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstallmentAdapter.ContactView holder, final int position) {
        InstallmentDetail item = installmentDetails.get(position);
        // Appending "" turns the value into its string form for setText.
        holder.installmentValue.setText(item.getValue() + "");
        holder.duePaymentDate.setText(item.getPaymentDueDate());
        holder.paymentDate.setText(item.getPaymentDate());
        // Reads the ispaid field directly and shows a localized label instead of the raw boolean.
        if (item.ispaid)
            holder.paymentStatus.setText(context.getResources().getString(R.string.paid));
        else
            holder.paymentStatus.setText(context.getResources().getString(R.string.not_paid));

        // Only positions past the highest already animated slide in. With rows 0, 1 and 2 bound,
        // lastPosition is 2, so scrolling back up to row 1 shows no animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
        // Example: position 3 gives 3 % 2 = 1, so that row uses colorPrimary, while position 4
        // gives 0 and takes the else branch.
        if (position % 2 != 0){
            holder.installmentValue.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.duePaymentDate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.paymentDate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.paymentStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            // Even rows must restore colors explicitly. A recycled holder last used for an odd row
            // would otherwise keep the primary color.
            holder.installmentValue.setTextColor(holder.installmentValueColors);
            holder.duePaymentDate.setTextColor(holder.duePaymentDateColors);
            holder.paymentDate.setTextColor(holder.paymentDateColors);
            holder.paymentStatus.setTextColor(holder.paymentStatusColors);
        }

    }

    @Override
    public int getItemCount() {
        return installmentDetails.size();
    }

    class ContactView extends RecyclerView.ViewHolder {

        AppCompatTextView installmentValue, duePaymentDate, paymentDate, paymentStatus;
        /**
         * Original text colors of each view, saved once so even rows can reset to them.
         */
        ColorStateList installmentValueColors, duePaymentDateColors, paymentDateColors, paymentStatusColors;

        private ContactView(View itemView) {
            super(itemView);
            installmentValue = itemView.findViewById(R.id.TV_installmentValue);
            duePaymentDate = itemView.findViewById(R.id.TV_duePaymentDate);
            paymentDate = itemView.findViewById(R.id.TV_paymentDate);
            paymentStatus = itemView.findViewById(R.id.TV_paymentStatus);
            // Captured right after lookup, before any bind recolors the views, so these hold the
            // layout's own colors.
            installmentValueColors = installmentValue.getTextColors();
            duePaymentDateColors = duePaymentDate.getTextColors();
            paymentDateColors = paymentDate.getTextColors();
            paymentStatusColors = paymentStatus.getTextColors();
        }
    }

}
