/*
 * Lets the user file a vacation request for a chosen employee and send it through
 * SendLeavePresenter. On resume the screen loads departments with their employees, plus official
 * holidays. The spinners are chained: choosing a department fills the employee spinner, and
 * choosing an employee fetches that employee's leave types and alternative employees. Choosing a
 * type then fills the vacation-name spinner, which decides whether the attachment and
 * alternative-employee rows appear. Each choice is kept in a Long id field where -1 marks a
 * placeholder row, and the send button checks those fields before calling the presenter. Holidays
 * are expanded into single days that both date pickers disable and that the send check compares
 * against.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import java.util.concurrent.TimeUnit;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Controller.uploadImage.activity.FilePickerActivity;
import weltalin.com.sa.circle.Controller.uploadImage.config.Configurations;
import weltalin.com.sa.circle.Controller.uploadImage.model.MediaFile;
import weltalin.com.sa.circle.Data.Network.Model.Department.Department;
import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Employee.AlternativeEmployeeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafNames;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafTypes;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.Holiday;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.HolidaysResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.RuntimePermissions;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.Login.LoginInterface;
import weltalin.com.sa.circle.UI.Login.LoginPresenter;
import weltalin.com.sa.circle.UI.VacationAgenda.LeaveAndTypesPresenter;
import weltalin.com.sa.circle.UI.VacationAgenda.LeavesAndTypesInterface;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationSpinnerAdapter;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationTypesSpinnerAdapter;

/**
 * Use When user want to make vacation request for another user
 */
