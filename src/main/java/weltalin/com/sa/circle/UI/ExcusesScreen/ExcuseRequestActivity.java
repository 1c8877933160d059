/*
 * Builds a request for time off within a single day (an excuse) from a date, a start time, an end
 * time, a type and notes, and sends it through SendExcusePresenter. Each time the screen resumes
 * with a network connection, it loads three things: the excuse types with their minute limit, the
 * official holidays and the number of past days allowed. The holidays become disabled days in the
 * date picker and also block sending. The allowed days set the earliest date that can be picked,
 * and the minute limit caps each start-to-end span. Presenter callbacks close the loading dialog,
 * fill the spinner and restore the send button.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExecuseType;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.Holiday;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.HolidaysResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationStutusSpinnerAdapter;
import weltalin.com.sa.circle.UI.VocationsScreen.HolidayInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.HolidaysPresenter;

public class ExcuseRequestActivity extends AppCompatActivity implements ExcuseTypesInterface, SendExcuseInterface, HolidayInterface, DatePickerDialog.OnDateSetListener {
    private RelativeLayout containerRL, backRL;
    private AppCompatTextView hourCount;
    private Spinner excuseTypeSpinner;
    private ExcuseTypesSpinnerAdapter excuseTypesSpinnerAdapter;
    private AppCompatTextView startTime, endTime, excuseDate;
    private AppCompatButton senBT;
    private AppCompatEditText notes;
    private ProgressDialog progressDialog;
    private ProgressBar loadingBar;
    private SendExcusePresenter sendExcusePresenter;
    private ExcuseTypesPresenter excuseTypesPresenter;
    private String day;
    private String month;
    private String dateYear;
    private int mYear, mMonth, mDay;
    /**
     * -1 means no type is chosen; the send handler refuses to send while it holds this value.
     */
    private Long excuseTypeId = -1L;
    private AppResources appResources;
    /**
     * Set to 1 after the no-network screen has been opened once. Nothing here resets it, so later
     * offline resumes do not open that screen again.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private Calendar[] holidayDays;
    private HolidaysPresenter holidaysPresenter;
    private List<Holiday> holidayList = new ArrayList<Holiday>();
    private List<Calendar> calendarList = new ArrayList<Calendar>();
    private String toastMessage = "";
    private VacationStutusSpinnerAdapter vacationStutusSpinnerAdapter;
    private SessionManager sessionManager;
    /**
     * Upper limit for the start-to-end span, in minutes, taken from the types response. While it
     * is still 0, no span passes setValidationOfExcuseDuration.
     */
    double excuseDuration = 0.00;
    /**
     * Default look-back in days for the date picker. numberOfDayAllowed replaces it, and
     * errorAllowedDays restores it to 30.
     */
    private int allowedDays = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the layout and its strings load in the
        // stored language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_excuse_request);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
        );
        backRL = mCustomView.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = mCustomView.findViewById(R.id.TV_title);
        String title = getResources().getString(R.string.excuse);
        titleTV.setText(title);
        if (actionBar != null) {
            actionBar.setCustomView(mCustomView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // setReferences must run before the listeners and the layout-direction code, because both
        // use the views it finds.
        setReferences();
        setActionBarBack();
        setOnClickListeners();
        // Only "en" gets left-to-right. Any other stored language turns the toolbar and the form
        // right-to-left and rotates the back control 180 degrees.
        if (LocalHelper.getLanguage(this).equals("en")) {
            mCustomView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            mCustomView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        appResources = new AppResources(this);
        sendExcusePresenter = new SendExcusePresenter(this, this);
        excuseTypesPresenter = new ExcuseTypesPresenter(this, this);
        sessionManager = new SessionManager(this);
        holidaysPresenter = new HolidaysPresenter(this, this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // Fills in today's date so that a start time can be picked without opening the date picker
        // first.
        setTodayDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the types, holidays and allowed days are fetched again each
        // time. The loading dialog is closed by setExcuseTypesList or setErrorMessage.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            excuseTypesPresenter.getExcuseTypes();
            holidaysPresenter.getHolidays();
            holidaysPresenter.getNumberOfDaysAllowed();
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
        hourCount = findViewById(R.id.TV_hourCount);
        excuseTypeSpinner = findViewById(R.id.SP_excuseType);
        startTime = findViewById(R.id.ET_from);
        endTime = findViewById(R.id.ET_to);
        notes = findViewById(R.id.ET_notes);
        senBT = findViewById(R.id.BT_send);
        loadingBar = findViewById(R.id.PB_loading);
        excuseDate = findViewById(R.id.TV_date);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    private void setOnClickListeners() {
        // A start time needs a date first. After a pick, the end time is cleared if it is now
        // earlier than the start, or if the span falls outside the minute limit.
        startTime.setOnClickListener(v -> {
            if (!excuseDate.getText().toString().equals("")) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(ExcuseRequestActivity.this, R.style.TimePickerTheme, (timePicker, selectedHour, selectedMinute) -> {
                    // Pads to two digits, so hour 9 and minute 5 become "09:05:00". The text uses
                    // 24-hour values even though the picker is in 12-hour mode.
                    String hours = String.valueOf(selectedHour < 10 ? "0" + selectedHour : selectedHour);
                    String minutes = String.valueOf(selectedMinute < 10 ? "0" + selectedMinute : selectedMinute);
                    startTime.setText(hours + ":" + minutes + ":00");
                    if (!(differenceTime(startTime.getText().toString(), endTime.getText().toString()))) {
                        FancyToast.makeText(ExcuseRequestActivity.this, getResources().getString(R.string.wrong_hour), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                        endTime.setText("");
                    } else if (!endTime.getText().toString().equals("") && !setValidationOfExcuseDuration(startTime.getText().toString(), endTime.getText().toString())) {
                        endTime.setText("");
                        FancyToast.makeText(ExcuseRequestActivity.this, getResources().getString(R.string.exceed_time) + " " + excuseDuration, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    }
                }, hour, minute, false);
                mTimePicker.show();
            } else {
                FancyToast.makeText(ExcuseRequestActivity.this, getResources().getString(R.string.enter_excuseDate), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }
        });
        endTime.setOnClickListener(v -> {
            // An end time needs a start time. The pick is kept only if it is not earlier than the
            // start and the span is within the limit.
            if (!startTime.getText().toString().equals("")) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(ExcuseRequestActivity.this, R.style.TimePickerTheme, (timePicker, selectedHour, selectedMinute) -> {
                    String hours = String.valueOf(selectedHour < 10 ? "0" + selectedHour : selectedHour);
                    String minutes = String.valueOf(selectedMinute < 10 ? "0" + selectedMinute : selectedMinute);
                    endTime.setText(hours + ":" + minutes + ":00");
                    if ((differenceTime(startTime.getText().toString(), endTime.getText().toString()))) {
                        String finalTime;
                        finalTime = hours + ":" + minutes + ":" + "00";
                        // For example, with a 120-minute limit, 09:00:00 to 11:30:00 gives 150
                        // minutes, so the end time is cleared and the limit is shown.
                        if (setValidationOfExcuseDuration(startTime.getText().toString(), finalTime)) {
                            endTime.setText(hours + ":" + minutes + ":00");
                        } else {
                            endTime.setText("");
                            FancyToast.makeText(ExcuseRequestActivity.this, getResources().getString(R.string.exceed_time) + " " + excuseDuration, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                        }
                    } else {
                        FancyToast.makeText(ExcuseRequestActivity.this, getResources().getString(R.string.wrong_hour), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                        endTime.setText("");
                    }
                }, hour, minute, false);
                mTimePicker.show();
            } else {
                FancyToast.makeText(ExcuseRequestActivity.this, getResources().getString(R.string.enter_startTime), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            }
        });

        excuseDate.setOnClickListener(v -> {
            // Changing the date clears both times, so a new span must be entered for the new day.
            startTime.setText("");
            endTime.setText("");
            Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    this,
                    calendar.get(Calendar.YEAR), // Initial year selection
                    calendar.get(Calendar.MONTH), // Initial month selection
                    calendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
            );
            Calendar max = Calendar.getInstance();
            // The latest selectable day is one year after today.
            max.set(mYear + 1, mMonth, mDay);
            datePickerDialog.setMaxDate(max);
            Calendar min = Calendar.getInstance();
            min.set(mYear, mMonth, mDay);
            // The earliest selectable day is allowedDays before today, which is 30 days back with
            // the default.
            min.add(Calendar.DATE, - allowedDays);
            // Holiday days come from calendarList, which setDisabledDays fills. If the holidays
            // have not arrived yet, no day is disabled.
            holidayDays = calendarList.toArray(new Calendar[calendarList.size()]);
            datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
            datePickerDialog.setDisabledDays(holidayDays);
            // 7 equals Calendar.SATURDAY, so weeks in the picker start on Saturday.
            datePickerDialog.setFirstDayOfWeek(7);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            datePickerDialog.setMinDate(min);
            datePickerDialog.showNow(getSupportFragmentManager(), "Datepickerdialog");

        });

        senBT.setOnClickListener(v -> {
            if (appResources.isConnectedNetwork()) {
                toastMessage = "";
                // A date inside an official holiday stops sending here, because a date that is
                // already filled in may not have come through the picker.
                if (!(ifVacationIsOfiicial())) {
                    if (excuseDate.getText().toString().equals("")){
                        toastMessage += getResources().getString(R.string.enter_excuseDate) +" , ";
                    }
                    if (startTime.getText().toString().equals("")){
                        toastMessage += getResources().getString(R.string.enter_startTime) +" , ";
                    }
                    if (endTime.getText().toString().equals(""))
                    {
                        toastMessage += getResources().getString(R.string.enter_endTime) +" , ";
                    }
                    if (excuseTypeId.equals(-1L)){
                        toastMessage += getResources().getString(R.string.choose_excuse_type) +" , ";
                    }
                    if (!toastMessage.isEmpty()){
                        // Every message ends with " , ", so the last two characters (the comma and
                        // the space after it) are dropped before the toast is shown.
                        toastMessage = toastMessage.substring(0,toastMessage.length()-2);
                        FancyToast.makeText(ExcuseRequestActivity.this, toastMessage, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    }
                    if (!(excuseDate.getText().toString().equals(""))&&!(startTime.getText().toString().equals(""))
                            &&!(endTime.getText().toString().equals(""))&&(!excuseTypeId.equals(-1L))) {
                        ExcuseRequest request = new ExcuseRequest();
                        request.setEmployeeId(sessionManager.getEmployId());
                        request.setExcuseTypeId(excuseTypeId);
                        request.setExcuseDate(excuseDate.getText().toString());
                        request.setFromTime(startTime.getText().toString());
                        // The company id is sent only when the session holds one other than -1.
                        if (sessionManager.getCompanyId() != -1L) {
                            request.setCompanyId(sessionManager.getCompanyId());
                        }
                        request.setNotes(notes.getText().toString());
                        request.setToTime(endTime.getText().toString());
                        request.setAllocated(false);
                        request.setActive(true);
                        request.setDeleted(false);
                        request.setCreatorId(sessionManager.getEmployId());
                        sendExcusePresenter.sendExcuseRequest(request);
                        // The button stays hidden until setSuccessMessage or setErrorMessage shows
                        // it again, so the request cannot be sent twice while one is in flight.
                        loadingBar.setVisibility(View.VISIBLE);
                        senBT.setVisibility(View.INVISIBLE);
                    }
                } else {
                    FancyToast.makeText(ExcuseRequestActivity.this, getResources().getString(R.string.official_date), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }
            } else {
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setExcuseTypesList(ExcuseTypesResponse excuseTypesResponse) {
        setLoadingForPage(false);
        // With no response, the spinner stays empty and excuseTypeId stays -1, so sending keeps
        // asking for a type.
        if (excuseTypesResponse == null) {
            return;
        }
        excuseTypesSpinnerAdapter = new ExcuseTypesSpinnerAdapter(this, R.layout.custom_spinner, excuseTypesResponse.getExecuseTypes());
        excuseTypeSpinner.setAdapter(excuseTypesSpinnerAdapter);
        excuseTypesSpinnerAdapter.notifyDataSetChanged();
        excuseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner position i maps straight to list index i. Position 0 is the "All" entry
                // with id -1, which the send handler treats as no choice.
                excuseTypeId = excuseTypesResponse.getExecuseTypes().get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // This limit is the bound used by setValidationOfExcuseDuration.
        excuseDuration = excuseTypesResponse.getTotalMinutes();
    }

    @Override
    public void setSuccessMessage(String message) {
        FancyToast.makeText(ExcuseRequestActivity.this, message, Toast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        loadingBar.setVisibility(View.GONE);
        senBT.setVisibility(View.VISIBLE);
        // The activity closes after a successful send.
        finish();
    }

    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(ExcuseRequestActivity.this, message, Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        loadingBar.setVisibility(View.GONE);
        senBT.setVisibility(View.VISIBLE);
        setLoadingForPage(false);
    }

    /**
     * Returns true when either time is empty. Otherwise it parses both as "HH:mm:ss" and returns
     * true only when the end is not before the start, so 09:00:00 then 08:30:00 gives false.
     */
    private Boolean differenceTime(String startTim, String endTim) {
        if (!startTim.equals("") && !endTim.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            Date time1 = null;
            try {
                time1 = sdf.parse(startTim);
            } catch (final ParseException e) {
                e.printStackTrace();
            }
            Date time2 = null;
            try {
                time2 = sdf.parse(endTim);
            } catch (final ParseException e) {
                e.printStackTrace();
            }

            long difference = time2.getTime() - time1.getTime();
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
            int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
            Log.e("time2", time2 + "");
            Log.e("time1", time1 + "");
            if (time2.getTime() >= time1.getTime()) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares day precision only: it returns false when the given day/month/year is strictly
     * before today and true for today or later.
     */
    private Boolean ifDateBeforeOrAfter(String d1, String m1, String y1) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String strDate = sdf.format(c.getTime());
        Date date2 = null;
        Date date1 = null;
        try {
            date1 = sdf.parse(d1 + "/" + m1 + "/" + y1);
            date2 = sdf.parse(strDate);
        } catch (final ParseException e) {
            e.printStackTrace();
        }

        if (date1.before(date2)) {
            return false;
        }
        return true;
    }

    /**
     * Like ifDateBeforeOrAfter, but compares to the current moment, so a time earlier today
     * returns false.
     */
    private Boolean ifDateIsToday(String d1, String m1, String y1, String h, String m) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String strDate = sdf.format(c.getTime());
        Date date2 = null;
        Date date1 = null;
        try {
            date1 = sdf.parse(d1 + "/" + m1 + "/" + y1 + " " + h + ":" + m + ":" + "00");
            date2 = sdf.parse(strDate);
        } catch (final ParseException e) {
            e.printStackTrace();
        }

        if (date1.before(date2)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the chosen date falls in any holiday range, with both ends included. A
     * holiday entry whose dates do not parse is skipped.
     */
    private Boolean ifVacationIsOfiicial() {
        if (!(excuseDate.getText().toString().equals(""))) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            for (int i = 0; i < holidayList.size(); i++) {
                try {
                    Date holidayFromDate = sdf.parse(holidayList.get(i).getFromDate());
                    Date holidayToDate = sdf.parse(holidayList.get(i).getToDate());
                    Date toDate = sdf.parse(excuseDate.getText().toString());
                    if ((toDate.equals(holidayFromDate) || !toDate.before(holidayFromDate))
                            && (toDate.equals(holidayToDate) || !toDate.after(holidayToDate))
                    ) {
                        return true;
                    }
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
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

    @Override
    public void numberOfDayAllowed(int days) {
        allowedDays = days;
    }

    @Override
    public void errorAllowedDays() {
        allowedDays = 30;
    }

    /**
     * Expands each holiday range into one Calendar per day, both ends included. For example, a
     * three-day holiday gives daysBetween 2 and adds days k = 0, 1, 2. Days replace the previous
     * contents of calendarList.
     */
    private void setDisabledDays() throws ParseException {
        calendarList.clear();
        for (int i = 0; i < holidayList.size(); i++) {
            // The pattern "dd/M/yyyy" still parses two-digit months such as "03", because a single
            // M sets no field width when parsing.
            Date starDate = new SimpleDateFormat("dd/M/yyyy").parse(holidayList.get(i).getFromDate());
            Date endDate = new SimpleDateFormat("dd/M/yyyy").parse(holidayList.get(i).getToDate());
            int daysBetween = daysBetween(starDate, endDate);
            for (long k = 0; k <= daysBetween; k++) {
                Leave leave = new Leave();
                leave.setLeaveId(holidayList.get(i).getId());
                leave.setLeaveDate(new Date(starDate.getTime() + (k * 86400000)));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(leave.getLeaveDate());
                calendarList.add(calendar);
            }
        }
    }

    private int daysBetween(Date d1, Date d2) {
        // Integer division truncates, so a difference of two and a half days counts as 2.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so day 5 in month index 2 becomes "05" and "03".
        day = String.valueOf(dayOfMonth);
        month = String.valueOf(monthOfYear + 1);
        int monthNumber = monthOfYear + 1;
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }
        if (monthNumber < 10) {
            month = "0" + monthNumber;
        }
        dateYear = String.valueOf(year);
        excuseDate.setText(day + "/" + month + "/" + year);
    }
    /**
     * The dialog cannot be cancelled by the user, so it closes only through the type-loading
     * callbacks.
     */
    private void setLoadingForPage(boolean visible) {
        if (visible) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();

        } else {
            progressDialog.dismiss();
        }
    }
    private void setTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        String todayDate = sdf.format(calendar.getTime());
        dateYear = String.valueOf(calendar.get(Calendar.YEAR));
        month = String.valueOf(calendar.get(Calendar.MONTH)+1);
        // The day, month and year fields stay unpadded here, while the shown date is padded by the
        // format.
        day = String.valueOf(calendar.get(Calendar.DATE));
        excuseDate.setText(todayDate);
    }

    /**
     * Returns true only when both times are present and the span in whole minutes is above 0 and
     * at most excuseDuration. Equal times give 0 and fail.
     */
    private Boolean setValidationOfExcuseDuration(String startTim, String endTim) {
        if (!startTim.equals("") && !endTim.equals("")) {
            if (!startTim.equals("") && !endTim.equals("")) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                Date time1 = null;
                try {
                    time1 = sdf.parse(startTim);
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
                long minutes = 0;
                Date time2 = null;
                try {
                    time2 = sdf.parse(endTim);
                } catch (final ParseException e) {
                    e.printStackTrace();
                }
                long difference = time2.getTime() - time1.getTime();
                minutes = (difference / (1000 * 60));
                Log.e("time2", time2 + "");
                Log.e("time1", time1 + "");
                if (minutes <= excuseDuration && minutes > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it does not outlive the activity's window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
