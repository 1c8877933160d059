/*
 * Shows a manager a pie chart of excuse requests split into approved, pending and refused. On
 * resume it fetches excuse types and the department-to-employee tree through presenters, which
 * call back into this activity to fill three spinners. Each spinner selection is kept in an id
 * field where -1 means nothing is chosen. The search button checks that both dates, a type, a
 * department and an employee are set, then requests all employees' excuses; the reply reaches
 * setLeaveRequstList, which narrows the list by type, employee, department and an inclusive date
 * range before drawing the chart.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExecuseType;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VocationsScreen.DepartmentSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmloyeeDepartmentPresenter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeDepartmentInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeNameSpinnerAdapter;
import weltalin.com.sa.circle.Enumeration.EN_statusType;

/**
 * Each presenter receives this activity as both its context and its callback, so the overridden
 * interface methods run when that presenter's request finishes or fails.
 */
public class ManagerExcuseBoardActivity extends AppCompatActivity implements ExecuseInterface, ExcuseTypesInterface, EmployeeDepartmentInterface {

    private RelativeLayout containerRL;
    private RelativeLayout backRL;
    private AppResources appResources;
    private ProgressDialog progressDialog;

    private PieChart pieChart;
    private AppCompatButton searchBT;
    private LinearLayoutCompat searchLayout;
    private AppCompatTextView startDate, endDate;
    private AppCompatImageView openLayout;
    private LinearLayoutCompat excuseLayout;
    private AppCompatTextView noData;
    private RelativeLayout chartRL;

    /**
     * The chart assigns colours by entry index, so approved, pending and refused take the first
     * three colours in that order.
     */
    int[] colorListPieChart = new int[]{
            Color.rgb(115, 166, 48), Color.rgb(127, 127, 127), Color.rgb(192, 0, 0)
            , Color.rgb(146, 208, 80), Color.rgb(0, 176, 80), Color.rgb(79, 129, 189)
    };
    /**
     * The chart build appends the whole palette to this list each time it runs, and the data set
     * then reads its colours from here.
     */
    ArrayList<Integer> colors = new ArrayList<Integer>();

    /**
     * Holds the last unfiltered list from the presenter; the filters never change it and build new
     * lists instead.
     */
    private List<ExcuseRequest> excuseLists = new ArrayList<ExcuseRequest>();
    /**
     * Each filter step reads this list and replaces it with a new, narrower one; the pie chart
     * reads the final result.
     */
    private List<ExcuseRequest> filteredExcuseLists = new ArrayList<ExcuseRequest>();
    private ExecusePresenter execusePresenter;
    private Long excuseStatusId;

    private Spinner excuseTypeSpinner;
    private ExcuseTypesSpinnerAdapter excuseTypesSpinnerAdapter;
    private ExcuseTypesPresenter excuseTypesPresenter;
    /**
     * -1 means no type is chosen; the search button refuses to run while it is -1, and the type
     * filter is skipped.
     */
    private Long excuseTypeId = -1L;

    private Spinner departmenSpinner, employeeNameSpinner;
    private Spinner statusSpinner;
    /**
     * Set from the department spinner; the "Choose Department" placeholder carries -1, which
     * blocks the search.
     */
    private Long departmentId = -1L;
    /**
     * Set from the employee spinner; both the "All" and "Choose Employee Name" entries carry -1,
     * so the search check treats either one as no employee chosen.
     */
    private Long employeeId = -1L;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    private List<Department> departments = new ArrayList<>();

    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;

    /**
     * Today's date, captured each time a date picker opens; it sets the picker's initial day and
     * its one-year bounds on either side.
     */
    private int mYear, mMonth, mDay;
    private Date dateStart, dateEnd;

    /**
     * Once set to 1, later resumes without a network do not open the error screen again for this
     * activity instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    /**
     * Rebuilt from empty on each search tap, collecting one warning per missing field.
     */
    private String toastMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalHelper.setLocale(ManagerExcuseBoardActivity.this, LocalHelper.getLanguage(ManagerExcuseBoardActivity.this));
        setContentView(R.layout.activity_manager_excuse_board);
        // The keyboard stays hidden when the screen opens, even though the date fields are text
        // views.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = getLayoutInflater();