public class ManagerVacationRequestActivity extends RuntimePermissions implements LeavesAndTypesInterface,
        SendLeaveInterface, EmployeeDepartmentInterface, HolidayInterface, DatePickerDialog.OnDateSetListener, LoginInterface {

    /**
     * Request codes. PERMISSIONS_REQUEST_CODE is matched in onRequestPermissionsResult for the
     * storage-read prompt. REQUEST_PERMISSIONS goes to the base-class prompt in onStart.
     * FILE_REQUEST_CODE tags the file picker result in onActivityResult.
     */
    public final int PERMISSIONS_REQUEST_CODE = 0, REQUEST_PERMISSIONS = 20, FILE_REQUEST_CODE = 124,
            PICKFILE_REQUEST_CODE = 125;
    /**
     * Set to 1 when the attachment icon is tapped and not reset in this class. From then on every
     * onResume skips reloading departments and holidays, so selections survive the return from the
     * picker.
     */
    private int Flag_Not_Resume_Activity = 0;

    private AppResources appResources;
    private RelativeLayout containerRL, backRL;
    private ProgressBar loadingBar;
    private AppCompatTextView vacationCount, fromDate, toDate;
    private AppCompatEditText notes;
    private AppCompatButton senBT;
    private Spinner vacationTypeSpinner, vacationNameSpinner, employeeNameSpinner, departmenSpinner;
    private VacationTypesSpinnerAdapter vacationTypesSpinnerAdapter;
    private VacationSpinnerAdapter vacationSpinnerAdapter;
    /**
     * Current selections. -1 is the id of every placeholder row, and the send handler reads -1 as
     * nothing chosen.
     */
    private Long leafTypeId = -1L, leafNameId = -1L, departmentId = -1L, employeeId = -1L;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    private SessionManager sessionManager;
    private EmloyeeDepartmentPresenter emloyeeDepartmentPresenter;
    private LeaveAndTypesPresenter leaveAndTypesPresenter;
    private SendLeavePresenter sendLeavePresenter;
    private List<Department> departments = new ArrayList<>();
    private LinearLayoutCompat attachmentLL, uploadFileLL;
    private AppCompatImageView attachmentIV, openFiles, openImages;
    private AppCompatTextView attachmentTV;
    /**
     * Mirrors the selected vacation name's document flag. When true, the attachment row is shown
     * and a send needs a non-empty attachment label.
     */
    private Boolean attachmentRequire = false;
    private ProgressDialog progressDialog;
    /**
     * Becomes 1 after onResume first launches the no-network ErrorActivity, so later resumes
     * without network do not open it again. The send button's own no-network branch ignores this
     * flag.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private HolidaysPresenter holidaysPresenter;
    private List<Holiday> holidayList = new ArrayList<>();
    /**
     * One Calendar per holiday day, built by setDisabledDays and handed to both date pickers as
     * disabled days. Entries are only appended, never removed here.
     */
    private List<Calendar> calendarList = new ArrayList<>();
    /**
     * mYear, mMonth and mDay hold today's date each time a picker opens and bound it to one year
     * either side. FLAG_START_OR_END_DATE is 1 for the start field and 2 for the end field, and
     * tells onDateSet which field to fill.
     */
    private int mYear, mMonth, mDay, FLAG_START_OR_END_DATE = 0;
    private String day, month;
    private Date dateStart, dateEnd;
    private Calendar[] holidayDays;

    private LoginPresenter loginPresenter;
    private LinearLayoutCompat alternativeEmployeeLayout;
    private Spinner alternativeEmployeeSpinner;
    /**
     * Stays 0 until the alternative spinner reports a choice. The send check needs a value of at
     * least 1, so both 0 and the -1 placeholder block submission when an alternative employee is
     * required.
     */
    private long alternativeEmployeeId;
    private EmployeeNameSpinnerAdapter AlternativeEmployeeNameSpinnerAdapter;
    /**
     * Mirrors the selected vacation name's alternative-employee flag. It controls the row's
     * visibility, the send check and the flag passed to sendLeaveRequest.
     */
    private boolean isAlternativeemployee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout and strings use the
        // stored language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_manager_vacation_request);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActionBar actionBar = getSupportActionBar();
        // A custom toolbar replaces the default title. Its back area and title are looked up from
        // the inflated view, not from the activity layout.
        View actionBarView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = actionBarView.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = actionBarView.findViewById(R.id.TV_title);
        titleTV.setText(this.getResources().getString(R.string.vacancies));
        if (actionBar != null) {
            actionBar.setCustomView(actionBarView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Views must be bound before the listeners are attached and before the direction code
        // below, which uses containerRL and backRL.
        setReferences();
        setActionBarBack();
        setOnClickListeners();

        // Only "en" gets left-to-right. Any other stored language switches toolbar and content to
        // right-to-left and turns the back arrow by 180 degrees to match.
        if (LocalHelper.getLanguage(this).equals("en")) {
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            backRL.setRotation(180);
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // Each presenter gets this activity as both context and callback, so its results come back
        // through the interface methods below.
        appResources = new AppResources(this);
        leaveAndTypesPresenter = new LeaveAndTypesPresenter(this, this);
        sendLeavePresenter = new SendLeavePresenter(this, this);
        emloyeeDepartmentPresenter = new EmloyeeDepartmentPresenter(this, this);
        sessionManager = new SessionManager(this);
        holidaysPresenter = new HolidaysPresenter(this, this);
        // Created here because onResume calls setLoadingForPage right after, which needs the
        // dialog to exist.
        progressDialog = new android.app.ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        attachmentLL.setVisibility(View.GONE);
        loginPresenter = new LoginPresenter(this, this);

        // Both date fields start as today's date in dd/MM/yyyy with English digits, the same
        // pattern getDifferenceOfTwoDates parses.
        setTodayDate();

    }

    @Override
    protected void onStart() {
        // Asks for storage read and write through the RuntimePermissions base class on every
        // start, before super.onStart. The grant callback onPermissionsGranted is empty here.
        super.requestAppPermissions(new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, R.string.
                        runtime_permissions_txt
                , REQUEST_PERMISSIONS);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appResources.isConnectedNetwork()) {
            if (Flag_Not_Resume_Activity == 0) {
                // The blocking dialog opens first and is dismissed by setEmployeeAndDepartments or
                // setErrorMessage. Holidays are requested next and arrive through setHolidays.
                setLoadingForPage(true);
                emloyeeDepartmentPresenter.getEmployeeAndDepartments(EN_RequestType.Vacation.getValue());
                holidaysPresenter.getHolidays();
            }
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        vacationCount = findViewById(R.id.TV_vocationCount);
        vacationTypeSpinner = findViewById(R.id.SP_vocationType);
        vacationNameSpinner = findViewById(R.id.SP_vocation);
        fromDate = findViewById(R.id.ET_from);
        toDate = findViewById(R.id.ET_to);
        notes = findViewById(R.id.ET_notes);
        senBT = findViewById(R.id.BT_send);
        loadingBar = findViewById(R.id.PB_loading);
        departmenSpinner = findViewById(R.id.SP_department);
        employeeNameSpinner = findViewById(R.id.SP_employeeName);
        attachmentIV = findViewById(R.id.IV_attachment);
        attachmentTV = findViewById(R.id.TV_attachment);
        attachmentLL = findViewById(R.id.LL_attachment);
        uploadFileLL = findViewById(R.id.LL_upload_file);
        openFiles = findViewById(R.id.IB_file);
        openImages = findViewById(R.id.IB_image);
        alternativeEmployeeSpinner = findViewById(R.id.SP_alternative_employee);
        alternativeEmployeeLayout = findViewById(R.id.LL_alternative_employee);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setLeavesAndTypesList(final LeavesAndTypesResponse leavesAndTypesList) {
        if (leavesAndTypesList != null) {
            List<LeafTypes> leavesTypes = leavesAndTypesList.getLeavesTypes();
            LeafTypes leavesType = new LeafTypes();
            leavesType.setId(-1L);
            leavesType.setArabicName("إختر نوع الاجازه");
            leavesType.setEnglishName("Choose Vacation Type");
            leavesTypes.add(0, leavesType);
            vacationTypesSpinnerAdapter = new VacationTypesSpinnerAdapter(this, R.layout.custom_spinner, leavesTypes);
            vacationTypeSpinner.setAdapter(vacationTypesSpinnerAdapter);
            vacationTypesSpinnerAdapter.notifyDataSetChanged();
        }

        vacationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes the list from getLeavesTypes(), whose index 0 received the
                // placeholder. That type's names go to setVactionNameSpinner, where a null list
                // yields a single placeholder name.
                leafTypeId = leavesAndTypesList.getLeavesTypes().get(position).getId();

                setVactionNameSpinner(leavesAndTypesList.getLeavesTypes().get(position).getLeavesNames());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    @Override
    public void setLeaveRequstSuccessMessage(String message) {
        FancyToast.makeText(this, message, FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        loadingBar.setVisibility(View.GONE);
        senBT.setVisibility(View.VISIBLE);
        finish();
    }

    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        loadingBar.setVisibility(View.GONE);
        senBT.setVisibility(View.VISIBLE);
        setLoadingForPage(false);
    }

    /**
     * Rebuilds the vacation-name spinner each time a type is chosen. Every selection updates
     * leafNameId and the two flags that show or hide the attachment and alternative-employee rows
     * and that the send check reads.
     */
    private void setVactionNameSpinner(final List<LeafNames> leafNames) {
        if (leafNames != null) {
            vacationSpinnerAdapter = new VacationSpinnerAdapter(this, R.layout.custom_spinner, leafNames);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();

            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    leafNameId = leafNames.get(position).getId();
                    attachmentRequire = leafNames.get(position).getDocumentRequired();
                    isAlternativeemployee = leafNames.get(position).isThereAnAlternativeEmployee();
                    if (attachmentRequire) {
                        attachmentLL.setVisibility(View.VISIBLE);
                    } else {
                        attachmentLL.setVisibility(View.GONE);
                    }
                    if (isAlternativeemployee) {
                        alternativeEmployeeLayout.setVisibility(View.VISIBLE);
                    } else {
                        alternativeEmployeeLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            // With no names, a single placeholder with id -1 and no document requirement is shown,
            // so the attachment row stays hidden.
            List<LeafNames> defaultLeafNames = new ArrayList<>();
            LeafNames leavesName = new LeafNames();
            leavesName.setId(-1L);
            leavesName.setArabicName("إختر الاجازه");
            leavesName.setEnglishName("Choose Vacation");
            leavesName.setDocumentRequired(false);
            defaultLeafNames.add(0, leavesName);
            vacationSpinnerAdapter = new VacationSpinnerAdapter(this, R.layout.custom_spinner, defaultLeafNames);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();

            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    leafNameId = defaultLeafNames.get(position).getId();
                    attachmentRequire = defaultLeafNames.get(position).getDocumentRequired();
                    isAlternativeemployee = defaultLeafNames.get(position).isThereAnAlternativeEmployee();

                    if (attachmentRequire) {
                        attachmentLL.setVisibility(View.VISIBLE);
                    } else {
                        attachmentLL.setVisibility(View.GONE);
                    }
                    if (isAlternativeemployee) {
                        alternativeEmployeeLayout.setVisibility(View.VISIBLE);
                    } else {
                        alternativeEmployeeLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    private void setOnClickListeners() {
        // Opens a picker on today's date, limited to one year before and after, with holiday days
        // disabled and weeks starting on Saturday. The chosen date arrives in onDateSet.
        fromDate.setOnClickListener(view -> {
            FLAG_START_OR_END_DATE = 1;
            final Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    ManagerVacationRequestActivity.this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );

            Calendar min_date_c = Calendar.getInstance();
            // Calendar.set keeps the current time of day. If today is day 15 of month 5 in year Y,
            // the minimum is day 15 of month 5 in Y-1 and the maximum is the same day in Y+1.
            min_date_c.set(mYear - 1, mMonth, mDay);
            dpd.setMinDate(min_date_c);
            Calendar max_date_c = Calendar.getInstance();
            max_date_c.set(mYear + 1, mMonth, mDay);
            dpd.setMaxDate(max_date_c);
            // The array is rebuilt from calendarList on every open, so holidays that arrive after
            // an earlier open are disabled the next time.
            holidayDays = calendarList.toArray(new Calendar[calendarList.size()]);
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
            dpd.setDisabledDays(holidayDays);
            dpd.setFirstDayOfWeek(Calendar.SATURDAY);
            dpd.show(getSupportFragmentManager(), "Datepickerdialog");
        });

        toDate.setOnClickListener(view -> {
            // Same picker as the start field; only the flag differs, so onDateSet writes the end
            // field.
            FLAG_START_OR_END_DATE = 2;
            final Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    ManagerVacationRequestActivity.this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );

            Calendar min_date_c = Calendar.getInstance();
            min_date_c.set(mYear - 1, mMonth, mDay);
            dpd.setMinDate(min_date_c);
            Calendar max_date_c = Calendar.getInstance();
            max_date_c.set(mYear + 1, mMonth, mDay);
            dpd.setMaxDate(max_date_c);
            holidayDays = calendarList.toArray(new Calendar[calendarList.size()]);
            dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
            dpd.setDisabledDays(holidayDays);
            dpd.setFirstDayOfWeek(Calendar.SATURDAY);
            dpd.show(getSupportFragmentManager(), "Datepickerdialog");
        });

        senBT.setOnClickListener(view -> {
            // toastMessage is a field reset on every click. Each missing item appends its message
            // followed by " , ".
            toastMessage = "";
            if (appResources.isConnectedNetwork()) {
                if (fromDate.getText().toString().equals(""))
                    toastMessage = toastMessage + getResources().getString(R.string.enter_startDate) + " , ";
                if (toDate.getText().toString().equals(""))
                    toastMessage = toastMessage + getResources().getString(R.string.enter_endDate) + " , ";

                // Only the type id is checked here; leafNameId is sent as it stands.
                if (leafTypeId.equals(-1L))
                    toastMessage = toastMessage + getResources().getString(R.string.enter_vacationType) + " , ";
                if (departmentId.equals(-1L))
                    toastMessage = toastMessage + getResources().getString(R.string.enter_department) + " , ";
                if (employeeId.equals(-1L))
                    toastMessage = toastMessage + getResources().getString(R.string.enter_employee_name) + " , ";
                // The attachment label is set only in onActivityResult, to the first picked file's
                // name, so an empty label means no usable file.
                if (attachmentRequire) {
                    if (attachmentTV.getText().toString().equals(""))
                        toastMessage = toastMessage + getResources().getString(R.string.upload_attachment) + " , ";
                }
                if (isAlternativeemployee) {
                    if (alternativeEmployeeId < 1) {
                        toastMessage = toastMessage + getResources().getString(R.string.select_alternative_employee) + " , ";
                    }
                }
                // Drops the last two characters, the ", " of the final separator. For example, two
                // missing items "A , B , " become "A , B ".
                if (!toastMessage.isEmpty()) {
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(this, toastMessage, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }

                // The warnings above do not stop the flow. Whether to send is decided by repeating
                // the same checks here, with the holiday check added.
                if (!toDate.getText().toString().equals("") && !fromDate.getText().toString().equals(""))
                    if (!leafTypeId.equals(-1L) && !departmentId.equals(-1L) && !employeeId.equals(-1L)) {
                        // A range that matches an official holiday exactly gets a warning instead
                        // of a request.
                        if (!ifVacationIsOfiicial()) {
                            if (isAlternativeemployee) {
                                if (alternativeEmployeeId < 1) {
                                    return;
                                }
                            }
                            if (attachmentRequire) {
                                // Both branches send the same arguments. vacationCount must hold a
                                // number, or Long.valueOf throws NumberFormatException. filesUri
                                // may be empty when no attachment is required.
                                if (!attachmentTV.getText().toString().equals(""))
                                    sendLeavePresenter.sendLeaveRequest(sessionManager.getCompanyId(), fromDate.getText().toString(), true, leafNameId, leafTypeId, notes.getText().toString(), Long.valueOf(vacationCount.getText().toString()), toDate.getText().toString(), filesUri, employeeId, departmentId, true, false, sessionManager.getEmployId(), isAlternativeemployee, alternativeEmployeeId);

                                else
                                    return;
                            } else
                                sendLeavePresenter.sendLeaveRequest(sessionManager.getCompanyId(), fromDate.getText().toString(), true, leafNameId, leafTypeId, notes.getText().toString(), Long.valueOf(vacationCount.getText().toString()), toDate.getText().toString(), filesUri, employeeId, departmentId, true, false, sessionManager.getEmployId(), isAlternativeemployee, alternativeEmployeeId);

                            // The button stays hidden while the request runs.
                            // setLeaveRequstSuccessMessage or setErrorMessage shows it again.
                            loadingBar.setVisibility(View.VISIBLE);
                            senBT.setVisibility(View.INVISIBLE);
                        } else
                            FancyToast.makeText(this, getResources().getString(R.string.official_date), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    }
            } else {
                // Without network each tap opens ErrorActivity, independent of the one-time flag
                // used in onResume.
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }

        });


        attachmentIV.setOnClickListener(view -> {
            // The flag is set whether or not the picker actually opens, so after this tap onResume
            // no longer reloads data.
            checkPermissionsAndOpenFilePicker();
            Flag_Not_Resume_Activity = 1;
        });
    }

    /**
     * Checks read permission only. If granted, the picker opens. In the rationale case a toast
     * appears and nothing is asked. Otherwise the system prompt runs and the flow continues in
     * onRequestPermissionsResult.
     */
    private void checkPermissionsAndOpenFilePicker() {
        String permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showError();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSIONS_REQUEST_CODE);
            }
        } else {
            openFilePicker();
        }
    }

    private void showError() {
        Toast.makeText(this, "Allow external storage reading", Toast.LENGTH_SHORT).show();
    }

    private void openFilePicker() {
        Intent intent = new Intent(this, FilePickerActivity.class);
        // Allows up to 10 items: images, with camera capture, and documents with the listed
        // suffixes. Zero-size files are skipped and videos are hidden. The selection returns under
        // FILE_REQUEST_CODE.
        intent.putExtra("CONFIGS", new Configurations.Builder()
                .setCheckPermission(true)
                .enableImageCapture(true)
                .setShowFiles(true)
                .setShowVideos(false)
                .setShowImages(true)
                .setSuffixes("txt", "pdf", "xml", "zip", "rar", "7z", "doc", "docx", "ppt", "pptx", "xls", "xlsx")
                .setSkipZeroSizeFiles(true)
                .setMaxSelection(10)
                .build());
        startActivityForResult(intent, FILE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the attachment prompt is handled here. grantResults[0] belongs to the single
        // permission requested in checkPermissionsAndOpenFilePicker.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {

            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openFilePicker();
            } else {
                showError();
            }
        }
    }

    /**
     * Counts calendar days inclusively: from day 10 to day 14 of the same month the difference is
     * 4 whole days, shown as 5. A negative difference shows a warning and clears the end field. If
     * either field is empty, the count is set to 1.
     */
    private void getDifferenceOfTwoDates(String from_date, String to_date) {
        if (!from_date.equals("") && !to_date.equals("")) {

            // The pattern matches the dd/MM/yyyy text written by onDateSet and setTodayDate. On a
            // parse failure the previous dateStart and dateEnd values stay in use.
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");

            try {
                dateStart = myFormat.parse(from_date);
                dateEnd = myFormat.parse(to_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long diff = dateEnd.getTime() - dateStart.getTime();
            // TimeUnit.DAYS.convert drops any partial day, truncating toward zero.
            int result = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if (result < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                toDate.setText("");
            } else
                vacationCount.setText("" + (result + 1));

        } else vacationCount.setText("1");
    }

    /**
     * Returns false when the given day is strictly before today and true otherwise. Today is
     * formatted and parsed back so its time of day is dropped before comparing.
     */
    private Boolean ifTimeBeforeOrAfter(String day, String month, String year) {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        String strDate = format.format(now.getTime());
        Date date = null;
        Date date2 = null;
        try {
            date2 = format.parse(day + "/" + month + "/" + year);
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date2.before(date))
            return false;
        else
            return true;

    }

    @Override
    public void setEmployeeAndDepartments(final EmployeeDepartmentResponse employeeAndDepartments) {
        setLoadingForPage(false);
        if (employeeAndDepartments != null) {
            departments.clear();
            departments = employeeAndDepartments.getDepartments();
            Department department = new Department();
            department.setArabicName("إختر القسم");
            department.setEnglishName("Choose Department");
            department.setId(-1L);
            departments.add(0, department);
            // Runs after the placeholder is inserted, so the placeholder department also gets an
            // employee list holding just "All".
            addAllItem();
            departmentSpinnerAdapter = new DepartmentSpinnerAdapter(this, R.layout.custom_spinner, departments);
            departmenSpinner.setAdapter(departmentSpinnerAdapter);
            departmentSpinnerAdapter.notifyDataSetChanged();

            departmenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // The id is read from getDepartments() and the employees from the departments
                    // field. The placeholder at position 0 gives departmentId -1.
                    departmentId = employeeAndDepartments.getDepartments().get(position).getId();
                    setEmployeeSpinner(departments.get(position).employees);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    private void addAllItem() {
        // A null or empty list is left unchanged.
        if ( CollectionUtils.isEmpty(departments) )
            return ;

        for(Department department :departments) {

            if( department.getEmployees() == null )
                department.setEmployees(new LinkedList<>());

            Employee employee = new Employee() ;
            employee.setArabicName("الكل");
            employee.setEnglishName("All");
            employee.setEmpployeeId(-1L);
            // Picking "All" sets employeeId to -1, so the send check reports a missing employee
            // name.
            department.getEmployees().add(0 , employee) ;
        }
    }

    /**
     * Each selection sets employeeId and asks both presenters for that employee's leave types and
     * alternative employees. The results arrive in setLeavesAndTypesList and
     * alternativeEmployeeResponse. A null list gives a placeholder spinner that only updates
     * employeeId.
     */
    private void setEmployeeSpinner(final List<Employee> employees) {
        if (employees != null) {
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();

            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    employeeId = employees.get(position).getEmpployeeId();
                    leaveAndTypesPresenter.getLeavesAndTypes(employeeId);
                    loginPresenter.getAlternativeEmployee(employeeId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            List<Employee> defaultEmployees = new ArrayList<>();
            Employee employee = new Employee();
            employee.setArabicName("إختر اسم الموظف");
            employee.setEnglishName("Choose Employee Name");
            employee.setEmpployeeId(-1L);
            defaultEmployees.add(0, employee);
            employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, defaultEmployees);
            employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
            employeeNameSpinnerAdapter.notifyDataSetChanged();

            employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    employeeId = defaultEmployees.get(position).getEmpployeeId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            // MEDIA_FILES carries the picker's selection. Earlier URIs are cleared first, so a new
            // pick replaces the old one rather than adding to it.
            ArrayList<MediaFile> result = data.getParcelableArrayListExtra("MEDIA_FILES");
            filesUri.clear();
            for (int i = 0; i < result.size(); i++) {
                filesUri.add(result.get(i).getUri());
            }
            if (filesUri != null && !filesUri.isEmpty()) {
                // Only the first file's name is shown, but every URI in filesUri is sent with the
                // request.
                attachmentTV.setText(result.get(0).getName());
            } else {
                // An empty selection clears the label, so the send check treats a required
                // attachment as missing.
                attachmentTV.setText("");
                FancyToast.makeText(this, getResources().getString(R.string.invalid_attachment), Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }

        }
    }

    /**
     * Queries the content resolver for the MediaStore DATA column of the URI and returns the first
     * row's value. The cursor is closed in finally even when the column lookup throws.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void setHolidays(HolidaysResponse holidays) {
        if (holidays != null) {
            holidayList = holidays.getHoliday();
            try {
                setDisabledDays();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Built by the send click from the messages for missing fields.
     */
    private String toastMessage = "";
    /**
     * URIs picked in the file picker, replaced on each successful pick and passed to
     * sendLeaveRequest.
     */
    private List<Uri> filesUri = new ArrayList<>();

    /**
     * True only when the start text and end text both equal the from and to text of the same
     * holiday; overlaps or partial matches return false. The comparison is on text, so holiday
     * strings must use the same dd/MM/yyyy form as the fields to match.
     */
    private Boolean ifVacationIsOfiicial() {
        if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")) {
            for (int i = 0; i < holidayList.size(); i++) {
                if (fromDate.getText().toString().equals(holidayList.get(i).getFromDate()) && toDate.getText().toString().equals(holidayList.get(i).getToDate())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        day = String.valueOf(dayOfMonth);
        month = String.valueOf(monthOfYear + 1);

        if (dayOfMonth < 10)
            day = "0" + dayOfMonth;
        if (monthOfYear + 1 < 10)
            month = "0" + (monthOfYear + 1);

        switch (FLAG_START_OR_END_DATE) {

            case 1:
                fromDate.setText(day + "/" + month + "/" + year);
                getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
                break;
            case 2:
                toDate.setText(day + "/" + month + "/" + year);
                getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
                break;
        }
    }

    /**
     * For each holiday, parses both ends with dd/M/yyyy, which also accepts two-digit months. It
     * then adds one Calendar per day from start to end inclusive: a holiday from day 10 to day 12
     * gives numOfDays 2 and three entries.
     */
    private void setDisabledDays() throws ParseException {
        for (int i = 0; i < holidayList.size(); i++) {

            Date holidayStart = new SimpleDateFormat("dd/M/yyyy").parse(holidayList.get(i).getFromDate());
            Date holidayEnd = new SimpleDateFormat("dd/M/yyyy").parse(holidayList.get(i).getToDate());

            int numOfDays = daysBetween(holidayStart, holidayEnd);
            for (long j = 0; j <= numOfDays; j++) {
                // The Leave object only carries the computed date into the Calendar; it is not
                // kept.
                Leave leave = new Leave();
                leave.setLeaveId(holidayList.get(i).getId());
                // Each step adds a fixed 86,400,000 ms from the start instant. Because j is a
                // long, the product is computed in long arithmetic and does not overflow int.
                leave.setLeaveDate(new Date(holidayStart.getTime() + j * 24 * 60 * 60 * 1000));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(leave.getLeaveDate());
                calendarList.add(calendar);
            }
        }
    }

    private int daysBetween(Date d1, Date d2) {
        // Whole days between the two instants, truncated by integer division. The divisor
        // 86,400,000 fits in an int.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    private void setLoadingForPage(boolean isLoading) {
        // While loading, the dialog cannot be cancelled, so the user waits for the department
        // response or an error.
        if (isLoading) {
            progressDialog.setMessage(this.getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }

    }

    /**
     * Writes today's date into both fields, the same as setTodayDate.
     */
    private void setFirstAndLastDayOfYear() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String todayDate = format.format(Calendar.getInstance().getTime());
        fromDate.setText(todayDate);
        String lastDayOfyear = format.format(Calendar.getInstance().getTime());
        toDate.setText(lastDayOfyear);
    }

    private void setTodayDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String todayDate = format.format(Calendar.getInstance().getTime());
        fromDate.setText(todayDate);
        String lastDayOfyear = format.format(Calendar.getInstance().getTime());
        toDate.setText(lastDayOfyear);
    }

    /**
     * Inserts a placeholder with id -1 at the front of the given list itself, then binds it. Each
     * selection stores the chosen id, which the send check requires to be at least 1.
     */
    private void setAlternativeEmployeeSpinner(List<Employee> employees) {
        Employee employee = new Employee();
        employee.setArabicName("إختر الموظف البديل");
        employee.setEnglishName("Select Alternative Employee");
        employee.setEmpployeeId(-1L);
        employees.add(0, employee);
        AlternativeEmployeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(this, R.layout.custom_spinner, employees);
        alternativeEmployeeSpinner.setAdapter(AlternativeEmployeeNameSpinnerAdapter);
        AlternativeEmployeeNameSpinnerAdapter.notifyDataSetChanged();

        alternativeEmployeeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                alternativeEmployeeId = employees.get(position).getEmpployeeId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * LoginInterface callback left empty here. Of the login presenter's results, only
     * alternativeEmployeeResponse is handled.
     */
    @Override
    public void onResponse(LoginResponse loginResponse) {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * Grant callback from the RuntimePermissions prompt in onStart. It does nothing here; the
     * attachment flow uses onRequestPermissionsResult instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    public void alternativeEmployeeResponse(AlternativeEmployeeResponse alternativeEmployeeResponse) {
        // Rebuilds the alternative spinner for each employee chosen, since setEmployeeSpinner
        // requests the list on every selection.
        setAlternativeEmployeeSpinner(alternativeEmployeeResponse.getEmployees());
    }

    /**
     * The allowed-day callbacks do nothing on this screen.
     */
    @Override
    public void errorAllowedDays() {

    }

    @Override
    public void numberOfDayAllowed(int numberOfDays) {

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity is destroyed avoids
        // leaking its window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
