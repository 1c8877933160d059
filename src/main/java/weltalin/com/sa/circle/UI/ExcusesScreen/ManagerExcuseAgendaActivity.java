/*
 * Shows a manager the excuse requests of all employees and lets them be filtered by type, status,
 * department, employee and date range, as a list or as a calendar. On resume, presenters load the
 * department/employee lists and the excuse types, and they call back into this activity to fill
 * the spinners. Each search fetches every employee's excuses. setFilteredExcuseList then narrows
 * them on the device, using the ids the spinner listeners last stored, where -1 stands for "All".
 * The result goes to the list adapter and, through makeCalendarView, to the calendar. When opened
 * from a notification, the search runs at once and the notified excuse is highlighted in the
 * unfiltered list until the user reopens the search panel.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.DateFormat;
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
import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveStatus;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationStutusSpinnerAdapter;
import weltalin.com.sa.circle.UI.VacationAgenda.customcalendar.CalendarView;
import weltalin.com.sa.circle.UI.VocationsScreen.DepartmentSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmloyeeDepartmentPresenter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeDepartmentInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeNameSpinnerAdapter;

/**
 * The presenters created in onCreate receive this activity as their view and report back through
 * the overridden callbacks below; a failed request ends in setErrorMessage.
 */
public class ManagerExcuseAgendaActivity extends AppCompatActivity implements ExecuseInterface, ExcuseTypesInterface, EmployeeDepartmentInterface {
    /**
     * Static, so one value is shared by every instance of this activity and outlives each one. In
     * onResume, 0 reloads the filter lists, and 1 re-fetches the excuses and then resets the flag
     * to 0.
     */
    public static int FLAG_REFRESH_AGENDA;
    /**
     * 0 selects the table layout and 1 the calendar layout. It is read only by checkWayOfShow, so
     * tapping an icon does not switch the visible layout until the next search or result.
     */
    int flag_show = 0;
    private ProgressDialog progressDialog;
    private RelativeLayout backRL;
    private AppCompatButton searchBT;
    private ProgressBar loadingPB;
    private RecyclerView excuseRecycler;
    private AppCompatTextView noResults;
    private LinearLayoutCompat agendaLayout;
    private VacationStutusSpinnerAdapter vacationStutusSpinnerAdapter;
    private LinearLayoutCompat searchLayout;
    private AppCompatImageView openLayout;
    private AppCompatTextView startDate;
    private AppCompatTextView endDate;
    private Spinner excuseTypeSpinner;
    private Spinner statusSpinner;
    private Spinner showSpinner;
    private String format = "";
    private RelativeLayout normalAgendaRl;
    private RelativeLayout calendarAgendaRl;
    private CalendarView calendar;
    /**
     * Today's date, taken again each time a date field is tapped. It is the picker's initial date
     * and the centre of its range of one year back and one year ahead.
     */
    private int mYear, mMonth, mDay;
    private ExcuseAdapter excuseAdapter;
    private Spinner departmenSpinner;
    private Spinner employeeNameSpinner;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    /**
     * Filter ids in which -1 means "All" and makes setFilteredExcuseList skip that filter; the
     * spinner listeners overwrite them with the selected item's id.
     */
    private Long excuseTypeId = -1l;
    private Long excuseStatusId = -1l;
    private Long departmentId = -1l;
    private Long employeeId = -1l;
    /**
     * Written only by getDifferenceOfTwoDates; filterExcuseTime parses its own local copies of the
     * range.
     */
    private Date dateStart;
    private Date dateEnd;
    /**
     * Parallel arrays: index i of all three describes one status entry. setVacationStatusAdapter
     * loops over englishStatus.length and reads the other two at the same index, so they must keep
     * the same length and order. Index 0 carries id -1, the "All" entry.
     */
    private String[] arabicStatus = {"الكل", "قيد المراجعه", "تم الموافقه", "تم الرفض"};
    private String[] englishStatus = {"All", "In proceed", "Accepted", "Refused"};
    private Long[] statusIds = {-1L, EN_statusType.Pending.getValue(), EN_statusType.Approved.getValue(), EN_statusType.Refused.getValue()};

