/*
 * Screen where an employee files a leave request. On resume it loads four things from presenters:
 * leave types with their names, official holidays, how many past days may be picked, and the
 * alternative employees. Each result arrives through an interface callback. Picking a type fills
 * the name spinner, and the chosen name decides whether an attachment and an alternative employee
 * are required. Dates come from a picker that greys out holidays, and each pick recomputes the
 * inclusive day count. The send button checks the shared fields (type id, name id, flags, chosen
 * employee id, file URIs) before handing everything to the send presenter, whose success callback
 * closes the screen.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.Manifest;
import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Controller.uploadImage.activity.FilePickerActivity;
import weltalin.com.sa.circle.Controller.uploadImage.config.Configurations;
import weltalin.com.sa.circle.Controller.uploadImage.model.MediaFile;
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
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.Login.LoginInterface;
import weltalin.com.sa.circle.UI.Login.LoginPresenter;
import weltalin.com.sa.circle.UI.VacationAgenda.LeaveAndTypesPresenter;
import weltalin.com.sa.circle.UI.VacationAgenda.LeavesAndTypesInterface;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationSpinnerAdapter;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationTypesSpinnerAdapter;

/**
 * Acts as the callback target for its presenters (leave types, sending, holidays, login) and as
 * the listener for both date pickers.
 */