        // The toolbar view is inflated without a parent; setCustomView attaches it later using
        // layoutParams.
        View mCustomView = mInflater.inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = mCustomView.findViewById(R.id.RL_back);
        // setReferences must run before the layout-direction block, which uses containerRL, and
        // before setOnClickListeners, which uses the views it finds.
        setReferences();

        setActionBarBack();

        // English gets left-to-right; any other stored language gets right-to-left, with the back
        // control turned 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            mCustomView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            mCustomView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        AppCompatTextView mTitleTextView = mCustomView.findViewById(R.id.TV_title);
        mTitleTextView.setText(getResources().getString(R.string.authorized_leave));

        // getSupportActionBar can return null when the theme has no action bar, so the custom
        // title view is attached only if one exists.
        if (actionBar != null) {
            actionBar.setCustomView(mCustomView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        appResources = new AppResources(ManagerExcuseBoardActivity.this);
        execusePresenter = new ExecusePresenter(ManagerExcuseBoardActivity.this, ManagerExcuseBoardActivity.this);
        excuseTypesPresenter = new ExcuseTypesPresenter(ManagerExcuseBoardActivity.this, ManagerExcuseBoardActivity.this);
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(ManagerExcuseBoardActivity.this, ManagerExcuseBoardActivity.this);
        progressDialog = new ProgressDialog(ManagerExcuseBoardActivity.this, R.style.AppCompatAlertDialogStyle);

        // Listeners are set before the dates are pre-filled; setText on the date views does not
        // open a picker or run the order check.
        setOnClickListeners();
        // Pre-filling both dates means a first search only needs the three spinner choices.
        setFirstAndLastDayOfYear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the lists are fetched again after returning from another
        // screen; the shared progress dialog is dismissed by whichever callback arrives first,
        // including setErrorMessage.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            excuseTypesPresenter.getExcuseTypes();
            emloyeeDepartmentPresenter.getEmployeeAndDepartments(EN_RequestType.Excuse.getValue());

        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ManagerExcuseBoardActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }


    /**
     * Looks up views in the inflated content layout, so it must run after setContentView.
     */
    private void setReferences() {

        containerRL = findViewById(R.id.RL_container);
        pieChart = findViewById(R.id.pieExcuse);
        searchBT = findViewById(R.id.BT_search);
        excuseLayout = findViewById(R.id.LL_excuseBoard);
        searchLayout = findViewById(R.id.LL_serch);
        startDate = findViewById(R.id.ET_from);
        endDate = findViewById(R.id.ET_to);
        excuseTypeSpinner = findViewById(R.id.SP_excuseType);
        openLayout = findViewById(R.id.IV_openLayout);
        noData = findViewById(R.id.TV_noData);
        departmenSpinner = findViewById(R.id.SP_department);
        employeeNameSpinner = findViewById(R.id.SP_employeeName);
        chartRL = findViewById(R.id.RL_chart);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }


    private void setOnClickListeners() {

        // The network is checked before validation; without it the error screen opens on every
        // tap, unlike onResume, which opens it once.
        searchBT.setOnClickListener(v -> {
            if (appResources.isConnectedNetwork()) {
                toastMessage = "";
                if (startDate.getText().toString().equals("")) {
                    toastMessage += (getResources().getString(R.string.enter_startDate) + " , ");
                }
                if (endDate.getText().toString().equals("")) {
                    toastMessage += (getResources().getString(R.string.enter_endDate) + " , ");
                }
                // excuseTypeId, departmentId and employeeId use -1 as the not-chosen marker, so
                // these checks catch both the placeholders and a spinner that never fired.
                if (excuseTypeId.equals(-1L)) {
                    toastMessage += (getResources().getString(R.string.choose_excuse_type) + " , ");
                }
                if (departmentId.equals(-1L)) {
                    toastMessage += (getResources().getString(R.string.choose_department) + " , ");
                }
                if (employeeId.equals(-1L))
                    toastMessage += (getResources().getString(R.string.choose_employee) + " , ");

                if (!toastMessage.isEmpty()) {
                    // Removes the last two characters, the comma and space of the final separator;
                    // with two warnings A and B, "A , B , " becomes "A , B ".
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(this, toastMessage, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }

                // Same conditions as the warnings, inverted, so a tap either shows a warning or
                // sends the request, never both.
                if (!startDate.getText().toString().equals("") && !endDate.getText().toString().equals("")
                        && !excuseTypeId.equals(-1L) && !departmentId.equals(-1L) && !employeeId.equals(-1L)) {

                    // Reveals the chart area and collapses the search panel if it is open, turning
                    // the arrow to 180 degrees to match the collapsed state.
                    chartRL.setVisibility(View.VISIBLE);
                    openLayout.setVisibility(View.VISIBLE);
                    if (excuseLayout.getVisibility() == View.VISIBLE) {
                        excuseLayout.setVisibility(View.GONE);
                        openLayout.animate().rotation(180);
                    }
                    // Requests excuses for all employees; the reply arrives asynchronously in
                    // setLeaveRequstList, and all narrowing happens locally after that.
                    execusePresenter.getEmployeeExecuses(EN_Employee_Type.AllEmployee.getValue());
                }
            } else {
                Intent intent = new Intent(ManagerExcuseBoardActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });

        // Toggles the search panel; the arrow sits at 180 degrees while collapsed and 360 while
        // expanded, so each tap animates half a turn.
        openLayout.setOnClickListener(view -> {
            if (excuseLayout.getVisibility() == View.VISIBLE) {
                excuseLayout.setVisibility(View.GONE);
                openLayout.animate().rotation(180);

            } else {
                excuseLayout.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });

        startDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String dayM = String.valueOf(dayOfMonth);
                        String month = String.valueOf(monthOfYear + 1);
                        if (dayOfMonth < 10)
                            dayM = "0" + dayOfMonth;
                        if (monthOfYear + 1 < 10)
                            month = "0" + (monthOfYear + 1);

                        startDate.setText(dayM + "/" + month + "/" + year);
                        // Checks the order after every pick; a start later than the current end
                        // clears the end field.
                        getDifferenceOfTwoDates(startDate.getText().toString(), endDate.getText().toString());
                    }, mYear, mMonth, mDay);
            // The same Calendar is reused after its fields are read, moving it exactly one year
            // back for the minimum; a second Calendar one year ahead gives the maximum.
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();

        });

        endDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String dayM = String.valueOf(dayOfMonth);
                        String month = String.valueOf(monthOfYear + 1);
                        if (dayOfMonth < 10)
                            dayM = "0" + dayOfMonth;
                        if (monthOfYear + 1 < 10)
                            month = "0" + (monthOfYear + 1);

                        endDate.setText(dayM + "/" + month + "/" + year);
                        // A picked end earlier than the start is rejected by clearing this field
                        // again.
                        getDifferenceOfTwoDates(startDate.getText().toString(), endDate.getText().toString());

                    }, mYear, mMonth, mDay);
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();

        });
    }


    @Override
    public void setExcuseTypesList(final ExcuseTypesResponse excuseTypesResponse) {
        setLoadingForPage(false);
        if (excuseTypesResponse != null) {
            excuseTypesSpinnerAdapter = new ExcuseTypesSpinnerAdapter(ManagerExcuseBoardActivity.this, R.layout.custom_spinner, excuseTypesResponse.getExecuseTypes());
            excuseTypeSpinner.setAdapter(excuseTypesSpinnerAdapter);
            excuseTypesSpinnerAdapter.notifyDataSetChanged();
        }
        excuseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                excuseTypeId = excuseTypesResponse.getExecuseTypes().get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setLeaveRequstList(List<ExcuseRequest> excuseRequests) {
        if (excuseRequests != null) {
            excuseLists = excuseRequests;
            setFilteredExcuseList();
        }
    }

    @Override
    public void setErrorMessage(String message) {
        setLoadingForPage(false);
        FancyToast.makeText(this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    /**
     * Applies type, employee, department and date filters in turn, each one narrowing the previous
     * result. An empty fetched list shows the no-data notice.
     */
    private void setFilteredExcuseList() {
        if (excuseLists != null) {

            // Starts from the fetched list itself, not a copy; each filter assigns a new list
            // here, so excuseLists is never changed.
            filteredExcuseLists = excuseLists;
            //filter excuse type
            if (!excuseTypeId.equals(-1L)) {
                filterExcuseType(filteredExcuseLists);
            }

            //filter employees
            if (!employeeId.equals(-1L)) {
                filterEmployees(filteredExcuseLists);
            }

            //filter by department
            if (!departmentId.equals(-1L)) {
                filterDepartment(filteredExcuseLists);
            }

            //filter by start date and end date
            if (!startDate.getText().toString().equals("") && !endDate.getText().toString().equals("")) {
                filterExcuseTime(filteredExcuseLists);
            } else if (!startDate.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_endTime),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                pieChart.setVisibility(View.INVISIBLE);
                return;
            } else if (!endDate.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_startTime),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                pieChart.setVisibility(View.INVISIBLE);
                return;
            }


            // An empty result shows the no-data notice; the chart method below draws nothing then,
            // so the hidden chart keeps its earlier data.
            if (filteredExcuseLists.size() == 0) {
                noData.setVisibility(View.VISIBLE);
                pieChart.setVisibility(View.INVISIBLE);
            } else {
                noData.setVisibility(View.GONE);
                pieChart.setVisibility(View.VISIBLE);
            }
            setPieChartForTypesOfLeaves();
        }
    }

    /**
     * Keeps entries whose type id equals excuseTypeId by Long.equals, preserving order, and
     * replaces filteredExcuseLists with the result.
     */
    private void filterExcuseType(List<ExcuseRequest> excuseRequests) {
        List<ExcuseRequest> fliteredList = new ArrayList<>();
        for (int i = 0; i < excuseRequests.size(); i++) {
            if (excuseTypeId.equals(excuseRequests.get(i).getExcuseTypeId())) {
                fliteredList.add(excuseRequests.get(i));
            }
        }
        filteredExcuseLists = fliteredList;
    }

    /**
     * Keeps entries whose employee id equals employeeId and replaces filteredExcuseLists with the
     * result.
     */
    private void filterEmployees(List<ExcuseRequest> excuseRequests) {
        List<ExcuseRequest> fliteredList = new ArrayList<>();
        for (int i = 0; i < excuseRequests.size(); i++) {
            if (employeeId.equals(excuseRequests.get(i).getEmployeeId())) {
                fliteredList.add(excuseRequests.get(i));
            }
        }
        filteredExcuseLists = fliteredList;
    }

    /**
     * Keeps entries whose department id equals departmentId and replaces filteredExcuseLists with
     * the result.
     */
    private void filterDepartment(List<ExcuseRequest> excuseRequests) {
        List<ExcuseRequest> fliteredList = new ArrayList<>();
        for (int i = 0; i < excuseRequests.size(); i++) {
            if (departmentId.equals(excuseRequests.get(i).getDepartmentId())) {
                fliteredList.add(excuseRequests.get(i));
            }
        }
        filteredExcuseLists = fliteredList;
    }

    /**
     * Keeps entries whose excuse date lies within the start and end dates, both ends included;
     * with 01/01 to 31/01, entries on 01/01 and 31/01 stay and 01/02 is dropped.
     */
    private void filterExcuseTime(List<ExcuseRequest> excuseRequests) {
        String formattedString = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formattedString);
        List<ExcuseRequest> fliteredList = new ArrayList<>();
        Date fromDate = null, toDate = null, userDate = null;
        // The loop indexes filteredExcuseLists but adds from excuseRequests; the chain passes
        // filteredExcuseLists in, so both name the same list.
        for (int i = 0; i < filteredExcuseLists.size(); i++) {

            try {
                // Both bounds are parsed again on each pass; if any of the three strings fails to
                // parse, that entry is skipped and left out of the result.
                fromDate = sdf.parse(startDate.getText().toString());
                toDate = sdf.parse(endDate.getText().toString());
                userDate = sdf.parse(filteredExcuseLists.get(i).getExcuseDate());

            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // The first two branches are empty, so an entry before the start or after the end is
            // simply not added.
            if (!userDate.equals(fromDate) && userDate.before(fromDate)) {
            } else if (!userDate.equals(toDate) && userDate.after(toDate)) {
            } else {
                fliteredList.add(excuseRequests.get(i));
            }
        }
        filteredExcuseLists = fliteredList;
    }

    /**
     * The parameters hide the view fields of the same name, so the end view is reached through
     * ManagerExcuseBoardActivity.this.
     */
    private void getDifferenceOfTwoDates(String startDate, String endDate) {

        if (!startDate.equals("") && !endDate.equals("")) {
            String formattedString = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(formattedString);
            try {
                dateStart = sdf.parse(startDate);
                dateEnd = sdf.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Both dates parse to midnight, so the difference is a whole number of days in
            // milliseconds.
            long diff = dateEnd.getTime() - dateStart.getTime();

            long diffDays = diff / (24 * 60 * 60 * 1000);

            // TimeUnit.convert truncates toward zero, so equal dates give 0 and are accepted,
            // while an end one day before the start gives -1 and is rejected.
            int differenceInDates = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if (differenceInDates < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                // Clearing the end date makes the next search tap warn about it until a valid end
                // is picked.
                ManagerExcuseBoardActivity.this.endDate.setText("");

            }

        }
    }

    /**
     * Counts the filtered entries by status and draws them as three percentage slices; nothing is
     * drawn for an empty or null list.
     */
    private void setPieChartForTypesOfLeaves() {

        List<PieEntry> piedata = new ArrayList<PieEntry>();
        if (filteredExcuseLists != null && !filteredExcuseLists.isEmpty()) {
            // Statuses other than pending, refused and approved are skipped and count toward no
            // slice.
            long pending = 0, refused = 0, approved = 0;
            float pendingPercent, refusedPercent, approvedPercent;

            for (int i = 0; i < filteredExcuseLists.size(); i++) {
                if (filteredExcuseLists.get(i).getExcuseStatusId().equals(EN_statusType.Pending.getValue())) {
                    pending++;
                } else if (filteredExcuseLists.get(i).getExcuseStatusId().equals(EN_statusType.Refused.getValue())) {
                    refused++;
                } else if (filteredExcuseLists.get(i).getExcuseStatusId().equals(EN_statusType.Approved.getValue())) {
                    approved++;
                }
            }

            // The total covers only the three counted statuses, so the three slices sum to 100.
            float totalLeaves = pending + refused + approved;
            // With 2 approved, 1 pending and 1 refused, the total is 4 and the slices are 50, 25
            // and 25; each label also carries its raw count.
            approvedPercent = calculatePercentage(totalLeaves, approved);
            piedata.add(new PieEntry(approvedPercent, getResources().getString(R.string.approved) + " " + approved));
            pendingPercent = calculatePercentage(totalLeaves, pending);
            piedata.add(new PieEntry(pendingPercent, getResources().getString(R.string.processing) + " " + pending));
            refusedPercent = calculatePercentage(totalLeaves, refused);
            piedata.add(new PieEntry(refusedPercent, getResources().getString(R.string.refused) + " " + refused));

            Legend legend = pieChart.getLegend();
            legend.setFormSize(10f); // set the size of the legend forms/shapes
            legend.setForm(Legend.LegendForm.CIRCLE); // set what type of form/shape should be used
            legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            legend.setTextSize(12f);
            legend.setTextColor(Color.BLACK);
            legend.setXEntrySpace(5f);
            legend.setYEntrySpace(5f);
            legend.setEnabled(true);
            //create the data set
            PieDataSet pieDataSet = new PieDataSet(piedata, "");

            // create pie data object
            PieData pieData = new PieData(pieDataSet);
            // The colours are appended before setColors, which reads them from this list.
            for (int c : colorListPieChart)
                colors.add(c);

            pieDataSet.setColors(colors);
            // show number beside chart
            pieDataSet.setSliceSpace(3f);
            pieDataSet.setSelectionShift(5f);
            pieDataSet.setValueLinePart1OffsetPercentage(80.f);
            pieDataSet.setValueLinePart1Length(0.55f);
            pieDataSet.setValueLinePart2Length(0.5f);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setValueTextColor(Color.GRAY);

            // Slice values are already percentages, so setUsePercentValues(false) keeps the chart
            // from converting them again; the formatter only adds the percent sign.
            pieDataSet.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);

            pieChart.setUsePercentValues(false);
            // remove graph label
            pieChart.getDescription().setEnabled(false);
            pieChart.setExtraOffsets(5, 10, 5, 5);
            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setTransparentCircleAlpha(0);
            pieChart.setHoleRadius(40f);
            pieChart.setTransparentCircleRadius(61f);

            pieChart.setDrawCenterText(false);

            pieChart.setRotationAngle(0);
            // enable rotation of the chart by touch
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(false);

            pieChart.highlightValues(null);

            Legend l = pieChart.getLegend();
            l.setEnabled(true);
            // remove grphics description
            pieChart.getDescription().setEnabled(false);
            // Both axes animate over 3000 ms, so the chart grows in and sweeps around together.
            pieChart.animateX(3000);
            pieChart.animateY(3000);
            pieChart.setData(pieData);
            // hide circle text
            pieChart.setDrawSliceText(false);
            pieChart.invalidate();
        }
    }

    @Override
    public void setEmployeeAndDepartments(final EmployeeDepartmentResponse employeeAndDepartments) {
        setLoadingForPage(false);
        if (employeeAndDepartments != null) {
            // Empties the previously held list before the field is pointed at the new response
            // list.
            departments.clear();
            departments = employeeAndDepartments.getDepartments();

            Department department = new Department();
            department.setArabicName("اختر القسم");
            department.setEnglishName("Choose Department");
            department.setId(-1L);
            departments.add(0, department);

            // Runs after the placeholder is inserted, so the placeholder also receives an employee
            // list holding only "All".
            addAllItem();

            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner, departments);
            departmenSpinner.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();
            departmenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The department id is read from the response's list at index i while the
                    // employees come from departments at i, so both must list departments in the
                    // same order, placeholder first.
                    departmentId = employeeAndDepartments.getDepartments().get(i).getId();
                    // Setting a new employee adapter normally leads the spinner to select position
                    // 0 again, bringing employeeId back to that entry's id.
                    setEmployeeSpinner(departments.get(i).getEmployees());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * A department with no employee list gets an empty one, so each department's employee spinner
     * has at least the "All" entry at index 0.
     */
    private void addAllItem() {
        if (CollectionUtils.isEmpty(departments)) {
            return;
        }
        for (Department department : departments) {
            if (department.getEmployees() == null) {
                department.setEmployees(new LinkedList<>());
            }
            final Employee employee = new Employee();
            employee.setArabicName("الكل");
            employee.setEnglishName("All");
            employee.setEmpployeeId(-1L);
            department.getEmployees().add(0, employee);
        }
    }

    /**
     * Fills the employee spinner and maps position i to the employee at the same index; a null
     * list gets a single "Choose Employee Name" entry with id -1.
     */
    private void setEmployeeSpinner(final List<Employee> employees) {

        if (employees != null) {
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(ManagerExcuseBoardActivity.this, R.layout.custom_spinner, employees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The listener captures this call's list, so each rebuild replaces the mapping
                    // along with the adapter.
                    employeeId = employees.get(i).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            // This default list holds one entry, so every selection here sets employeeId to -1.
            final List<Employee> defaultEmployees = new ArrayList<>();
            Employee employee = new Employee();
            employee.setArabicName("اختر اسم الموظف");
            employee.setEnglishName("Choose Employee Name");
            employee.setEmpployeeId(-1L);
            defaultEmployees.add(0, employee);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(ManagerExcuseBoardActivity.this, R.layout.custom_spinner, defaultEmployees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    employeeId = defaultEmployees.get(i).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        }
    }

    /**
     * Sets the start field to 1 January and the end field to 31 December of the current year, in
     * the same dd/MM/yyyy form the filters parse.
     */
    private void setFirstAndLastDayOfYear() {
        // Locale.ENGLISH keeps the digits ASCII whatever language the app uses, so the filters'
        // SimpleDateFormat can parse the text.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        String firstDayOfYear = dateFormatter.format(calendar.getTime());
        startDate.setText(firstDayOfYear);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, calendar2.get(Calendar.YEAR));
        calendar2.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar2.set(Calendar.DAY_OF_MONTH, 31);
        String lastDayOfYear = dateFormatter.format(calendar2.getTime());
        endDate.setText(lastDayOfYear);
    }

    /**
     * Shows or dismisses the single shared dialog; showing it non-cancelable keeps the user from
     * dismissing it while both fetches are running.
     */
    private void setLoadingForPage(boolean toBeLoading) {
        if (toBeLoading) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns num as a percentage of totalNum; a total of zero or less returns 0 instead of
     * dividing, and 3 of 12 gives 25.
     */
    public float calculatePercentage(float totalNum, float num) {
        if (totalNum <= 0) return 0;
        else
            return ((num / totalNum) * 100f);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