    //lists
    private List<LeaveStatus> leaveStatuses = new ArrayList<>();
    /**
     * excuseLists keeps the last server result. filteredExcuseLists starts as that same list and
     * is replaced by a fresh list from each filter that runs.
     */
    private List<ExcuseRequest> excuseLists = new ArrayList<>();
    private List<ExcuseRequest> filteredExcuseLists = new ArrayList<>();
    /**
     * Rebuilt from the filtered excuses by makeCalendarView, because the calendar view takes Leave
     * objects.
     */
    private List<Leave> LeaveList = new ArrayList<>();
    private List<Department> departments = new ArrayList<>();
    private RelativeLayout containerRL;
    private ExcuseTypesSpinnerAdapter excuseTypesSpinnerAdapter;
    private ExcuseTypesPresenter excuseTypesPresenter;
    private AppResources appResources;
    private ExecusePresenter execusePresenter;
    /**
     * Set to 1 after the first no-network redirect from onResume, and nothing in this class sets
     * it back. Returning from ErrorActivity resumes this activity again, so onResume redirects at
     * most once per instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private AppCompatImageView calenderShow;
    private AppCompatImageView tableShow;
    private SessionManager sessionManager;
    private String toastMessage = "";
    /**
     * Stays 0 after a notification launch until the user reopens the search panel. While it is 0,
     * results show the unfiltered list with the notified excuse highlighted; at 1, later searches
     * show the filtered list.
     */
    private int NOT_FLAG = 0;
    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the layout and its strings are inflated
        // after the saved language takes effect.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_manager_excuse_agenda1);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBar actionBar = getSupportActionBar();
        // The custom toolbar is inflated without a parent and attached to the action bar below
        // with wrap-content layout params.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar,
                null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        backRL = view.findViewById(R.id.RL_back);
        // Must run before the direction block below, which uses containerRL found here.
        setReferences();

        // "en" gets left-to-right; any other language gets right-to-left, and the back control is
        // turned 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        AppCompatTextView TV_title = view.findViewById(R.id.TV_title);
        TV_title.setText(getResources().getString(R.string.authorized_leave));

        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setOnClickListeners();
        setActionBarBack();

        // Needs statusSpinner, so it must come after setReferences.
        setVacationStatusAdapter();
        appResources = new AppResources(this);
        execusePresenter = new ExecusePresenter(this, this);
        excuseTypesPresenter = new ExcuseTypesPresenter(this, this);
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(this, this);
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // The default range is the first to the last day of the current month, without zero
        // padding. Calendar.MONTH is zero-based, hence the +1: month index 3 with 30 days gives
        // "1/4/" and "30/4/" followed by the year. Parsing with dd/MM/yyyy still accepts the
        // single-digit day and month.
        Calendar cldr = Calendar.getInstance();
        int year = cldr.get(Calendar.YEAR);
        int month = cldr.get(Calendar.MONTH);
        if (month != 0) {
            month = cldr.get(Calendar.MONTH);
        }
        int endDays = cldr.getActualMaximum(cldr.DAY_OF_MONTH);
        int StartDays = cldr.getActualMinimum(cldr.DATE);
        month = cldr.get(Calendar.MONTH) + 1;
        startDate.setText(StartDays + "/" + month + "/" + year);
        endDate.setText(endDays + "/" + month + "/" + year);
        // Highlights the table icon to match the default flag_show of 0.
        tableShow.setImageResource(R.drawable.ic_table_g_gr);

        // performClick runs the search handler at once, and that handler reads appResources and
        // execusePresenter, so this must stay after both are created above.
        if (getIntent().getBooleanExtra("notification", false)) {
            searchBT.performClick();
        }

        excuseAdapter = new ExcuseAdapter(ManagerExcuseAgendaActivity.this, EN_Employee_Type.AllEmployee.getValue());
        LinearLayoutManager reservedLayoutManager = new LinearLayoutManager(ManagerExcuseAgendaActivity.this);
        excuseRecycler.setLayoutManager(reservedLayoutManager);
        excuseRecycler.setAdapter(excuseAdapter);

        excuseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume either reloads everything or only refreshes the excuses, depending on the
        // static flag; without a network connection it redirects to the error screen.
        if (appResources.isConnectedNetwork()) {
            if (FLAG_REFRESH_AGENDA == 0) {
                // Both requests end in a callback that calls setLoadingForPage(false). The dialog
                // is therefore dismissed by whichever of them, or setErrorMessage, returns first.
                setLoadingForPage(true);
                emloyeeDepartmentPresenter.getEmployeeAndDepartments(EN_RequestType.Excuse.getValue());
                excuseTypesPresenter.getExcuseTypes();

            } else if (FLAG_REFRESH_AGENDA == 1) {
                filteredExcuseLists.clear();
                excuseRecycler.setVisibility(View.INVISIBLE);
                loadingPB.setVisibility(View.VISIBLE);
                noResults.setVisibility(View.GONE);
                execusePresenter.getEmployeeExecuses(EN_Employee_Type.AllEmployee.getValue());
                FLAG_REFRESH_AGENDA = 0;
            }
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ManagerExcuseAgendaActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    /**
     * Looks up every view used by the other methods, so it must run before any of them touches a
     * view.
     */
    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        searchBT = findViewById(R.id.BT_search);
        loadingPB = findViewById(R.id.PB_loading);
        excuseRecycler = findViewById(R.id.RV_excuseSearch);
        noResults = findViewById(R.id.TV_noResults);
        agendaLayout = findViewById(R.id.LL_agenda);
        searchLayout = findViewById(R.id.LL_serch);
        openLayout = findViewById(R.id.IV_openLayout);
        startDate = findViewById(R.id.ET_from);
        endDate = findViewById(R.id.ET_to);
        excuseTypeSpinner = findViewById(R.id.SP_excuseType);
        statusSpinner = findViewById(R.id.SP_status);
        normalAgendaRl = findViewById(R.id.RL_normalAgenda);
        calendarAgendaRl = findViewById(R.id.RL_calendarAgenda);
        departmenSpinner = findViewById(R.id.SP_department);
        employeeNameSpinner = findViewById(R.id.SP_employeeName);
        calendar = findViewById(R.id.calendar_view);
        calenderShow = findViewById(R.id.IV_calender);
        tableShow = findViewById(R.id.IV_table);
    }

