/*
 * Shows the signed-in employee's own excuse requests for a chosen date range, either as a list or
 * on a calendar. On each resume it asks one presenter for the excuse types that fill the type
 * spinner, while the four-entry status spinner is built locally. The search button asks a second
 * presenter for excuses, and the activity, which is passed to both presenters, receives their
 * results in setExcuseTypesList, setLeaveRequstList and setErrorMessage. The excuse callback keeps
 * only the session employee's entries, narrows them by type, status and date, and feeds the result
 * to both the RecyclerView adapter and the calendar view. An intent marked as coming from a
 * notification starts a search by itself, then scrolls to and highlights one request.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveStatus;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationStutusSpinnerAdapter;
import weltalin.com.sa.circle.UI.VacationAgenda.customcalendar.CalendarView;
import weltalin.com.sa.circle.Enumeration.EN_statusType;

/**
 * Acts as the view side of both presenters, so they report back to it through the two implemented
 * interfaces.
 */
public class ExcuseAgendaActivity extends AppCompatActivity implements
        ExecuseInterface,ExcuseTypesInterface {

    private LinearLayoutCompat searchLayout,agendaLayout;
    private AppCompatTextView startDate, endDate, noResults;
    private RelativeLayout containerRL,backRL;
    private AppCompatImageView openLayout,tableShow,calenderShow;
    private AppResources appResources;
    private ProgressDialog progressDialog;
    /**
     * Chooses the display mode used by checkWayOfShow: 0 shows the list panel and 1 shows the
     * calendar panel. The table and calendar icons switch it.
     */
    int flag_show = 0;
    /**
     * Rebuilt by makeCalendarView from filteredExcuseLists on every call, then handed to the
     * calendar view.
     */
    private List<Leave> LeaveList = new ArrayList<>();
    /**
     * Set to 1 once onResume has opened the no-network screen, so later resumes without a network
     * do not open it again for this activity instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private String toastMessage = "";
    private SessionManager sessionManager;
    private AppCompatButton searchBT;
    private RecyclerView excuseRecycler;
    private Date dateStart, dateEnd;
    /**
     * -1 means no type filter. The type spinner listener overwrites it with the id of the chosen
     * type.
     */
    private Long excuseTypeId = -1L;
    /**
     * -1 is the "All" entry of the status spinner and turns off status filtering in
     * setFilteredExcuseList.
     */
    private Long excuseStatusId = -1L;
    private Spinner excuseTypeSpinner, statusSpinner,showSpinner;
    private ExcuseTypesSpinnerAdapter excuseTypesSpinnerAdapter;
    private VacationStutusSpinnerAdapter vacationStutusSpinnerAdapter;
    /**
     * These three arrays line up by index: entry i of the Arabic names, the English names and
     * statusIds become one LeaveStatus, so they must keep the same length and order.
     */
    private String[] arabicStatus = {"الكل","قيد المراجعه","تم الموافقه","تم الرفض"};
    private String[] englishStatus = {"All","In proceed","Accepted","Refused"};
    private Long[] statusIds={-1L, EN_statusType.Pending.getValue(), EN_statusType.Approved.getValue(), EN_statusType.Refused.getValue()};
    private List<LeaveStatus> leaveStatuses=new ArrayList<>();
    private CalendarView calendar;
    /**
     * Holds the session employee's excuses from the last response. filteredExcuseLists holds the
     * subset that passed the type, status and date filters, and it is replaced with a new list by
     * each filter step.
     */
    private List<ExcuseRequest> excuseLists = new ArrayList<>();
    private List<ExcuseRequest> filteredExcuseLists = new ArrayList<>();

    private RelativeLayout normalAgendaRl,calendarAgendaRl;

    /**
     * Hold today's date whenever a date picker opens. They serve as the picker's starting
     * selection and as the anchor for its one-year min and max bounds.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private ProgressBar loadingPB;
    private ExecusePresenter execusePresenter;
    private ExcuseTypesPresenter excuseTypesPresenter;
    private ExcuseAdapter excuseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale must be applied before setContentView so the layout inflates with the chosen
        // language's resources.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_excuse_agenda1);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActionBar actionBar = getSupportActionBar();

        // The toolbar is inflated with no parent, so it gets explicit WRAP_CONTENT params when it
        // is set as the action bar's custom view.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = view.findViewById(R.id.RL_back);

        // Must run before the direction block below, which uses containerRL, and before
        // setVacationStatusAdapter, which needs statusSpinner.
        setReferences();

        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            // In right-to-left mode the back arrow is turned around so it still points backwards.
            backRL.setRotation(180);

        }
        AppCompatTextView titleTV = view.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.authorized_leave));//set your tool bar title here

        if (actionBar != null) {
            actionBar.setCustomView(view, params);

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        appResources = new AppResources(this);
        execusePresenter = new ExecusePresenter(ExcuseAgendaActivity.this, this);
        excuseTypesPresenter = new ExcuseTypesPresenter(ExcuseAgendaActivity.this, this);
        sessionManager = new SessionManager(this);
        progressDialog =new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);

        setOnClickListeners();
        setActionBarBack();
        setVacationStatusAdapter();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based here, which is why the displayed month below adds 1.
        if (month1 == 0) {
            month1 = 0;
        } else {
            month1 = calendar.get(Calendar.MONTH) ;
        }
        int day = calendar.get(Calendar.DATE);

        // The default range spans the whole current month. For example, a 30-day month at index 3
        // gives "1/4/<year>" to "30/4/<year>". These values are not zero-padded, but the
        // dd/MM/yyyy parsing later still accepts them because SimpleDateFormat ignores the pattern
        // width for separated numeric fields.
        int actualMaximum = calendar.getActualMaximum(Calendar.DATE);
        int actualMinimum = calendar.getActualMinimum(Calendar.DATE);
        startDate.setText(actualMinimum + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + year);

        endDate.setText(actualMaximum + "/" + (calendar.get(Calendar.MONTH) + 1) + "/" + year);

        // The list mode icon starts highlighted to match flag_show being 0.
        tableShow.setImageResource(R.drawable.ic_table_g_gr);

        // An intent from a notification starts the search at once. setFilteredExcuseList then
        // shows the full list and jumps to the request given by the "processId" extra.
        boolean isFromNotification=getIntent().getBooleanExtra("notification",false);
        if (isFromNotification){
            searchBT.performClick();
        }

        // The adapter is created with the OnlyMe employee type, the same value the search passes
        // to the presenter.
        excuseAdapter=new ExcuseAdapter(this, EN_Employee_Type.OnlyMe.getValue());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        excuseRecycler.setLayoutManager(manager);
        excuseRecycler.setAdapter(excuseAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Excuse types are fetched again on every resume. The page dialog stays up until
        // setExcuseTypesList or setErrorMessage dismisses it.
        if (appResources.isConnectedNetwork()) {
            this.setLoadingForPage(true);
            excuseTypesPresenter.getExcuseTypes();
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ExcuseAgendaActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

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

        normalAgendaRl=findViewById(R.id.RL_normalAgenda);
        calendarAgendaRl=findViewById(R.id.RL_calendarAgenda);
        calendar = findViewById(R.id.calendar_view);
        calenderShow=findViewById(R.id.IV_calender);
        tableShow=findViewById(R.id.IV_table);
    }

    private void setOnClickListeners() {
        // Every missing date adds its message followed by " , ". The substring then drops the last
        // two characters, so the message for two missing dates ends in a single space instead of a
        // separator.
        searchBT.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork()) {
                toastMessage = "";
                if (startDate.getText().toString().equals("")) {
                    toastMessage = toastMessage + getResources().getString(R.string.enter_startDate) + " , ";
                }

                if (endDate.getText().toString().equals("")) {
                    toastMessage = toastMessage + getResources().getString(R.string.enter_endDate) + " , ";

                }

                if (!toastMessage.isEmpty()) {
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(this, toastMessage, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }
                // A request is sent only when both date fields have text. The result arrives later
                // in setLeaveRequstList.
                if (!startDate.getText().toString().equals("") && !endDate.getText().toString().equals("")) {
                    noResults.setVisibility(View.INVISIBLE);
                    loadingPB.setVisibility(View.VISIBLE);
                    agendaLayout.setVisibility(View.VISIBLE);
                    openLayout.setVisibility(View.VISIBLE);
                    // In calendar mode this opens the page dialog, which stays open until
                    // makeCalendarView or setErrorMessage closes it.
                    checkWayOfShow();
                    // agendaLayout was made visible just above, so this branch always runs. The
                    // search panel collapses and the arrow rotates to 180 while results load.
                    if (agendaLayout.getVisibility() == View.VISIBLE) {
                        agendaLayout.setVisibility(View.GONE);
                        openLayout.animate().rotation(180);
                    }
                    // The previous results are cleared before the request so the calendar and list
                    // do not mix old entries with new ones.
                    filteredExcuseLists.clear();
                    execusePresenter.getEmployeeExecuses(EN_Employee_Type.OnlyMe.getValue());
                }
            } else {
                Intent intent = new Intent(ExcuseAgendaActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });

        openLayout.setOnClickListener(view -> {
            // The search button is hidden only in the notification flow. Opening the panel brings
            // it back and sets NOT_FLAG, so later searches show the filtered list instead of
            // jumping to the notified request again.
            if (searchBT.getVisibility() == View.INVISIBLE){
                searchBT.setVisibility(View.VISIBLE);
                NOT_FLAG=1;
            }
            // The arrow rotates to 180 while the panel is collapsed and back to 360 while it is
            // expanded.
            if (agendaLayout.getVisibility() == View.VISIBLE) {
                agendaLayout.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                agendaLayout.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });

        startDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // The picked date is zero-padded to dd/MM/yyyy. For example, dayOfMonth 5 and
            // monthOfYear 2 give "05/03/" followed by the year, with the month raised by 1 because
            // it is zero-based.
            DatePickerDialog datePickerDialog = new DatePickerDialog(ExcuseAgendaActivity.this, R.style.TimePickerTheme, (dateView, year, monthOfYear, dayOfMonth) -> {
                String days=String.valueOf(dayOfMonth);
                String months=String.valueOf(monthOfYear+1);
                if (dayOfMonth<10){
                    days="0"+dayOfMonth;
                }
                if ((monthOfYear + 1)<10){
                    months="0"+(monthOfYear + 1);
                }
                startDate.setText(days+ "/" + months + "/" +year);


                // Checks the pair right after every pick. If the end date now falls before the
                // start date, the end field is cleared.
                getDifferenceOfTwoDates(startDate.getText().toString(), endDate.getText().toString());
            }, mYear, mMonth, mDay);

            // The selectable range runs from one year before today to one year after today.
            Calendar minDate = Calendar.getInstance();
            minDate.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();

        });

        endDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // Formats the date the same way as the start picker, so both fields parse with the
            // same dd/MM/yyyy pattern.
            DatePickerDialog datePickerDialog = new DatePickerDialog(ExcuseAgendaActivity.this, R.style.TimePickerTheme, (dateView, year, monthOfYear, dayOfMonth) -> {
                String days=String.valueOf(dayOfMonth);
                String months=String.valueOf(monthOfYear+1);
                if (dayOfMonth<10){
                    days="0"+dayOfMonth;
                }
                if ((monthOfYear + 1)<10){
                    months="0"+(monthOfYear + 1);
                }
                endDate.setText(days+ "/" + months + "/" +year);


                getDifferenceOfTwoDates(startDate.getText().toString(), endDate.getText().toString());
            }, mYear, mMonth, mDay);

            Calendar minDate = Calendar.getInstance();
            minDate.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();

        });

        // Only switches the mode flag and icons. The new mode takes effect on the next search,
        // when checkWayOfShow runs.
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
        backRL.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setLeaveRequstList(List<ExcuseRequest> excuseRequestList) {
        loadingPB.setVisibility(View.GONE);
        if (excuseRequestList != null) {
            List<ExcuseRequest>newExcuseList=new ArrayList<>();
            for (int i=0;i<excuseRequestList.size();i++){
                // Only entries whose employee id matches the id stored in the session are kept.
                // The rest of the response is dropped before any filtering.
                if (sessionManager.getEmployId()==excuseRequestList.get(i).getEmployeeId()){
                    newExcuseList.add(excuseRequestList.get(i));
                }
            }
            excuseLists =newExcuseList;
            setFilteredExcuseList();
            // The display mode is applied before the calendar is rebuilt, so in calendar mode the
            // page dialog opened here is closed at the end of makeCalendarView.
            checkWayOfShow();
            try {
                makeCalendarView();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setExcuseTypesList(ExcuseTypesResponse excuseTypesResponse) {
        setLoadingForPage(false);

        if (excuseTypesResponse != null) {
            // Spinner positions match the order of getExecuseTypes, because the listener below
            // reads the chosen id from the same list by index.
            excuseTypesSpinnerAdapter = new ExcuseTypesSpinnerAdapter(this, R.layout.custom_spinner, excuseTypesResponse.getExecuseTypes());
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
    public void setErrorMessage(String message) {
        // Closes the page dialog no matter which request failed, so a failed search in calendar
        // mode does not leave the dialog open.
        setLoadingForPage(false);

        FancyToast.makeText(this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();

    }

    private void differenceTime(String start, String end) {
        if (!start.equals("") && !end.equals("")) {
            // Parses both times with hh:mm and splits the millisecond gap into days, hours and
            // minutes.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm", Locale.ENGLISH);
            Date date1 = null;
            try {
                date1 = simpleDateFormat.parse(start);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date date2 = null;
            try {
                date2 = simpleDateFormat.parse(end);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For example, a gap of 90 minutes is 5,400,000 ms, which gives 0 days, then 1 hour,
            // then 30 minutes from what is left.
            long difference = date2.getTime() - date1.getTime();
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            int hours = (int) ((difference - (1000L * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
            int min = (int) (difference - (1000L * 60 * 60 * 24 * days) - (1000L * 60 * 60 * hours)) / (1000 * 60);
            if ((hours < 0 ? -hours : hours) < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_hour), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                endDate.setText("");
            }
        }
    }

    private void setVacationStatusAdapter() {

        // The list is cleared first so calling this method again does not duplicate the four
        // status entries.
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to leaveStatuses entry i, so position 0 gives -1 ("All") and the
                // other positions give the status enum values.
                excuseStatusId = leaveStatuses.get(i).getStatusId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

    }

    private void setFilteredExcuseList() {
        loadingPB.setVisibility(View.GONE);
        if (excuseLists != null && !excuseLists.isEmpty()) {
            // Starts from the same list object as excuseLists. Each filter below builds a new list
            // and reassigns filteredExcuseLists, so excuseLists itself is never shortened.
            filteredExcuseLists = excuseLists;

            // The filters narrow the list in this order: type, then status, then the inclusive
            // date range. A type or status id of -1 skips that step.
            if (excuseTypeId != -1) {
                filterExcuseType(filteredExcuseLists);
            }
            if (excuseStatusId != -1) {
                filterExcuseStatus(filteredExcuseLists);

            }
            if (!startDate.getText().toString().equals("") && !endDate.getText().toString().equals("")) {
                filterExcuseTime(filteredExcuseLists);
            } else if (!startDate.getText().toString().equals("")) {
                loadingPB.setVisibility(View.GONE);
                excuseRecycler.setVisibility(View.INVISIBLE);
                FancyToast.makeText(ExcuseAgendaActivity.this, getResources().getString(R.string.enter_endTime), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                return;
            } else if (!endDate.getText().toString().equals("")) {
                loadingPB.setVisibility(View.GONE);
                excuseRecycler.setVisibility(View.INVISIBLE);

                FancyToast.makeText(ExcuseAgendaActivity.this, getResources().getString(R.string.enter_startTime), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                return;

            }
            // An empty result after filtering shows the no-results text, but the RecyclerView
            // stays visible with an empty list.
            if (filteredExcuseLists.size() == 0) {
                noResults.setVisibility(View.VISIBLE);
            } else {
                noResults.setVisibility(View.GONE);
            }
            excuseRecycler.setVisibility(View.VISIBLE);
            boolean isFromNotification=getIntent().getBooleanExtra("notification",false);
            if (isFromNotification){
                // On the first pass from a notification, the unfiltered list is shown so the
                // notified request can be found by its position in excuseLists.
                if (NOT_FLAG==0){
                    excuseAdapter.setExcuseList(excuseLists);
                    ifIntentFromNotificationActivity();
                }else {
                    excuseAdapter.setExcuseList(filteredExcuseLists);
                }
            } else {
                excuseAdapter.setExcuseList(filteredExcuseLists);
            }

            // The layout animation is set after the data, so rows slide in from the bottom when
            // the list is next laid out.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
            excuseRecycler.setLayoutAnimation(controller);

        }else {
            // Also reached when the response has no entries for this employee. The adapter is
            // emptied so earlier results are not shown.
            excuseAdapter.setExcuseList(new ArrayList<>());
            noResults.setVisibility(View.VISIBLE);
        }
    }

    private void filterExcuseType(List<ExcuseRequest> excuseRequestList) {
        List<ExcuseRequest> excuseRequests = new ArrayList<>();
        for (int i = 0; i < excuseRequestList.size(); i++) {
            // Equality is checked with equals on the boxed Long, so the spinner's id must match
            // the excuse's type id in both value and type.
            if (excuseTypeId.equals(excuseRequestList.get(i).getExcuseTypeId())) {
                excuseRequests.add(excuseRequestList.get(i));
            }
        }

        filteredExcuseLists = excuseRequests;

    }

    private void filterExcuseStatus(List<ExcuseRequest> excuseRequestList) {
        List<ExcuseRequest> excuseRequests = new ArrayList<>();
        for (int i = 0; i < filteredExcuseLists.size(); i++) {
            // Runs on the list left by the type step, which is passed in as excuseRequestList. The
            // loop bound and the indexed list are therefore the same list.
            if (excuseStatusId.equals(excuseRequestList.get(i).getExcuseStatusId())) {
                excuseRequests.add(excuseRequestList.get(i));
            }
        }

        filteredExcuseLists = excuseRequests;

    }

    private void filterExcuseTime(List<ExcuseRequest> excuseRequestList) {

        Date start = null, end = null;

        // The field text and the excuse dates are both read as dd/MM/yyyy. Both bounds are parsed
        // again on each pass of the loop.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        List<ExcuseRequest> excuseRequests = new ArrayList<>();
        Date date=null;
        for (int i = 0; i < filteredExcuseLists.size(); i++) {
            try {
                start = format.parse(startDate.getText().toString());
                end = format.parse(endDate.getText().toString());
                // The excuse date string must follow this pattern too, or parsing fails.
                date = format.parse(filteredExcuseLists.get(i).getExcuseDate());

            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            // keep excuses between start and end, both inclusive
            if ((date.equals(start) || !date.before(start)) && (date.equals(end) || !date.after(end))) {
                excuseRequests.add(excuseRequestList.get(i));
            }
        }

        filteredExcuseLists = excuseRequests;


    }

    private void getDifferenceOfTwoDates(String start, String end) {
        // Runs only when both fields hold text, so the first pick does nothing until the other
        // date exists.
        if (!start.equals("") && !end.equals("")) {
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                dateStart = myFormat.parse(start);
                dateEnd = myFormat.parse(end);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long difference = dateEnd.getTime() - dateStart.getTime();
            float daysBetween = (difference / (1000 * 60 * 60 * 24));
            // TimeUnit truncates toward zero. An end date one day before the start gives -1, which
            // shows the wrong-date toast and clears the end field, while equal dates give 0 and
            // are accepted.
            int diffDays = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            if (diffDays < 0) {

                FancyToast.makeText(this, getResources().getString(R.string.wrong_date), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                endDate.setText("");
            }
        }
    }

    /**
     * Turns each filtered excuse into a Leave for the custom calendar. The type id goes into
     * leaveId, the status id goes into leaveType, and the type names fill both the name and type
     * fields.
     */
    public void makeCalendarView() throws ParseException {
        LeaveList.clear();
        int day;
        int month;
        int year;
        for (int i=0;i<filteredExcuseLists.size();i++){
            // The single M accepts one-digit or two-digit months when parsing, so both
            // "05/03/<year>" and "5/3/<year>" are read correctly.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy");
            Date date_from = dateFormat.parse(filteredExcuseLists.get(i).getExcuseDate());
            Leave leave=new Leave();
            leave.setLeaveId(filteredExcuseLists.get(i).getExcuseTypeId());
            leave.setLeaveType(filteredExcuseLists.get(i).getExcuseStatusId());
            // A new Date is built from the parsed milliseconds, so each Leave holds its own Date
            // object.
            leave.setLeaveDate(new Date(date_from.getTime()));
            leave.setArabicLeaveName(filteredExcuseLists.get(i).getExcuseTypeArabicName());
            leave.setEnglishLeaveName(filteredExcuseLists.get(i).getExcuseTypeEnglishName());
            leave.setArabicLeaveType(filteredExcuseLists.get(i).getExcuseTypeArabicName());
            leave.setEnglishleaveType(filteredExcuseLists.get(i).getExcuseTypeEnglishName());
            leave.setEmpArabicName(filteredExcuseLists.get(i).getArabicName());
            leave.setEmpEnglishName(filteredExcuseLists.get(i).getEnglishName());
            LeaveList.add(leave);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(leave.getLeaveDate());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The calendar is always refreshed, even in list mode, so it is already up to date when
        // the user switches to calendar mode. The Excuse request type is passed to the calendar
        // along with the list.
        calendar.updateCalendars(LeaveList, EN_RequestType.Excuse.getValue());
        // This call closes the page dialog that checkWayOfShow opened in calendar mode.
        setLoadingForPage(false);
    }

    public void checkWayOfShow(){
        // flag_show 0 shows only the list panel. Any other value shows only the calendar panel and
        // opens the page dialog.
        if (flag_show==0){
            calendarAgendaRl.setVisibility(View.GONE);
            normalAgendaRl.setVisibility(View.VISIBLE);
        }else{
            setLoadingForPage(true);
            normalAgendaRl.setVisibility(View.GONE);
            calendarAgendaRl.setVisibility(View.VISIBLE);
        }
    }

    // shows the whole-screen loading dialog if true, else dismisses it
    private void setLoadingForPage(boolean show) {
        // hide the list progress bar
        if (loadingPB.isShown()) {
            loadingPB.setVisibility(View.GONE);
        }

        // whole screen progress dialog
        if (show) {
            // The dialog cannot be cancelled by the user. It closes only through a later call with
            // false, from setExcuseTypesList, setErrorMessage or makeCalendarView.
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }


    /**
     * Hides the search button until the panel is opened again, then finds the first excuse whose
     * id equals the "processId" extra, which defaults to -1.
     */
    private void ifIntentFromNotificationActivity(){
        searchBT.setVisibility(View.INVISIBLE);
        Long processId=getIntent().getLongExtra("processId",-1);
        int position=-1;

        for (int i=0;i<excuseLists.size();i++){
            if (processId.equals(excuseLists.get(i).getId())){
                position=i;
                break;
            }
        }

        // The scroll is delayed by 600 ms so the list has time to lay out the new rows. The
        // highlight is applied straight away through the adapter.
        if (position!=-1){
            int finalPosition = position;
            new Handler().postDelayed(() -> excuseRecycler.smoothScrollToPosition(finalPosition),600);
            excuseAdapter.highlightBackGround(finalPosition);
        }

        if (excuseLists.isEmpty()){
            noResults.setVisibility(View.VISIBLE);
        }else {
            noResults.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the notification flow from "show all and jump" to normal filtered results. It
     * starts at 0 and only the panel toggle sets it to 1.
     */
    private int NOT_FLAG=0;

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
