/*
 * Screen where a user files an overtime request for an employee. onCreate builds the data binding
 * and view model, a custom toolbar whose direction follows the saved language, the result
 * observers and the picker listeners, and it prefills today's date. Each onResume, when online,
 * asks the presenter for departments and employees; its callback fills the department spinner,
 * whose selection fills the employee spinner, which sets employeeId. onClick validates the text
 * fields and employeeId, builds an OverTimeRequest and hands it to the view model, whose success
 * or error LiveData then finishes the screen or restores the send button.
 */
package weltalin.com.sa.circle.mvvm.view.myovertime;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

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
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VocationsScreen.DepartmentSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmloyeeDepartmentPresenter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeDepartmentInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeNameSpinnerAdapter;
import weltalin.com.sa.circle.databinding.ActivityEmployeeOverTimeRequestBinding;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.OverTimeRequest;
import weltalin.com.sa.circle.mvvm.viewmodel.MyOverTimeViewModel;

public class EmployeeOverTimeRequestActivity extends AppCompatActivity implements EmployeeDepartmentInterface {
    private RelativeLayout backRL;
    private ActivityEmployeeOverTimeRequestBinding binding;
    /**
     * Filled by the date listener from the current day and used only to seed the picker and its
     * one-year range.
     */
    private int mYear, mMonth, mDay;
    private MyOverTimeViewModel viewModel;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    /**
     * Replaced by the presenter's list on each response; spinner row i and list index i refer to
     * the same department.
     */
    private List<Department> departments = new ArrayList<>();
    /**
     * Set to 1 the first time onResume finds no network, so onResume opens the error screen at
     * most once per activity instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private ProgressDialog progressDialog;
    /**
     * -1 means no real employee is selected; the "All" and "Choose Employee Name" placeholders
     * also carry -1, so picking them fails validation in onClick.
     */
    private Long employeeId = -1L;
    private SessionManager sessionManager;
    private String toastMessage = "";
    private AppResources appResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appResources = new AppResources(this);
        // Must run first: the binding and view model it creates are used by everything below.
        initDataBinding();

        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        ActionBar actionBar = getSupportActionBar();

