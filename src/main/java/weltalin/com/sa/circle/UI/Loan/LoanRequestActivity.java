/*
 * Lets an employee fill in and submit a loan request. onCreate sets up the toolbar and views,
 * creates the presenters, and prefills today's date and the employee's job and department. On each
 * resume while online it shows a blocking progress dialog and asks LoanTypePresenter for loan
 * types, which arrive in GetEmployeeLoansTypes and fill the spinner. Choosing a type sets the
 * limits that the text watchers and date picker enforce: maximum value, maximum installments, and
 * months until the latest start. Sending builds an EmployeeLoan for SendLoanRequestPresenter,
 * whose success callback closes the screen and whose error callback re-enables the button.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fourhcode.forhutils.FUtilsValidation;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoan;
import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetail;
import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetailResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class LoanRequestActivity extends AppCompatActivity implements LoansTypeInterface
        , SendLoanInterface{

    private RelativeLayout containerRL;
    private RelativeLayout backRL;

    private Spinner loanTypeSpinner;
    private AppCompatTextView dapartmentName;
    private AppCompatTextView jobName;
    private AppCompatEditText loanValueET;
    private AppCompatEditText installmentCountET;
    private AppCompatEditText startPaymentDate;
    private AppCompatImageView openCalender;
    private LinearLayoutCompat openCalenderLL;
    private AppCompatButton sendRequest;
    private AppCompatTextView code;
    private ProgressBar loadingBar;
    /**
     * Id of the selected loan type; -1 marks the placeholder entry or no selection, and while it
     * holds, nothing is sent.
     */
    private Long loanTypeId=-1L;

    /**
     * Largest loan value allowed by the selected type; it is 0 while the placeholder is selected,
     * so any positive value entered then exceeds it.
     */
    private long loanValue;
    /**
     * Largest installment count for the selected type, enforced by the installment text watcher.
     */
    private long installmentCount;
    /**
     * Number of months from now within which the first payment date must fall for the selected
     * type.
     */
    private int startPayAfter;
    /**
     * Non-null only while a limit warning is being shown; showAlertDialog checks it so warnings
     * don't stack, and the OK button clears it.
     */
    private AlertDialog.Builder alertDialog;
    private SessionManager sessionManager;

////////////////////////////// date pickar ///////
    private int mYear, mMonth, mDay;
    /**
     * Latest allowed start date as dd/MM/yyyy, written by setMaxStartmentAfter and appended to the
     * exceed-date warning.
     */
    String strDate;
/////////////////////////////////////////////////
/////////////// spinner adapter //////////////
    private LoanTypeSpinnerAdapter loanTypeSpinnerAdapter;

///////////////////////////////////////////
//////////// Presenter ///////////////

    private LoanTypePresenter loanTypePresenter;
    private SendLoanRequestPresenter sendLoanRequestPresenter;
