/*
 * Lets a manager file a time-off excuse for an employee by collecting a date, a start and end
 * time, an excuse type, a department and an employee, then posting an ExcuseRequest. onResume
 * starts three presenter requests: employees by department, excuse types, and holidays. Their
 * callbacks fill the spinners, store the longest allowed excuse in minutes, and build the holiday
 * days the date picker disables. Chosen values live in fields that the send button reads, with -1
 * marking a choice not yet made. Times are kept as "HH:mm:ss" text and checked on each pick, so an
 * end earlier than the start or a span over the allowed minutes is cleared.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Department.Department;
import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.Holiday;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.HolidaysResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationStutusSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.DepartmentSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmloyeeDepartmentPresenter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeDepartmentInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeNameSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.HolidayInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.HolidaysPresenter;

/**
 * Acts as the view for four presenters and as the date picker's listener; each presenter reports
 * back through one of the implemented interfaces.
 */
public class ManagerExcuseRequestActivity extends AppCompatActivity implements ExcuseTypesInterface, SendExcuseInterface, EmployeeDepartmentInterface, HolidayInterface, DatePickerDialog.OnDateSetListener {
    private RelativeLayout backRL;
    private AppCompatTextView hourCount;
    private Spinner excuseTypeSpinner;
    private AppCompatTextView startTime;
    private AppCompatTextView endTime;
    private AppCompatTextView excuseDate;
    private AppCompatEditText notes;
    private AppCompatButton senBT;
    private ProgressBar loadingBar;
    private VacationStutusSpinnerAdapter vacationStutusSpinnerAdapter;
    private ExcuseTypesSpinnerAdapter excuseTypesSpinnerAdapter;
    private AppResources appResources;
    private ExcuseTypesPresenter excuseTypesPresenter;
    private SendExcusePresenter sendExcusePresenter;
    /**
     * -1 means no excuse type chosen yet; the send button refuses to submit while this or either
     * of the other two ids below is still -1.
     */
    private Long excuseTypeId = -1L;
    private String startTimeText;
    private String endTimeText;
    private ProgressDialog progressDialog;
    private Spinner departmenSpinner;
    private Spinner employeeNameSpinner;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    /**
     * Set from the department spinner; the placeholder row at index 0 carries -1.
     */
    private Long departmentId = -1L;
    /**
     * Set from the employee spinner; both the "All" row and the "Choose Employee Name" row carry
     * -1, so choosing either still counts as no employee.
     */
    private Long employeeId = -1L;
    private List<Department> departments = new ArrayList<>();
    private SessionManager sessionManager;
    private RelativeLayout containerRL;
    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;
    /**
     * Becomes 1 once onResume opens the offline error screen, so coming back while still offline
     * does not open it a second time.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private Long leafNameId;
    private HolidaysPresenter holidaysPresenter;
    private List<Holiday> holidayList = new ArrayList<>();
    private String toastMessage = "";
    Calendar[] holidayDays;
    /**
     * Filled by setDisabledDays with one Calendar per holiday day and handed to the date picker
     * each time it opens.
     */
    List<Calendar> calendarList = new ArrayList<>();
    private String dateYear;
    private String month;
    private String day;
    private int mYear, mMonth, mDay;
    List<Leave> LeaveList;
    /**
     * Longest allowed excuse in minutes, taken from the excuse types response; it stays 0 until
     * that arrives, which makes every span fail setValidationOfExcuseDuration.
     */
    private double excuseDuration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView so the inflated layout and string
        // lookups already use it.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_manager_excuse_request);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Getting the actionBar and inflating the customActionBar
        ActionBar actionBar = getSupportActionBar();
        View viewActionBar = getLayoutInflater().inflate(R.layout.custom_toolbar, null);

        AppCompatTextView textviewTitle = viewActionBar.findViewById(R.id.TV_title);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = viewActionBar.findViewById(R.id.RL_back);
        textviewTitle.setText(getResources().getString(R.string.excuse));

