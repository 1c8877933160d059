/*
 * Screen that lets a user pick a date range, a department and an employee, then lists approved
 * overtime for that selection. The screen loads employees and departments through
 * EmloyeeDepartmentPresenter, which calls back into setEmployeeAndDepartments or setErrorMessage.
 * Overtime rows come from MyOverTimeViewModel: onClick and onResume request them, and the
 * observers filter them by department before handing them to OverTimeAdapter. The two spinners
 * write the shared departmentId and employeeId fields, and each search reads them. Dates are shown
 * as dd/MM/yyyy and converted to yyyy-MM-dd before each request.
 */
package weltalin.com.sa.circle.mvvm.view.myovertime;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VocationsScreen.DepartmentSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmloyeeDepartmentPresenter;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeDepartmentInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.EmployeeNameSpinnerAdapter;
import weltalin.com.sa.circle.databinding.ActivityEmployeeOverTimeBinding;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime;
import weltalin.com.sa.circle.mvvm.viewmodel.MyOverTimeViewModel;

public class EmployeeOverTimeActivity extends AppCompatActivity implements EmployeeDepartmentInterface {
    private ActivityEmployeeOverTimeBinding binding;
    private MyOverTimeViewModel viewModel;
    private List<Department> departments;
    private AppResources appResources;
    private OverTimeAdapter overTimeAdapter;
    private RelativeLayout backRL;
    /**
     * Set to 1 after the no-network ErrorActivity has been opened from onResume, so later resumes
     * without a connection do not open it again for this activity instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    /**
     * -1 means nothing chosen. It matches the placeholder department and the "All" or placeholder
     * employee built below, and it turns off the department filter in filterDepartment.
     */
    private Long departmentId = -1L, employeeId = -1L;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;
    private ProgressDialog progressDialog;
    /**
     * Today's date, stored by the date field listeners each time a picker opens and used as the
     * picker's starting date and as the centre of its allowed range.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Starts with an empty list so that the clear() in setEmployeeAndDepartments works even before
     * any response has arrived.
     */
    public EmployeeOverTimeActivity() {
        this.departments = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_over_time);

        // AppResources is needed for the network checks in onResume and onClick.
        appResources = new AppResources(this);
        initDataBinding();