    private void setOnClickListeners() {

        // The search validates the two dates, collapses the panel and requests all excuses; the
        // filters themselves are applied later in setFilteredExcuseList when the response arrives.
        searchBT.setOnClickListener(v -> {
            if (appResources.isConnectedNetwork()) {
                // Each missing date appends its message plus " , ". With both missing, the text
                // becomes "A , B , "; cutting the last two characters leaves "A , B ".
                toastMessage = "";
                if (startDate.getText().toString().equals("")) {
                    toastMessage += (getResources().getString(R.string.enter_startDate) + " , ");
                }
                if (endDate.getText().toString().equals("")) {
                    toastMessage += (getResources().getString(R.string.enter_endDate) + " , ");
                }
                if (!toastMessage.isEmpty()) {
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(this, toastMessage, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }
                // The request is sent only when both dates are filled; a toast alone is shown
                // otherwise.
                if (!startDate.getText().toString().equals("") && !endDate.getText().toString().equals("")) {
                    // Chooses the layout before the request. In calendar mode this also opens the
                    // blocking dialog that makeCalendarView dismisses once results arrive.
                    checkWayOfShow();
                    openLayout.setVisibility(View.VISIBLE);
                    filteredExcuseLists.clear();
                    excuseRecycler.setVisibility(View.INVISIBLE);
                    loadingPB.setVisibility(View.VISIBLE);
                    noResults.setVisibility(View.GONE);
                    if (agendaLayout.getVisibility() == View.VISIBLE) {
                        agendaLayout.setVisibility(View.GONE);
                        openLayout.animate().rotation(180);
                    }
                    // Always asks for every employee's excuses; type, status, department, employee
                    // and date are filtered locally.
                    execusePresenter.getEmployeeExecuses(EN_Employee_Type.AllEmployee.getValue());
                }

            } else {
                // Unlike onResume, this opens the error screen on every tap made without a network
                // connection.
                Intent intent = new Intent(ManagerExcuseAgendaActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }

        });

        openLayout.setOnClickListener(view -> {
            // The search button is hidden only by ifIntentFromNotificationActivity. Reopening the
            // panel shows it again and sets NOT_FLAG, so later results are filtered.
            if (searchBT.getVisibility() == View.INVISIBLE) {
                searchBT.setVisibility(View.VISIBLE);
                NOT_FLAG = 1;
            }
            // A rotation of 180 marks the collapsed panel, and 360 the expanded one.
            if (agendaLayout.getVisibility() == View.VISIBLE) {
                agendaLayout.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                agendaLayout.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });

        startDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog;
            // Day and month are zero-padded to match dd/MM/yyyy, and monthOfYear is zero-based.
            // Day 5 with monthOfYear 2 gives "05/03/" followed by the year.
            datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme, (view, year, monthOfYear, dayOfMonth) -> {
                String dayDate = String.valueOf(dayOfMonth);
                String monthDate = String.valueOf(monthOfYear + 1);

                if (dayOfMonth < 10)
                    dayDate = "0" + dayOfMonth;

                if (monthOfYear + 1 < 10)
                    monthDate = "0" + (monthOfYear + 1);
                startDate.setText(dayDate + "/" + monthDate + "/" + year);
                // Runs after every pick; if the end date is now before the start date, the end
                // date is cleared.
                getDifferenceOfTwoDates(startDate.getText().toString(), endDate.getText().toString());
            }, mYear, mMonth, mDay);
            // minDate is the same Calendar object as c. Moving it one year back is fine because
            // today's fields were already copied into mYear, mMonth and mDay.
            Calendar minDate = c;
            minDate.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();
        });

        // Mirrors the start-date picker but writes the end field; the order check uses both fields
        // again.
        endDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog;
            datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme, (view, year, monthOfYear, dayOfMonth) -> {
                String dayDateEnd = String.valueOf(dayOfMonth);
                String monthDateEnd = String.valueOf(monthOfYear + 1);

                if (dayOfMonth < 10)
                    dayDateEnd = "0" + dayOfMonth;

                if (monthOfYear + 1 < 10)
                    monthDateEnd = "0" + (monthOfYear + 1);
                endDate.setText(dayDateEnd + "/" + monthDateEnd + "/" + year);
                getDifferenceOfTwoDates(startDate.getText().toString(), endDate.getText().toString());
            }, mYear, mMonth, mDay);
            Calendar minDate = c;
            minDate.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();
        });

        // Only stores the mode and swaps the icons; the layout changes at the next search.
        calenderShow.setOnClickListener(v -> {
            flag_show = 1;
            calenderShow.setImageResource(R.drawable.ic_calendar_gr);
            tableShow.setImageResource(R.drawable.ic_table_g);

        });

        tableShow.setOnClickListener(v -> {
            flag_show = 0;
            calenderShow.setImageResource(R.drawable.ic_calendar_g);
            tableShow.setImageResource(R.drawable.ic_table_g_gr);

        });
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Callback with the excuse list fetched from the server. A null list only hides the inline
     * spinner, leaving the previous list and adapter content in place.
     */
    @Override
    public void setLeaveRequstList(List<ExcuseRequest> excuseList) {
        loadingPB.setVisibility(View.GONE);
        if (excuseList != null) {
            excuseLists = excuseList;
            setFilteredExcuseList();
            // Filtering runs first, so the calendar is built from the same filtered list as the
            // table. makeCalendarView then closes the dialog that checkWayOfShow may have opened.
            checkWayOfShow();
            try {
                makeCalendarView();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setExcuseTypesList(final ExcuseTypesResponse excuseTypesResponse) {
        setLoadingForPage(false);
        if (excuseTypesResponse != null) {
            excuseTypesSpinnerAdapter = new ExcuseTypesSpinnerAdapter(this, R.layout.custom_spinner, excuseTypesResponse.getExecuseTypes());
            excuseTypeSpinner.setAdapter(excuseTypesSpinnerAdapter);
            excuseTypesSpinnerAdapter.notifyDataSetChanged();
        }
        // The selected position indexes the response's type list directly, so the adapter must
        // keep that list's order. No "All" item is added here, unlike the department and employee
        // spinners.
        excuseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                excuseTypeId = excuseTypesResponse.getExecuseTypes().get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setEmployeeAndDepartments(EmployeeDepartmentResponse employeeDepartmentResponse) {
        setLoadingForPage(false);
        if (employeeDepartmentResponse != null) {
            // clear empties the previous list before the field is pointed at the response's list.
            departments.clear();
            departments = employeeDepartmentResponse.getDepartments();

            // A synthetic department with id -1 is put at index 0, so the first spinner entry
            // turns the department filter off.
            Department department = new Department();
            department.setArabicName("الكل");
            department.setEnglishName("All");
            department.setId(-1l);
            departments.add(0, department);
            // Runs after the insertion, so the "All" department also gets an "All" employee.
            addAllItem();
            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner, departments);
            departmenSpinner.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();
            // A department selection stores its id and rebuilds the employee spinner from that
            // department's employees. employeeId then follows whatever the new employee spinner
            // selects.
            departmenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    departmentId = employeeDepartmentResponse.getDepartments().get(position).getId();
                    setEmployeeSpinner(departments.get(position).getEmployees());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

    /**
     * Puts an "All" employee with id -1 at the front of every department's employee list, so the
     * first employee entry turns the employee filter off.
     */
    private void addAllItem() {
        if (CollectionUtils.isEmpty(departments)) {
            return;
        }
        for (Department department : departments) {
            // A department with no employee list gets an empty one first, so each department ends
            // up with at least the "All" entry.
            if (department.getEmployees() == null) {
                department.setEmployees(new LinkedList<>());
            }
            Employee employee = new Employee();
            employee.setArabicName("الكل");
            employee.setEnglishName("All");
            employee.setEmpployeeId(-1l);
            department.getEmployees().add(0, employee);
        }
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        // Any failed request closes the shared page dialog before the error toast is shown.
        setLoadingForPage(false);
        FancyToast.makeText(this, errorMessage, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    /**
     * Parses two "hh:mm" times and splits their difference into days, hours and minutes. For
     * "09:30" to "11:45" the difference is 8,100,000 ms, which gives 0 days, 2 hours and 15
     * minutes.
     */
    private void differenceTime(String startTime, String endTime) {
        if (!startTime.equals("") && !endTime.equals("")) {
            String date_format = "hh:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(date_format, Locale.ENGLISH);
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                d2 = sdf.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long difference = d2.getTime() - d1.getTime();
            // Each unit is taken from what remains after removing the larger ones; the 1000L
            // factors keep those products in long arithmetic.
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            long hours = (int) ((difference - (1000L * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
            int min = (int) (difference - (1000L * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
            hours = (hours < 0 ? -hours : hours);

            if (hours < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_hour), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                endDate.setText("");
            }
        }
    }

    /**
     * Builds the four status entries from the parallel arrays and binds them to the status
     * spinner. The listener copies the chosen entry's id into excuseStatusId.
     */
    private void setVacationStatusAdapter() {
        leaveStatuses.clear();
        for (int i = 0; i < englishStatus.length; i++) {
            LeaveStatus leaveStatus = new LeaveStatus();
            leaveStatus.setArabicName(arabicStatus[i]);
            leaveStatus.setEnglishName(englishStatus[i]);
            leaveStatus.setStatusId(statusIds[i]);
            leaveStatuses.add(leaveStatus);
        }
        vacationStutusSpinnerAdapter = new VacationStutusSpinnerAdapter(this, R.layout.custom_spinner, leaveStatuses);
        statusSpinner.setAdapter(vacationStutusSpinnerAdapter);
        vacationStutusSpinnerAdapter.notifyDataSetChanged();
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                excuseStatusId = leaveStatuses.get(position).getStatusId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Narrows the server list with the stored filters and pushes the result to the list adapter.
     * Each filter builds a new list, so excuseLists keeps all its items. The flags set further
     * down, however, change objects that both lists share.
     */
    private void setFilteredExcuseList() {
        loadingPB.setVisibility(View.GONE);
        if (excuseLists != null && !excuseLists.isEmpty()) {
            filteredExcuseLists = excuseLists;
            // The filters run in the order type, status, employee, department, date, each
            // narrowing the previous result. Any filter whose id is -1 is skipped.
            if (!excuseTypeId.equals(-1l)) {
                filterExcuseType(filteredExcuseLists);
            }
            if (!excuseStatusId.equals(-1l)) {
                filterExcuseStatus(filteredExcuseLists);
            }
            if (!employeeId.equals(-1l)) {
                filterEmployees(filteredExcuseLists);
            }
            if (!departmentId.equals(-1l)) {
                filterDepartment(filteredExcuseLists);
            }
            // The date filter needs both ends. With only one filled, a toast is shown and the
            // method returns before the adapter is updated, leaving the recycler hidden.
            if (!startDate.getText().toString().equals("") && !endDate.getText().toString().equals("")) {
                filterExcuseTime(filteredExcuseLists);
            } else {
                if (!startDate.getText().toString().equals("")) {
                    FancyToast.makeText(this, getResources().getString(R.string.enter_endTime), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    loadingPB.setVisibility(View.GONE);
                    excuseRecycler.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    if (!endDate.getText().toString().equals("")) {
                        FancyToast.makeText(this, getResources().getString(R.string.enter_startTime), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                        loadingPB.setVisibility(View.GONE);
                        excuseRecycler.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
            }
            // noResults appears when the filters removed everything, but the recycler is still
            // made visible so the now-empty list replaces the old one.
            if (filteredExcuseLists.size() == 0) {
                noResults.setVisibility(View.VISIBLE);
            } else {
                noResults.setVisibility(View.GONE);
            }
            excuseRecycler.setVisibility(View.VISIBLE);
            // rejectAfterApprove is true only for an approved excuse dated today or later. An
            // approved excuse dated today is marked true, one dated yesterday false, and a pending
            // one false.
            for (int i = 0; i < filteredExcuseLists.size(); i++) {
                if (filteredExcuseLists.get(i).getExcuseStatusId().equals(EN_statusType.Approved.getValue())) {
                    if (ifDateIsAfterToday(filteredExcuseLists.get(i).getExcuseDate())) {
                        filteredExcuseLists.get(i).setRejectAfterApprove(true);

                    } else {
                        filteredExcuseLists.get(i).setRejectAfterApprove(false);
                    }
                } else {
                    filteredExcuseLists.get(i).setRejectAfterApprove(false);
                }
            }
            // After a notification launch, and until the panel is reopened, the full unfiltered
            // list is shown so the notified excuse can be found and highlighted.
            if (getIntent().getBooleanExtra("notification", false)) {
                if (NOT_FLAG == 0) {
                    excuseAdapter.setExcuseList(excuseLists);
                    ifIntentFromNotificationActivity();

                } else {
                    excuseAdapter.setExcuseList(filteredExcuseLists);

                }
            } else {
                excuseAdapter.setExcuseList(filteredExcuseLists);

            }


            // The layout animation is set on every update, so each new result list animates in
            // from the bottom.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
            excuseRecycler.setLayoutAnimation(controller);
        } else {
            // An empty or null server list shows noResults; the adapter is emptied so earlier
            // results are not shown.
            excuseAdapter.setExcuseList(new ArrayList<>());
            noResults.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps only excuses of the selected type; an item with a null type id does not match, because
     * equals is called on the stored id.
     */
    private void filterExcuseType(List<ExcuseRequest> list) {
        List<ExcuseRequest> excuseRequests = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (excuseTypeId.equals(list.get(i).getExcuseTypeId())) {
                excuseRequests.add(list.get(i));
            }
        }
        filteredExcuseLists = excuseRequests;
    }

    /**
     * The loop is bounded by filteredExcuseLists while reading from list. The only call passes
     * filteredExcuseLists itself, so both refer to the same list.
     */
    private void filterExcuseStatus(List<ExcuseRequest> list) {
        List<ExcuseRequest> excuseTStatuses = new ArrayList<>();
        for (int i = 0; i < filteredExcuseLists.size(); i++) {
            if (excuseStatusId.equals(list.get(i).getExcuseStatusId())) {
                excuseTStatuses.add(list.get(i));
            }
        }
        filteredExcuseLists = excuseTStatuses;
    }

    /**
     * Keeps only excuses whose department id equals the selected one.
     */
    private void filterDepartment(List<ExcuseRequest> list) {
        List<ExcuseRequest> departmentExcuses = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (departmentId.equals(list.get(i).getDepartmentId())) {
                departmentExcuses.add(list.get(i));
            }
        }
        filteredExcuseLists = departmentExcuses;
    }

    /**
     * Keeps the excuses whose date lies in the range typed in the date fields. Excuse dates are
     * parsed with the same dd/MM/yyyy pattern as the fields.
     */
    private void filterExcuseTime(List<ExcuseRequest> list) {
        SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
        List<ExcuseRequest> filteredList = new ArrayList<>();
        Date dateStart=null;
        Date dateEnd=null;
        Date date=null;
        // As in filterExcuseStatus, the bound and the list read are the same list because the
        // caller passes filteredExcuseLists.
        for (int i = 0; i < filteredExcuseLists.size(); i++) {
            try {
                 dateStart = dates.parse(startDate.getText().toString());
                 dateEnd = dates.parse(endDate.getText().toString());
                 date =dates.parse(filteredExcuseLists.get(i).getExcuseDate());

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // keep excuses dated within the selected range, both ends included
            if ((date.equals(dateStart) || !date.before(dateStart)) && (date.equals(dateEnd) || !date.after(dateEnd))) {
                filteredList.add(list.get(i));
            }
        }
        filteredExcuseLists = filteredList;
    }

    /**
     * The String parameters shadow the date TextView fields, so the field is reached below through
     * the qualified this.
     */
    private void getDifferenceOfTwoDates(String startDate, String endDate) {
        if (!startDate.equals("") && !endDate.equals("")) {
            SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
            try {
                dateStart = dates.parse(startDate);
                dateEnd = dates.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both dates are parsed at midnight, so the difference is a whole number of days. A
            // start of 10/05 and an end of 08/05 give -2 and clear the end date; equal dates give
            // 0 and are kept.
            long difference = dateEnd.getTime() - dateStart.getTime();
            long days = difference / (24 * 60 * 60 * 1000);
            int dayDifference = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            if (dayDifference < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                ManagerExcuseAgendaActivity.this.endDate.setText("");
            }
        } else {
            return;
        }

    }

    /**
     * Turns each filtered excuse into a Leave and hands the list to the calendar as an excuse
     * request. A date that fails to parse throws out of the loop before the calendar is updated.
     */
    public void makeCalendarView() throws ParseException {
        Date date = null;
        LeaveList.clear();
        for (int i = 0; i < filteredExcuseLists.size(); i++) {
            // The single M accepts both one- and two-digit month numbers when parsing.
            date = new SimpleDateFormat("dd/M/yyyy").parse(filteredExcuseLists.get(i).getExcuseDate());
            Leave leave = new Leave();
            // The Leave's id takes the excuse type id and its type takes the status id. Both name
            // pairs are filled from the excuse type names.
            leave.setLeaveId(filteredExcuseLists.get(i).getExcuseTypeId());
            leave.setLeaveType(filteredExcuseLists.get(i).getExcuseStatusId());
            leave.setLeaveDate(new Date(date.getTime()));
            leave.setArabicLeaveName(filteredExcuseLists.get(i).getExcuseTypeArabicName());
            leave.setEnglishLeaveName(filteredExcuseLists.get(i).getExcuseTypeEnglishName());
            leave.setArabicLeaveType(filteredExcuseLists.get(i).getExcuseTypeArabicName());
            leave.setEnglishleaveType(filteredExcuseLists.get(i).getExcuseTypeEnglishName());
            leave.setEmpArabicName(filteredExcuseLists.get(i).getArabicName());
            leave.setEmpEnglishName(filteredExcuseLists.get(i).getEnglishName());

            LeaveList.add(leave);
            Calendar cal = Calendar.getInstance();
            cal.setTime(leave.getLeaveDate());
            int year = cal.get(Calendar.YEAR);
            int monthnum = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
        }
        calendar.updateCalendars(LeaveList, EN_RequestType.Excuse.getValue());
        // Closes the dialog that checkWayOfShow opens in calendar mode.
        setLoadingForPage(false);
    }

    /**
     * In calendar mode, a non-cancelable dialog covers the screen until makeCalendarView or an
     * error callback dismisses it.
     */
    public void checkWayOfShow() {
        if (flag_show == 0) {
            calendarAgendaRl.setVisibility(View.GONE);
            normalAgendaRl.setVisibility(View.VISIBLE);

        } else {
            setLoadingForPage(true);
            normalAgendaRl.setVisibility(View.GONE);
            calendarAgendaRl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Keeps only excuses whose employee id equals the selected one.
     */
    private void filterEmployees(List<ExcuseRequest> list) {
        List<ExcuseRequest> excuseEmployesRequests = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (employeeId.equals(list.get(i).getEmployeeId())) {
                excuseEmployesRequests.add(list.get(i));
            }
        }
        filteredExcuseLists = excuseEmployesRequests;
    }

    /**
     * Binds the employee spinner to the given list; the listener maps a position straight into
     * that same list.
     */
    private void setEmployeeSpinner(final List<Employee> employees) {
        if (employees != null) {
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    employeeId = employees.get(position).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // With no employee list, the spinner gets a single "All" entry, so selecting it puts
            // employeeId back to -1.
            List<Employee> allEmployees = new ArrayList<>();

            Employee employee = new Employee();
            employee.setArabicName("الكل");
            employee.setEnglishName("All");
            employee.setEmpployeeId(-1l);
            allEmployees.add(0, employee);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, allEmployees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    employeeId = allEmployees.get(position).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Compares days, not instants: today is formatted to dd/MM/yyyy and parsed back, which drops
     * the time of day. An excuse dated today is therefore not before today and yields true.
     */
    private Boolean ifDateIsAfterToday(String date) {

        Calendar c = Calendar.getInstance();
        DateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = dates.format(c.getTime());
        Date d1 = null, d2 = null;
        try {
            d1 = dates.parse(date);
            d2 = dates.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!d1.before(d2)) { // date is today or later
            return true;
        } else {
            return false;
        }
    }

    private void setLoadingForPage(boolean flag) {
        // The inline progress bar is hidden whenever the dialog is toggled, so the two are never
        // left showing together.
        if (loadingPB.isShown()) {
            loadingPB.setVisibility(View.GONE);
        }
        if (flag) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the search button and highlights the excuse whose id matches the notification's
     * processId. A missing extra defaults to 0.
     */
    private void ifIntentFromNotificationActivity() {
        searchBT.setVisibility(View.INVISIBLE);
        Long processId = getIntent().getLongExtra("processId", 0l);
        int index = -1;
        // Stops at the first excuse with a matching id; with no match the index stays -1 and
        // nothing is scrolled or highlighted.
        for (int i = 0; i < excuseLists.size(); i++) {
            if (processId.equals(excuseLists.get(i).getId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            final int cardIndex = index;
            // The scroll is posted to run 600 ms later instead of immediately, after the adapter
            // has been given the list.
            new Handler().postDelayed(() -> {
                excuseRecycler.smoothScrollToPosition(cardIndex);

            }, 600);
            // The index comes from excuseLists. That is the list handed to the adapter on this
            // path, so the positions line up.
            excuseAdapter.highlightBackGround(index);

        }
        if (excuseLists.isEmpty()) {
            noResults.setVisibility(View.VISIBLE);
        } else {
            noResults.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away avoids Android's
        // leaked-window error.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