        if (actionBar != null) {
            actionBar.setCustomView(viewActionBar, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must run before the direction block below, which needs containerRL, and before
        // setTodayDate, which writes into excuseDate.
        setReferences();
        setActionBarBack();
        setOnClickListeners();
        // Setting layout direction
        if (LocalHelper.getLanguage(this).equals("en")) {
            viewActionBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            // In right-to-left languages the back arrow is turned around to point the other way.
            backRL.setRotation(180);
            viewActionBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        appResources = new AppResources(this);
        sessionManager = new SessionManager(this);
        excuseTypesPresenter = new ExcuseTypesPresenter(this, this);
        sendExcusePresenter = new SendExcusePresenter(this, this);
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(this, this);
        holidaysPresenter = new HolidaysPresenter(this, this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // Prefilling today's date lets the start time be picked at once, since that listener only
        // requires the date field to be non-empty.
        setTodayDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every visit to the screen, including a return from another activity, requests all three
        // lists again. The blocking dialog is dismissed by the first of setExcuseTypesList,
        // setEmployeeAndDepartments or setErrorMessage to run; setHolidays leaves it alone.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            emloyeeDepartmentPresenter.getEmployeeAndDepartments(EN_RequestType.Excuse.getValue());
            excuseTypesPresenter.getExcuseTypes();
            holidaysPresenter.getHolidays();
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ManagerExcuseRequestActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        hourCount = findViewById(R.id.TV_hourCount);
        excuseTypeSpinner = findViewById(R.id.SP_excuseType);
        startTime = findViewById(R.id.ET_from);
        endTime = findViewById(R.id.ET_to);
        notes = findViewById(R.id.ET_notes);
        senBT = findViewById(R.id.BT_send);
        loadingBar = findViewById(R.id.PB_loading);
        excuseDate = findViewById(R.id.TV_date);
        departmenSpinner = findViewById(R.id.SP_department);
        employeeNameSpinner = findViewById(R.id.SP_employeeName);
    }

    private void setActionBarBack() {
        // The custom toolbar's back area behaves like the system back button.
        backRL.setOnClickListener(v -> onBackPressed());
    }

    private void setOnClickListeners() {
        // A start time can only be picked once a date is present; the picker opens at the current
        // time in 12-hour mode.
        startTime.setOnClickListener(v -> {
            if (!excuseDate.getText().toString().equals("")) {
                Calendar calendar = Calendar.getInstance();
                int fromHour = calendar.get(Calendar.HOUR_OF_DAY);
                int fromMinute = calendar.get(Calendar.MINUTE);
                TimePickerDialog startTimePickerDialog = new TimePickerDialog(ManagerExcuseRequestActivity.this, R.style.TimePickerTheme, (view, hourOfDay, minute) -> {
                    // Hour and minute are zero-padded and seconds fixed at 00 so the text matches
                    // the "HH:mm:ss" pattern used for parsing, e.g. 9 and 5 give "09:05:00".
                    String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                    String min = minute < 10 ? "0" + minute : String.valueOf(minute);
                    startTime.setText(hour + ":" + min + ":00");
                    // Changing the start time clears an end time that now falls before it or
                    // exceeds the allowed duration.
                    if (!(differenceTime(startTime.getText().toString(), endTime.getText().toString()))) {
                        FancyToast.makeText(ManagerExcuseRequestActivity.this, getResources().getString(R.string.wrong_hour), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                        endTime.setText("");
                    } else if (!endTime.getText().toString().equals("") && !setValidationOfExcuseDuration(startTime.getText().toString(), endTime.getText().toString())) {
                        endTime.setText("");
                        FancyToast.makeText(ManagerExcuseRequestActivity.this, getResources().getString(R.string.exceed_time) + " " + excuseDuration, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    }
                }, fromHour, fromMinute, false);
                startTimePickerDialog.show();
            } else {
                FancyToast.makeText(ManagerExcuseRequestActivity.this, getResources().getString(R.string.enter_excuseDate), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }
        });

        // An end time needs a start time first.
        endTime.setOnClickListener(v -> {
            if (!startTime.getText().toString().equals("")) {
                Calendar calendar = Calendar.getInstance();
                int fromHour = calendar.get(Calendar.HOUR_OF_DAY);
                int fromMinute = calendar.get(Calendar.MINUTE);
                TimePickerDialog endTimePickerDialog = new TimePickerDialog(ManagerExcuseRequestActivity.this, R.style.TimePickerTheme, (view, hourOfDay, minute) -> {
                    String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                    String min = minute < 10 ? "0" + minute : String.valueOf(minute);
                    // The text is written before validation and cleared again below when either
                    // check fails.
                    endTime.setText(hour + ":" + min + ":00");
                    if (differenceTime(startTime.getText().toString(), endTime.getText().toString())) {
                        String endTimeValue = hour + ":" + min + ":" + "00";
                        // With excuseDuration 120, start 09:00:00 and end 11:00:00 give 120
                        // minutes and are kept, while end 11:01:00 gives 121 and is cleared. An
                        // end equal to the start passes differenceTime but gives 0 minutes, so it
                        // is cleared as well.
                        if(setValidationOfExcuseDuration(startTime.getText().toString(), endTimeValue))
                        endTime.setText(hour + ":" + min + ":00");
                        else
                        {
                            endTime.setText("");
                            FancyToast.makeText(ManagerExcuseRequestActivity.this, getResources().getString(R.string.exceed_time) + " " + excuseDuration, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                        }
                    } else {
                        FancyToast.makeText(ManagerExcuseRequestActivity.this, getResources().getString(R.string.wrong_hour), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                        endTime.setText("");
                    }
                }, fromHour, fromMinute, false);
                endTimePickerDialog.show();
            } else {
                FancyToast.makeText(ManagerExcuseRequestActivity.this, getResources().getString(R.string.enter_startTime), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }
        });

        excuseDate.setOnClickListener(v -> {
            // Choosing a new date clears both times, so they must be picked again after any date
            // change.
            startTime.setText("");
            endTime.setText("");

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    ManagerExcuseRequestActivity.this,
                    c.get(Calendar.YEAR), // Initial year selection
                    c.get(Calendar.MONTH), // Initial month selection
                    c.get(Calendar.DAY_OF_MONTH) // Inital day selection
            );
            Calendar calendar = Calendar.getInstance();
            // The selectable range runs from one year before today to one year after.
            calendar.set(mYear - 1, mMonth, mDay);
            datePickerDialog.setMinDate(calendar);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(mYear + 1, mMonth, mDay);
            datePickerDialog.setMaxDate(calendar2);
            // Holidays are copied when the dialog opens, so days from a holidays response that has
            // not arrived yet are not disabled.
            holidayDays = calendarList.toArray(new Calendar[calendarList.size()]);
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
            datePickerDialog.setDisabledDays(holidayDays);
            // 7 is Calendar.SATURDAY, so weeks start on Saturday.
            datePickerDialog.setFirstDayOfWeek(7);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        });


        senBT.setOnClickListener(v -> {
            if (appResources.isConnectedNetwork()) {
                // Each missing field adds its message followed by " , ", and the last two
                // characters are cut afterwards, so a missing date and start time give "<date
                // message> , <start message> ".
                toastMessage = "";
                if (excuseDate.getText().toString().equals(""))
                    toastMessage += getResources().getString(R.string.enter_excuseDate) + " , ";
                if (startTime.getText().toString().equals(""))
                    toastMessage += getResources().getString(R.string.enter_startTime) + " , ";
                if (endTime.getText().toString().equals(""))
                    toastMessage += getResources().getString(R.string.enter_endTime) + " , ";
                if (excuseTypeId.equals(-1L))
                    toastMessage += getResources().getString(R.string.choose_excuse_type) + " , ";
                if (departmentId.equals(-1L))
                    toastMessage += getResources().getString(R.string.enter_department) + " , ";
                if (employeeId.equals(-1L))
                    toastMessage += getResources().getString(R.string.enter_employee_name) + " , ";
                if (!toastMessage.isEmpty()) {
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(ManagerExcuseRequestActivity.this, toastMessage, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }
                // These are the same six conditions that produce the messages above, so a request
                // goes out only when no warning was shown.
                if (!excuseDate.getText().toString().equals("") &&
                        !startTime.getText().toString().equals("") &&
                        !endTime.getText().toString().equals("") &&
                        !excuseTypeId.equals(-1L) &&
                        !employeeId.equals(-1L) && !departmentId.equals(-1L)) {
                    ExcuseRequest excuseRequest = new ExcuseRequest();
                    excuseRequest.setEmployeeId(employeeId);
                    excuseRequest.setExcuseTypeId(excuseTypeId);
                    excuseRequest.setExcuseDate(excuseDate.getText().toString());
                    excuseRequest.setFromTime(startTime.getText().toString());
                    // The company id is sent only when the session holds a value other than -1.
                    if (sessionManager.getCompanyId() != -1)
                        excuseRequest.setCompanyId(sessionManager.getCompanyId());
                    excuseRequest.setNotes(notes.getText().toString());
                    excuseRequest.setToTime(endTime.getText().toString());
                    excuseRequest.setAllocated(true);
                    excuseRequest.setActive(true);
                    excuseRequest.setDeleted(false);
                    // The creator id comes from the session and is separate from the employee
                    // chosen in the spinner.
                    excuseRequest.setCreatorId(sessionManager.getEmployId());
                    sendExcusePresenter.sendExcuseRequest(excuseRequest);
                    // The button stays hidden until setSuccessMessage or setErrorMessage restores
                    // it, so it cannot be pressed again while the request is pending.
                    loadingBar.setVisibility(View.VISIBLE);
                    senBT.setVisibility(View.INVISIBLE);
                }
            } else {
                Intent intent = new Intent(ManagerExcuseRequestActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setExcuseTypesList(ExcuseTypesResponse excuseTypesResponse) {
        setLoadingForPage(false);
        if (excuseTypesResponse != null) {
            // This single value caps the span for every excuse type in
            // setValidationOfExcuseDuration.
            excuseDuration = excuseTypesResponse.getTotalMinutes();
            excuseTypesSpinnerAdapter = new ExcuseTypesSpinnerAdapter(this, R.layout.custom_spinner, excuseTypesResponse.getExecuseTypes());
            excuseTypeSpinner.setAdapter(excuseTypesSpinnerAdapter);
            excuseTypesSpinnerAdapter.notifyDataSetChanged();
        }
        // A Spinner reports its initial selection once an adapter is set, so excuseTypeId normally
        // takes the first type's id without any user action.
        excuseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                excuseTypeId = excuseTypesResponse.getExecuseTypes().get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void setSuccessMessage(String message) {
        FancyToast.makeText(ManagerExcuseRequestActivity.this, message, FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        loadingBar.setVisibility(View.GONE);
        senBT.setVisibility(View.VISIBLE);
        // After a successful send the screen closes.
        finish();
    }

    @Override
    public void numberOfDayAllowed(int allowedDays) {

    }

    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(ManagerExcuseRequestActivity.this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        loadingBar.setVisibility(View.GONE);
        senBT.setVisibility(View.VISIBLE);
        // Dismissing the page dialog here as well means an error reported while the screen is
        // still loading does not leave it blocked.
        setLoadingForPage(false);
    }

    @Override
    public void errorAllowedDays() {

    }

    /**
     * Returns false only when both times are set and the end is earlier than the start; an empty
     * value on either side, or equal times, counts as valid. Both strings hold only clock fields
     * and parse onto the same day, so "17:00:00" then "08:00:00" returns false.
     */
    private Boolean differenceTime(String startTime, String endTime) {
        if (!startTime.equals("") && !endTime.equals("")) {
            /** Start block of code for set difference of time from to to */
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            Date startDate = null;
            try {
                startDate = formatter.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date endDate = null;
            try {
                endDate = formatter.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long difference = endDate.getTime() - startDate.getTime();
            long days = (int) (difference / (1000 * 60 * 60 * 24));
            difference -= days * (1000 * 60 * 60 * 24);
            long hours = (int) (difference / (1000 * 60 * 60));
            difference -= hours * (1000 * 60 * 60);
            long minutes = (int) (difference / (1000 * 60));
            Log.e("time2", "" + endDate);
            Log.e("time1", "" + startDate);
            if (endDate.before(startDate))
                return false;
            else return true;
        } else return true;
    }

    /**
     * Start block of code for addAll(All department and All employee)
     */
    @Override
    public void setEmployeeAndDepartments(final EmployeeDepartmentResponse employeeDepartmentResponse) {
        setLoadingForPage(false);
        if (employeeDepartmentResponse != null) {
            departments.clear();
            // The response's own list is changed in place: the "Choose Department" placeholder
            // with id -1 goes to index 0, so positions in departments and in the response list
            // stay identical for the listener below.
            departments = employeeDepartmentResponse.getDepartments();
            Department department = new Department();
            department.setArabicName("اختر القسم");
            department.setEnglishName("Choose Department");
            department.setId(-1L);
            departments.add(0, department);
            // Runs before the adapter is built so every department, the placeholder included,
            // already lists "All" first.
            addAllItem();
            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner, departments);
            departmenSpinner.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();
            departmenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Picking the placeholder sets departmentId to -1 and shows an employee list
                    // holding only "All".
                    departmentId = employeeDepartmentResponse.getDepartments().get(position).getId();
                    setEmployeeSpinner(departments.get(position).getEmployees());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    private void addAllItem() {
        // Does nothing for a null or empty list.
        if (CollectionUtils.isEmpty(departments)) return;
        for (Department department : departments) {
            // A department without employees gets an empty list so "All" can be inserted; after
            // this loop every department's list is non-null and starts with an entry whose id is
            // -1.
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
     * End block of code for addAll(All department and All employee)
     */
    private void setEmployeeSpinner(final List<Employee> employeeList) {
        // A fresh listener is attached with each new list, so positions are looked up in the list
        // currently shown.
        if (employeeList != null) {
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employeeList);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    employeeId = employeeList.get(position).getEmpployeeId();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            // Without a list, the spinner shows one "Choose Employee Name" entry whose id of -1
            // keeps the send button from submitting.
            List<Employee> employeeList2 = new ArrayList<>();
            Employee employee = new Employee();
            employee.setArabicName("اختر اسم الموظف");
            employee.setEnglishName("Choose Employee Name");
            employee.setEmpployeeId(-1L);
            employeeList2.add(0, employee);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employeeList2);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    employeeId = employeeList2.get(position).getEmpployeeId();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    private Boolean ifTimeBeforeOrAfter(String day, String month, String year) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateTime = format.format(c.getTime());
        Date startDate = null;
        try {
            startDate = format.parse(day + "/" + month + "/" + year);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date endDate = null;
        try {
            endDate = format.parse(currentDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!startDate.before(endDate))
            return true;
        else
            return false;
    }

    private Boolean ifDateIsToday(String day, String month, String year, String hour, String min) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String currentDateTime = format.format(c.getTime());
        Date startDate = null;
        try {
            startDate = format.parse(day + "/" + month + "/" + year + " " + hour + ":" + min + ":" + "00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date endDate = null;
        try {
            endDate = format.parse(currentDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!startDate.before(endDate))
            return true;
        else
            return false;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear starts at 0, so 1 is added; day and month are zero-padded, e.g. day 5 and
        // monthOfYear 2 give "05/03/" followed by the year, matching the "dd/MM/yyyy" text from
        // setTodayDate.
        day = String.valueOf(dayOfMonth);
        month = String.valueOf(monthOfYear + 1);
        if (dayOfMonth < 10)
            day = "0" + dayOfMonth;
        if ((monthOfYear + 1) < 10)
            month = "0" + (monthOfYear + 1);
        dateYear = String.valueOf(year);
        excuseDate.setText(day + "/" + month + "/" + year);
    }

    /**
     * Expands each holiday's inclusive date range into single days: the 10th to the 12th gives
     * daysBetween 2, so j takes 0, 1 and 2 and three Calendars are added. Days are appended to
     * calendarList, which this method does not clear.
     */
    private void setDisabledDays() throws ParseException {
        LeaveList = new ArrayList<>();
        for (int i = 0; i < holidayList.size(); i++) {
            // A date that fails to parse ends the whole method, leaving the days added before it
            // in place.
            Date startDate = new SimpleDateFormat("dd/M/yyyy").parse(holidayList.get(i).getFromDate());
            Date endDate = new SimpleDateFormat("dd/M/yyyy").parse(holidayList.get(i).getToDate());
            int days = daysBetween(startDate, endDate);
            for (long j = 0; j <= days; j++) {
                Leave leave = new Leave();
                leave.setLeaveId(holidayList.get(i).getId());
                // j is a long, so the millisecond offset is computed in long arithmetic and cannot
                // overflow int.
                Date nextStartDate = new Date(startDate.getTime() + j * 24 * 60 * 60 * 1000);
                leave.setLeaveDate(nextStartDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(leave.getLeaveDate());
                this.calendarList.add(calendar);
            }
        }
    }

    private int daysBetween(Date d1, Date d2) {
        // Whole days between the two dates, truncated toward zero by integer division of
        // milliseconds by 86,400,000.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    @Override
    public void setHolidays(HolidaysResponse holidaysResponse) {
        if (holidaysResponse != null) {
            holidayList = holidaysResponse.getHoliday();
            try {
                setDisabledDays();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The user cannot cancel the dialog, so only a callback or onDestroy removes it.
     */
    private void setLoadingForPage(boolean status) {
        if (status) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    private void setTodayDate() {
        // Locale.ENGLISH keeps Western digits in the date text whatever the app language.
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        excuseDate.setText(date);
    }

    /**
     * Returns true only when both times are set and the span is above 0 and at most excuseDuration
     * minutes. Dividing by 60,000 as a long drops leftover seconds before the value becomes a
     * double.
     */
    private Boolean setValidationOfExcuseDuration(String startTime, String endTime) {
        if (!startTime.equals("") && !endTime.equals("")) {
            if (!startTime.equals("") && !endTime.equals("")) {
                /** Start block of code for set difference of time from to to */
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                Date startDate = null;
                try {
                    startDate = formatter.parse(startTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date endDate = null;
                try {
                    endDate = formatter.parse(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long difference = endDate.getTime() - startDate.getTime();
                double minutes = (difference / (1000 * 60));
                Log.e("time2", "" + endDate);
                Log.e("time1", "" + startDate);
                if (minutes <= excuseDuration && minutes > 0)
                    return true;
                else
                    return false;
            } else return false;
        } else return false;
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-visible dialog before destruction avoids leaking its window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
