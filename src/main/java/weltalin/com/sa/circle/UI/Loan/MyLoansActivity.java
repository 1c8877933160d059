/*
 * Lists the employee's loans and lets the user filter them by loan type, code and status. onResume
 * loads loan types through LoanTypePresenter behind a blocking progress dialog, and
 * GetEmployeeLoansTypes fills the type spinner. The search button asks EmployeeLoansPresenter for
 * the loans, which arrive in setEmployeeLoans. setLoanFilterList then narrows that list by each
 * chosen filter, reverses it and shows it through a new MyLoanAdapter. When started with the
 * "notification" extra, the search runs at once, and the loan whose id equals the "processId"
 * extra is scrolled to and highlighted.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.animation.LayoutTransition;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveStatus;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoan;
import weltalin.com.sa.circle.Data.Network.Model.Loans.EmployeeLoanResponse;
import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetail;
import weltalin.com.sa.circle.Data.Network.Model.Loans.LoanDetailResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationStutusSpinnerAdapter;
import weltalin.com.sa.circle.Enumeration.EN_statusType;

public class MyLoansActivity extends AppCompatActivity implements EmployeeLoaneInterface, LoansTypeInterface {

    //refrence of layout resource from XML
    private AppCompatEditText loanCode;
    private AppCompatImageView openLayout;
    private AppCompatButton search;
    private Spinner loanStatus;
    private Spinner loanName;
    private ProgressDialog progressDialog;
    private RelativeLayout containerRL;
    private RecyclerView myLoansRV;
    private ProgressBar loadingPB;
    private LinearLayoutCompat loanFilterLL;
    private AppCompatTextView noLoans;
    private RelativeLayout backRL;
    private RelativeLayout loanRL;

    //adapters
    private LoanTypeSpinnerAdapter loanTypeSpinnerAdapter;
    private VacationStutusSpinnerAdapter vacationStutusSpinnerAdapter;
    private MyLoanAdapter myLoanAdapter;

    //Presenter
    private EmployeeLoansPresenter employeeLoansPresenter;
    private LoanTypePresenter loanTypePresenter;

    // Controller
    private AppResources appResources;

    /**
     * Set to 1 after onResume first opens the no-network screen, so later resumes without a
     * network don't open it again; nothing here resets it.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    /**
     * The list last received from the server; filtering can leave filteredEmployeeLoanArrayList
     * pointing at this same object.
     */
    private List<EmployeeLoan> employeeLoanArrayList = new ArrayList<>();
    private List<EmployeeLoan> filteredEmployeeLoanArrayList = new ArrayList<>();
    /**
     * The three arrays below are parallel: index i in each forms one status entry, and index 0 is
     * the placeholder whose id -1 means no status filter.
     */
    private String[] arabicStatus = {"اختر الحاله", "قيد المراجعه", "تم الموافقه", "تم الرفض"};
    private String[] englishStatus = {"Choose Status", "In proceed", "Accepted", "Refused"};
    private Long[] statusIds = {-1L, EN_statusType.Pending.getValue(), EN_statusType.Approved.getValue(), EN_statusType.Refused.getValue()};
    private List<LeaveStatus> leaveStatuses = new ArrayList<>();
    /**
     * -1 in either id field means that filter is off.
     */
    private Long loanStatusId = -1L;
    private Long loanNameId = -1L;
    /**
     * Stays 0 until the user reopens the filter panel while the search button is hidden. After
     * that, results from a notification start use the filtered list instead of the full list with
     * a highlight.
     */
    private int NOT_FLAG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// set language locale by shared preference
        // Applies the stored language before the layout is inflated.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        // set view
        setContentView(R.layout.activity_my_loans);
        //set Action bar
        ActionBar actionBar = getSupportActionBar();
        // Inflated without a parent; the layout params passed to setCustomView below give its
        // size.
        View customView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = customView.findViewById(R.id.RL_back);
        AppCompatTextView title = customView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.loans));
        // Without an action bar the custom toolbar is never shown, but backRL still gets its click
        // listener.
        if (actionBar != null) {
            actionBar.setCustomView(customView, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // setReferences must run before onClickListener and setVacationStatusAdapter, because both
        // use the views it looks up.
        setReferences();
        setActionBarBack();
        onClickListener();
        employeeLoansPresenter = new EmployeeLoansPresenter(this, this);
        loanTypePresenter = new LoanTypePresenter(this, this);
        appResources = new AppResources(this);

        // Created here so that setLoadingForPage, first called from onResume, has a dialog to
        // show.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        //Language
        if (LocalHelper.getLanguage(this).equals("en")) {
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        setVacationStatusAdapter();

        // Runs the search listener at once; appResources and the presenters already exist at this
        // point.
        if (getIntent().getBooleanExtra("notification", false))
            search.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Network
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            loanTypePresenter.GetEmployeeLoansTypes();
        } else if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
            FLAG_TO_SHOW_NO_NET_Dialog = 1;
            Intent intent = new Intent(this, ErrorActivity.class);
            intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing dialog before the window goes away, which would otherwise leak the
        // dialog's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * setting layout references
     */
    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        myLoansRV = findViewById(R.id.RV_myLoans);
        loadingPB = findViewById(R.id.PB_loading);
        noLoans = findViewById(R.id.TV_noLoans);
        loanCode = findViewById(R.id.ET_code);
        loanFilterLL = findViewById(R.id.LL_loanFilter);
        openLayout = findViewById(R.id.IV_openLayout);
        search = findViewById(R.id.BT_search);
        loanStatus = findViewById(R.id.SP_status);
        loanName = findViewById(R.id.SP_loanName);
        loanRL = findViewById(R.id.RL_loan);

        // Enabling CHANGING animates size changes of the root's children, such as the list moving
        // when the filter panel opens or closes. This needs LL_root to have a LayoutTransition.
        ViewGroup mView = findViewById(R.id.LL_root);
        LayoutTransition mTransition = mView.getLayoutTransition();
        mTransition.enableTransitionType(LayoutTransition.CHANGING);
    }

    /**
     * make interface interactive
     */
    private void onClickListener() {
        // Toggles the filter panel; the arrow ends at 180 degrees when the panel is closed and 360
        // when it is open.
        openLayout.setOnClickListener(v -> {
            // SET VISIBILITY OF Search button to VISIBLE IF IT IS INVISIBLE
            if (search.getVisibility() == View.INVISIBLE) {
                search.setVisibility(View.VISIBLE);
                NOT_FLAG = 1;
            }

            if (loanFilterLL.getVisibility() == View.VISIBLE) {
                loanFilterLL.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                loanFilterLL.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });
        search.setOnClickListener(v -> {
            // Clears the old results, shows the progress bar and collapses the filter panel before
            // requesting loans. The filter values are read later, when setEmployeeLoans calls
            // setLoanFilterList.
            if (appResources.isConnectedNetwork()) {
                myLoansRV.setVisibility(View.GONE);
                noLoans.setVisibility(View.GONE);
                loadingPB.setVisibility(View.VISIBLE);
                loanRL.setVisibility(View.VISIBLE);
                openLayout.setVisibility(View.VISIBLE);
                if (loanFilterLL.getVisibility() == View.VISIBLE) {
                    loanFilterLL.setVisibility(View.GONE);
                    openLayout.animate().rotation(180);
                }
                employeeLoansPresenter.getEmployeeLoans();
            } else {
                Intent intent = new Intent(MyLoansActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
    }

    /**
     * set ActionBar elements for back navigation
     */
    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Left empty, so this callback changes nothing on screen.
     */
    @Override
    public void setError(String error) {

    }

    /**
     * @param employeeLoans the employee loans received from the server
     */
    @Override
    public void setEmployeeLoans(EmployeeLoanResponse employeeLoans) {
        // A null response keeps the previous list and only hides the progress bar.
        if (employeeLoans != null) {
            employeeLoanArrayList = employeeLoans.getEmployeeLoans();
            setLoanFilterList();
        }
        loadingPB.setVisibility(View.GONE);
    }

    private void setVacationStatusAdapter() {
        leaveStatuses.clear();
        // Builds one LeaveStatus per index of the parallel arrays, so spinner position i maps to
        // leaveStatuses.get(i).
        for (int i = 0; i < englishStatus.length; i++) {
            LeaveStatus leaveStatus = new LeaveStatus();
            leaveStatus.setArabicName(arabicStatus[i]);
            leaveStatus.setEnglishName(englishStatus[i]);
            leaveStatus.setStatusId(statusIds[i]);
            leaveStatuses.add(leaveStatus);
        }
        vacationStutusSpinnerAdapter = new VacationStutusSpinnerAdapter(this, R.layout.custom_spinner, leaveStatuses);
        loanStatus.setAdapter(vacationStutusSpinnerAdapter);
        vacationStutusSpinnerAdapter.notifyDataSetChanged();
        loanStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 gives -1, which turns the status filter off.
                loanStatusId = leaveStatuses.get(i).getStatusId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * @param loanDetailResponse types for employee
     */
    @Override
    public void GetEmployeeLoansTypes(LoanDetailResponse loanDetailResponse) {
        // The dialog is dismissed whether or not a response arrived.
        setLoadingForPage(false);
        if (loanDetailResponse != null) {
            List<LoanDetail> finalLoanDetails = loanDetailResponse.getLoanDetail();
            // A placeholder type with id -1 is inserted at index 0 of the received list. Spinner
            // positions then match list indexes, and choosing the placeholder turns the type
            // filter off.
            LoanDetail choose_type = new LoanDetail();
            choose_type.setArabicName("اختر نوع السلفة");
            choose_type.setEnglishName("Choose Loan Type");
            choose_type.setMaxPaymentCount(0L);
            choose_type.setValue(0L);
            choose_type.setId(-1L);
            finalLoanDetails.add(0, choose_type);
            loanTypeSpinnerAdapter = new LoanTypeSpinnerAdapter(this, R.layout.custom_spinner, finalLoanDetails);
            loanName.setAdapter(loanTypeSpinnerAdapter);
            loanTypeSpinnerAdapter.notifyDataSetChanged();
            loanName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    loanNameId = finalLoanDetails.get(i).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * @param error in case of error while making request to get loans for employee
     */
    @Override
    public void setErrorMessage(String error) {
        // Hides both the dialog and the progress bar; no message is shown to the user.
        setLoadingForPage(false);
        loadingPB.setVisibility(View.GONE);
    }

    /**
     * set list for filtering
     */
    private void setLoanFilterList() {
        if (employeeLoanArrayList != null) {
            // Each filter below replaces filteredEmployeeLoanArrayList with a new list built from
            // the current one, so the filters combine. Example: 5 loans, 3 of the chosen type, 1
            // of those Approved gives 3 after the type filter and 1 after the status filter.
            filteredEmployeeLoanArrayList = employeeLoanArrayList;
            if (!loanNameId.equals(-1L))
                filterLoanName(filteredEmployeeLoanArrayList);
            if (!loanCode.getText().toString().equals(""))
                filterCode(filteredEmployeeLoanArrayList);
            if (!loanStatusId.equals(-1L))
                filterLoanStatus(filteredEmployeeLoanArrayList);
            // The empty message reflects the filtered list; for a notification start,
            // ifIntentFromNotificationActivity sets it again from the full list.
            if (filteredEmployeeLoanArrayList.size() == 0)
                noLoans.setVisibility(View.VISIBLE);
            else
                noLoans.setVisibility(View.GONE);
            myLoansRV.setVisibility(View.VISIBLE);
            // Reverses in place. When no filter ran, this is the same object as
            // employeeLoanArrayList, so that list is reversed too.
            Collections.reverse(filteredEmployeeLoanArrayList);

            // From a notification with the search button not reopened, the adapter shows the full
            // list, ignoring the filters.
            if (getIntent().getBooleanExtra("notification", false)) {
                if (NOT_FLAG == 0) {
                    myLoanAdapter = new MyLoanAdapter(this, employeeLoanArrayList);
                    // Called after the adapter exists because it calls highlightBackGround on it.
                    // The flag it sets is bound once setAdapter runs below.
                    ifIntentFromNotificationActivity();
                } else
                    myLoanAdapter = new MyLoanAdapter(this, filteredEmployeeLoanArrayList);
            } else {
                myLoanAdapter = new MyLoanAdapter(this, filteredEmployeeLoanArrayList);

            }
            // Two columns on tablets, one otherwise.
            if (appResources.isTablet()) {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                myLoansRV.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
                myLoansRV.setLayoutManager(layoutManager);
            }
            myLoansRV.setAdapter(myLoanAdapter);
            myLoanAdapter.notifyDataSetChanged();
        } else
            noLoans.setVisibility(View.VISIBLE);
        loadingPB.setVisibility(View.GONE);
    }

    /**
     * filter employee loans by loan type
     *
     * @param leavesRequests all loans for employee
     */
    private void filterLoanName(List<EmployeeLoan> leavesRequests) {
        // Hides the progress bar, then keeps only loans whose type id equals the selected one.
        loadingPB.setVisibility(View.GONE);
        if (leavesRequests != null) {
            List<EmployeeLoan> filteredList = new ArrayList<>();
            for (int i = 0; i < leavesRequests.size(); i++) {
                if (loanNameId.equals(leavesRequests.get(i).getLoanTypeId()))
                    filteredList.add(leavesRequests.get(i));
            }
            filteredEmployeeLoanArrayList = filteredList;
        }
    }

    /**
     * filter loans by code
     *
     * @param leavesRequests all loans for employee
     */
    private void filterCode(List<EmployeeLoan> leavesRequests) {
        List<EmployeeLoan> filteredList = new ArrayList<>();
        for (int i = 0; i < leavesRequests.size(); i++) {
            // Whole-string match with case ignored by lowercasing both sides: "ab12" matches
            // "AB12" but not "AB123".
            if (loanCode.getText().toString().toLowerCase().equals(leavesRequests.get(i).getCode().toLowerCase())) {
                filteredList.add(leavesRequests.get(i));
            }
        }
        filteredEmployeeLoanArrayList = filteredList;
    }

    /**
     * filter loans by status
     *
     * @param leavesRequests all loans for employee
     */
    private void filterLoanStatus(List<EmployeeLoan> leavesRequests) {
        List<EmployeeLoan> filteredList = new ArrayList<>();
        for (int i = 0; i < leavesRequests.size(); i++) {
            // Keeps loans whose status id equals the selected spinner status.
            if (loanStatusId.equals(leavesRequests.get(i).getStatusId())) {
                filteredList.add(leavesRequests.get(i));
            }
        }
        filteredEmployeeLoanArrayList = filteredList;
    }

    /**
     * @param show if you want to show Progress Bar you should be send true and
     *             to stop Progress Bar you should be send false
     */
    private void setLoadingForPage(boolean show) {
        // The dialog can't be cancelled, so the user waits until a callback dismisses it.
        if (show) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else
            progressDialog.dismiss();
    }

    /**
     * scroll to and highlight the loan referenced by the notification
     */
    private void ifIntentFromNotificationActivity() {
        // Hides the search button; reopening the filter panel brings it back.
        search.setVisibility(View.INVISIBLE);
        // Defaults to 0 when the extra is missing.
        Long processId = getIntent().getLongExtra("processId", 0);
        int position = -1;
        // Finds the first loan with the matching id. It searches employeeLoanArrayList, which is
        // the list the adapter was just given, so the index is also the adapter position.
        for (int i = 0; i < employeeLoanArrayList.size(); i++) {
            if (processId.equals(employeeLoanArrayList.get(i).getId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            int finalPosition = position;
            // The scroll is delayed 600 ms so the RecyclerView has its adapter and layout manager
            // before it scrolls.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    myLoansRV.smoothScrollToPosition(finalPosition);
                }
            }, 600);
            // Greys the row for three seconds.
            myLoanAdapter.highlightBackGround(position);
        }
        // The empty message follows the full list shown here, replacing the filtered-list check
        // made in setLoanFilterList.
        if (employeeLoanArrayList.isEmpty())
            noLoans.setVisibility(View.VISIBLE);
        else
            noLoans.setVisibility(View.GONE);
    }
}