////////////////////////////////////////
    private ProgressDialog progressDialog;
    private AppResources appResources;
    /**
     * Set to 1 once onResume has opened the no-network screen, so that screen opens from there at
     * most once per instance of this activity.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_loan_request);

        ActionBar actionBar = getSupportActionBar();
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = view.findViewById(R.id.RL_back);

        AppCompatTextView titleTV = view.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.loans));

        if (actionBar != null) {
            actionBar.setCustomView(view, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        setReferences();

        setClickListeners();

        setActionBarBack();

        // Not focusable, so tapping the date field doesn't raise the keyboard and the click
        // listener opens the date picker instead.
        startPaymentDate.setFocusable(false);

        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
///////////////////// objects //////////////////////
        sessionManager = new SessionManager(this);
        appResources = new AppResources(this);
        // Both presenters report back to this activity through the interfaces it implements.
        loanTypePresenter = new LoanTypePresenter(this, this);
        sendLoanRequestPresenter = new SendLoanRequestPresenter(this, this);
        progressDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
//////////////////////////////////////////////////
        setTodayDate();

        // setData reads the session, so it has to follow the SessionManager creation above.
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Keeps the keyboard hidden each time the screen comes back to the foreground.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
//////////////// check internet connection ///////////
        if (appResources.isConnectedNetwork()){
/////////////// set loading //////////////////
            setLoadingForPage(true);
////////////// Call Api For Loan Types ////////////////
            loanTypePresenter.GetEmployeeLoansTypes();

        }
        else {
            // Opens the no-network screen only the first time; later resumes while still offline
            // do nothing, and any resume that finds a connection fetches the loan types again.
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1){
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent goErrorActivity = new Intent(this, ErrorActivity.class);
                goErrorActivity.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(goErrorActivity);
            }
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        loanTypeSpinner = findViewById(R.id.SP_loaneType);
        dapartmentName = findViewById(R.id.TV_department);
        jobName = findViewById(R.id.TV_job);
        loanValueET = findViewById(R.id.ET_loanValue);
        installmentCountET = findViewById(R.id.ET_Installment);
        startPaymentDate = findViewById(R.id.ET_date);
        sendRequest = findViewById(R.id.BT_send);
        loadingBar = findViewById(R.id.PB_loading);
        openCalender = findViewById(R.id.IV_date);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    private void setClickListeners() {

        // If the typed value is larger than the selected type's limit, this warns and puts the
        // limit back into the field. That setText re-enters afterTextChanged, but the value now
        // equals the limit, so the check is false and no loop follows. For example, with a limit
        // of 5000, typing 6000 leaves 5000.
        loanValueET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (maxLoanValue(s)) {
                    showAlertDialog("loan");
                    loanValueET.setText("" + loanValue);
                }
            }
        });

        // Same rule for the installment count against the type's maximum; an empty field is never
        // treated as over the limit.
        installmentCountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (maxInstallmentCount(s)) {
                    showAlertDialog("installment");
                    installmentCountET.setText("" + installmentCount);
                }
            }
        });

        startPaymentDate.setOnClickListener(v -> {
// Get Current Date
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,R.style.TimePickerTheme,
                    (DatePicker datePicker , int year, int month, int dayOfMonth) -> {

                                // The picker's month is zero-based and both parts are zero-padded.
                                // So 5 March arrives as month 2 and becomes day "05", month "03",
                                // matching the dd/MM/yyyy text.
                                String day = String.valueOf(dayOfMonth);
                                String monthStr = String.valueOf(month + 1);
////////////////// (month + 1) because the date will start from zero //////////////////
                                if (dayOfMonth<10){
                                    day = "0" + dayOfMonth;
                                }
                                if ((month + 1) <10){
                                    monthStr = "0" + (month + 1);
                                }

                        // A date earlier than today is rejected. An accepted date must also fall
                        // before now plus startPayAfter months; it is parsed at midnight while the
                        // limit keeps the current time. So with startPayAfter 2 on 10/01, the date
                        // 10/03 passes and 11/03 fails, and with 0 months only today passes. The
                        // limit call also sets strDate for the warning.
                        if (ifDateBeforeOrAfter(day, monthStr, String.valueOf(year))) {
                            Date curDate = convertStringToDate(day, monthStr, String.valueOf(year));
                            if (curDate.before(setMaxStartmentAfter(startPayAfter))) {
                                startPaymentDate.setText(day + "/" +(monthStr) + "/" + year);
                            } else {
                                startPaymentDate.setText("");
                                FancyToast.makeText(this,getResources().getString(R.string.exceed_date)+" "+strDate, FancyToast.LENGTH_SHORT, FancyToast.WARNING,false).show();

                            }
                        }else {
                            startPaymentDate.setText("");
                            FancyToast.makeText(LoanRequestActivity.this,getResources().getString(R.string.before_time),FancyToast.LENGTH_SHORT,FancyToast.WARNING,false).show();

                        }


                        } , mYear , mMonth , mDay);
            datePickerDialog.show();
        });

        sendRequest.setOnClickListener(v -> {

            // The three validation calls flag empty fields; the nested checks below separately
            // stop the send unless a real type is chosen and all three fields hold text.
            if (appResources.isConnectedNetwork()) {
                FUtilsValidation.isEmpty(loanValueET, getResources().getString(R.string.empty_loan_value));
                FUtilsValidation.isEmpty(installmentCountET, getResources().getString(R.string.empty_installment_count));
                FUtilsValidation.isEmpty(startPaymentDate, getResources().getString(R.string.empty_loan_date));

                if (loanTypeId.equals(-1L)){
                    FancyToast.makeText(this,getResources().getString(R.string.empty_loan_type),FancyToast.LENGTH_SHORT,FancyToast.WARNING,false).show();
                }
                if (!loanTypeId.equals(-1L)){
                    if (!startPaymentDate.getText().toString().equals("")){
                        if (!loanValueET.getText().toString().equals("")){
                            if (!installmentCountET.getText().toString().equals("")) {

                                ///////////// show progress bar ///////////////
                                loadingBar.setVisibility(View.VISIBLE);
                                // Stays unclickable until one of the presenter callbacks turns it
                                // back on, so repeated taps can't send again while the request is
                                // pending.
                                sendRequest.setClickable(false);
                                //////////// create loan request object ///////
                                EmployeeLoan employeeLoan = new EmployeeLoan();
                                // Department starts as null and is replaced below only when the
                                // stored employee has one; job and company are likewise set only
                                // when present.
                                employeeLoan.setDepartmentId(null);
                                Employee employer = sessionManager.getEmployerData();
                                if (employer != null && employer.getJopId() != null) {
                                    employeeLoan.setJobId(employer.getJopId());
                                }
                                employeeLoan.setEmployeeId(sessionManager.getEmployId());
                                // The date is sent exactly as shown, in dd/MM/yyyy form.
                                employeeLoan.setDate(startPaymentDate.getText().toString());
                                employeeLoan.setLoanValue(Long.valueOf(loanValueET.getText().toString()));
                                employeeLoan.setInstallmentsCount(Long.valueOf(installmentCountET.getText().toString()));
                                employeeLoan.setLoanTypeId(loanTypeId);
                                employeeLoan.setActive(true);
                                employeeLoan.setDeleted(false);
                                if (employer != null && employer.getCompanyId() != null) {
                                    employeeLoan.setCompanyId(employer.getCompanyId());
                                }
                                if (employer != null && employer.getDepartmentId() != null) {
                                    employeeLoan.setDepartmentId(employer.getDepartmentId());
                                }
                                /////////// Call Api send loan request //////////
                                sendLoanRequestPresenter.sendLoanRequest(employeeLoan);
                            }
                        }
                    }
                }

            } else {
                Intent goErrorActivity = new Intent(this,ErrorActivity.class);
                goErrorActivity.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(goErrorActivity);
            }
        });
    }

    /**
     * Fills the spinner from the fetched types; a null response only closes the progress dialog
     * and leaves the spinner as it was.
     */
    @Override
    public void GetEmployeeLoansTypes(LoanDetailResponse loanDetailResponse) {

        setLoadingForPage(false);

        if (loanDetailResponse != null){
            List <LoanDetail> finalLoanDetails = loanDetailResponse.getLoanDetail();
            // A placeholder with id -1 and zero limits is inserted at position 0 of the response's
            // own list. The first spinner row therefore prompts for a choice, and selecting it
            // resets loanTypeId to -1.
            LoanDetail loanDetail = new LoanDetail();
            loanDetail.setArabicName("اختر نوع السلفة");
            loanDetail.setEnglishName("Choose Loan Type");
            loanDetail.setMaxPaymentCount(0L);
            loanDetail.setValue(0L);
            loanDetail.setId(-1L);
            loanDetail.setStartPaymentAfter(0);
            finalLoanDetails.add(0,loanDetail);
            loanTypeSpinnerAdapter = new LoanTypeSpinnerAdapter(this
                    ,R.layout.custom_spinner
                    ,finalLoanDetails);
            loanTypeSpinner.setAdapter(loanTypeSpinnerAdapter);
            loanTypeSpinnerAdapter.notifyDataSetChanged();
            loanTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Selection copies the type's limits into the fields used by the watchers and
                    // the date picker. The text fields are prefilled only with non-zero limits, so
                    // picking the placeholder keeps whatever was typed.
                    loanValue = finalLoanDetails.get(position).getValue();
                    installmentCount = finalLoanDetails.get(position).getMaxPaymentCount();
                    loanTypeId = finalLoanDetails.get(position).getId();
                    startPayAfter = finalLoanDetails.get(position).getStartPaymentAfter();

                    if (loanValue != 0){
                        loanValueET.setText("" + loanValue);
                    }
                    if (installmentCount != 0){
                        installmentCountET.setText("" + installmentCount);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    /**
     * Called by the send presenter on success: re-enables sending, shows the returned message and
     * closes the screen.
     */
    @Override
    public void setSuccessMessage(String loanMessage) {
        loadingBar.setVisibility(View.INVISIBLE);
        sendRequest.setClickable(true);
        FancyToast.makeText(this,loanMessage,FancyToast.LENGTH_SHORT, FancyToast.SUCCESS,false).show();
        finish();
    }

    /**
     * Shared error callback for both presenters, so it closes the page progress dialog as well as
     * the send spinner, and re-enables the button.
     */
    @Override
    public void setErrorMessage(String error) {
        setLoadingForPage(false);
        loadingBar.setVisibility(View.INVISIBLE);
        sendRequest.setClickable(true);
        FancyToast.makeText(this,error, FancyToast.LENGTH_SHORT, FancyToast.ERROR,false).show();
    }

    /**
     * Only "en" shows the English job and department names; any other language shows the Arabic
     * ones, and nothing is set when no employee is stored.
     */
    private void setData() {
        if (sessionManager.getEmployerData() != null) {
            if (LocalHelper.getLanguage(this).equals("en")) {
                jobName.setText(sessionManager.getEmployerData().getJopEnglishName());
                dapartmentName.setText(sessionManager.getEmployerData().getDepartmentEnglishName());
            } else {
                jobName.setText(sessionManager.getEmployerData().getJopArabicName());
                dapartmentName.setText(sessionManager.getEmployerData().getDepartmentArabicName());

            }
        }
    }

    /**
     * True only when the text is non-empty and its number is strictly greater than the selected
     * type's limit; an equal value passes.
     */
    private Boolean maxLoanValue(Editable loan) {
        if (!loan.toString().equals("")) {
            if (Long.valueOf(loan.toString()) > loanValue) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Same test as maxLoanValue, against the installment limit held in the field of the same name
     * as the parameter.
     */
    private Boolean maxInstallmentCount(Editable installmentCount) {
        if (!installmentCount.toString().equals("")) {
            if (Long.valueOf(installmentCount.toString()) > this.installmentCount) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Builds and shows a warning only when none is open. The message shows the loan or installment
     * limit depending on param, and OK clears the builder so the next violation can warn again.
     */
    private void showAlertDialog(String param) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            if (param.equals("loan"))
                alertDialog.setMessage(getResources().getString(R.string.max_loan_value) +" "+ loanValue);
            else
                alertDialog.setMessage(getResources().getString(R.string.max_installment_count) +" "+ installmentCount);

            alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                dialog.cancel();
                alertDialog = null;
            });
            alertDialog.show();
        }

    }
    /**
     * Returns true when the chosen date is today or later; today's date is formatted and re-parsed
     * so both sides sit at midnight and only the day counts.
     */
    private Boolean ifDateBeforeOrAfter(String day, String month, String year) {

        Date d1=null, d2=null;

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = sdf.format(c.getTime());
        try {
            d1 = sdf.parse(day+ "/" + month + "/" + year);
            d2 = sdf.parse(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!d1.before(d2)) {
            return true;
        }
        else
            return false;
    }
    /**
     * The English locale keeps the prefilled date in Western digits, matching the form the picker
     * writes.
     */
    private void setTodayDate(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String formattedDate = sdf.format(c.getTime());
        startPaymentDate.setText(formattedDate);
    }

    /**
     * Adds month months to the current moment, stores the result as dd/MM/yyyy in strDate for the
     * warning text, and returns it. Calendar clamps the day, so 31 January plus 1 month gives the
     * last day of February.
     */
    private Date setMaxStartmentAfter(int month){
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, month);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        strDate = sdf.format(c.getTime());

        return c.getTime();
    }

    /**
     * Parses the padded parts into a Date at midnight; on a parse failure the trace is printed and
     * null is returned.
     */
    private Date convertStringToDate(String day, String month, String year){
        Date maxDate = null;
        Calendar time = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        try {
            maxDate=format.parse(day + "/" + month + "/" + year);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return maxDate;
    }
    /**
     * Shows a non-cancelable loading dialog or dismisses it; onResume opens it before fetching
     * types, and the response and error callbacks close it.
     */
    private void setLoadingForPage(boolean loading) {
        if (loading) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }else {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismissing a still-showing progress dialog before the activity is destroyed avoids leaking
     * its window.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