        View customNav = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = customNav.findViewById(R.id.RL_back);
        sessionManager = new SessionManager(this);
        AppCompatTextView toolbarTitle = customNav.findViewById(R.id.TV_title);
        toolbarTitle.setText(getResources().getString(R.string.employee_over_time));
        if (actionBar != null) {
            actionBar.setCustomView(customNav, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setActionBarBack();
        // Only "en" gets left-to-right; any other language gets right-to-left, with the back arrow
        // rotated 180 degrees to point the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            binding.RLContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            customNav.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        else {
            customNav.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.RLContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        // Observers are attached here, before any request can be sent from onClick.
        observers();
        onClickListener();
        setTodayDate();
        // The presenter exists before onResume runs, which is the first place it is used.
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(this, this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

    }

    private void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employee_over_time_request);
        // Lets LiveData-backed expressions in the layout refresh with this activity's lifecycle.
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(MyOverTimeViewModel.class);
        binding.setOvertime(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, and the loading dialog blocks input until
        // setEmployeeAndDepartments or setErrorMessage dismisses it.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            // The request type passed to the presenter is EN_RequestType.Excuse's value.
            emloyeeDepartmentPresenter.getEmployeeAndDepartments(EN_RequestType.Excuse.getValue());
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    /**
     * Set on back Arrow back Listener
     */
    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    public void onClick(View view) {
        if (appResources.isConnectedNetwork()) {
            // Reset so messages from an earlier tap are not carried over.
            toastMessage = "";
            if (binding.TVDate.getText().toString().equals("")) {
                toastMessage = toastMessage + getResources().getString(R.string.enter_excuseDate) + " , ";
            }
            if (binding.TVFrom.getText().toString().equals("")) {
                toastMessage = toastMessage + getResources().getString(R.string.enter_startTime) + " , ";
            }
            if (binding.etDescription.getText().toString().equals("")) {
                toastMessage = toastMessage + getResources().getString(R.string.enter_description) + " , ";
            }
            if (binding.TVTo.getText().toString().equals("")) {
                toastMessage = toastMessage + getResources().getString(R.string.enter_endTime) + " , ";
            }
            if (employeeId.equals(-1L)) {
                toastMessage = toastMessage + getResources().getString(R.string.enter_employee_name) + " , ";
            }

            // Each missing field appended "text , "; cutting the last two characters leaves the
            // last message followed by a single space, e.g. "Date , Name , " becomes "Date , Name
            // ".
            if (!toastMessage.isEmpty()) {

                toastMessage = toastMessage.substring(0, toastMessage.length() - 2);

                FancyToast.makeText(this, toastMessage, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }
            // Same five checks as above, so the request is built only when no warning was shown.
            if (!binding.TVDate.getText().toString().equals("") && !binding.TVFrom.getText().toString().equals("") && !binding.TVTo.getText().toString().equals("")
                    && !employeeId.equals(-1L) && !binding.etDescription.getText().toString().equals("")) {
                OverTimeRequest overTimeRequest = new OverTimeRequest();

                overTimeRequest.setEmployeeId(employeeId);
                overTimeRequest.setRequestOverTimeDate(binding.TVDate.getText().toString());
                overTimeRequest.setTimeFrom(binding.TVFrom.getText().toString());
                // The company id is attached only when the session holds one other than -1.
                if (sessionManager.getCompanyId() != -1) {
                    overTimeRequest.setCompanyId(sessionManager.getCompanyId());
                }
                overTimeRequest.setNotes(binding.ETNotes.getText().toString());
                overTimeRequest.setTimeTo(binding.TVTo.getText().toString());
                overTimeRequest.setCreatorId(sessionManager.getEmployId());
                // The single description field is sent as both the Arabic and the English name.
                overTimeRequest.setArabicName(binding.etDescription.getText().toString());
                overTimeRequest.setEnglishName(binding.etDescription.getText().toString());
                viewModel.overTimeRequest(overTimeRequest);
                // Hides the send button while the request runs, so it cannot be tapped twice; the
                // observers show it again.
                binding.PBLoading.setVisibility(View.VISIBLE);
                binding.BTSend.setVisibility(View.INVISIBLE);

            }
        } else {
            Intent intent = new Intent(this, ErrorActivity.class);
            intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
            startActivity(intent);
        }


    }

    private void observers() {

        // On success the screen closes after the toast, so the visibility reset matters only until
        // finish takes effect.
        viewModel.getSuccessMessage().observe(this, message -> {
            FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
            binding.PBLoading.setVisibility(View.GONE);
            binding.BTSend.setVisibility(View.VISIBLE);
            finish();
        });
        viewModel.getErrorMessage().observe(this, message -> {
            FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            binding.PBLoading.setVisibility(View.GONE);
            // Re-enables and shows the button so the user can correct and resend after a failure.
            binding.BTSend.setClickable(true);
            binding.BTSend.setVisibility(View.VISIBLE);
        });

    }

    private void onClickListener() {
        // A start time can be picked only after a date is set; the picker opens at the current
        // time in 24-hour mode.
        binding.TVFrom.setOnClickListener(v -> {
            if (!binding.TVDate.getText().toString().equals("")) {
                final Calendar c = Calendar.getInstance();
                final int hour = c.get(Calendar.HOUR_OF_DAY);
                final int minute = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme,
                        (view12, hourOfDay, minute1) -> {
                            String newHour = "" + hourOfDay;
                            String newMinute = "" + minute1;

                            // Pads to two digits so the text matches the "HH:mm:ss" pattern
                            // differenceTime parses, e.g. hour 9, minute 5 gives "09:05:00".
                            if (hourOfDay < 10) {
                                newHour = "0" + hourOfDay;
                            }
                            if (minute1 < 10) {
                                newMinute = "0" + minute1;
                            }
                            String selectedTime = newHour + ":" + newMinute + ":" + "00";

                            binding.TVFrom.setText(selectedTime);
                            // Changing the start re-checks an already chosen end; an end earlier
                            // than the new start is cleared.
                            if (!differenceTime(binding.TVFrom.getText().toString(), binding.TVTo.getText().toString())) {
                                FancyToast.makeText(this, getResources().getString(R.string.wrong_hour), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                                binding.TVTo.setText("");

                            }
                        }, hour, minute, true);
                timePickerDialog.show();
            } else {
                FancyToast.makeText(this, getResources().getString(R.string.enter_excuseDate), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }
        });

        binding.TVTo.setOnClickListener(v -> {
            // An end time can be picked only after a start time exists, so differenceTime always
            // has a start to compare against.
            if (!binding.TVFrom.getText().toString().equals("")) {
                final Calendar c = Calendar.getInstance();
                final int hour = c.get(Calendar.HOUR_OF_DAY);
                final int minute = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, R.style.TimePickerTheme,
                        (view1, hourOfDay, minute1) -> {
                            String newHour = "" + hourOfDay;
                            String newMinute = "" + minute1;

                            if (hourOfDay < 10) {
                                newHour = "0" + hourOfDay;
                            }
                            if (minute1 < 10) {
                                newMinute = "0" + minute1;
                            }
                            String selectedTime = newHour + ":" + newMinute + ":" + "00";

                            binding.TVTo.setText(selectedTime);
                            // If the end is before the start, e.g. from "14:00:00" to "09:30:00",
                            // a warning is shown and the end is cleared; an equal end is kept.
                            if (!differenceTime(binding.TVFrom.getText().toString(), binding.TVTo.getText().toString())) {
                                FancyToast.makeText(this, getResources().getString(R.string.wrong_hour), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                                binding.TVTo.setText("");

                            }
                        }, hour, minute, true);
                timePickerDialog.show();
            } else {
                FancyToast.makeText(this, getResources().getString(R.string.enter_startTime), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }
        });

        binding.TVDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR); // current year
            mMonth = c.get(Calendar.MONTH); // current month
            mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String newDay = "" + dayOfMonth;
                        // The picker's month is zero-based, hence +1; day 5 with monthOfYear 2
                        // becomes "05/03/" followed by the year, matching the "dd/MM/yyyy" pattern
                        // used elsewhere.
                        String newMonth = "" + (monthOfYear + 1);
                        if (dayOfMonth < 10) {
                            newDay = "0" + dayOfMonth;
                        }
                        if ((monthOfYear + 1) < 10) {
                            newMonth = "0" + (monthOfYear + 1);
                        }
                        // set day of month , month and year value in the text view
                        String selectedDate = newDay + "/" + newMonth + "/" + year;
                        binding.TVDate.setText(selectedDate);
                        getDifferenceOfTwoDates(binding.TVFrom.getText().toString(), binding.TVTo.getText().toString());
                    }, mYear, mMonth, mDay);
            // The dialog has already taken the current day as its start, so reusing c here only
            // moves it back one year to build the minimum.
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar maxDate = Calendar.getInstance();
            // Together with the minimum above, dates are limited to one year before through one
            // year after today.
            maxDate.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();
        });
    }

