/*
 * Spinner adapter for loan types that inflates custom_spinner for both the closed spinner and its
 * dropdown rows. Each row shows the type's Arabic name when the saved language is "ar" and its
 * English name otherwise.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetail;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class LoanTypeSpinnerAdapter extends ArrayAdapter {

    private Context context;
    private List<LoanDetail> loanDetails ;
    private LayoutInflater inflater;

    public LoanTypeSpinnerAdapter(Context context, int resource, List<LoanDetail> loanDetails) {
        super(context, resource, loanDetails);
        this.context = context;
        this.loanDetails = loanDetails;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    /**
     * Inflates a new row on every call without reusing convertView, and reads the saved language
     * each time, so the name shown follows the language at the moment the row is drawn.
     */
    private View getCustomView(int position, ViewGroup parent) {

        View row = inflater.inflate(R.layout.custom_spinner, parent, false);
        LoanDetail loan;
        loan = loanDetails.get(position);
        AppCompatTextView textView = row.findViewById(R.id.TV_spinner);
        if (LocalHelper.getLanguage(context).equals("ar")){
            textView.setText(loan.getArabicName());
        }else {
            textView.setText(loan.getEnglishName());
        }

        return row;
    }

}