public class VocationRequestActivity extends RuntimePermissions implements LeavesAndTypesInterface, SendLeaveInterface, HolidayInterface, DatePickerDialog.OnDateSetListener, LoginInterface {
    private RelativeLayout containerRL, backRL;
    private AppCompatTextView vacationCount, fromDate, toDate, attachmentTV;
    private Spinner vacationTypeSpinner, vacationNameSpinner,employeeNameSpinner;
    private AppCompatEditText notes;
    private AppCompatButton senBT;
    private VacationTypesSpinnerAdapter vacationTypesSpinnerAdapter;
    private VacationSpinnerAdapter vacationSpinnerAdapter;
    private EmployeeNameSpinnerAdapter employeeNameSpinnerAdapter;
    private ProgressDialog progressDialog;
    /**
     * Id of the chosen alternative employee, copied from the employee spinner. It stays 0 until
     * something is selected, and sending is refused while it is below 1 and the chosen leave name
     * requires an alternative.
     */
    private long alternativeEmployeeId;
    private LeaveAndTypesPresenter leaveAndTypesPresenter;
    private SendLeavePresenter sendLeavePresenter;
    private AppResources appResources;
    private SessionManager sessionManager;
    private ProgressBar loadingBar;
    private AppCompatImageView openFiles, attachmentIV;
    private LinearLayoutCompat attachmentLL, uploadFileLL;
    /**
     * Request code for the single read-storage permission asked in
     * checkPermissionsAndOpenFilePicker.
     */
    public final int PERMISSIONS_REQUEST_CODE = 0;
    /**
     * Request code handed to the base class's permission request in onStart.
     */
    private final int REQUEST_PERMISSIONS = 20;
    /**
     * 0 lets onResume reload every list. The attachment click sets it to 1, so coming back from
     * the file picker does not refetch data and rebuild the spinners, which would discard the
     * user's choices.
     */
    private int Flag_Not_Resume_Activity = 0;
    /**
     * -1 matches the placeholder entry put at position 0 of the type spinner. The send check
     * treats -1 as "no type chosen".
     */
    private Long leafTypeId = -1L;
    /**
     * Name id of the selected leave; -1 when the placeholder name list is shown.
     */
    private Long leafNameId = -1L;
    private Boolean attachmentRequire = false;
    private AppCompatImageView openImages;
    /**
     * Once set to 1 it stays 1 for the life of the activity, so an offline onResume opens the
     * no-network screen only the first time.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    /**
     * Replaced whenever setHolidays runs. It is read by ifVacationIsOfiicial and expanded into
     * calendarList.
     */
    private List<Holiday> holidayList = new ArrayList<>();
    /**
     * One Calendar per holiday day, appended by setDisabledDays and turned into the picker's
     * disabled days each time a picker opens.
     */
    private List<Calendar> calendarList = new ArrayList<>();
    private int mYear, mMonth, mDay;
    /**
     * 1 means the start-date field opened the picker and 2 means the end-date field did. onDateSet
     * reads it to decide which field receives the date.
     */
    private int FLAG_START_OR_END_DATE = 0;
    private Date dateStart, dateEnd;
    /**
     * Zero-padded parts of the last picked date, built in onDateSet.
     */
    private String month, day, dateYear;
    private Calendar[] holidayDays;
    /**
     * Matched in onActivityResult to recognise the file picker's result.
     */
    public static final int FILE_REQUEST_CODE = 124;
    private ArrayList<String> docPaths = new ArrayList<>();
    private Uri filePath;
    /**
     * URIs from the last successful file pick. The list is cleared before each new result and
     * passed unchanged to the send request.
     */
    private List<Uri> filesUri = new ArrayList<>();
    /**
     * Rebuilt from empty on every send click to collect the names of missing fields.
     */
    private String toastMessage = "";
    private HolidaysPresenter holidaysPresenter;
    private String filePath1;
    /**
     * How many days before today the pickers allow. It starts at 30, is replaced by
     * numberOfDayAllowed and is set back to 30 by errorAllowedDays.
     */
    private int allowedDays = 30;
    /**
     * Copied from the selected leave name. When true, the alternative-employee row is shown and an
     * employee id is required.
     */
    private LoginPresenter loginPresenter;private boolean isAlternativeemployee;
    private LinearLayoutCompat alternativeEmployeeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout picks up strings in
        // the stored language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_vocation_request);
        // Keeps the keyboard closed when the screen opens, even though the notes field can take
        // focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        /**
         * custom action bar
         */
        ActionBar mActionBar = getSupportActionBar();
        // Inflated with no parent; its size comes from the params given to setCustomView below.
        View cView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = cView.findViewById(R.id.RL_back);
        AppCompatTextView title = cView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.vacancies));
        if (mActionBar != null) {
            mActionBar.setCustomView(cView, params);
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(false);
        }
        // Views must be looked up first, because the listeners and the direction switch below use
        // them.
        setReferences();
        setActionBarBack();
        setOnClickListeners();
        // Only "en" gets left-to-right. Every other language gets right-to-left, with the back
        // button turned 180 degrees so its arrow points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            cView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            cView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180f);
        }
        appResources = new AppResources(VocationRequestActivity.this);
        // Each presenter gets this activity both as context and as the callback that receives its
        // results.
        leaveAndTypesPresenter = new LeaveAndTypesPresenter(this, this);
        sendLeavePresenter = new SendLeavePresenter(this, this);
        sessionManager = new SessionManager(this);
        holidaysPresenter = new HolidaysPresenter(this, this);
        progressDialog = new ProgressDialog(VocationRequestActivity.this, R.style.AppCompatAlertDialogStyle);
        loginPresenter = new LoginPresenter(this, this);
        // Both date fields start as today, so a one-day request can be sent without opening a
        // picker.
        setTodayDate();
    }

    @Override
    protected void onStart() {
        // Storage read and write are requested through the base class, with a rationale string, on
        // every start.
        super.requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, R.string.runtime_permissions_txt, REQUEST_PERMISSIONS);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When online and not returning from the file picker, a blocking dialog is shown and four
        // requests start. setLeavesAndTypesList or setErrorMessage dismisses the dialog later.
        // When offline, the no-network error screen is opened.
        if (appResources.isConnectedNetwork()) {
            if (Flag_Not_Resume_Activity == 0) {
                setLoadingForPage(true);
                leaveAndTypesPresenter.getLeavesAndTypes(sessionManager.getEmployId());
                holidaysPresenter.getHolidays();
                holidaysPresenter.getNumberOfDaysAllowed();
                this.loginPresenter.getAlternativeEmployee(sessionManager.getEmployId());
            }
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(VocationRequestActivity.this, ErrorActivity.class);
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
        attachmentIV = findViewById(R.id.IV_attachment);
        attachmentTV = findViewById(R.id.TV_attachment);
        attachmentLL = findViewById(R.id.LL_attachment);
        uploadFileLL = findViewById(R.id.LL_upload_file);
        openFiles = findViewById(R.id.IB_file);
        openImages = findViewById(R.id.IB_image);
        employeeNameSpinner = findViewById(R.id.SP_alternative_employee);
        this.alternativeEmployeeLayout = findViewById(R.id.LL_alternative_employee);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void setLeavesAndTypesList(final LeavesAndTypesResponse leavesAndTypesList) {
        // The loading dialog is dismissed first, so it closes even when the response is null.
        setLoadingForPage(false);
        if (leavesAndTypesList != null) {
            final List<LeafTypes> leavesTypes = leavesAndTypesList.getLeavesTypes();
            // A placeholder with id -1 is inserted at index 0 of the response's own list. The
            // spinner starts on it, and leafTypeId stays -1 until the user picks a real type.
            LeafTypes leafTypes = new LeafTypes();
            leafTypes.setId(-1L);
            leafTypes.setArabicName("اختر نوع الاجازه");
            leafTypes.setEnglishName("Choose Vacation Type");
            leavesTypes.add(0, leafTypes);
            vacationTypesSpinnerAdapter = new VacationTypesSpinnerAdapter(VocationRequestActivity.this, R.layout.custom_spinner, leavesTypes);
            vacationTypeSpinner.setAdapter(vacationTypesSpinnerAdapter);
            vacationTypesSpinnerAdapter.notifyDataSetChanged();

        }
        // The listener indexes the same list that got the placeholder, so spinner positions line
        // up with the list. A choice stores the type id and rebuilds the name spinner from that
        // type's names.
        vacationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                leafTypeId = leavesAndTypesList.getLeavesTypes().get(position).getId();
                setVactionNameSpinner(leavesAndTypesList.getLeavesTypes().get(position).getLeavesNames());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setLeaveRequstSuccessMessage(String message) {
        // After the success toast, the button and progress bar are restored and finish closes the
        // screen, returning to the previous one.
        FancyToast.makeText(VocationRequestActivity.this, message, FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        loadingBar.setVisibility(View.GONE);
        senBT.setVisibility(View.VISIBLE);
        finish();
    }

    @Override
    public void setErrorMessage(String message) {
        // Shared failure callback for the presenters. It closes the loading dialog and brings the
        // send button back so the user can try again.
        setLoadingForPage(false);
        FancyToast.makeText(VocationRequestActivity.this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        loadingBar.setVisibility(View.GONE);
        senBT.setVisibility(View.VISIBLE);
    }

    /**
     * With a real list, the name spinner shows those names. With null, it shows a single
     * placeholder (id -1, no document required). In both cases a choice updates leafNameId,
     * attachmentRequire and isAlternativeemployee and shows or hides the attachment and
     * alternative-employee rows.
     */
    private void setVactionNameSpinner(final List<LeafNames> leafNames) {
        if (leafNames != null) {
            vacationSpinnerAdapter = new VacationSpinnerAdapter(VocationRequestActivity.this, R.layout.custom_spinner, leafNames);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();
            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // These three fields are what the send button checks, so a new name choice
                    // immediately changes which inputs are required.
                    leafNameId = leafNames.get(position).getId();
                    attachmentRequire = leafNames.get(position).getDocumentRequired();
                    isAlternativeemployee = leafNames.get(position).isThereAnAlternativeEmployee();
                    if(attachmentRequire)attachmentLL.setVisibility(View.VISIBLE);
                    else attachmentLL.setVisibility(View.GONE);
                    if(isAlternativeemployee)alternativeEmployeeLayout.setVisibility(View.VISIBLE);
                    else alternativeEmployeeLayout.setVisibility(View.GONE);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Placeholder list used when the chosen type has no names, so the spinner is never
            // left without an adapter.
            List<LeafNames> leafNamesWithDefault = new ArrayList<>();
            LeafNames leafName = new LeafNames();
            leafName.setId(-1L);
            leafName.setArabicName("اختر الاجازه");
            leafName.setEnglishName("Choose Vacation");
            leafName.setDocumentRequired(false);
            leafNamesWithDefault.add(0, leafName);
            vacationSpinnerAdapter = new VacationSpinnerAdapter(VocationRequestActivity.this, R.layout.custom_spinner, leafNamesWithDefault);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();
            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    leafNameId = leafNamesWithDefault.get(position).getId();
                    attachmentRequire = leafNamesWithDefault.get(position).getDocumentRequired();
                    isAlternativeemployee = leafNamesWithDefault.get(position).isThereAnAlternativeEmployee();
                    if(attachmentRequire)attachmentLL.setVisibility(View.VISIBLE);
                    else attachmentLL.setVisibility(View.GONE);
                    if(isAlternativeemployee)alternativeEmployeeLayout.setVisibility(View.VISIBLE);
                    else alternativeEmployeeLayout.setVisibility(View.GONE);



                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void setOnClickListeners() {
        // Opens the start-date picker at today. The picker runs from allowedDays before today to
        // the same day next year; with 30 allowed days on the 15th of March, the earliest pickable
        // day is the 13th of February. Holidays are disabled and weeks start on Saturday.
        fromDate.setOnClickListener(v -> {
            FLAG_START_OR_END_DATE = 1;
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(VocationRequestActivity.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            Calendar max = Calendar.getInstance();
            max.set(mYear + 1, mMonth, mDay);
            datePickerDialog.setMaxDate(max);

            Calendar min = Calendar.getInstance();
            min.set(mYear, mMonth, mDay);
            min.add(Calendar.DATE, -allowedDays);
            // The disabled-day array is rebuilt from calendarList on every open, so holidays that
            // arrived after the screen opened are included.
            holidayDays = new Calendar[calendarList.size()];
            holidayDays = calendarList.toArray(holidayDays);
            datePickerDialog.setAccentColor(VocationRequestActivity.this.getResources().getColor(R.color.colorPrimary));
            datePickerDialog.setDisabledDays(holidayDays);
            datePickerDialog.setFirstDayOfWeek(Calendar.SATURDAY);
            datePickerDialog.setMinDate(min);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        });
        toDate.setOnClickListener(v -> {
            // The same bounds and disabled days as the start picker; only the flag value 2
            // differs, which routes the result to the end-date field.
            FLAG_START_OR_END_DATE = 2;
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(VocationRequestActivity.this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            Calendar max = Calendar.getInstance();
            max.set(mYear + 1, mMonth, mDay);
            datePickerDialog.setMaxDate(max);
            Calendar min = Calendar.getInstance();
            min.set(mYear, mMonth, mDay);
            min.add(Calendar.DATE, -allowedDays);

            holidayDays = new Calendar[calendarList.size()];
            holidayDays = calendarList.toArray(holidayDays);
            datePickerDialog.setAccentColor(VocationRequestActivity.this.getResources().getColor(R.color.colorPrimary));
            datePickerDialog.setDisabledDays(holidayDays);
            datePickerDialog.setFirstDayOfWeek(Calendar.SATURDAY);
            datePickerDialog.setMinDate(min);
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        });
        // Each missing item appends its message plus " , ". The trailing two characters are cut
        // before the warning is shown, so "A , B , " becomes "A , B ".
        senBT.setOnClickListener(v -> {
            toastMessage = "";
            if (this.appResources.isConnectedNetwork()) {
                if (fromDate.getText().toString().equals("")) {
                    toastMessage = toastMessage + getResources().getString(R.string.enter_startDate) + " , ";
                }
                if (toDate.getText().toString().equals("")) {
                    toastMessage = toastMessage + getResources().getString(R.string.enter_endDate) + " , ";
                }
                if (leafTypeId.equals(-1L)) {
                    toastMessage = toastMessage + getResources().getString(R.string.enter_vacationType) + " , ";
                }
                if (attachmentRequire) {
                    if (attachmentTV.getText().toString().equals("")) {
                        toastMessage = toastMessage + getResources().getString(R.string.upload_attachment) + " , ";
                    }
                }
                // Applies only when the chosen leave name needs an alternative; 0, the value
                // before any choice, fails the check.
                if (isAlternativeemployee && alternativeEmployeeId < 1 ){
                    toastMessage = toastMessage + getResources().getString(R.string.select_alternative_employee) + " , ";
                }
                if (!toastMessage.isEmpty()) {
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(VocationRequestActivity.this, toastMessage, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }
                // A request is attempted only with both dates and a type chosen. A range equal to
                // an official holiday gets its own warning instead. The attachment and alternative
                // checks run again here and return silently, because their warnings were already
                // shown above.
                if (!toDate.getText().toString().equals("") && !fromDate.getText().toString().equals("") && !leafTypeId.equals(-1L)) {
                    if (!ifVacationIsOfiicial()) {
                        if (attachmentRequire) {
                            if (attachmentTV.getText().toString().equals("")) {
                                return;
                            }
                        }
                        if(isAlternativeemployee && alternativeEmployeeId < 1){
                            return;
                        }
                        // The day count is parsed from the count label, which onDateSet keeps in
                        // step with the two date fields. The employee id from the session is sent
                        // in two argument positions.
                        sendLeavePresenter.sendLeaveRequest(sessionManager.getCompanyId(), fromDate.getText().toString(), false, leafNameId, leafTypeId, notes.getText().toString(), Long.valueOf(vacationCount.getText().toString()), toDate.getText().toString(), filesUri, sessionManager.getEmployId(), sessionManager.getEmployerData().getDepartmentId(), true, false, sessionManager.getEmployId(), isAlternativeemployee, alternativeEmployeeId);
                        // The button is hidden while the request runs, so it cannot be pressed
                        // again until a success or error callback restores it.
                        loadingBar.setVisibility(View.VISIBLE);
                        senBT.setVisibility(View.INVISIBLE);
                    } else
                        FancyToast.makeText(VocationRequestActivity.this, getResources().getString(R.string.official_date), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }
            } else {
                // Unlike onResume, this opens the no-network screen on every offline tap.
                Intent intent = new Intent(VocationRequestActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
        // The flag is set on every tap, whether the picker opens or a permission prompt appears,
        // so the next onResume skips reloading.
        attachmentIV.setOnClickListener(v -> {
            checkPermissionsAndOpenFilePicker();
            Flag_Not_Resume_Activity = 1;
        });

    }

    // Reading File from Local Storage
    private void checkPermissionsAndOpenFilePicker() {
        // If permission is missing and a rationale is due, only a toast appears. Otherwise the
        // permission is requested. Because onRequestPermissionsResult is empty, the picker opens
        // only on a later tap, after the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showError();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
            }
        } else {
            openFilePicker();
        }
    }

    private void showError() {
        Toast.makeText(this, "Allow external storage reading", Toast.LENGTH_SHORT).show();
    }

    private void openFilePicker() {
        // The picker is configured for images, camera capture and documents with the listed
        // suffixes. It skips empty files, excludes videos and allows up to 10 picks, which come
        // back under "MEDIA_FILES".
        Intent i = new Intent(VocationRequestActivity.this, FilePickerActivity.class);
        i.putExtra("CONFIGS", new Configurations.Builder()
                .setCheckPermission(true)
                .enableImageCapture(true)
                .setShowFiles(true)
                .setShowVideos(false)
                .setShowImages(true)
                .setSuffixes("txt", "pdf", "xml", "zip", "rar", "7z", "doc", "docx", "ppt", "pptx", "xls", "xlsx")
                .setSkipZeroSizeFiles(true)
                .setMaxSelection(10)
                .build());
        startActivityForResult(i, FILE_REQUEST_CODE);
    }


    private void getDifferenceOfTwoDates(String dateStartS, String dateEndS) {
        // Both strings must be non-empty and are parsed as dd/MM/yyyy. Whole days between them are
        // counted, truncated, and one is added for an inclusive count: the 1st to the 3rd gives 2,
        // shown as 3. A negative difference (start after end) shows a warning, clears the end date
        // and leaves the count as it was. If either date is empty, the count shows 1.
        if (!dateStartS.equals("") && !dateEndS.equals("")) {
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                dateStart = myFormat.parse(dateStartS);
                dateEnd = myFormat.parse(dateEndS);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = dateEnd.getTime() - dateStart.getTime();
            int numOfDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if (numOfDays < 0) {
                FancyToast.makeText(VocationRequestActivity.this, getResources().getString(R.string.wrong_date), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                toDate.setText("");
            } else {
                numOfDays++;
                vacationCount.setText("" + numOfDays);
            }
        } else vacationCount.setText("1");
    }

    /**
     * Formats "now" and parses it back, which drops the time of day. The result is true when the
     * given day is today or later and false only for earlier days.
     */
    private Boolean ifTimeBeforeOrAfter(String day, String month, String year) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        Date strDate = null;
        Date enteredDate = null;
        try {
            enteredDate = df.parse(day + "/" + month + "/" + year);
            strDate = df.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!enteredDate.before(strDate)) {
            return true;
        } else return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returned result, closing any loading dialog that was left open.
        setLoadingForPage(false);
        // Only a successful file-picker result is handled. It replaces filesUri and puts the first
        // file's name in the label, which the send button treats as "attachment present". An empty
        // pick clears the label and shows an error.
        if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<MediaFile> files = data.getParcelableArrayListExtra("MEDIA_FILES");
            filesUri.clear();
            for (int i = 0; i < files.size(); i++)
                filesUri.add(files.get(i).getUri());
            if (filesUri != null && !filesUri.isEmpty()) {
                attachmentTV.setText(files.get(0).getName());
            } else {
                attachmentTV.setText("");
                FancyToast.makeText(VocationRequestActivity.this, getResources().getString(R.string.invalid_attachment), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        }
    }

    @Override
    public void setHolidays(HolidaysResponse holidays) {
        // Replaces the holiday list and appends each of its days to calendarList. A parse failure
        // is only printed, so the days added before it stay disabled.
        if (holidays != null) {
            holidayList = holidays.getHoliday();
            try {
                setDisabledDays();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void numberOfDayAllowed(int count) {
        // Server-supplied value that sets the earliest pickable day for pickers opened after it
        // arrives.
        this.allowedDays = count;
    }

    @Override
    public void errorAllowedDays() {
        allowedDays = 30;
    }

    private Boolean ifVacationIsOfiicial() {
        // Matches only when both fields equal, as text, the start and end of one holiday. A range
        // that merely overlaps a holiday, or that is written in a different text form, does not
        // match.
        if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")) {
            for (int i = 0; i < holidayList.size(); i++) {
                if (fromDate.getText().toString().equals(holidayList.get(i).getFromDate()) && toDate.getText().toString().equals(holidayList.get(i).getToDate()))
                    return true;
            }
        }
        return false;
    }
    /**
     * Each holiday's bounds are parsed with "dd/M/yyyy", which accepts one- or two-digit months.
     * Every day from start to end inclusive is added; a holiday from the 10th to the 12th gives a
     * difference of 2 and adds the 10th, 11th and 12th.
     */
    private void setDisabledDays() throws ParseException {
        //dates Between Two Dates
        for (int i = 0; i < holidayList.size(); i++) {
            String dateStart = holidayList.get(i).getFromDate();
            String dateStop = holidayList.get(i).getToDate();

            Date d1 = null;
            Date d2 = null;

            d1 = new SimpleDateFormat("dd/M/yyyy").parse(dateStart);
            d2 = new SimpleDateFormat("dd/M/yyyy").parse(dateStop);
            int daysdiff = daysBetween(d1, d2);
            for (long aa = 0; aa <= daysdiff; aa = aa + 1) {
                Leave l = new Leave();
                l.setLeaveId(holidayList.get(i).getId());
                // Steps forward in whole days of 86,400,000 ms from the start; the long loop
                // variable keeps the product in long arithmetic. The Leave object only carries the
                // date on its way into the Calendar.
                l.setLeaveDate(new Date(d1.getTime() + (aa * 1000 * 60 * 60 * 24)));
                Calendar c = Calendar.getInstance();
                c.setTime(l.getLeaveDate());
                calendarList.add(c);
            }
        }
    }

    private int daysBetween(Date d1, Date d2) {
        // Whole days between the two instants, with any remaining part of a day dropped.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is 0-based, so 1 is added. Day and month are padded to two digits, so
        // day 5 of month index 2 becomes "05" and "03", matching dd/MM/yyyy.
        day = String.valueOf(dayOfMonth);
        month = String.valueOf(monthOfYear + 1);
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }
        if ((monthOfYear + 1) < 10) {
            month = "0" + (monthOfYear + 1);
        }
         dateYear = String.valueOf(year);
        // The flag set by whichever field opened the picker chooses the target, and the day count
        // is recomputed from both fields at once.
        if (FLAG_START_OR_END_DATE == 1) {
            fromDate.setText(day + "/" + month + "/" + year);
            getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
        } else if (FLAG_START_OR_END_DATE == 2) {
            toDate.setText(day + "/" + month + "/" + year);
            getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    private void setLoadingForPage(boolean isLoading) {
        // The dialog cannot be cancelled by the user; only a response callback, onActivityResult
        // or onDestroy closes it.
        if (isLoading) {
            progressDialog.setMessage(VocationRequestActivity.this.getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    private void setTodayDate() {
        // English locale keeps Western digits, so the text parses with the dd/MM/yyyy patterns
        // used elsewhere.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String date = sdf.format(Calendar.getInstance().getTime());
        fromDate.setText(date);
        date = sdf.format(Calendar.getInstance().getTime());
        toDate.setText(date);
    }

    @Override
    public void alternativeEmployeeResponse(AlternativeEmployeeResponse alternativeEmployeeResponse) {
        // Passes the response's employee list straight to the alternative-employee spinner.
        setEmployeeSpinner(alternativeEmployeeResponse.getEmployees());
    }
    private  void setEmployeeSpinner(final List<Employee> employees){
        // A selection copies that employee's id into alternativeEmployeeId, which the send check
        // and the request use.
        employeeNameSpinnerAdapter = new EmployeeNameSpinnerAdapter(VocationRequestActivity.this, R.layout.custom_spinner, employees);
        employeeNameSpinner.setAdapter(employeeNameSpinnerAdapter);
        employeeNameSpinnerAdapter.notifyDataSetChanged();
        employeeNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                alternativeEmployeeId = employees.get(position).getEmpployeeId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Left empty; from the login presenter, only the alternative-employee callback does work on
     * this screen.
     */
    @Override
    public void onResponse(LoginResponse loginResponse) {

    }

    @Override
    public void onError(String errorMessage) {

    }

    /**
     * The base class calls this after its permission request is granted; nothing further is done
     * here.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {

    }
    /**
     * Queries the content resolver for the data column of the URI and returns the first row's
     * value. The finally block closes the cursor on every exit.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * Left empty, so a permission granted from the attachment prompt takes effect only on the next
     * tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity goes away; otherwise Android
        // reports a leaked window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
