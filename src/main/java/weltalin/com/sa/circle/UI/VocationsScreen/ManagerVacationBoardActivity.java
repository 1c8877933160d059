/*
 * Drives a manager's leave dashboard: the manager picks a date range, a leave type, a leave, a
 * department and an employee, then sees two pie charts. One chart splits days by request status
 * and the other splits the chosen leave's remaining balance against its held balance. Control runs
 * through presenter callbacks. onResume loads departments, a department choice fills the employee
 * spinner, and an employee choice requests leave types and balances. A leave choice sets balance
 * and holdBalance, and the search button fetches every employee's requests. setEmployeFilteredList
 * then narrows those requests locally using the selected ids, where -1 means nothing is chosen,
 * and redraws both charts.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Department.Department;
import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafNames;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafTypes;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveBalanceList;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequest;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.LeaveAndTypesPresenter;
import weltalin.com.sa.circle.UI.VacationAgenda.LeaveRequestInterface;
import weltalin.com.sa.circle.UI.VacationAgenda.LeaveRequestPresenter;
import weltalin.com.sa.circle.UI.VacationAgenda.LeavesAndTypesInterface;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationSpinnerAdapter;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationTypesSpinnerAdapter;

/**
 * Presenters report back through the four implemented interfaces. Each callback runs on this
 * activity and updates the spinners, the shared selection fields and the charts.
 */
