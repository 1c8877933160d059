/*
 * Shows a manager every employee's leave requests, filtered by leave type, leave name, status,
 * department, employee and date range, as a list or a calendar. onCreate wires the views and
 * presenters. onResume asks the presenters for departments with employees and for leave types, and
 * their callbacks fill the filter spinners. Each spinner listener stores the chosen id in a field,
 * where -1 means "All". The search button requests all leave requests; setLeaveRequstList then
 * runs the filters one after another on filteredLeavesRequest, hands the result to the list
 * adapter and expands it into one Leave per day for the calendar view.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import java.util.concurrent.TimeUnit;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Department.Department;
import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafNames;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafTypes;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveStatus;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequest;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.customcalendar.CalendarView;
import weltalin.com.sa.circle.UI.VocationsScreen.DepartmentSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmloyeeDepartmentPresenter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeDepartmentInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeNameSpinnerAdapter;

/**
 * Each presenter built in onCreate is given this activity; the overridden set… methods below are
 * the callbacks of the three implemented interfaces.
 */
public class ManagerVacationAgendaActivity extends AppCompatActivity implements LeaveRequestInterface,
        LeavesAndTypesInterface, EmployeeDepartmentInterface {
    private RelativeLayout containerRL;
    private RecyclerView vacationRecycler;
    private ProgressBar loadingPB;
    private AppCompatTextView noResults, fromDate, toDate;
    private LinearLayoutCompat agendaLayout, searchLayout;
    private AppCompatImageView openLayout, calenderShow, tableShow;
    private Spinner vacationTypeSpinner;
    private Spinner vacationNameSpinner;
    private Spinner vacationStatusSpinner;
    private AppCompatButton searchBT;
    private RelativeLayout backRL, normalAgendaRl, calendarAgendaRl;
    public int FLAG_NO_RESUME_ACTIVITY = 0;

    private LeaveRequestAdapter leaveRequestAdapter;
    private LeaveRequestPresenter leaveRequestPresenter;
    private LeaveAndTypesPresenter leaveAndTypesPresenter;
    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;
    private VacationTypesSpinnerAdapter vacationTypesSpinnerAdapter;
    private VacationSpinnerAdapter vacationSpinnerAdapter;
    private VacationStutusSpinnerAdapter vacationStutusSpinnerAdapter;
    private AppResources appResources;
    private ProgressDialog progressDialog;
    /**
     * Last dates parsed from the two date fields by getDifferenceOfTwoDates; filterVacationDate
     * declares locals with the same names and leaves these alone.
     */
    private Date dateStart;
    private Date dateEnd;
    /**
     * Set to today each time a date picker opens; used as the picker's first date and as the
     * centre of its one-year-either-way range.
     */
    private int mYear, mMonth, mDay;

    private Spinner departmenSpinner, employeeNameSpinner;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;

    private CalendarView calendar;
    /**
     * One Leave per day of each filtered request, rebuilt by makeCalendarView and passed to the
     * calendar view.
     */
    List<Leave> LeaveList;
    /**
     * 0 selects the list layout and 1 the calendar layout; only checkWayOfShow reads it, so a
     * change takes effect at the next search.
     */
    int flag_show = 0;
    /**
     * Static, so other code can set it; when it is 1 at resume, onResume reloads only the leave
     * requests and sets it back to 0, otherwise it reloads the filter data.
     */
    public static int FLAG_REFRESH_Vacation_AGENDA = 0;
    private List<LeaveStatus> leaveStatuses = new ArrayList<>();
    /**
     * Parallel with englishStatus and statusIds: index i of the three arrays makes one status
     * option, and index 0 is the "All" option with id -1.
     */
    private String[] arabicStatus = {"الكل", "قيد المراجعه", "تم الموافقه", "تم الرفض",};

    private String[] englishStatus = {"All", "In proceed", "Accepted", "Refused"};
    private Long[] statusIds = {-1L, EN_statusType.Pending.getValue(), EN_statusType.Approved.getValue(), EN_statusType.Refused.getValue()};
    private Spinner showSpinner;

    /**
     * leavesRequestLists holds the last unfiltered response; filteredLeavesRequest starts as that
     * same list object and each filter swaps in a new list.
     */
    private List<LeavesRequest> leavesRequestLists = new ArrayList<>();
    private List<LeavesRequest> filteredLeavesRequest = new ArrayList<>();
    /**
     * Current filter choices; -1 means no filter for that field, and setEmployeFilteredList skips
     * every filter whose id is -1.
     */
    private Long leafTypeId = -1L,
            leafId = -1L, leafStatusId = -1L,
            departmentId = -1L, employeeId = -1L;
    private List<LeafTypes> leafTypes = new ArrayList<>();
    private List<Department> departments = new ArrayList<>();
    private List<Employee> allEmployees = new ArrayList<>();

    /**
     * Makes onResume open the no-network screen only once per activity instance; the search button
     * opens it on every offline press.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;

    /**
     * Rebuilt from empty on every search press.
     */
    private String toastMessage = "";

    /**
     * Becomes 1 when the filter panel is reopened after a notification launch; from then on
     * results show the filtered list instead of the full list with a highlight.
     */
    private int NOT_FLAG = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout picks up strings in
        // the saved language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_manager_vacation_agenda1);
        //Keep the keyboard hidden when the screen opens
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBar actionBar = getSupportActionBar();
        // The custom toolbar is inflated without a parent and installed as the action bar's custom
        // view with wrap-content size; the default title is hidden so only TV_title shows.
        View v = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams =
                new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = v.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = v.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.vacancies));
        if (actionBar != null) {
            actionBar.setCustomView(v, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // View references must be set before the direction block below, which uses containerRL and
        // backRL.
        setReferences();
        setActionBarBack();

        //to chagne the layout direction
        if (LocalHelper.getLanguage(this).equals("en")) {
            v.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            backRL.setRotation(180);
            v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        setOnClickListeners();
        // Provides the connectivity check used by onResume and by the search button.
        appResources = new AppResources(this);

        // Only setLeaveRequstList and the spinner callbacks consume what these presenters return.
        leaveRequestPresenter = new LeaveRequestPresenter(this, this);
        leaveAndTypesPresenter = new LeaveAndTypesPresenter(this, this);
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(this,
                this);
        // A single dialog reused by every setLoadingForPage call.
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        // Status options come from the local arrays, so this spinner needs no network.
        setVacationStatusAdapter();

        //Get the current date
        final Calendar c = Calendar.getInstance();
        // The default range is the whole current month; in a 30-day April (month index 3) the
        // fields read "1/4/<year>" and "30/4/<year>".
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        if (c.get(Calendar.MONTH) != 0) {
            month = c.get(Calendar.MONTH);
        }
        int lastDayOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstDayOfMonth = c.getActualMinimum(Calendar.DAY_OF_MONTH);

        // These defaults are not zero-padded, unlike picker output; SimpleDateFormat ignores the
        // count of numeric pattern letters when parsing, so the "dd/MM/yyyy" parsers below still
        // read them.
        int montCount = month + 1; // months start with 0 => January
        fromDate.setText(firstDayOfMonth + "/" + montCount + "/" + year);
        toDate.setText(lastDayOfMonth + "/" + montCount + "/" + year);

        // Highlights the table icon to match flag_show starting at 0.
        tableShow.setImageResource(R.drawable.ic_table_g_gr);
        // Launched from a notification, the screen runs the search handler at once, as if the user
        // had pressed it.
        if (getIntent().getBooleanExtra("notification", false)) {
            searchBT.performClick();
        }

        // The adapter is set up for all employees, matching the request type the search sends.
        leaveRequestAdapter = new LeaveRequestAdapter(this, EN_Employee_Type.AllEmployee.getValue());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        vacationRecycler.setLayoutManager(linearLayoutManager);
        vacationRecycler.setAdapter(leaveRequestAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline, no request is sent at all.
        if (appResources.isConnectedNetwork()) {
            // Full reload: the blocking dialog is shown and both spinner sources are requested;
            // employeeId is still -1 on the first resume. Each callback calls
            // setLoadingForPage(false), so the first one to arrive closes the shared dialog.
            if (FLAG_REFRESH_Vacation_AGENDA == 0) {
                setLoadingForPage(true);
                emloyeeDepartmentPresenter.getEmployeeAndDepartments(EN_RequestType.Vacation.getValue());
                leaveAndTypesPresenter.getLeavesAndTypes(employeeId);
            } else if (FLAG_REFRESH_Vacation_AGENDA == 1) {
                loadingPB.setVisibility(View.VISIBLE);
                noResults.setVisibility(View.INVISIBLE);
                vacationRecycler.setVisibility(View.GONE);
                leaveRequestPresenter.getLeaveRequests(EN_Employee_Type.AllEmployee.getValue());
                FLAG_REFRESH_Vacation_AGENDA = 0;
            }
        } else {
            // Later offline resumes stay on this screen without opening the error screen again.
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    /**
     * Must run after setContentView, because every id is looked up in the activity's layout.
     */
    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        vacationRecycler = findViewById(R.id.RV_vocationSearch);
        loadingPB = findViewById(R.id.PB_loading);
        noResults = findViewById(R.id.TV_noResults);
        fromDate = findViewById(R.id.ET_from);
        toDate = findViewById(R.id.ET_to);
        agendaLayout = findViewById(R.id.LL_agenda);
        searchLayout = findViewById(R.id.LL_serch);
        openLayout = findViewById(R.id.IV_openLayout);
        vacationTypeSpinner = findViewById(R.id.SP_vocationType);
        vacationNameSpinner = findViewById(R.id.SP_vocation);
        vacationStatusSpinner = findViewById(R.id.SP_vocationStatus);
        searchBT = findViewById(R.id.BT_search);
        normalAgendaRl = findViewById(R.id.RL_normalAgenda);
        calendarAgendaRl = findViewById(R.id.RL_calendarAgenda);
        departmenSpinner = findViewById(R.id.SP_department);
        employeeNameSpinner = findViewById(R.id.SP_employeeName);
        calendar = findViewById(R.id.calendar_view);
        calenderShow = findViewById(R.id.IV_calender);
        tableShow = findViewById(R.id.IV_table);
    }

    private void setOnClickListeners() {
        searchBT.setOnClickListener(v -> {
            // Empty date fields each add a message followed by " , "; with both empty the text is
            // "A , B , ", and cutting the last two characters leaves "A , B ".
            toastMessage = "";
            if (appResources.isConnectedNetwork()) {
                if (fromDate.getText().toString().equals("")) {
                    toastMessage += getResources().getString(R.string.enter_startDate) + " , ";
                }
                if (toDate.getText().toString().equals("")) {
                    toastMessage += getResources().getString(R.string.enter_endDate) + " , ";
                }
                if (!toastMessage.isEmpty()) {
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(this, toastMessage, FancyToast.LENGTH_SHORT,
                            FancyToast.WARNING, false).show();
                }
                // Only with both dates set is the layout chosen, the inline progress shown and the
                // request sent; otherwise the toast alone is shown.
                if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")) {
                    checkWayOfShow();
                    openLayout.setVisibility(View.VISIBLE);
                    loadingPB.setVisibility(View.VISIBLE);
                    noResults.setVisibility(View.INVISIBLE);
                    vacationRecycler.setVisibility(View.GONE);
                    leaveRequestPresenter.getLeaveRequests(EN_Employee_Type.AllEmployee.getValue());
                    // An open filter panel is collapsed after a search, and the arrow is turned to
                    // 180 to mark it closed.
                    if (agendaLayout.getVisibility() == View.VISIBLE) {
                        agendaLayout.setVisibility(View.GONE);
                        openLayout.animate().rotation(180);
                    }
                }
            } else {
                // Offline presses always open the error screen, unlike onResume.
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
        fromDate.setOnClickListener(v -> {
            // Today is read again on every open, so the picker starts on the current date.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR); // current year
            mMonth = c.get(Calendar.MONTH); // current month
            mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // set day of month , month and year value in the edit text
                        String separator = "/";
                        // Output is zero-padded dd/MM/yyyy; choosing 5 March (monthOfYear 2) gives
                        // "05/03/<year>".
                        String Day = String.valueOf(dayOfMonth);
                        String Year = String.valueOf(year);
                        int frommonth = monthOfYear + 1;
                        String frommonthSt = String.valueOf(frommonth);
                        if (dayOfMonth < 10) {
                            Day = "0" + dayOfMonth;
                        }
                        if (frommonth < 10) {
                            frommonthSt = "0" + frommonth;
                        }
                        fromDate.setText(Day + separator + frommonthSt + separator + Year);
                        // Checks the order of the two dates after each pick;
                        // getDifferenceOfTwoDates empties the "to" field when it lies before the
                        // "from" date.
                        getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
                    }, mYear, mMonth, mDay);
            // c is reused to set the earliest allowed day to the same date one year back, and c2
            // the latest to one year ahead; both keep the current time of day.
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            final Calendar c2 = Calendar.getInstance();
            c2.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
            datePickerDialog.show();
        });
        toDate.setOnClickListener(v -> {
            // Works the same way as the "from" picker but writes the "to" field, so picking a day
            // before the "from" date leaves "to" empty again.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR); // current year
            mMonth = c.get(Calendar.MONTH); // current month
            mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // set day of month , month and year value in the edit text
                        String separator = "/";
                        String Day = String.valueOf(dayOfMonth);
                        String Year = String.valueOf(year);
                        int frommonth = monthOfYear + 1;
                        String frommonthSt = String.valueOf(frommonth);
                        if (dayOfMonth < 10) {
                            Day = "0" + dayOfMonth;
                        }
                        if (frommonth < 10) {
                            frommonthSt = "0" + frommonth;
                        }
                        toDate.setText(Day + separator + frommonthSt + separator + Year);
                        getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
                    }, mYear, mMonth, mDay);
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            final Calendar c2 = Calendar.getInstance();
            c2.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
            datePickerDialog.show();
        });

        openLayout.setOnClickListener(v -> {
            // A search button hidden by the notification flow comes back here, and NOT_FLAG
            // switches later results to the filtered list.
            if (searchBT.getVisibility() == View.INVISIBLE) {
                searchBT.setVisibility(View.VISIBLE);
                NOT_FLAG = 1;
            }
            // Rotation 180 marks the panel as collapsed and 360 as expanded; the search handler
            // uses the same 180 when it collapses the panel.
            if (agendaLayout.getVisibility() == View.VISIBLE) {
                agendaLayout.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                agendaLayout.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });

        calenderShow.setOnClickListener(v -> {
            // Changes only the flag and the icons; the visible layout switches at the next search
            // through checkWayOfShow.
            flag_show = 1;
            calenderShow.setImageResource(R.drawable.ic_calendar_gr);
            tableShow.setImageResource(R.drawable.ic_table_g);
        });

        tableShow.setOnClickListener(v -> {
            // Returns to list mode; as with the calendar icon, nothing is reloaded here.
            flag_show = 0;
            calenderShow.setImageResource(R.drawable.ic_calendar_g);
            tableShow.setImageResource(R.drawable.ic_table_g_gr);
        });

    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Called both when a search starts and when its results arrive, so the layout matches
     * flag_show at both points.
     */
    public void checkWayOfShow() {
        if (flag_show == 0) {
            calendarAgendaRl.setVisibility(View.GONE);
            normalAgendaRl.setVisibility(View.VISIBLE);
        } else {
            // Calendar mode shows the blocking dialog, and makeCalendarView closes it after
            // filling the calendar; list mode relies on the inline progress bar.
            setLoadingForPage(true);
            normalAgendaRl.setVisibility(View.GONE);
            calendarAgendaRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLeaveRequstList(List<LeavesRequest> leaveRequstList) {
        loadingPB.setVisibility(View.GONE);
        // A null response only hides the progress bar; the previous lists and views stay as they
        // were.
        if (leaveRequstList != null) {
            this.leavesRequestLists = leaveRequstList;
            // Filtering runs before checkWayOfShow and makeCalendarView, so the calendar is built
            // from the filtered requests and its dialog is shown before makeCalendarView closes
            // it.
            setEmployeFilteredList();
            checkWayOfShow();
            // The calendar is rebuilt even in list mode, so it is current when the user switches
            // to it.
            try {
                makeCalendarView();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Whole days from d1 to d2, rounded, so a daylight-saving hour does not lose a day. Two dates
     * at the same time of day 48 hours apart give 172,800,000 / 86,400,000 = 2.
     */
    public int daysBetween(Date d1, Date d2) {
        return (int) Math.round((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24));
    }

    public void makeCalendarView() throws ParseException {
        if (LeaveList != null) {
            for (int i = 0; i < LeaveList.size(); i++) {
                Leave leave = LeaveList.get(i);
                Calendar date1 = Calendar.getInstance();
                date1.setTime(leave.getLeaveDate());
                date1.get(Calendar.YEAR);
                date1.get(Calendar.MONTH);
                date1.get(Calendar.DATE);
            }
        }

        // expand every request into one entry per day
        LeaveList = new ArrayList<>();
        // Request dates are parsed with "dd/M/yyyy", which reads one- or two-digit months alike.
        for (int j = 0; j < filteredLeavesRequest.size(); j++) {
            @SuppressLint("SimpleDateFormat") Date startDate =
                    new SimpleDateFormat("dd/M/yyyy").parse(filteredLeavesRequest.get(j).getFromDate());
            @SuppressLint("SimpleDateFormat") Date endDate =
                    new SimpleDateFormat("dd/M/yyyy").parse(filteredLeavesRequest.get(j).getToDate());
            // The loop below is inclusive, so 03/05 to 05/05 gives days = 2 and three entries, for
            // days 0, 1 and 2; an end before the start gives a negative count and no entries.
            int days = daysBetween(startDate, endDate);

            for (long i = 0; i <= days; i++) {
                Leave leave = new Leave();
                leave.setLeaveId(filteredLeavesRequest.get(j).getLeaveId());
                // The leaveType field of each calendar entry receives the request's status id, not
                // its leave type id.
                leave.setLeaveType(filteredLeavesRequest.get(j).getStatusId());
                // Day i is start plus i calendar days, so a daylight-saving change keeps it on
                // the right date.
                Calendar dayCal = Calendar.getInstance();
                dayCal.setTime(startDate);
                dayCal.add(Calendar.DATE, (int) i);
                leave.setLeaveDate(dayCal.getTime());
                leave.setArabicLeaveName(filteredLeavesRequest.get(j).getLeaveArabicName());
                leave.setEnglishLeaveName(filteredLeavesRequest.get(j).getLeaveEnglishName());
                leave.setArabicLeaveType(filteredLeavesRequest.get(j).getLeaveTypeArabicName());
                leave.setEnglishleaveType(filteredLeavesRequest.get(j).getLeaveTypeEnglishName());
                leave.setEmpArabicName(filteredLeavesRequest.get(j).getArabicName());
                leave.setEmpEnglishName(filteredLeavesRequest.get(j).getEnglishName());
                LeaveList.add(leave);
            }

        }
        // The calendar gets the full day list tagged as a vacation request type, then the dialog
        // opened by checkWayOfShow is closed.
        calendar.updateCalendars(LeaveList, EN_RequestType.Vacation.getValue());
        setLoadingForPage(false);
    }

    /**
     * Called again each time an employee is chosen, so the type and name options follow the
     * selected employee.
     */
    @Override
    public void setLeavesAndTypesList(LeavesAndTypesResponse leavesAndTypesResponse) {
        setLoadingForPage(false);
        if (leavesAndTypesResponse != null) {
            // The old list is cleared, then the field is pointed at the response's list, and an
            // "All" entry with id -1 is inserted at index 0 so spinner positions line up with
            // this.leafTypes.
            leafTypes.clear();
            leafTypes = leavesAndTypesResponse.getLeavesTypes();
            // This local shares the field's name, so from here on the field is reached only
            // through this.
            LeafTypes leafTypes = new LeafTypes();
            leafTypes.setId(-1L);
            leafTypes.setArabicName("الكل");
            leafTypes.setEnglishName("All");
            this.leafTypes.add(0, leafTypes);
            vacationTypesSpinnerAdapter = new VacationTypesSpinnerAdapter(this,
                    R.layout.custom_spinner, this.leafTypes);
            vacationTypeSpinner.setAdapter(vacationTypesSpinnerAdapter);
            vacationTypesSpinnerAdapter.notifyDataSetChanged();
            // Android spinners report their initial selection, so this listener also runs for
            // position 0, which sets leafTypeId to -1 and builds the name spinner.
            vacationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    setVactionNameSpinner(leavesAndTypesResponse.getLeavesTypes().get(position).getLeavesNames(), position);
                    leafTypeId = ManagerVacationAgendaActivity.this.leafTypes.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            // With no response, both the type spinner and the name spinner offer only "All".
            leafTypes.clear();
            LeafTypes leafTypes = new LeafTypes();
            leafTypes.setId(-1L);
            leafTypes.setArabicName("الكل");
            leafTypes.setEnglishName("All");
            this.leafTypes.add(0, leafTypes);
            vacationTypesSpinnerAdapter = new VacationTypesSpinnerAdapter(this,
                    R.layout.custom_spinner, this.leafTypes);
            vacationTypeSpinner.setAdapter(vacationTypesSpinnerAdapter);
            vacationTypesSpinnerAdapter.notifyDataSetChanged();
            vacationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    setVactionNameSpinner(null, position);
                    leafTypeId = ManagerVacationAgendaActivity.this.leafTypes.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * With a null response nothing changes, and the department and employee spinners keep their
     * earlier contents.
     */
    @Override
    public void setEmployeeAndDepartments(EmployeeDepartmentResponse employeeAndDepartments) {
        setLoadingForPage(false);
        if (employeeAndDepartments != null) {
            departments.clear();

            // The "All" department (id -1) is inserted before addAllItem runs, so it too gets an
            // "All" employee.
            departments = employeeAndDepartments.getDepartments();
            Department department = new Department();
            department.setArabicName("الكل");
            department.setEnglishName("All");
            department.setId(-1L);
            departments.add(0, department);
            addAllItem();
            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner,
                    departments);
            departmenSpinner.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();
            // Choosing a department stores its id and rebuilds the employee spinner from that
            // department's employees.
            departmenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    departmentId = employeeAndDepartments.getDepartments().get(position).getId();
                    setEmployeeSpinner(departments.get(position).getEmployees());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Closes the blocking dialog and hides the inline bar through setLoadingForPage before showing
     * the error toast.
     */
    @Override
    public void setErrorMessage(String error) {
        setLoadingForPage(false);
        FancyToast.makeText(this, error, FancyToast.LENGTH_SHORT,
                FancyToast.ERROR, false).show();
    }

    private void setVactionNameSpinner(List<LeafNames> leafNames, int position) {

        // leafNames is the list taken from the response, so the "All" entry is added to that list
        // itself.
        if (leafNames != null) {
            Log.e("leafNames", leafNames.size() + "");
            LeafNames leafName = new LeafNames();
            leafName.setId(-1L);
            leafName.setArabicName("الكل");
            leafName.setEnglishName("All");
            // The emptiness test comes first so get(0) never runs on an empty list. The
            // English-name check keeps repeated selections of the same type from stacking a second
            // "All" at the top.
            if (leafNames.isEmpty() || !leafNames.get(0).getEnglishName().equals("All")) {
                leafNames.add(0, leafName);
            }

            vacationSpinnerAdapter = new VacationSpinnerAdapter(this,
                    R.layout.custom_spinner, leafNames);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();
            // Positions map straight into leafNames, since it is the list given to the adapter.
            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    leafId = leafNames.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // No names for this type: a new one-item list holding only "All", so leafId becomes
            // -1.
            List<LeafNames> leafNames1 = new ArrayList<>();
            LeafNames leafName = new LeafNames();
            leafName.setId(-1L);
            leafName.setArabicName("الكل");
            leafName.setEnglishName("All");
            leafNames1.add(0, leafName);

            vacationSpinnerAdapter = new VacationSpinnerAdapter(this,
                    R.layout.custom_spinner, leafNames1);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();
            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    leafId = leafNames1.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Fires only when both fields hold text. Both are parsed as dd/MM/yyyy and the gap is
     * converted to whole days with truncation.
     */
    private void getDifferenceOfTwoDates(String firstDate, String secondDate) {
        if (!firstDate.equals("") && !secondDate.equals("")) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                dateStart = dateFormat.parse(firstDate);
                dateEnd = dateFormat.parse(secondDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //Figure out the time difference between the from and to dates
            long differenceForCalc = dateEnd.getTime() - dateStart.getTime();
            //Converting it to days:
            long daysDifference = differenceForCalc / (1000 * 60 * 60 * 24);
            // Example: "from" 10/05 and "to" 09/05 differ by -86,400,000 ms, which is -1 day, so
            // the warning is shown and "to" is cleared; equal dates give 0 and pass.
            int differenceInDay =
                    (int) TimeUnit.DAYS.convert(differenceForCalc, TimeUnit.MILLISECONDS);
            if (differenceInDay < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                toDate.setText("");
            }
        }
    }

    private void setVacationStatusAdapter() {
        // Clearing first means a second call rebuilds the four options instead of appending
        // duplicates.
        leaveStatuses.clear();
        for (int i = 0; i < englishStatus.length; i++) {
            LeaveStatus leaveStatus = new LeaveStatus();
            leaveStatus.setArabicName(arabicStatus[i]);
            leaveStatus.setEnglishName(englishStatus[i]);
            leaveStatus.setStatusId(statusIds[i]);
            leaveStatuses.add(leaveStatus);
        }
        vacationStutusSpinnerAdapter = new VacationStutusSpinnerAdapter(this,
                R.layout.custom_spinner, leaveStatuses);
        vacationStatusSpinner.setAdapter(vacationStutusSpinnerAdapter);
        vacationStutusSpinnerAdapter.notifyDataSetChanged();
        // The status id of the chosen option goes into leafStatusId, with -1 for "All".
        vacationStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                leafStatusId = leaveStatuses.get(position).getStatusId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setEmployeFilteredList() {
        loadingPB.setVisibility(View.GONE);

        // A null or empty response skips all filters and only shows the no-results text.
        if (leavesRequestLists != null && !leavesRequestLists.isEmpty()) {
            // Each filter reads the list it is given and replaces the field with its matches.
            // Because each call passes the current field, they combine as AND: type 3 with status
            // Approved keeps only requests that have both.
            filteredLeavesRequest = leavesRequestLists;

            if (!leafTypeId.equals(-1L)) {
                filterVacationType(filteredLeavesRequest);
            }
            if (leafId != -1) {
                filterVacation(filteredLeavesRequest);
            }
            if (!leafStatusId.equals(-1L)) {
                filterVacationStatus(filteredLeavesRequest);
            }
            if (!departmentId.equals(-1L)) {
                filterDepartment(filteredLeavesRequest);
            }
            if (!employeeId.equals(-1L)) {
                filterEmployess(filteredLeavesRequest);
            }

            // The date filter needs both fields; with only one filled the matching warning is
            // shown, the list is hidden, and the adapter is not updated.
            if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")) {
                filterVacationDate(filteredLeavesRequest);
            } else if (!fromDate.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_endDate),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                vacationRecycler.setVisibility(View.INVISIBLE);
                loadingPB.setVisibility(View.GONE);
                return;
            } else if (!toDate.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_startDate),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                vacationRecycler.setVisibility(View.INVISIBLE);
                loadingPB.setVisibility(View.GONE);
                return;
            }

            // The recycler is still made visible below when nothing matched; noResults carries the
            // message.
            if (filteredLeavesRequest.size() == 0) {
                noResults.setVisibility(View.VISIBLE);
            } else {
                noResults.setVisibility(View.GONE);
            }

            vacationRecycler.setVisibility(View.VISIBLE);
            // Approved requests whose start date is today or later get rejectAfterApprove true,
            // and all others false. These are the request objects themselves, shared with
            // leavesRequestLists.
            for (int i = 0; i < filteredLeavesRequest.size(); i++) {
                if (filteredLeavesRequest.get(i).getStatusId().equals(EN_statusType.Approved.getValue())) {
                    if (ifDateIsAfterToday(filteredLeavesRequest.get(i).getFromDate())) {
                        filteredLeavesRequest.get(i).setRejectAfterApprove(true);
                    } else {
                        filteredLeavesRequest.get(i).setRejectAfterApprove(false);
                    }
                } else {
                    filteredLeavesRequest.get(i).setRejectAfterApprove(false);
                }
            }
            // From a notification, until the panel is reopened, the full unfiltered list is shown
            // and scrolled to the notified request; after that the filtered list is shown.
            if (getIntent().getBooleanExtra("notification", false)) {
                if (NOT_FLAG == 0) {
                    leaveRequestAdapter.setLeavesList(leavesRequestLists);
                    ifIntentFromNotificationActivity();
                } else {
                    leaveRequestAdapter.setLeavesList(filteredLeavesRequest);
                }
            } else {
                leaveRequestAdapter.setLeavesList(filteredLeavesRequest);
            }

            // The layout animation is attached after the data is set and plays on the recycler's
            // next layout.
            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(getApplicationContext(),
                            R.anim.layout_animation_from_bottom);
            vacationRecycler.setLayoutAnimation(controller);
        } else {
            // Resets the filtered list so the calendar built next has no entries.
            filteredLeavesRequest = new ArrayList<>();
            noResults.setVisibility(View.VISIBLE);
        }
    }

    //Fillter the Vacation Type
    private void filterVacationType(List<LeavesRequest> filteredLeavesRequest) {
        // Keeps the requests whose leave type id equals leafTypeId; the match uses Long.equals.
        List<LeavesRequest> leavesRequestList = new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size(); i++) {
            if (leafTypeId.equals(filteredLeavesRequest.get(i).getLeaveTypeId())) {
                leavesRequestList.add(filteredLeavesRequest.get(i));
            }
        }
        this.filteredLeavesRequest = leavesRequestList;
    }

    //Fillter the Vacation
    private void filterVacation(List<LeavesRequest> filteredLeavesRequest) {
        List<LeavesRequest> leavesRequestList = new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size(); i++) {
            // Keeps the requests whose leave id equals leafId.
            if (leafId.equals(filteredLeavesRequest.get(i).getLeaveId())) {
                leavesRequestList.add(filteredLeavesRequest.get(i));
            }
        }
        this.filteredLeavesRequest = leavesRequestList;
    }

    //Fillter the Vacation Status
    private void filterVacationStatus(List<LeavesRequest> filteredLeavesRequest) {
        List<LeavesRequest> leavesRequestList = new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size(); i++) {
            // Keeps the requests whose status id equals leafStatusId.
            if (leafStatusId.equals(filteredLeavesRequest.get(i).getStatusId())) {
                leavesRequestList.add(filteredLeavesRequest.get(i));
            }
        }
        this.filteredLeavesRequest = leavesRequestList;
    }

    //Fillter the Vacation Date
    private void filterVacationDate(List<LeavesRequest> filteredLeavesRequest) {
        // Keeps only requests lying wholly inside the chosen range, with both ends included. With
        // a range of 01/05–31/05, a request from 30/05 to 02/06 is dropped because it ends after
        // 31/05.
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date dFrom = null, dTo = null, dateStart = null, dateEnd = null;
        List<LeavesRequest> leavesRequestList = new ArrayList<>();
        // dateStart and dateEnd here are locals, separate from the fields of the same names.
        for (int i = 0; i < filteredLeavesRequest.size(); i++) {
            try {
                // The range fields are parsed again on every pass; if parsing fails, the request
                // is skipped by the continue below.
                dFrom = dateFormat.parse(fromDate.getText().toString());
                dTo = dateFormat.parse(toDate.getText().toString());
                dateStart = dateFormat.parse(filteredLeavesRequest.get(i).getFromDate());
                dateEnd = dateFormat.parse(filteredLeavesRequest.get(i).getToDate());
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // "equals or not before" amounts to start >= dFrom, and the inner test amounts to end
            // <= dTo.
            if (dateStart.equals(dFrom) || !dateStart.before(dFrom)) {
                if (dateEnd.equals(dTo) || !dateEnd.after(dTo)) {
                    leavesRequestList.add(filteredLeavesRequest.get(i));
                }
            }
        }
        this.filteredLeavesRequest = leavesRequestList;
    }

    //Fillter the departmenst
    private void filterDepartment(List<LeavesRequest> filteredLeavesRequest) {
        List<LeavesRequest> leavesRequestList = new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size(); i++) {
            // Keeps the requests whose department id equals departmentId.
            if (departmentId.equals(filteredLeavesRequest.get(i).getDepartmentId())) {
                leavesRequestList.add(filteredLeavesRequest.get(i));
            }
        }
        this.filteredLeavesRequest = leavesRequestList;
    }

    //Fillter the employee
    private void filterEmployess(List<LeavesRequest> filteredLeavesRequest) {
        List<LeavesRequest> leavesRequestList = new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size(); i++) {
            // Keeps the requests whose employee id equals employeeId.
            if (employeeId.equals(filteredLeavesRequest.get(i).getEmployeeId())) {
                leavesRequestList.add(filteredLeavesRequest.get(i));
            }
        }
        this.filteredLeavesRequest = leavesRequestList;
    }

    //Fill the employee spinner
    private void setEmployeeSpinner(List<Employee> employees) {
        if (employees != null) {
            // The adapter gets allEmployees, a copy in the same order as employees, so the
            // listener's positions index either list alike.
            allEmployees.clear();
            allEmployees.addAll(employees);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this,
                    R.layout.custom_spinner, allEmployees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    employeeId = employees.get(position).getEmpployeeId();
                    // Each employee choice, including the "All" entry with id -1, requests the
                    // leave types again for that employee, and setLeavesAndTypesList rebuilds the
                    // type and name spinners.
                    leaveAndTypesPresenter.getLeavesAndTypes(employeeId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // A department with no employee list gets an "All"-only spinner, and choosing it does
            // not request leave types again.
            List<Employee> employees1 = new ArrayList<>();
            Employee employee = new Employee();
            employee.setArabicName("الكل");
            employee.setEnglishName("All");
            employee.setEmpployeeId(-1L);
            employees1.add(0, employee);

            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this,
                    R.layout.custom_spinner, employees1);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    employeeId = employees1.get(position).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Returns early when the gms isEmpty helper reports no departments.
     */
    private void addAllItem() {
        if (CollectionUtils.isEmpty(departments)) {
            return;
        }
        // Puts an "All" employee with id -1 at the head of every department's list. A department
        // with no list first gets a LinkedList, so the insert at index 0 has a list to work on.
        for (Department department : departments) {
            if (department.getEmployees() == null) {
                department.setEmployees(new LinkedList<>());
            }
            Employee employee = new Employee();
            employee.setArabicName("الكل");
            employee.setEnglishName("All");
            employee.setEmpployeeId(-1L);
            department.getEmployees().add(0, employee);
        }
    }

    /**
     * Returns true when the given dd/MM/yyyy date is today or later; for a request starting
     * "15/06/<y>" checked on 15/06 the two dates are equal, so the result is true.
     */
    private Boolean ifDateIsAfterToday(String vacationDate) {
        Calendar currentDate = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Formatting today and parsing it back with the same pattern drops the time of day, so
        // only calendar dates are compared.
        String formattedDate = df.format(currentDate.getTime());

        Date vacationDate1 = null, currentDate1 = null;
        try {
            vacationDate1 = df.parse(vacationDate);
            currentDate1 = df.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (vacationDate1.before(currentDate1)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any visible inline progress bar is hidden first, then the non-cancelable dialog is shown or
     * dismissed. Both spinner loads share this one dialog.
     */
    private void setLoadingForPage(boolean isShow) {
        if (loadingPB.isShown()) {
            loadingPB.setVisibility(View.GONE);
        }
        if (isShow) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    private void ifIntentFromNotificationActivity() {
        // The search button stays hidden until the filter panel is reopened, which sets NOT_FLAG.
        searchBT.setVisibility(View.INVISIBLE);
        int position = -1;
        // The notified request is found by comparing the "processId" extra (0 if absent) with each
        // request's id. The position indexes leavesRequestLists, which is what the adapter shows
        // on this path.
        Long requestId = getIntent().getLongExtra("processId", 0);
        for (int j = 0; j < leavesRequestLists.size(); j++) {
            if (requestId.equals(leavesRequestLists.get(j).getId())) {
                position = j;
                break;
            }
        }
        if (position != -1) {
            int finalPosition = position;
            // The scroll is posted to run 600 ms later on the main thread, after the adapter has
            // received the list; the highlight is applied right away.
            new Handler().postDelayed(() -> {
                vacationRecycler.smoothScrollToPosition(finalPosition);
            }, 600);

            leaveRequestAdapter.highlightBackGround(position);
        }
        if (leavesRequestLists.isEmpty()) {
            noResults.setVisibility(View.VISIBLE);
        } else {
            noResults.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity is destroyed, so its window does
        // not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
