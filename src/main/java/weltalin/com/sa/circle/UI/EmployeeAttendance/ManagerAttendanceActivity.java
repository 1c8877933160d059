/*
 * Shows a manager the attendance records for a chosen date range, optionally narrowed to one
 * department and one employee, and can export the shown rows as a shared PDF. On resume it asks a
 * presenter for departments and employees, which arrive in setEmployeeAndDepartments and fill two
 * linked spinners whose selections set departmentId and employeeId. The search button sends the
 * two dd/MM/yyyy dates to the attendance presenter, and its reply arrives in
 * setEmployeeAttendanceList or setErrorMessage; both paths re-enable the button the search
 * disabled. Results are filtered by the spinner ids, sorted by date and shown in a RecyclerView.
 * Once storage permission is granted, the share button renders each row to a bitmap on a
 * background task, writes the bitmaps into a PDF and hands it to a send intent.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfWriter;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Attendance.AttendaceResponse;
import weltalin.com.sa.circle.Data.Network.Model.Attendance.Attendance;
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

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class ManagerAttendanceActivity extends AppCompatActivity implements AttendanceInterface,
        EmployeeDepartmentInterface{
    private RelativeLayout containerRL;
    private AppCompatTextView fromDate;
    private AppCompatTextView toDate;
    private AppCompatImageView openLayout;
    private LinearLayoutCompat searchLL;
    private AppCompatButton searchBT;
    private RecyclerView attendanceSearch;
    private AppCompatTextView noResults;
    private ProgressBar loadingPB;
    private AttendancePresenter attendancePresenter;
    private AppResources appResources;
    private Spinner departmenSpinner;
    private Spinner employeeNameSpinner;
    /**
     * A value of -1 means no department is chosen, so setFilteredTtendanceList skips the
     * department filter. It is set by the department spinner's listener.
     */
    private Long departmentId=-1L;
    /**
     * A value of -1 means no employee is chosen, so no employee filter runs. It is set by the
     * employee spinner's listener.
     */
    private Long employeeId = -1L;
    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;
    private RelativeLayout normalRL;
    /**
     * Set to 1 after onResume first opens the offline error screen, so later resumes while still
     * offline do not open it again. The search button's offline branch does not read this flag.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private ImageButton shareIB;
   /**
    * Created in MyAsync.onPreExecute and dismissed from generatePDF, onPostExecute and onDestroy,
    * so it is null until the first export.
    */
   private ProgressDialog progressDialog;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Hold today's date, refreshed each time a date picker opens. They set the picker's starting
     * date and the centre of its range of one year either side.
     */
    private int mYear, mMonth, mDay;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    private List<Department> departments = new ArrayList<>();
    /**
     * Holds the rows the RecyclerView and the share button reflect. It can be the same list object
     * as AttendanceLists when no filter applies.
     */
    private List<Attendance> filteredAttendanceLists = new ArrayList<>();
    /**
     * Holds the last unfiltered result from the presenter, which the filters are applied to.
     */
    private List<Attendance> AttendanceLists = new ArrayList<>();
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    private SessionManager sessionManager;
    private RelativeLayout backRL;

    /**
     * The locale is set before setContentView so the layout inflates with the saved language's
     * resources. setReferences must run before the listeners and layout-direction calls that use
     * its views. The presenters are created last, and setTodayDate then puts today in both date
     * fields so a search works without picking dates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_manager_attendance);
        ActionBar actionBar = getSupportActionBar();
        View customView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = customView.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = customView.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.attendance_Record));
        if (actionBar!=null) {
            actionBar.setCustomView(customView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setReferences();
        setClickListeners();
        setActionBarBack();
        // Any saved language other than en is laid out right to left, and the back control is
        // turned 180 degrees to face the other way.
        if(LocalHelper.getLanguage(this).equals("en")){
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }else {
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        appResources = new AppResources(this);
        sessionManager = new SessionManager(this);
        attendancePresenter = new AttendancePresenter(this,this);
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(this,this);
        setTodayDate();
    }

    /**
     * Departments and employees are fetched again on every resume while online, with
     * EN_RequestType.Excuse's value passed as the request kind. When offline, the error screen
     * opens only the first time, as guarded by FLAG_TO_SHOW_NO_NET_Dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (appResources.isConnectedNetwork()) {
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

    private void setReferences(){
        containerRL = findViewById(R.id.RL_container);
        fromDate = findViewById(R.id.TV_from);
        toDate = findViewById(R.id.TV_to);
        openLayout = findViewById(R.id.IV_openLayout);
        searchLL = findViewById(R.id.LL_agenda);
        searchBT = findViewById(R.id.BT_search);
        attendanceSearch = findViewById(R.id.RV_AttendanceSearch);
        noResults = findViewById(R.id.TV_noResults);
        loadingPB = findViewById(R.id.PB_loading);
        departmenSpinner = findViewById(R.id.SP_department);
        employeeNameSpinner = findViewById(R.id.SP_employeeName);
        normalRL = findViewById(R.id.RL_normal);
        shareIB = findViewById(R.id.IB_share);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    private void setClickListeners(){
        // The picker always opens on today rather than on the date already in the field. Its
        // selectable range runs from one year before today to one year after.
        fromDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String month,day;
                        day = String.valueOf(dayOfMonth);
                        month = String.valueOf((monthOfYear+1));
                        if(dayOfMonth < 10){
                            day = "0" + dayOfMonth;
                        }
                        if ((monthOfYear+1) < 10){
                            month = "0" + (monthOfYear+1);
                        }
                        fromDate.setText(day+"/"+(month)+"/"+year);
                       // The check runs after every change, so an end date earlier than the start
                       // is cleared at once.
                       getDifferenceOfTwoDates(fromDate.getText().toString(),toDate.getText().toString());
                    }, mYear, mMonth, mDay);
            // c is reused after its fields were read: moving it back one year gives the earliest
            // selectable date.
            c.set(mYear-1,mMonth,mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear+1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        });

        // Works like the start-date picker; only the field it writes differs.
        toDate.setOnClickListener(v -> {

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(this,R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String month,day;
                        day = String.valueOf(dayOfMonth);
                        month = String.valueOf(monthOfYear + 1);
                        if(dayOfMonth < 10){
                            day = "0" + dayOfMonth;
                        }
                        if ((monthOfYear + 1) < 10){
                            month = "0" +(monthOfYear + 1);
                        }
                        toDate.setText(day + "/" + month + "/" + year);

                        getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
                    }, mYear, mMonth, mDay);
            c.set(mYear-1,mMonth,mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear+1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.show();
        });

        // Toggles the search panel; the arrow turns to 180 when the panel is collapsed and back to
        // 360 when it is open.
        openLayout.setOnClickListener(v -> {
            if (searchLL.getVisibility() == View.VISIBLE) {
                searchLL.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                searchLL.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });

        searchBT.setOnClickListener(v -> {
                if (appResources.isConnectedNetwork()) {
                    noResults.setVisibility(View.INVISIBLE);
                    // Both empty-field checks run, so two warnings appear when both fields are
                    // empty. The request is sent only when both fields hold text.
                    if (fromDate.getText().toString().equals("")) {
                        FancyToast.makeText(this, getResources().getString(R.string.enter_startDate)
                                , FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    }
                    if (toDate.getText().toString().equals("")) {
                        FancyToast.makeText(this, getResources().getString(R.string.enter_endDate)
                                , FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    }
                    if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")) {
                        openLayout.setVisibility(View.VISIBLE);
                        if (searchLL.getVisibility() == View.VISIBLE) {
                            searchLL.setVisibility(View.GONE);
                            openLayout.animate().rotation(180);
                        }
                        loadingPB.setVisibility(View.VISIBLE);
                        normalRL.setVisibility(View.VISIBLE);
                        // Only the two dates go to the presenter. Department and employee are
                        // applied locally once the reply arrives.
                        attendancePresenter.getEmployeeAttendance(fromDate.getText().toString(), toDate.getText().toString());
                        // The button stays unclickable until a result or setErrorMessage turns it
                        // back on, which prevents a second request while one is pending.
                        searchBT.setClickable(false);
                    }
                }else {
                    Intent intent = new Intent(this, ErrorActivity.class);
                    intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                    startActivity(intent);
                }
        });

        shareIB.setOnClickListener( v -> {

            // Without storage write permission the permission request is shown, and the export
            // then starts from onRequestPermissionsResult instead.
            if (checkPermission()) {
                new ManagerAttendanceActivity.MyAsync().execute();
            } else {
                requestPermission();
            }

        });
    }

    /**
     * A null record list counts as no results. Otherwise the list is kept in AttendanceLists and
     * filtered, which also hides the progress bar and re-enables search.
     */
    @Override
    public void setEmployeeAttendanceList(AttendaceResponse attendanceList) {
        List<Attendance> received = attendanceList.getAttendanceList().getAttendnce();
        Log.e("attendance", "" + (received == null ? 0 : received.size()));
        loadingPB.setVisibility(View.GONE);
        if(attendanceList.getAttendanceList().getAttendnce() != null){
            AttendanceLists = attendanceList.getAttendanceList().getAttendnce();
            setFilteredTtendanceList();
        }else {
            noResults.setVisibility(View.VISIBLE);
            searchBT.setClickable(true);
        }
    }

    /**
     * Replaces the department list with the server's, puts a 'Choose Department' entry with id -1
     * at index 0, and through addAllItem puts an 'All' employee with id -1 at the head of each
     * department's employees. Picking a department refills the employee spinner with
     * departments.get(position)'s employees, so the placeholder row offers only the 'All' entry.
     */
    @Override
    public void setEmployeeAndDepartments(EmployeeDepartmentResponse response) {
        if (response != null) {
            departments.clear();
            departments = response.getDepartments();
            Department department = new Department();
            department.setArabicName("اختر القسم");
            department.setEnglishName("Choose Department");
            department.setId(-1L);
            departments.add(0,department);
            addAllItem();
            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner, departments);
            departmenSpinner.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();
            departmenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int position, long id) {
                    // The ids set here are read only when the next search result arrives, so
                    // changing a spinner does not refilter rows already shown.
                    departmentId = response.getDepartments().get(position).getId();
                    setEmployeeSpinner(departments.get(position).getEmployees());
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }

    }

    /**
     * Called by either presenter on failure. It hides the progress bar and re-enables search so
     * the user can retry.
     */
    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(this, message
                , FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
        loadingPB.setVisibility(View.GONE);
        searchBT.setClickable(true);
    }

    // Clears the end date when it lies before the start date
    private void  getDifferenceOfTwoDates(String currentDate,String endDate) {
        // Both fields must hold text; an empty end date, such as one just cleared here, skips the
        // check. TimeUnit.DAYS.convert truncates toward zero, so with both dates parsed at
        // midnight an end one day before the start gives -1 and is cleared, while equal dates give
        // 0 and are kept.
        if(!currentDate.equals("") && !endDate.equals("")) {
            // The pattern must match the dd/MM/yyyy text written by the pickers and by
            // setTodayDate.
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date startDate = null;
            Date endDateDate = null;
            try {
                startDate = myFormat.parse(currentDate);
                endDateDate = myFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long difference = endDateDate.getTime() - startDate.getTime();
            long days = difference / (24 * 60 * 60 * 1000);
            int diff = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

            Log.e("Days", "" + diff);
            if (diff < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date)
                        , FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                toDate.setText("");
            }



        }

    }

    /**
     * Gives each department, including the placeholder, a mutable employee list if it has none. It
     * then puts an 'All' entry with id -1 at index 0, so picking it leaves employeeId at -1 and no
     * employee filter runs. Each call prepends one more 'All' to every list.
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
     * Each department change sets a new adapter and listener. The listener captures the list
     * passed in, so a spinner position maps to that department's employee and its id is stored in
     * employeeId.
     */
    private void setEmployeeSpinner(List<Employee> employees){
        if (employees != null) {
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int position, long id) {
                    employeeId = employees.get(position).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } else {
            // When there is no list, a single 'Choose Employee Name' entry with id -1 is shown, so
            // employeeId falls back to meaning no filter.
            List<Employee> employees1 = new ArrayList<>();
            Employee employee = new Employee();
            employee.setArabicName("اختر اسم الموظف");
            employee.setEnglishName("Choose Employee Name");
            employee.setEmpployeeId(-1L);
            employees1.add(0, employee);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employees1);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();
            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int position, long id) {
                    employeeId = employees1.get(position).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    }

    /**
     * filteredAttendanceLists starts as the same list object as AttendanceLists. Each filter
     * replaces the field with a new list, and filterEmployees receives the field as the department
     * filter left it, so the two narrow in sequence. For example, records for departments 5, 7 and
     * 5 with departmentId 5 leave two rows, and an employeeId then keeps only that employee's rows
     * among them.
     */
    private void setFilteredTtendanceList(){
        if (AttendanceLists != null) {
            filteredAttendanceLists = AttendanceLists;
            if (!departmentId.equals(-1L))
                filterDepartment(filteredAttendanceLists);
            if (!employeeId.equals(-1L))
                filterEmployees(filteredAttendanceLists);

            // The sort is in place and ascending by getDatConvert. When no filter ran, this also
            // reorders AttendanceLists, since both fields hold one list.
            Collections.sort(filteredAttendanceLists, (o1,o2)->
                    o1.getDatConvert().compareTo(o2.getDatConvert()));
            // Each result attaches a new adapter and layout manager rather than updating the
            // previous adapter.
            AttendanceAdapter adapter = new AttendanceAdapter(this,filteredAttendanceLists);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            attendanceSearch.setLayoutManager(layoutManager);
            attendanceSearch.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
            attendanceSearch.setLayoutAnimation(controller);
            if(filteredAttendanceLists.size() == 0){
                noResults.setVisibility(View.VISIBLE);
            }else {
                noResults.setVisibility(View.GONE);
            }
        }else{
            noResults.setVisibility(View.VISIBLE);
        }
        // Runs after both branches, so the progress bar and search button are restored after every
        // result and the share button follows the shown list.
        loadingPB.setVisibility(View.GONE);
        searchBT.setClickable(true);
        setVisibilityOfShareButton();
    }

    /**
     * Keeps the records whose department id matches departmentId by Long.equals and stores them in
     * the field. The list passed in is left unchanged.
     */
    private void filterDepartment(List<Attendance> filteredAttendanceLists) {
        List<Attendance> filteredList = new ArrayList<>();

        for (int i = 0;i < filteredAttendanceLists.size();i++){
            if (departmentId.equals(filteredAttendanceLists.get(i).getDepartmentId()))
                filteredList.add(filteredAttendanceLists.get(i));
        }

        this.filteredAttendanceLists = filteredList;

    }

    /**
     * Keeps the records whose employee id matches employeeId by Long.equals and stores them in the
     * field. The list passed in is left unchanged.
     */
    private void filterEmployees(List<Attendance> filteredAttendanceLists){
        List<Attendance> filteredList = new ArrayList<>();

        for (int i = 0;i < filteredAttendanceLists.size();i++){
            if (employeeId.equals(filteredAttendanceLists.get(i).getEmployeeId()))
                filteredList.add(filteredAttendanceLists.get(i));
        }

        this.filteredAttendanceLists = filteredList;
    }

    /**
     * Locale.ENGLISH keeps Western digits in the text, so it parses with the dd/MM/yyyy pattern
     * and matches what the pickers produce.
     */
    private void setTodayDate(){
        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String date_time ;

        date_time = dateformat.format(Calendar.getInstance().getTime());
        fromDate.setText(date_time);
        date_time = dateformat.format(Calendar.getInstance().getTime());
        toDate.setText(date_time);
    }

    /**
     * Runs on the MyAsync worker thread, so toasts and dialog work are posted with runOnUiThread.
     * Each adapter row is rendered off screen: a new view holder is created, bound, measured, laid
     * out and captured from its drawing cache. The captured bitmaps are then converted to PNG and
     * added as images scaled to 70 percent to an A4 PDF named A.pdf, which sharePDF sends after
     * the progress dialog closes.
     */
    public void generatePDF(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();
            Bitmap bigBitmap = null;
            int size = 0;
            // maxMemory is in kilobytes here, and cacheSize is an eighth of it. Without a sizeOf
            // override LruCache counts each entry as one, so the cap is a number of bitmaps; for
            // example, a 262144 KB heap allows 32768 rows before the oldest are evicted.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8;
            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
            for (int i = 0; i < adapterCount; i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                View view1 = holder.itemView;
                // Each off-screen row is given the screen's layout direction, since it is not
                // attached to the laid-out list.
                if (LocalHelper.getLanguage(this).equals("en"))
                    view1.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                else
                    view1.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                adapter.onBindViewHolder(holder, i);
                // Width is forced to the RecyclerView's width so rows render as wide as on screen,
                // and height is unconstrained so each row takes its natural height.
                view1.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view1.layout(0, 0, view1.getMeasuredWidth(), view1.getMeasuredHeight());
                view1.setDrawingCacheEnabled(true);
                view1.buildDrawingCache();
                Bitmap drawingCache = view1.getDrawingCache();
                // A row whose cache could not be built is not stored. Its later lookup then fails
                // inside the per-row try, so that row is left out of the PDF.
                if (drawingCache != null) {

                    bitmaCache.put(String.valueOf(i), drawingCache);
                }

                size = size + view1.getMeasuredHeight();


            }
            bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), size, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            bigCanvas.drawColor(Color.WHITE);
            Document document = new Document(PageSize.A4);

            // The name never changes, so each export overwrites the previous A.pdf; getPdf builds
            // the same path for sharing.
            File file = new File(getStorageDir(), "A" + ".pdf");
            Log.e("getPdf11", String.valueOf(file));

            try {
                // If the file cannot be opened, a warning is posted and the method returns before
                // sharePDF. The dialog is then closed by onPostExecute.
                PdfWriter.getInstance(document, new FileOutputStream(file));
            } catch (DocumentException | FileNotFoundException e) {
                e.printStackTrace();
                runOnUiThread(() -> FancyToast.makeText(this, "Unable to create the PDF file"
                        , FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show());
                return;
            }

            for (int i = 0; i < adapterCount; i++) {
                try {
                    // Any failure on one row, including an evicted or absent bitmap, is logged and
                    // the remaining rows are still added.
                    Bitmap bmp = bitmaCache.get(String.valueOf(i));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);

                    Image instance = Image.getInstance(stream.toByteArray());
                    instance.scalePercent(70);
                    // The document is opened on the first image, so when no image is added it is
                    // never opened and the close below is skipped.
                    if (!document.isOpen())
                        document.open();
                    document.add(instance);

                } catch (Exception e) {
                    Log.e("TAG-ORDER PRINT ERROR", e.getMessage());
                }
            }
            if (document.isOpen()) {
                document.close();
            }
            // The dialog is dismissed and the send intent started on the UI thread. sharePDF
            // checks that the file exists before sending.
            runOnUiThread(() ->{
                progressDialog.dismiss();
                sharePDF();
            });
        }

    }

    /**
     * Returns the Documents folder at the external storage root and creates only that one level if
     * it is absent. If the folder cannot be created, the FileOutputStream in generatePDF fails
     * with FileNotFoundException.
     */
    private File getStorageDir() {
        File file = new File(Environment.getExternalStorageDirectory() + "/Documents");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;

    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

    }

    /**
     * An empty result array, as when the request is cancelled, does nothing. A grant starts the
     * same export the share button would have started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {

                    boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (storageAccepted) {
                        Log.e("granted","granted");
                        new ManagerAttendanceActivity.MyAsync().execute();

                    }else {
                        FancyToast.makeText(this, "You need to allow access Storage permissions"
                                , FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    }
                }
                break;
        }
    }

    /**
     * Export is offered only when the filtered list on screen has rows.
     */
    private void setVisibilityOfShareButton(){
        if (filteredAttendanceLists.size() > 0)
        {
            shareIB.setVisibility(View.VISIBLE);
        }
        else
        {
            shareIB.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps generatePDF: the progress dialog is shown on the UI thread before the worker runs and
     * dismissed when the worker finishes.
     */
    class MyAsync extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the activity field so generatePDF and onDestroy can also close it.
            progressDialog = new ProgressDialog(ManagerAttendanceActivity.this);
            progressDialog.setMessage("Please wait ...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {

            generatePDF(attendanceSearch);

            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();
        }
    }


    /**
     * Builds the same Documents/A.pdf path that generatePDF writes to, using mkdirs so any absent
     * parent folders are created as well.
     */
    public String getPdf() {
        final File dir = new File (Environment.getExternalStorageDirectory(), "/Documents");
        if(!dir.exists())
        {
            if (!dir.mkdirs()) {
                Log.d("PhotoEditorSDK", "Failed to create directory");
            }
        }
        return dir.getPath() + File.separator + "A.pdf";
    }

    /**
     * Sends the PDF as a content URI that FileProvider issues under the app's authority string,
     * instead of a raw file path. Nothing happens if the file does not exist or no app can handle
     * the send intent.
     */
    public void sharePDF(){
        File file = new File(getPdf());
        Log.e("getPdf",getPdf());
        Intent intent;
        Uri path;
        if (file.exists()) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            path = FileProvider.getUriForFile(this, "weltalin.com.sa.circle.provider", file);

            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, path);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else {
            Log.i("DEBUG", "File doesn't exist");
        }
    }

    /**
     * Dismissing a dialog that is still showing keeps its window from leaking when the activity
     * ends during an export.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