public class ManagerVacationBoardActivity extends AppCompatActivity implements LeaveRequestInterface
        , LeavesAndTypesInterface , LeaveBalanceInterface , EmployeeDepartmentInterface {

    private RelativeLayout backRL;
    private AppResources appResources;
    private LeaveRequestPresenter leaveRequestPresenter;
    private LeaveAndTypesPresenter leaveAndTypesPresenter;
    private Spinner vacationTypeSpinner;
    private Spinner vacationNameSpinner , departmenSpinner , employeeNameSpinner;
    private AppCompatTextView fromDate;
    private AppCompatTextView toDate;
    private PieChart pieChart;
    private PieChart leavesTypesChart;
    private AppCompatTextView noData , noTypesPieData;
    private AppCompatImageView openVactoinLayout;
    private LinearLayoutCompat vacationBoardLayout;
    private AppCompatButton searchBT;
    /**
     * Six slice colours. Each chart draw appends all of them to colors, so slices take these
     * colours in this order: approved, pending and refused, or balance and held.
     */
    int[] colorListPieChart = {  Color.rgb(115, 166, 48), Color.rgb(127, 127, 127),  Color.rgb(192, 0, 0)
            , Color.rgb(146, 208, 80),Color.rgb(0, 176, 80),Color.rgb(79, 129, 189)};
    /**
     * Shared by both charts and filled only inside their draw methods. Nothing shown clears it, so
     * after two draws it holds twelve entries that repeat the same six colours.
     */
    ArrayList<Integer> colors = new ArrayList<>();
    private VacationSpinnerAdapter vacationSpinnerAdapter;
    private VacationTypesSpinnerAdapter vacationTypesSpinnerAdapter;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    private RelativeLayout pieChartRL , chartTypeRL;
    private RelativeLayout containerRL;
    private int mYear , mMonth , mDay;
    /**
     * Last list delivered by setLeaveRequstList. The filters build new lists and reassign
     * filteredLeavesRequest, so this list keeps every fetched request across searches.
     */
    private List<LeavesRequest> leavesRequestLists = new ArrayList<>();
    private List<LeavesRequest> filteredLeavesRequest = new ArrayList<>();
    private AppCompatTextView vacationName;
    /**
     * The four ids use -1 as "not chosen". Every spinner placeholder carries -1, so picking a
     * placeholder resets its id. The search button refuses to run while any of the four is still
     * -1.
     */
    private Long leafTypeId = -1L;
    private Long leafId = -1L;
    private Long departmentId = -1L;
    private Long employeeId = -1L;
    /**
     * Written only by getDifferenceOfTwoDates, which parses the two date fields to compare them.
     */
    private Date dateStart , dateEnd;
    private List<LeafTypes> leafTypes = new ArrayList<>();
    private List<LeaveBalanceList> leaveBalanceLists = new ArrayList<>();
    private LeaveBalancePresenter leaveBalancePresenter;
    private List<Department> departments = new ArrayList<>();
    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;
    /**
     * Set to 1 the first time onResume finds no network, so the error screen opens once from
     * onResume. Nothing shown sets it back to 0.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    /**
     * Copied from the balance entry whose id matches the selected leave. setEmployeFilteredList
     * passes them to setPieChart after each search.
     */
    private float balance = 0 , holdBalance = 0;
    private ProgressDialog progressDialog;
    /**
     * Rebuilt on every search click from the names of the selections that are still missing.
     */
    private String toastMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the layout and strings inflate in the
        // saved language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_manager_vacation_board);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBar actionBar = getSupportActionBar();
        // The custom toolbar is inflated without a parent. Its size comes from the layoutParams
        // passed to setCustomView below.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = view.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.vacancies));
        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must run before the direction block, which calls setLayoutDirection on containerRL. It
        // must also run before both listener setups, which attach to the views it finds.
        setReferences();

        // English uses left-to-right. Any other saved language uses right-to-left and turns the
        // back button 180 degrees so its arrow points the mirrored way.
        if (LocalHelper.getLanguage(this).equals("en")){
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            backRL.setRotation(180);
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        setActionBarBack();
        setOnClickListeners();
        // The click listeners read appResources only when a click happens, so creating it after
        // they are attached is enough.
        appResources = new AppResources(this);
        // The activity is passed as both arguments to each presenter, and it implements that
        // presenter's callback interface.
        leaveAndTypesPresenter = new LeaveAndTypesPresenter(this , this);
        leaveBalancePresenter = new LeaveBalancePresenter(this , this);
        leaveRequestPresenter = new LeaveRequestPresenter(this , this);
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(this , this);
        // Created here because onResume, which runs after onCreate, shows it through
        // setLoadingForPage.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // Pre-fills the range with the first and last day of the current year, so a search can run
        // without opening the date pickers.
        setFirstAndLastDayOfYear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Departments reload on every resume while online. setEmployeeAndDepartments or
        // setErrorMessage closes the non-cancelable dialog opened here.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            emloyeeDepartmentPresenter.getEmployeeAndDepartments(EN_RequestType.Vacation.getValue());
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1){
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ManagerVacationBoardActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }

        }
    }

    private void setReferences(){
        fromDate = findViewById(R.id.ET_from);
        containerRL = findViewById(R.id.RL_container);
        toDate = findViewById(R.id.ET_to);
        vacationTypeSpinner = findViewById(R.id.SP_vocationType);
        vacationNameSpinner = findViewById(R.id.SP_vocation);
        leavesTypesChart = findViewById(R.id.pieChartTypes);
        pieChart = findViewById(R.id.pieChartVacation);
        vacationBoardLayout = findViewById(R.id.LL_vactionBoard);
        openVactoinLayout = findViewById(R.id.IV_vacationBoard);
        noData = findViewById(R.id.TV_PieNoData);
        searchBT = findViewById(R.id.BT_search);
        noTypesPieData = findViewById(R.id.TV_noData);
        departmenSpinner = findViewById(R.id.SP_department);
        employeeNameSpinner = findViewById(R.id.SP_employeeName);
        pieChartRL = findViewById(R.id.RL_chartType);
        chartTypeRL = findViewById(R.id.RL_chartVacation);
        vacationName = findViewById(R.id.vacationName);
    }

    private void setActionBarBack() {

        backRL.setOnClickListener(v -> onBackPressed());

        // A search is allowed only when both dates and all four ids are set. Otherwise the click
        // only shows a warning naming every missing field.
        searchBT.setOnClickListener(v -> {
            toastMessage = "";
            if (appResources.isConnectedNetwork()){
                // Each missing field appends its name plus " , ". For example, a missing start
                // date and type give "start , type , " before trimming.
                if (fromDate.getText().toString().equals("")){
                    toastMessage = toastMessage + getResources().getString(R.string.enter_startDate) + " , ";
                }

                if (toDate.getText().toString().equals("")){
                    toastMessage = toastMessage + getResources().getString(R.string.enter_endDate) + " , ";
                }

                if (leafTypeId.equals(-1L)){
                    toastMessage = toastMessage + getResources().getString(R.string.enter_vacationType) + " , ";
                }

                if (leafId.equals(-1L)){
                    toastMessage = toastMessage + getResources().getString(R.string.enter_vacation)+ " , ";
                }

                if (departmentId.equals(-1L)){
                    toastMessage = toastMessage + getResources().getString(R.string.enter_department)+ " , ";
                }

                if (employeeId.equals(-1L)){
                    toastMessage = toastMessage + getResources().getString(R.string.enter_employee_name)+ " , ";
                }

                if (!toastMessage.isEmpty()){
                    // Drops the last two characters, the comma and the final space, of the closing
                    // separator. "start , type , " becomes "start , type " here.
                    toastMessage = toastMessage.substring(0, toastMessage.length()-2);
                    FancyToast.makeText(this, toastMessage,
                            FancyToast.LENGTH_SHORT, FancyToast.WARNING,false).show();
                }

                // The request asks for all employees. The chosen type, leave, department, employee
                // and dates are applied locally afterwards by setEmployeFilteredList when
                // setLeaveRequstList receives the list.
                if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")
                        && !leafTypeId.equals(-1L) && !leafId.equals(-1L) && !employeeId.equals(-1L) && !departmentId.equals(-1L)){
                    pieChartRL.setVisibility(View.VISIBLE);
                    chartTypeRL.setVisibility(View.VISIBLE);
                    openVactoinLayout.setVisibility(View.VISIBLE);
                    leaveRequestPresenter.getLeaveRequests(EN_Employee_Type.AllEmployee.getValue());
                    // Collapses the filter panel after a search and turns the toggle icon to 180,
                    // the collapsed state that openVactoinLayout's listener also uses.
                    if (vacationBoardLayout.getVisibility() == View.VISIBLE) {
                        vacationBoardLayout.setVisibility(View.GONE);
                        openVactoinLayout.animate().rotation(180);

                    }
                }
            }else{
                // Unlike onResume, this path opens the error screen on every offline click,
                // because it does not check the flag.
                Intent intent = new Intent(ManagerVacationBoardActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
    }

    private void setOnClickListeners() {

        fromDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            // Today's date is both the picker's starting value and the centre of the allowed range
            // of one year back to one year ahead.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme, (view, year, monthOfYear, dayOfMonth) -> {
                String dayText = String.valueOf(dayOfMonth);
                String monthText = String.valueOf(monthOfYear + 1);
                String paddedDay = "";
                String paddedMonth = "";
                // Day and month are zero-padded to two digits, since the date parsers use
                // dd/MM/yyyy. For example, dayOfMonth 5 and monthOfYear 2 give "05" and "03",
                // because months arrive zero-based.
                if (dayOfMonth < 10){
                    paddedDay = "0" + dayOfMonth;
                }else
                    paddedDay = dayText ;


                if (monthOfYear + 1 < 10){
                    paddedMonth = "0" + (monthOfYear + 1);
                }else
                    paddedMonth = monthText;

                fromDate.setText(paddedDay + "/" + paddedMonth + "/" + year);
                // Re-checks the order of the two dates after each pick. If the end is now before
                // the start, getDifferenceOfTwoDates clears the end date.
                getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
            }, mYear, mMonth, mDay);
            final Calendar c2 = Calendar.getInstance();
            // Calendar.set changes only year, month and day and keeps the current time of day. The
            // limits are therefore this moment one year earlier and one year later.
            c2.set(mYear-1,mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c2.getTimeInMillis());
            final Calendar c3 = Calendar.getInstance();
            c3.set(mYear+1,mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c3.getTimeInMillis());
            datePickerDialog.show();

        });

        // Same as the start-date picker, but it writes the end date. It runs the same order check,
        // so an end earlier than the start is cleared straight away.
        toDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme, (view, year, monthOfYear, dayOfMonth)
                    -> {
                String dayText = String.valueOf(dayOfMonth);
                String monthText = String.valueOf(monthOfYear + 1);
                String paddedDay = "";
                String paddedMonth = "";
                if (dayOfMonth < 10){
                    paddedDay = "0" + dayOfMonth;
                }else
                    paddedDay = dayText ;


                if (monthOfYear + 1 < 10){
                    paddedMonth = "0" + (monthOfYear + 1);
                }else
                    paddedMonth = monthText;
                toDate.setText(paddedDay + "/" + paddedMonth + "/" + year);
                getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());

            }, mYear, mMonth, mDay);

            final Calendar c2 = Calendar.getInstance();
            c2.set(mYear-1,mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c2.getTimeInMillis());
            final Calendar c3 = Calendar.getInstance();
            c3.set(mYear+1,mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c3.getTimeInMillis());
            datePickerDialog.show();

        });

        // Toggles the filter panel. The rotation values are absolute, so the icon sits at 180 when
        // the panel is collapsed and at 360 when it is expanded.
        openVactoinLayout.setOnClickListener(v -> {
            if (vacationBoardLayout.getVisibility() == View.VISIBLE) {
                vacationBoardLayout.setVisibility(View.GONE);
                openVactoinLayout.animate().rotation(180);

            } else {
                vacationBoardLayout.setVisibility(View.VISIBLE);
                openVactoinLayout.animate().rotation(360);
            }
        });
    }

    @Override
    public void setLeaveRequstList(final List<LeavesRequest> leaveRequstList) {
        // When the list is null only the status chart is hidden. The balance chart stays as it
        // was, because setEmployeFilteredList is not reached.
        if (leaveRequstList != null){
            leavesRequestLists = leaveRequstList;
            setEmployeFilteredList();
        }else{
            noTypesPieData.setVisibility(View.VISIBLE);
            leavesTypesChart.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setLeavesAndTypesList(final LeavesAndTypesResponse leavesAndTypesList) {
        if (leavesAndTypesList != null){
            // leafTypes is whatever getLeavesTypes() returned, with the placeholder added at index
            // 0. The listener below reads leafTypes with the spinner position, so the two have to
            // stay aligned.
            leafTypes = leavesAndTypesList.getLeavesTypes();
            LeafTypes leafTypes1 = new LeafTypes();
            leafTypes1.setId(-1L);
            leafTypes1.setArabicName("اختر نوع الاجازه");
            leafTypes1.setEnglishName("Choose Vacation Type");
            leafTypes.add(0 , leafTypes1);
            vacationTypesSpinnerAdapter = new VacationTypesSpinnerAdapter(this , R.layout.custom_spinner , leafTypes);
            vacationTypeSpinner.setAdapter(vacationTypesSpinnerAdapter);
            vacationTypesSpinnerAdapter.notifyDataSetChanged();
        }
        // The listener is attached even when the response is null. In that case it keeps indexing
        // the previous leafTypes. Choosing a type rebuilds the leave spinner from that type's
        // names.
        vacationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setVactionNameSpinner(leafTypes.get(i).getLeavesNames() , i);
                leafTypeId = leafTypes.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setBalanceListChart(final List<LeaveBalanceList> leaveBalanceList) {
        // Only stores the list, and a null response keeps the previous one. The balance chart is
        // drawn later, after a leave is picked and a search completes.
        if (leaveBalanceList != null){
            leaveBalanceLists = leaveBalanceList ;

        }
    }

    @Override
    public void setEmployeeAndDepartments(final EmployeeDepartmentResponse employeeAndDepartments) {
        // The loading dialog closes first, so it also closes when the response is null.
        setLoadingForPage(false);
        if (employeeAndDepartments != null){
            // clear() empties the old list object before the field switches to the response's
            // list. The placeholder then goes to index 0 of the new list.
            departments.clear();
            departments = employeeAndDepartments.getDepartments();
            Department department = new Department();
            department.setArabicName("اختر القسم");
            department.setEnglishName("Choose Department");
            department.setId(-1L);
            departments.add(0 , department);
            // Runs after the placeholder is inserted, so every department gets an "All" employee
            // with id -1 at the top. This includes the placeholder, which gets a list holding only
            // that entry.
            addAllItem();
            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner, departments);
            departmenSpinner.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();
            // Choosing a department records its id and resets the employee spinner to that
            // department's employees, whose first entry is the "All" item.
            departmenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    departmentId = employeeAndDepartments.getDepartments().get(position).getId();
                    setEmployeeSpinner(departments.get(position).getEmployees());
                }


                @Override
                public void onNothingSelected(final AdapterView<?> parent) {
                    
                }
            });
        }else {
            departments.clear();
            Department department = new Department();
            department.setArabicName("اختر القسم");
            department.setEnglishName("Choose Department");
            department.setId(-1L);
            departments.add(0 , department);
            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner, departments);
            departmenSpinner.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setErrorMessage(final String errorMessage) {
        // Failure callback shown as an error toast. It also closes the loading dialog that
        // onResume may have opened.
        FancyToast.makeText(this, errorMessage,
                FancyToast.LENGTH_SHORT, FancyToast.ERROR,false).show();
        setLoadingForPage(false);
    }

    private void getDifferenceOfTwoDates(String from,String to)
    {
        // Does nothing until both fields hold text, so the first pick of a pair is never checked.
        if (!from.equals("") && !to.equals("")){
            // Uses the same dd/MM/yyyy pattern that the pickers and setFirstAndLastDayOfYear
            // write.
            SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
            try{
                dateStart  = dates.parse(from);
                dateEnd  = dates.parse(to);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            long difference =  dateEnd.getTime() - dateStart.getTime();
            // TimeUnit truncates toward zero, so equal days give 0 and pass. An end one day before
            // the start gives -86400000 ms, which is -1 day, and triggers the warning.
            int ndays = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            if (ndays < 0){
                FancyToast.makeText(ManagerVacationBoardActivity.this, getResources().getString(R.string.wrong_date),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING,false).show();
                // Only the end date is cleared, so the user picks a new end against the start that
                // is kept.
                toDate.setText("");
            }
        }

    }

    /**
     * Builds the leave spinner for the type chosen in setLeavesAndTypesList. With names present,
     * choosing a leave also loads that leave's balance figures.
     */
    private void setVactionNameSpinner(final List<LeafNames> leafNames ,int indexOfLeave){

        if (leafNames != null){
            vacationSpinnerAdapter = new VacationSpinnerAdapter(ManagerVacationBoardActivity.this , R.layout.custom_spinner , leafNames);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();

            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The chosen leave's name is shown in brackets beside the chart, in English or
                    // Arabic to match the saved language.
                    leafId = leafNames.get(i).getId();
                    if (LocalHelper.getLanguage(ManagerVacationBoardActivity.this).equals("en"))
                    {
                        vacationName.setText("( " + leafNames.get(i).getEnglishName()+ " )");
                    }else{
                        vacationName.setText("( " + leafNames.get(i).getArabicName()+ " )");

                    }
                    if (leaveBalanceLists != null && !leaveBalanceLists.isEmpty())
                    {
                        // Scans the whole list and keeps the last entry whose id equals the chosen
                        // leave. If none matches, balance and holdBalance keep their earlier
                        // values.
                        for (int j = 0; j < leaveBalanceLists.size() ; j++){
                            if(leafId.equals(leaveBalanceLists.get(j).getId())){
                                balance = leaveBalanceLists.get(j).getBalance();
                                holdBalance = leaveBalanceLists.get(j).getHoldedBalance();
                            }
                        }
                    }else {
                        // With no balances, the balance chart is hidden here. The next search's
                        // setPieChart sets its visibility again from balance and holdBalance.
                        noData.setVisibility(View.VISIBLE);
                        pieChart.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }else{
            // A type without names offers only a -1 placeholder, so leafId stays -1 and the search
            // button keeps blocking.
            noData.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.INVISIBLE);
            List<LeafNames> leafNameList = new ArrayList<>();
            LeafNames leafNames1 = new LeafNames();
            leafNames1.setId(-1L);
            leafNames1.setArabicName("اختر الاجازه");
            leafNames1.setEnglishName("choose vacation");
            leafNameList.add(0 , leafNames1);
            vacationSpinnerAdapter = new VacationSpinnerAdapter(ManagerVacationBoardActivity.this , R.layout.custom_spinner , leafNameList);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();

            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    leafId = leafNameList.get(i).getId();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Draws two slices as shares of balance plus held balance. For example, balance 6 and held 2
     * give a total of 8, so the slices are 75 and 25.
     */
    private void setPieChart(float holedBalanace , float balance){

        List<PieEntry> entries = new ArrayList<PieEntry>();
        // When both values are zero, the no-data label shows whatever text it already has. Only
        // the negative branch below sets it to the no_chart string.
        if (holedBalanace == 0 & balance == 0){
            noData.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.INVISIBLE);
        }
        else if (balance < 0 || holedBalanace < 0)
        {
            noData.setVisibility(View.VISIBLE);
            noData.setText(getResources().getString(R.string.no_chart));
            pieChart.setVisibility(View.INVISIBLE);
        }
        else
        {
            noData.setVisibility(View.INVISIBLE);
            pieChart.setVisibility(View.VISIBLE);
            float total = balance+holedBalanace;
            // calculatePercentage already scales to 0–100, so the values need no further
            // conversion. The legend label adds the raw amount after the name.
            Float balanceSLices = calculatePercentage(total,balance);
            entries.add(new PieEntry(balanceSLices, getResources().getString(R.string.leave_balance)+"  " + balance));
            Float holedSLices = calculatePercentage(total,holedBalanace);
            entries.add(new PieEntry(holedSLices, getResources().getString(R.string.hold_balance)+"  " + holedBalanace));
            Legend l = pieChart.getLegend();
            l.setFormSize(10f);
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
            l.setTextSize(12f);
            l.setTextColor(Color.BLACK);
            l.setXEntrySpace(5f);
            l.setYEntrySpace(5f);
            l.setEnabled(true);

            // The empty label keeps the data set from adding its own legend entry. The legend
            // shows only the per-slice labels.
            PieDataSet dataSet = new PieDataSet(entries, "");
            PieData data = new PieData(dataSet);

            for (int i : colorListPieChart) {
                colors.add(i);
            }
            dataSet.setColors(colors);
            dataSet.setSliceSpace(3.0f);
            dataSet.setSelectionShift(5.0f);
            dataSet.setValueLinePart1OffsetPercentage(80.f);
            dataSet.setValueLinePart1Length(0.55f);
            dataSet.setValueLinePart2Length(0.5f);

            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueTextColor(Color.GRAY);
            // The values are already percentages, so setUsePercentValues(false) stops the library
            // from converting them again. PercentFormatter only adds the percent sign.
            dataSet.setValueFormatter(new PercentFormatter());

            data.setValueTextSize(11f);

            pieChart.setUsePercentValues(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setExtraOffsets(5, 10, 5, 5);

            pieChart.setDragDecelerationFrictionCoef(0.95f);

            // Later calls replace earlier ones, so these offsets override the 5, 10, 5, 5 set
            // above.
            pieChart.setExtraOffsets(20, 0, 20, 0);

            pieChart.setDrawHoleEnabled(true);
            pieChart.setTransparentCircleAlpha(0);

            pieChart.setHoleRadius(40f);
            pieChart.setTransparentCircleRadius(61f);

            pieChart.setDrawCenterText(false);

            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(false);
            pieChart.highlightValues(null);

            pieChart.getLegend().setEnabled(true);
            pieChart.getDescription().setEnabled(false);

            pieChart.animateX(3000);
            pieChart.animateY(3000);

            // Data is set before invalidate so the redraw uses the new slices.
            pieChart.setData(data);
            pieChart.setDrawSliceText(false);
            pieChart.invalidate();
        }

    }

    /**
     * Narrows the fetched requests in this order: type, leave, department, employee, then dates.
     * Each filter is skipped while its id is -1. Each step reassigns filteredLeavesRequest to a
     * new list, so the next step reads the narrowed result.
     */
    private void setEmployeFilteredList(){
        if (leavesRequestLists != null && !leavesRequestLists.isEmpty())
        {
            filteredLeavesRequest = leavesRequestLists;
            if (!leafTypeId.equals(-1L))
                filterVacationType(filteredLeavesRequest);
            if (!leafId.equals(-1L))
                filterVacation(filteredLeavesRequest);
            if (!departmentId.equals(-1L))
                filterDepartment(filteredLeavesRequest);
            if (!employeeId.equals(-1L))
                filterEmployess(filteredLeavesRequest);
            // The date filter runs only with both dates filled. With just one filled, the user is
            // warned and the method returns before either chart is redrawn.
            if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals(""))
                filterVacationDate(filteredLeavesRequest);
            else if (!fromDate.getText().toString().equals("")){
                FancyToast.makeText(this, getResources().getString(R.string.enter_endDate),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING,false).show();
                leavesTypesChart.setVisibility(View.INVISIBLE);
                return;
            }
            else if (!toDate.getText().toString().equals("")){
                FancyToast.makeText(this, getResources().getString(R.string.enter_startDate),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING,false).show();
                leavesTypesChart.setVisibility(View.INVISIBLE);
                return;
            }

            // An empty result shows the no-data label. setPieChartForTypesOfLeaves is still called
            // but draws nothing for an empty list.
            if (filteredLeavesRequest.size() == 0){
                noTypesPieData.setVisibility(View.VISIBLE);
                leavesTypesChart.setVisibility(View.INVISIBLE);
            }else {
                noTypesPieData.setVisibility(View.GONE);
                leavesTypesChart.setVisibility(View.VISIBLE);
            }
            setPieChartForTypesOfLeaves();
        }else {
            noTypesPieData.setVisibility(View.VISIBLE);
            leavesTypesChart.setVisibility(View.INVISIBLE);
        }
        // The balance chart is redrawn on every path that does not return early, using the figures
        // set when the leave was picked.
        setPieChart(holdBalance , balance);

    }

    /**
     * Called with filteredLeavesRequest, so the parameter and the field are the same list while
     * the loop runs. A new list is built, so the input list is never changed.
     */
    private void filterVacationType(List<LeavesRequest> leavesRequests){
        List<LeavesRequest> filteredLists =  new ArrayList<>();
        for (int i = 0; i < leavesRequests.size() ; i++)
        {
            if(leafTypeId.equals(leavesRequests.get(i).getLeaveTypeId())){
                filteredLists.add(leavesRequests.get(i));
            }
        }
        filteredLeavesRequest = filteredLists;

    }
    private void filterVacation(List<LeavesRequest> leavesRequests){
        List<LeavesRequest> filteredLists =  new ArrayList<>();
        // The bound reads the field and the index reads the parameter. Both refer to the same list
        // when called from setEmployeFilteredList.
        for (int i = 0; i < filteredLeavesRequest.size() ; i++)
        {
            if(leafId.equals(leavesRequests.get(i).getLeaveId())){
                filteredLists.add(leavesRequests.get(i));
            }
        }
        filteredLeavesRequest = filteredLists;
    }
    private void filterDepartment(List<LeavesRequest> leavesRequests){
        List<LeavesRequest> filteredLists =  new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size() ; i++)
        {
            if(departmentId.equals(leavesRequests.get(i).getDepartmentId())){
                filteredLists.add(leavesRequests.get(i));
            }
        }
        filteredLeavesRequest = filteredLists;
    }
    private void filterEmployess(List<LeavesRequest> leavesRequests){
        List<LeavesRequest> filteredLists =  new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size() ; i++)
        {
            if(employeeId.equals(leavesRequests.get(i).getEmployeeId())){
                filteredLists.add(leavesRequests.get(i));
            }
        }
        filteredLeavesRequest = filteredLists;
    }
    /**
     * The range text is parsed again for each request. A request whose dates cannot be parsed is
     * skipped by continue, so it is left out of the result.
     */
    private void filterVacationDate(List<LeavesRequest> leavesRequests){
        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = null , date2 = null , date3 = null , date4 = null ;
        List<LeavesRequest> filteredLists =  new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size() ; i++)
        {
            try {
                date1 = dates.parse(fromDate.getText().toString());
                date2 = dates.parse(toDate.getText().toString());
                date3 = dates.parse(filteredLeavesRequest.get(i).getFromDate());
                date4 = dates.parse(filteredLeavesRequest.get(i).getToDate());
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // keep only requests lying completely inside the selected range
            if (date3.equals(date1) || date3.after(date1))
                if (date4.equals(date2) || date4.before(date2))
                    filteredLists.add(leavesRequests.get(i));
        }

        filteredLeavesRequest = filteredLists;
    }

    /**
     * Adds up numOfDays per status rather than counting requests. Statuses other than pending,
     * refused and approved are left out of every total.
     */
    private void setPieChartForTypesOfLeaves(){

        List<PieEntry> entries1 = new ArrayList<PieEntry>();
        long pendingNum = 0 ,
                refusedNum = 0 ,
                approvnum = 0 ;
        // An empty list draws nothing, and the chart keeps its old data. The caller has already
        // hidden it in that case.
        if (filteredLeavesRequest != null && !filteredLeavesRequest.isEmpty()){
            for (int i=0 ; i < filteredLeavesRequest.size();i++){
                if (filteredLeavesRequest.get(i).getStatusId().equals(EN_statusType.Pending.getValue())){
                    pendingNum += (filteredLeavesRequest.get(i).getNumOfDays());
                }
                else if (filteredLeavesRequest.get(i).getStatusId().equals(EN_statusType.Refused.getValue()))
                {
                    refusedNum  += (filteredLeavesRequest.get(i).getNumOfDays());

                }
                else if (filteredLeavesRequest.get(i).getStatusId().equals(EN_statusType.Approved.getValue()))
                {
                    approvnum   += ( filteredLeavesRequest.get(i).getNumOfDays());
                }

            }
            // For example, approved requests of 3 and 4 days plus one pending request of 5 days
            // give a total of 12. That yields about 58.3 approved, 41.7 pending and 0 refused.
            float allTypesNum = pendingNum + refusedNum + approvnum ;
            Float approvepercentage = calculatePercentage(allTypesNum,approvnum);
            // Entries are added as approved, pending, refused, so they take the first three
            // colours in that order.
            entries1.add(new PieEntry(approvepercentage, getResources().getString(R.string.approved)+" "+approvnum));
            Float pendingpercentage = calculatePercentage(allTypesNum,pendingNum);
            entries1.add(new PieEntry(pendingpercentage, getResources().getString(R.string.processing)+" "+pendingNum));
            Float refusedpercentage = calculatePercentage(allTypesNum,refusedNum);
            entries1.add(new PieEntry(refusedpercentage, getResources().getString(R.string.refused)+" "+refusedNum));

            Legend l = leavesTypesChart.getLegend();
            l.setFormSize(10f);
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
            l.setTextSize(12f);
            l.setTextColor(Color.BLACK);
            l.setXEntrySpace(5f);
            l.setYEntrySpace(5f);
            l.setEnabled(true);

            // The empty label keeps the data set out of the legend, which shows only the three
            // status labels with their day counts.
            PieDataSet dataSet2 = new PieDataSet(entries1, "");
            PieData data2 = new PieData(dataSet2);
            for (int i : colorListPieChart) {
                colors.add(i);
            }
            dataSet2.setColors(colors);
            dataSet2.setSliceSpace(3.0f);
            dataSet2.setSelectionShift(5.0f);
            dataSet2.setValueLinePart1OffsetPercentage(80.f);
            dataSet2.setValueLinePart1Length(0.55f);
            dataSet2.setValueLinePart2Length(0.5f);

            dataSet2.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet2.setValueTextColor(Color.GRAY);
            dataSet2.setValueFormatter(new PercentFormatter());

            data2.setValueTextSize(11f);

            // Styled like the balance chart. The slice values are already percentages, so the
            // library does not convert them again.
            leavesTypesChart.setUsePercentValues(false);
            leavesTypesChart.getDescription().setEnabled(false);
            leavesTypesChart.setExtraOffsets(5, 10, 5, 5);

            leavesTypesChart.setDragDecelerationFrictionCoef(0.95f);

            leavesTypesChart.setExtraOffsets(20, 0, 20, 0);

            leavesTypesChart.setDrawHoleEnabled(true);
            leavesTypesChart.setTransparentCircleAlpha(0);

            leavesTypesChart.setHoleRadius(40f);
            leavesTypesChart.setTransparentCircleRadius(61f);

            leavesTypesChart.setDrawCenterText(false);

            leavesTypesChart.setRotationAngle(0);
            leavesTypesChart.setRotationEnabled(true);
            leavesTypesChart.setHighlightPerTapEnabled(false);
            leavesTypesChart.highlightValues(null);

            leavesTypesChart.getLegend().setEnabled(true);
            leavesTypesChart.getDescription().setEnabled(false);

            leavesTypesChart.animateX(3000);
            leavesTypesChart.animateY(3000);

            leavesTypesChart.setData(data2);
            leavesTypesChart.setDrawSliceText(false);
            leavesTypesChart.invalidate();
        }
    }

    /**
     * Puts an "All" employee with id -1 at index 0 of each department. An empty or null department
     * list returns at once.
     */
    private void addAllItem() {
        if (CollectionUtils.isEmpty(departments)) return;

        for (Department department : departments) {
            // A null employee list is replaced with an empty LinkedList, so the insert at index 0
            // below always has a list to add to.
            if (department.getEmployees() == null) department.setEmployees(new LinkedList<>());
            Employee emp = new Employee();
            emp.setArabicName("الكل");
            emp.setEnglishName("All");
            emp.setEmpployeeId(-1L);
            department.getEmployees().add(0, emp);
        }
    }

    /**
     * Fills the employee spinner for the chosen department. Choosing an employee starts the two
     * follow-up loads.
     */
    private void setEmployeeSpinner(final List<Employee> employees ){
        if (employees != null){
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    // Both requests use the chosen id, including -1 for "All". Their results
                    // arrive in setLeavesAndTypesList and setBalanceListChart.
                    employeeId = employees.get(position).getEmpployeeId();
                    leaveAndTypesPresenter.getLeavesAndTypes(employeeId);
                    leaveBalancePresenter.getLeaveBalance(employeeId);
                }

                @Override
                public void onNothingSelected(final AdapterView<?> parent) {

                }
            });
        }else{
            // A department without an employee list gets only a -1 placeholder. Choosing it starts
            // no presenter calls, so the leave spinners are not refreshed.
            List<Employee> employees1 = new ArrayList<>();

            Employee employees2 = new Employee();
            employees2.setArabicName("إختر اسم الموظف");
            employees2.setEnglishName("Choose Employee Name");
            employees2.setEmpployeeId(-1L);
            employees1.add(0 , employees2);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employees1);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                    employeeId = employees1.get(position).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(final AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Writes the current year's first and last day into the two date fields, using the dd/MM/yyyy
     * form that the filters parse.
     */
    private void setFirstAndLastDayOfYear(){
        // The English locale keeps the digits in Western form, matching what the pickers write
        // into the same fields.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

//FOR FIRST DAY
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, c.get(Calendar.YEAR));
        // Day 1 of the year is 1 January of the current year, while the time of day stays at now.
        c.set(Calendar.DAY_OF_YEAR, 1);

        String firstDayOfYear = sdf.format(c.getTime());
        fromDate.setText(firstDayOfYear);

//FOR LAST DAY
        final Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.YEAR, c2.get(Calendar.YEAR));
        c2.set(Calendar.MONTH, 11);      // months are zero-based, so 11 is December
        c2.set(Calendar.DAY_OF_MONTH, 31); // 31st December

        String lastDayOfYear = sdf.format(c2.getTime());
        toDate.setText(lastDayOfYear);
    }

    /**
     * The dialog cannot be cancelled, so it stays until a callback calls this with false.
     */
    private void setLoadingForPage(final boolean status) {
        if (status) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns portion as a share of total from 0 to 100. A total of zero or less returns 0 instead
     * of dividing. For example, portion 3 with total 12 gives 25.
     */
    public float calculatePercentage(float total,float portion)
    {
        if (total<=0)
            return 0;
        else
            return (portion / total)*100f;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the closing
        // activity's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
