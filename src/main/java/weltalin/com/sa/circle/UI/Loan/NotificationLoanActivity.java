/*
 * Shows a loan notification screen under a custom action bar whose title is the loans string and
 * whose back area calls onBackPressed. onCreate applies the stored language, inflates the layout
 * and toolbar, looks up the views and mirrors them for any language other than English, then
 * builds the presenter, network checker and progress dialog. On every resume it either asks the
 * presenter for the employee's loans behind a blocking progress dialog, or opens the error screen
 * when offline. The presenter answers through setEmployeeLoans or setError, and both close the
 * dialog.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoanResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class NotificationLoanActivity extends AppCompatActivity implements EmployeeLoaneInterface {

    private EmployeeLoansPresenter employeeLoansPresenter;
    private ProgressDialog progressDialog;
    private AppResources appResources;
    /**
     * Set to 1 the first time this activity opens the no-network screen; nothing here resets it,
     * so later offline resumes of the same instance open no further error screen.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private long loanId;

    /*--------------------------------------------------------------------------------------------*/

    // Action bar
    private RelativeLayout backRL , containerRL;

    private AppCompatTextView loanValue;
    private AppCompatTextView loanStatus;
    private AppCompatTextView loanName;
    private AppCompatTextView loanDate;
    private AppCompatImageView loanStatusIV;

    private RelativeLayout loanRL;
    /*--------------------------------------------------------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Runs before setContentView, so whatever locale it sets is in effect when the layout and
        // its strings are inflated.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_notification_loan);


        ActionBar actionBar = getSupportActionBar();
        View customView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        // backRL lives in the toolbar view, not the activity layout, so it is looked up on
        // customView; setActionBarBack needs it set first.
        backRL = customView.findViewById(R.id.RL_back);


        // The way the title is set
        AppCompatTextView titleTV = customView.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.loans));

        if (actionBar != null) {
            actionBar.setCustomView(customView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // setReferences must run after setContentView, since it finds views in that layout, and
        // before the direction block below, which uses containerRL.
        setReferences();
        setActionBarBack();

        // Only the exact code "en" gives left-to-right; any other stored language, including an
        // unknown one, gets right-to-left and a back area turned 180 degrees so it faces the other
        // way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        employeeLoansPresenter = new EmployeeLoansPresenter(this , this);
        appResources = new AppResources(this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

    }

    /*--------------------------------------------------------------------------------------------*/
    @Override
    protected void onResume() {
        super.onResume();
        // Loans are requested again on every resume, not once in onCreate; the progress dialog
        // stays up until the presenter calls setEmployeeLoans or setError.
        if (appResources.isConnectedNetwork()) {


            setLoadingForPage(true);
            employeeLoansPresenter.getEmployeeLoans();


        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(NotificationLoanActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }

    }
    /*----------------------------------------------------------------------------------------*/


    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        loanDate = findViewById(R.id.TV_date);
        loanName = findViewById(R.id.TV_loanName);
        loanValue = findViewById(R.id.TV_loanValue);
        loanStatus = findViewById(R.id.TV_status);
        loanStatusIV = findViewById(R.id.IV_status);
    }

    @Override
    public void setEmployeeLoans(EmployeeLoanResponse employeeLoanRes) {
        setLoadingForPage(false);
    }

    @Override
    public void setError(String msg) {
        setLoadingForPage(false);
    }

    /**
     * Cancelable is false, so the user cannot back out of the loading dialog; it closes only
     * through a call with false.
     */
    private void setLoadingForPage(boolean isLoadingForPage){
        if (isLoadingForPage){
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }else {
            progressDialog.dismiss();
        }
    }

    private void setLoanDetailData() {
    }

    @Override
    protected void onDestroy() {
        // Dismissing a showing dialog before super.onDestroy keeps it from outliving the activity
        // whose window it is attached to.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