    /**
     * Parses both strings as "dd/MM/yyyy" and, when the second is at least one whole day before
     * the first, warns and clears TVTo; empty input or a ParseException does nothing.
     */
    private void getDifferenceOfTwoDates(String fromDate, String toDate) {
        if (!fromDate.equals("") && !toDate.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date d1 = null;
            Date d2 = null;

            try {
                d1 = sdf.parse(fromDate);
                d2 = sdf.parse(toDate);

                // in milliseconds
                long diff = d2.getTime() - d1.getTime();

                long diffDays = diff / (24 * 60 * 60 * 1000);

                // TimeUnit truncates toward zero, so e.g. "10/01/yyyy" then "08/01/yyyy" gives -2
                // days and triggers the warning, while a gap of less than a day gives 0.
                int days = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                Log.e("Days", days + "");
                if (days < 0) {
                    FancyToast.makeText(this, getResources().getString(R.string.wrong_date), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    binding.TVTo.setText("");

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setEmployeeAndDepartments(EmployeeDepartmentResponse employeeDepartmentResponse) {
        // Presenter success callback; the loading dialog opened in onResume is closed first
        // whether or not data arrived.
        setLoadingForPage(false);
        if (employeeDepartmentResponse != null) {
            // A null response leaves the spinners and the department list as they were.
            departments.clear();
            departments = employeeDepartmentResponse.getDepartments();
            Department departmentNew = new Department();
            departmentNew.setArabicName("اختر القسم");
            departmentNew.setEnglishName("Choose Department");
            departmentNew.setId(-1L);
            // The placeholder at index 0 has id -1 and no employees of its own; addAllItem gives
            // it a list holding only "All".
            departments.add(0, departmentNew);
            // Must run before the adapter is built so every department's employee list, the
            // placeholder included, already starts with "All".
            addAllItem();
            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner, departments);
            binding.SPDepartment.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();
            binding.SPDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index i is valid for departments because the adapter was built from that
                    // same list.
                    setEmployeeSpinner(departments.get(i).getEmployees());

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }

    @Override
    public void setErrorMessage(String errorMessage) {
        // Presenter failure callback; hides the blocking loading dialog and shows the message as a
        // warning.
        setLoadingForPage(false);
        FancyToast.makeText(this, errorMessage, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();

    }

    /**
     * Adds an "All" entry with id -1 at the front of each department's employee list, creating an
     * empty list first when a department has none.
     */
    private void addAllItem() {
        if (CollectionUtils.isEmpty(departments)) {
            return;
        }
        for (Department department : departments) {
            if (department.getEmployees() == null) {
                department.setEmployees(new LinkedList<>());
            }

            Employee employee = new Employee();
            employee.setArabicName("الكل");
            employee.setEnglishName("All");
            employee.setEmpployeeId(-1L);
            // Inserts into the list the department holds, so the spinner built later from it shows
            // "All" first.
            department.getEmployees().add(0, employee);


        }

    }

    /**
     * Binds the employee spinner to the given list, or to a lone "Choose Employee Name"
     * placeholder when it is null; either way each selection writes that row's id into employeeId.
     */
    private void setEmployeeSpinner(final List<Employee> employees) {
        if (employees != null) {
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employees);
            binding.SPEmployeeName.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            binding.SPEmployeeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The listener captures the same list given to the adapter, so row i maps to
                    // the right employee id.
                    employeeId = employees.get(i).getEmpployeeId();


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            // The placeholder has id -1, so onClick keeps reporting the name as missing until a
            // real employee is chosen.
            final List<Employee> employeess = new ArrayList<>();
            Employee employeePlaceHolder = new Employee();
            employeePlaceHolder.setArabicName("اختر اسم الموظف");
            employeePlaceHolder.setEnglishName("Choose Employee Name");
            employeePlaceHolder.setEmpployeeId(-1L);
            employeess.add(0, employeePlaceHolder);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employeess);
            binding.SPEmployeeName.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            binding.SPEmployeeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    employeeId = employeess.get(i).getEmpployeeId();


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

    }

    private void setLoadingForPage(boolean isLoading) {
        if (isLoading) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            // Not cancelable, so the user cannot dismiss it while the department data loads.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns true when either string is empty or the end is not before the start, and false only
     * when the end is strictly earlier.
     */
    private Boolean differenceTime(String from, String to) {
        if (!from.equals("") && !to.equals("")) {
            // Both values are parsed with this one pattern, so they land on the same calendar day
            // and only their time of day is compared.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            Date time1 = null;
            try {
                time1 = format.parse(from);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date time2 = null;
            try {
                time2 = format.parse(to);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long difference = time2.getTime() - time1.getTime();
            long days = (int) (difference / (1000 * 60 * 60 * 24));
            long hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
            long min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
            Log.e("time2", time2 + "");
            Log.e("time1", time1 + "");

            // Equal times count as valid, so a start and end of "10:00:00" are accepted.
            if (time2.before(time1)) {
                return false;
            } else {
                return true;
            }
        }
        return true;

    }

    /**
     * Prefills the date in the same "dd/MM/yyyy" form the date picker writes, so the start-time
     * picker is usable at once.
     */
    private void setTodayDate() {
        // Locale.ENGLISH keeps the digits in the form SimpleDateFormat parses back with the same
        // pattern.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String date = format.format(Calendar.getInstance().getTime());
        binding.TVDate.setText(date);

    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-showing loading dialog so its window is not left attached to a
        // destroyed activity.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