        // The toolbar view inflated next takes its title from resources after the saved language
        // has been applied.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        ActionBar mActionBar = getSupportActionBar();
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = view.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.employee_over_time));
        if (mActionBar != null) {
            mActionBar.setCustomView(view, params);
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(false);
        }
        setActionBarBack();

        // Any language other than "en" gets right-to-left layout. The back button is rotated 180
        // degrees so its arrow still points toward the start edge.
        if (LocalHelper.getLanguage(this).equals("en")) {
            binding.RLContainer.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
            view.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
            binding.RLContainer.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        // The adapter and observers are set up here, before onResume can trigger a request, so the
        // first result already has a list to land in. The presenter and progress dialog must exist
        // before onResume, which uses both.
        displayOverTime();
        observers();
        onClickListener();
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(this, this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
    }

    private void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employee_over_time);
        binding.setLifecycleOwner(this);
        // The ViewModel is scoped to this activity, so its LiveData and any request in flight
        // survive a configuration change.
        viewModel = new ViewModelProvider(this).get(MyOverTimeViewModel.class);
        binding.setOvertime(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume with a connection reloads employees and departments behind a blocking
        // progress dialog, which setEmployeeAndDepartments or setErrorMessage dismisses.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            emloyeeDepartmentPresenter.getEmployeeAndDepartments(EN_RequestType.Excuse.getValue());
            // OverTimeAssignmentActivity sets this static flag to ask for a refresh. The search is
            // re-run with the dates and employee already on screen, then the flag is reset so that
            // later resumes do not repeat the request.
            if (OverTimeAssignmentActivity.FLAG_REFRESH_OVER_TIME == 1) {
                Date d1 = null;
                Date d2 = null;

                try {
                    // Reorders the shown day/month/year text into year-month-day for the request,
                    // so "05/03" of a year becomes year-03-05. A field that fails to parse skips
                    // the request; the exception is only printed.
                    d1 = new SimpleDateFormat("dd/MM/yyyy").parse(binding.TVFrom.getText().toString());
                    d2 = new SimpleDateFormat("dd/MM/yyyy").parse(binding.TVTo.getText().toString());

                    @SuppressLint("SimpleDateFormat") String dateFrom =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(d1);

                    @SuppressLint("SimpleDateFormat") String dateTo =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(d2);

                    viewModel.getOverTime(dateFrom, dateTo, employeeId);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                OverTimeAssignmentActivity.FLAG_REFRESH_OVER_TIME = 0;
            }
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent i = new Intent(this, ErrorActivity.class);
                i.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(i);
            }
        }
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Search handler. With no connection it only opens ErrorActivity, and unlike onResume it does
     * so on every tap.
     */
    public void onClick(View view) {
        if (appResources.isConnectedNetwork()) {
            binding.TVNoResults.setVisibility(View.INVISIBLE);

            // A warning is shown for each empty date field separately, so both may appear. The
            // request below is sent only when both fields hold text.
            if (binding.TVFrom.getText().toString().equals("")) {
                FancyToast.makeText(EmployeeOverTimeActivity.this, getResources().getString(R.string.enter_startDate),
                        Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }

            if (binding.TVTo.getText().toString().equals("")) {
                FancyToast.makeText(EmployeeOverTimeActivity.this, getResources().getString(R.string.enter_endDate),
                        Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }

            if (!binding.TVFrom.getText().toString().equals("") && !binding.TVTo.getText().toString().equals("")) {
                // The search button stays unclickable until one of the observers in observers()
                // receives a list or an error and makes it clickable again.
                binding.PBLoading.setVisibility(View.VISIBLE);
                binding.IVOpenLayout.setVisibility(View.VISIBLE);
                binding.BTSearch.setClickable(false);
                binding.RLNormal.setVisibility(View.VISIBLE);

                // Collapses the filter panel on search and turns the toggle arrow to its collapsed
                // angle, matching the IVOpenLayout click handler.
                if (binding.LLAgenda.getVisibility() == View.VISIBLE) {
                    binding.LLAgenda.setVisibility(View.GONE);
                    binding.IVOpenLayout.animate().rotation(180);
                }

                Date d1 = null;
                Date d2 = null;

                try {
                    d1 = new SimpleDateFormat("dd/MM/yyyy").parse(binding.TVFrom.getText().toString());
                    d2 = new SimpleDateFormat("dd/MM/yyyy").parse(binding.TVTo.getText().toString());

                    @SuppressLint("SimpleDateFormat") String dateFrom =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(d1);

                    @SuppressLint("SimpleDateFormat") String dateTo =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(d2);

                    // employeeId goes to the server unchanged; -1 stands for the "All" or
                    // placeholder employee. The department is applied on the client side in the
                    // list observer.
                    viewModel.getOverTime(dateFrom, dateTo, employeeId);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        } else {

            Intent i = new Intent(this, ErrorActivity.class);
            i.putExtra("flagCheck", EN_Error.NoNet.getValue());
            startActivity(i);
        }
    }

    private void displayOverTime() {
        // AllEmployee tells the adapter the rows belong to many employees, not to the current
        // user.
        overTimeAdapter = new OverTimeAdapter(this, EN_Employee_Type.AllEmployee.getValue());
        binding.rvOverTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvOverTime.setAdapter(overTimeAdapter);
    }

    private void observers() {
        // Both observers run on the main thread, and the activity is their lifecycle owner, so no
        // update arrives after the activity is destroyed.
        viewModel.getEmployeeOverTimeList().observe(this, employeeApprovedOvertimeList -> {
            if (employeeApprovedOvertimeList != null) {
                overTimeAdapter.setArray(filterDepartment(employeeApprovedOvertimeList));
                binding.PBLoading.setVisibility(View.GONE);
                binding.BTSearch.setClickable(true);
                binding.TVNoResults.setVisibility(View.GONE);
            }
            // CollectionUtils.isEmpty treats null as empty, so a null list or one left empty by
            // the department filter shows the no-results text.
            if (CollectionUtils.isEmpty(filterDepartment(employeeApprovedOvertimeList))) {
                binding.TVNoResults.setVisibility(View.VISIBLE);
            }
        });

        // A server or network error clears the spinner, re-enables search and shows the no-results
        // text beside the warning.
        viewModel.getErrorMessage().observe(this, s -> {
            FancyToast.makeText(EmployeeOverTimeActivity.this, s,
                    Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            binding.PBLoading.setVisibility(View.GONE);
            binding.BTSearch.setClickable(true);
            binding.TVNoResults.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Returns only rows whose department equals departmentId. For example, with departmentId 4 and
     * rows from departments 4, 7 and 4, two rows are kept. When departmentId is -1 or the list is
     * null or empty, the input is returned as it is.
     */
    private List<EmployeeApprovedOverTime> filterDepartment(List<EmployeeApprovedOverTime> employeeApprovedOvertimeList) {
        if (departmentId != -1 && !CollectionUtils.isEmpty(employeeApprovedOvertimeList)) {
            List<EmployeeApprovedOverTime> approvedOverTimes = new ArrayList<>();
            for (int i = 0; i < employeeApprovedOvertimeList.size(); i++) {
                // Long.equals compares values, so two separate boxed ids with the same number
                // still match, which == would not guarantee.
                if (departmentId.equals(employeeApprovedOvertimeList.get(i).getDepartmentId())) {
                    approvedOverTimes.add(employeeApprovedOvertimeList.get(i));
                }
            }
            return approvedOverTimes;
        }
        return employeeApprovedOvertimeList;
    }

    private void onClickListener() {
        // Sets the default range from the first to the last day of the current month, built from
        // Calendar with day and month not zero-padded. Lenient dd/MM/yyyy parsing still reads
        // these single-digit values.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        if (calendar.get(Calendar.MONTH) == 0) {
            year -= 1;
        }

        int lastDay = calendar.getActualMaximum(calendar.DAY_OF_MONTH);
        int firstDay = calendar.getActualMinimum(calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;

        binding.TVFrom.setText(firstDay + "/" + currentMonth + "/" + year);
        binding.TVTo.setText(lastDay + "/" + currentMonth + "/" + (calendar.get(Calendar.YEAR)));

        // Both date fields open a picker on today's date, limited to one year before and one year
        // after today. Picked values are zero-padded to dd/MM/yyyy before they are shown.
        binding.TVFrom.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(EmployeeOverTimeActivity.this,
                    R.style.TimePickerTheme,
                    (view1, year1, monthOfYear, dayOfMonth) -> {

                        String dayOfMonth1 = String.valueOf(dayOfMonth);
                        // DatePicker months are zero-based, so 1 is added. For example, March
                        // arrives as 2 and is shown as "03".
                        String monthOfYear1 = String.valueOf(monthOfYear + 1);
                        String year2 = String.valueOf(year1);

                        if (dayOfMonth < 10) {
                            dayOfMonth1 = "0" + dayOfMonth;
                        }
                        if (monthOfYear + 1 < 10) {
                            monthOfYear1 = "0" + (monthOfYear + 1);
                        }

                        binding.TVFrom.setText(dayOfMonth1 + "/" + monthOfYear1 + "/" + year2);
                        // Each pick re-checks the range, and getDifferenceOfTwoDates clears the To
                        // field if it is now earlier than From.
                        getDifferenceOfTwoDates(binding.TVFrom.getText().toString(),
                                binding.TVTo.getText().toString());
                    }, mYear, mMonth, mDay);

            // c is reused only to compute the picker bounds. The dialog was already built with the
            // saved mYear, mMonth and mDay, so changing c here does not change the starting date.
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            c.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        });

        binding.TVTo.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(EmployeeOverTimeActivity.this,
                    R.style.TimePickerTheme,
                    (view12, year12, monthOfYear, dayOfMonth) -> {

                        String dayOfMonth1 = String.valueOf(dayOfMonth);
                        String monthOfYear1 = String.valueOf(monthOfYear + 1);
                        String year13 = String.valueOf(year12);

                        if (dayOfMonth < 10) {
                            dayOfMonth1 = "0" + dayOfMonth;
                        }
                        if (monthOfYear + 1 < 10) {
                            monthOfYear1 = "0" + (monthOfYear + 1);
                        }
                        binding.TVTo.setText(dayOfMonth1 + "/" + monthOfYear1 + "/" + year13);
                        getDifferenceOfTwoDates(binding.TVFrom.getText().toString(),
                                binding.TVTo.getText().toString());
                    }, mYear, mMonth, mDay);

            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            c.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        });

        // Toggles the filter panel. Rotation 180 marks it collapsed and 360 marks it expanded, the
        // same angles onClick uses when it collapses the panel.
        binding.IVOpenLayout.setOnClickListener(view -> {
            if (binding.LLAgenda.getVisibility() == View.VISIBLE) {
                binding.LLAgenda.setVisibility(View.GONE);
                binding.IVOpenLayout.animate().rotation(180);
            } else {
                binding.LLAgenda.setVisibility(View.VISIBLE);
                binding.IVOpenLayout.animate().rotation(360);
            }
        });
    }

    /**
     * Returns at once if either date is empty, which happens right after an invalid To date has
     * been cleared.
     */
    private void getDifferenceOfTwoDates(String firstDate, String secondDate) {
        if (firstDate.equals("") || secondDate.equals("")) {
            return;
        } else {
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = myFormat.parse(firstDate);
                date2 = myFormat.parse(secondDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long diff = date2.getTime() - date1.getTime();
            long diffInDays = diff / (1000 * 60 * 60 * 24);
            // Milliseconds are converted to whole days, truncating toward zero. With From 10/03
            // and To 09/03 the difference is -86,400,000 ms, which gives -1, so the warning shows
            // and To is cleared. The same day gives 0 and is accepted.
            int TimeCheck = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            Log.e("Days", TimeCheck + "");

            if (TimeCheck < 0) {
                FancyToast.makeText(EmployeeOverTimeActivity.this,
                        getResources().getString(R.string.wrong_date), Toast.LENGTH_SHORT,
                        FancyToast.WARNING, false).show();
                binding.TVTo.setText("");
            }
        }
    }

    @Override
    public void setEmployeeAndDepartments(EmployeeDepartmentResponse employeeDepartmentResponse) {
        setLoadingForPage(false);
        if (employeeDepartmentResponse != null) {
            departments.clear();
            departments = employeeDepartmentResponse.getDepartments();

            // A placeholder department with id -1 is put at index 0, so the first spinner entry
            // means "no department filter".
            Department firstItemDepartment = new Department();
            firstItemDepartment.setArabicName("اختر القسم");
            firstItemDepartment.setEnglishName("Choose Department");
            firstItemDepartment.setId(-1L);
            departments.add(0, firstItemDepartment);

            // Must run after the placeholder is added, so that it too gets an employee list that
            // begins with "All".
            addAllItem();

            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(EmployeeOverTimeActivity.this,
                    R.layout.custom_spinner, departments);
            binding.SPDepartment.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();

            binding.SPDepartment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Changing the department sets departmentId and swaps the employee spinner for
                    // that department's employees. The selected position indexes the list after
                    // the placeholder was inserted.
                    departmentId = employeeDepartmentResponse.getDepartments().get(position).getId();
                    setEmployeeSpinner(departments.get(position).getEmployees());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        setLoadingForPage(false);
        FancyToast.makeText(EmployeeOverTimeActivity.this, errorMessage,
                Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
    }

    /**
     * Puts an "All" employee with id -1 at the head of every department's employee list and
     * creates the list if it is null, so every employee spinner starts with an "All" entry. The
     * Department objects are changed in place.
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
            department.getEmployees().add(0, employee);
        }
    }

    /**
     * Fills the employee spinner and keeps employeeId in step with the selection. A null list
     * falls back to a single placeholder entry whose id is -1.
     */
    private void setEmployeeSpinner(final List<Employee> employees) {

        if (employees != null) {
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(EmployeeOverTimeActivity.this,
                    R.layout.custom_spinner, employees);
            binding.SPEmployeeName.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();

            binding.SPEmployeeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The lambda keeps the list passed in, so positions always index the same list
                    // the adapter shows.
                    employeeId = employees.get(position).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } else {
            List<Employee> employees1 = new ArrayList<>();
            Employee employeeFirstItem = new Employee();
            employeeFirstItem.setArabicName("اختر اسم الموظف");
            employeeFirstItem.setEnglishName("Choose Employee Name");
            employeeFirstItem.setEmpployeeId(-1L);
            employees1.add(0, employeeFirstItem);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(EmployeeOverTimeActivity.this,
                    R.layout.custom_spinner, employees1);
            binding.SPEmployeeName.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            binding.SPEmployeeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
     * The dialog cannot be cancelled, so the screen stays blocked until a presenter callback
     * dismisses it.
     */
    private void setLoadingForPage(boolean loadingState) {
        if (loadingState) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();

        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
