/*
 * Shows the signed-in employee's own vacation requests, filtered by type, name, status and a date
 * range, as either a list or a day-by-day calendar. On resume it asks LeaveAndTypesPresenter for
 * the leave types, and setLeavesAndTypesList fills the type spinner, whose selection in turn fills
 * the name spinner. The search button asks LeaveRequestPresenter for requests, and
 * setLeaveRequstList receives them. That callback keeps the user's rows, runs
 * setEmployeFilteredList to narrow them by the spinner ids and date texts held in fields, then
 * hands the result to the adapter and to makeCalendarView. A launch from a notification searches
 * at once, then scrolls to and highlights the request named by the intent's "processId" extra.
 * generatePDF renders each list row to a bitmap and writes them into an A4 PDF.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafNames;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafTypes;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveStatus;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequest;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.customcalendar.CalendarView;
import weltalin.com.sa.circle.Enumeration.EN_statusType;

/**
 * Implements both presenter callbacks, so setLeaveRequstList, setLeavesAndTypesList and
 * setErrorMessage are the entry points for results and failures.
 */
public class AgendaActivity extends AppCompatActivity implements LeaveRequestInterface, LeavesAndTypesInterface {

    /**
     * Day-by-day entries built from the filtered requests for the calendar. Each request spanning
     * N days adds N entries. makeCalendarView rebuilds it on each call.
     */
    List<Leave> LeaveList;
    private RelativeLayout containerRL, backRL, calendarAgendaRl, normalAgendaRl;
    private List<LeaveStatus> leaveStatuses = new ArrayList<>();
    private VacationTypesSpinnerAdapter vacationTypesSpinnerAdapter;
    private VacationSpinnerAdapter vacationSpinnerAdapter;
    private VacationStutusSpinnerAdapter vacationStutusSpinnerAdapter;
    private RecyclerView vacationRecycler;
    private AppCompatTextView fromDate, toDate, noResults;
    private Date dateStart, dateEnd;
    private Spinner vacationTypeSpinner, vacationNameSpinner, vacationStatusSpinner;
    private ProgressBar loadingPB;
    private LeaveAndTypesPresenter leaveAndTypesPresenter;
    private LeaveRequestPresenter leaveRequestPresenter;
    private ProgressDialog progressDialog;
    private LeaveRequestAdapter leaveRequestAdapter;
    /**
     * arabicStatus, englishStatus and statusIds are parallel arrays read by the same index in
     * setVacationStatusAdapter, so they must stay the same length and in the same order.
     */
    private String[] arabicStatus = {"الكل", "قيد المراجعه", "تم الموافقه", "تم الرفض"};
    private String[] englishStatus = {"All", "In proceed", "Accepted", "Refused"};
    /**
     * Index 0 holds -1, the value setEmployeFilteredList treats as "All", meaning no status
     * filter.
     */
    private Long[] statusIds = {-1L, EN_statusType.Pending.getValue(), EN_statusType.Approved.getValue(), EN_statusType.Refused.getValue()};
    private AppCompatImageView openLayout;
    private LinearLayoutCompat agendaLayout, searchLayout;

    private List<LeavesRequest> leavesRequestLists = new ArrayList<>();
    private List<LeavesRequest> filteredLeavesRequest = new ArrayList<>();
    private CalendarView calendar;
    /**
     * Current spinner selections. -1 means "All" and skips that filter. The spinner listeners
     * update them, and setEmployeFilteredList reads them when results arrive.
     */
    private Long leafTypeId = -1L, leafId = -1L, leafStatusId = -1L;
    private List<LeafTypes> leafTypes = new ArrayList<>();
    private SessionManager sessionManager;
    private AppCompatButton searchBT;
    private AppResources appResources;
    /**
     * Set to 1 the first time onResume finds no network. Nothing in this class resets it, so
     * onResume opens the no-network screen at most once per activity instance. The search button
     * opens it on every offline press.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private String toastMessage = "";
    private AppCompatImageView calenderShow, tableShow;
    /**
     * 0 shows results as a table and 1 as a calendar. The two icons' listeners set it, and
     * checkWayOfShow reads it.
     */
    int flag_show = 0;
    /**
     * Becomes 1 once the user reopens the search panel after a notification launch. From then on,
     * searches show the filtered list instead of the full list with a highlighted row.
     */
    private int NOT_FLAG = 0;
    /**
     * Today's date, refreshed by each date picker before it opens, used as the picker's start date
     * and as the centre of its allowed range.
     */
    private int mYear, mMonth, mDay;

    /**
     * Applies the saved language before inflating the layout, so strings and direction follow it.
     * It then builds the custom toolbar and wires views and listeners. The default date range, the
     * empty adapter and any notification-driven search come after. Data loading itself waits for
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale must be set before setContentView, or the inflated views would use the
        // previous configuration's resources.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));

        setContentView(R.layout.activity_agenda1);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActionBar actionBar = getSupportActionBar();
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = view.findViewById(R.id.RL_back);
        leaveRequestPresenter = new LeaveRequestPresenter(this, this);

        AppCompatTextView textView = view.findViewById(R.id.TV_title);
        textView.setText(getResources().getString(R.string.vacancies));

        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        setReferences();
        setActionBarBack();

        // Any language other than "en" lays the toolbar and content out right to left. The back
        // arrow is turned 180 degrees so it still points backwards.
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            backRL.setRotation(180);
        }

        setOnClickListeners();

        appResources = new AppResources(this);
        leaveAndTypesPresenter = new LeaveAndTypesPresenter(this, this);
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        // The status spinner needs no server data, so it is filled here from the local arrays
        // rather than in setLeavesAndTypesList.
        setVacationStatusAdapter();

//          Get Current Date
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        if (month != 0)
            month = c.get(Calendar.MONTH);
        setFirstAndLastDayOfYear();

        // This text replaces what setFirstAndLastDayOfYear just wrote, so the fields start at the
        // first and last day of the current month. For example, a 30-day fourth month shows "1/4/"
        // and "30/4/" followed by the year, without zero padding.
        int MaxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int MinDay = c.getActualMinimum(Calendar.DAY_OF_MONTH);
        int monthEnd = c.get(Calendar.MONTH);
        monthEnd = monthEnd + 1;
        fromDate.setText(MinDay + "/" + monthEnd + "/" + year);
        toDate.setText(MaxDay + "/" + monthEnd + "/" + year);

        // Marks the table icon as active to match the initial flag_show of 0.
        tableShow.setImageResource(R.drawable.ic_table_g_gr);

        // A launch from a notification runs the search straight away with the default dates,
        // instead of waiting for the user.
        if (getIntent().getBooleanExtra("notification", false)) {
            searchBT.performClick();
        }

        // The adapter is created for the "OnlyMe" employee scope, matching the scope passed to
        // getLeaveRequests in the search handler.
        leaveRequestAdapter = new LeaveRequestAdapter(this, EN_Employee_Type.OnlyMe.getValue());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        vacationRecycler.setLayoutManager(linearLayoutManager);
        vacationRecycler.setAdapter(leaveRequestAdapter);
    }


    /**
     * Reloads the leave types on every resume, under the modal loading dialog that
     * setLeavesAndTypesList or setErrorMessage dismisses.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            leaveAndTypesPresenter.getLeavesAndTypes(sessionManager.getEmployId());
        } else {
            // Guarded by the flag, so returning from the error screen while still offline does not
            // open it again.
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(AgendaActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    /**
     * Looks up every view the other methods use. It must run before setOnClickListeners and before
     * the date fields are written in onCreate.
     */
    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        searchBT = findViewById(R.id.BT_search);
        loadingPB = findViewById(R.id.PB_loading);
        vacationRecycler = findViewById(R.id.RV_vocationSearch);
        noResults = findViewById(R.id.TV_noResults);
        fromDate = findViewById(R.id.ET_from);
        toDate = findViewById(R.id.ET_to);
        openLayout = findViewById(R.id.IV_openLayout);
        agendaLayout = findViewById(R.id.LL_agenda);
        searchLayout = findViewById(R.id.LL_serch);
        vacationTypeSpinner = findViewById(R.id.SP_vocationType);
        vacationNameSpinner = findViewById(R.id.SP_vocation);
        vacationStatusSpinner = findViewById(R.id.SP_vocationStatus);
        normalAgendaRl = findViewById(R.id.RL_normalAgenda);
        calendarAgendaRl = findViewById(R.id.RL_calendarAgenda);
        calendar = findViewById(R.id.calendar_view);
        calenderShow = findViewById(R.id.IV_calender);
        tableShow = findViewById(R.id.IV_table);
    }

    /**
     * Registers handlers for search, the two date fields, the panel toggle and the table/calendar
     * switch. It must run after setReferences because it dereferences those view fields.
     */
    private void setOnClickListeners() {
        // Validates the date fields, then requests leave data. Results arrive through
        // setLeaveRequstList.
        searchBT.setOnClickListener(view -> {
            // Reset on each press, so warnings from an earlier press do not pile up.
            toastMessage = "";

            if (appResources.isConnectedNetwork()) {
                if (fromDate.getText().toString().equals("")) {
                    toastMessage += getResources().getString(R.string.enter_startDate) + " , ";
                }

                if (toDate.getText().toString().equals("")) {
                    toastMessage += getResources().getString(R.string.enter_endDate) + " , ";
                }

                if (!toastMessage.isEmpty()) {
                    // Each missing field appends its message plus " , ". Cutting the last two
                    // characters removes the final comma and its following space.
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(AgendaActivity.this, toastMessage, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }

                // Runs the search only when both dates are present. Calendar mode shows the
                // loading dialog inside checkWayOfShow, and list mode uses the inline progress
                // bar.
                if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")) {

                    checkWayOfShow();
                    openLayout.setVisibility(View.VISIBLE);
                    loadingPB.setVisibility(View.VISIBLE);
                    noResults.setVisibility(View.INVISIBLE);
                    leaveRequestPresenter.getLeaveRequests(EN_Employee_Type.OnlyMe.getValue());

                    // Collapses the search panel once a search starts, turning the arrow to show
                    // that it can be reopened.
                    if (agendaLayout.getVisibility() == View.VISIBLE) {
                        agendaLayout.setVisibility(View.GONE);
                        openLayout.animate().rotation(180);
                    }
                }
            } else {
                Intent intent = new Intent(AgendaActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });

        // Opens a date picker limited to one year either side of today. The picked date is written
        // as zero-padded "dd/MM/yyyy", which matches the pattern getDifferenceOfTwoDates and
        // filterVacationDate parse.
        fromDate.setOnClickListener(view -> {

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(AgendaActivity.this, R.style.TimePickerTheme,
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        String day = String.valueOf(dayOfMonth);
                        String month = String.valueOf(monthOfYear + 1);
                        // Pads single digits. For example, dayOfMonth 5 and monthOfYear 2 become
                        // "05/03/" followed by the year. monthOfYear is zero-based, hence the +1.
                        if (dayOfMonth < 10) {
                            day = "0" + day;
                        }
                        if ((monthOfYear + 1) < 10) {
                            month = "0" + month;
                        }
                        fromDate.setText(day + "/" + month + "/" + year);

                        // Checks the order right after the change. A start later than the end
                        // clears the end field.
                        getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());

                    }, mYear, mMonth, mDay);
            // The same Calendar instance is reused for the minimum bound after its values were
            // read into the m fields.
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

            Calendar maxCal = Calendar.getInstance();
            maxCal.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());

            datePickerDialog.show();
        });

        // Mirrors the start-date picker, with the same one-year window and padding, but writes to
        // the end field.
        toDate.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(AgendaActivity.this, R.style.TimePickerTheme,
                    (view12, year, monthOfYear, dayOfMonth) -> {
                        String day = String.valueOf(dayOfMonth);
                        String month = String.valueOf(monthOfYear + 1);
                        if (dayOfMonth < 10) {
                            day = "0" + day;
                        }
                        if ((monthOfYear + 1) < 10) {
                            month = "0" + month;
                        }
                        toDate.setText(day + "/" + month + "/" + year);
                        // Runs the same order check as the start picker, so changing either end
                        // can clear the end date.
                        getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());

                    }, mYear, mMonth, mDay);
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

            Calendar maxCal = Calendar.getInstance();
            maxCal.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());

            datePickerDialog.show();
        });

        // Toggles the search panel. Rotation 180 shows it collapsed and 360 shows it open.
        openLayout.setOnClickListener(view -> {
            // The notification flow hides the search button. Reopening the panel brings it back
            // and sets NOT_FLAG, so later searches show filtered results.
            if (searchBT.getVisibility() == View.INVISIBLE) {
                searchBT.setVisibility(View.VISIBLE);
                NOT_FLAG = 1;
            }
            searchBT.setVisibility(View.VISIBLE);
            if (agendaLayout.getVisibility() == View.VISIBLE) {
                agendaLayout.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                agendaLayout.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });

        // Only switches the mode and icons. The view changes on the next search, through
        // checkWayOfShow.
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

    /**
     * Shows the list or the calendar container according to flag_show.
     */
    public void checkWayOfShow() {

        if (flag_show == 0) {
            calendarAgendaRl.setVisibility(View.GONE);
            normalAgendaRl.setVisibility(View.VISIBLE);

        } else {
            // In calendar mode the modal loading dialog stays up until makeCalendarView has filled
            // the calendar and dismisses it.
            setLoadingForPage(true);
            normalAgendaRl.setVisibility(View.GONE);
            calendarAgendaRl.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Receives the presenter's requests. A null list leaves the progress bar hidden and nothing
     * else updated.
     */
    @Override
    public void setLeaveRequstList(List<LeavesRequest> leaveRequstList) {
        loadingPB.setVisibility(View.GONE);

        if (leaveRequstList != null) {
            List<LeavesRequest> tempList = new ArrayList<>();
            for (int i = 0; i < leaveRequstList.size(); i++) {
                // Keeps only requests whose employee id matches the session's id, so the screen
                // shows just the signed-in user's own requests.
                if (sessionManager.getEmployId() == leaveRequstList.get(i).getEmployeeId()) {
                    tempList.add(leaveRequstList.get(i));
                }
            }
            leavesRequestLists = tempList;

            // The order matters: filtering sets filteredLeavesRequest, which makeCalendarView then
            // expands into calendar days.
            setEmployeFilteredList();

            checkWayOfShow();

            // A date string that cannot be parsed aborts the calendar build. Dismissing the dialog
            // here keeps the screen from staying blocked.
            try {
                makeCalendarView();
            } catch (ParseException e) {
                e.printStackTrace();
                setLoadingForPage(false);
            }
        }
    }

    /**
     * Whole days, rounded, so a daylight-saving hour does not lose a day. A 36-hour gap counts as 2.
     */
    public int daysBetween(Date date1, Date date2) {
        return (int) Math.round((date2.getTime() - date1.getTime()) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * Expands each filtered request into one Leave per day from its start to its end date,
     * inclusive, then passes them all to the calendar view. A request from day 1 to day 3 gives
     * daysBetween 2 and so three entries, and a one-day request gives 0 and one entry.
     */
    public void makeCalendarView() throws ParseException {
        for (long i = 0; LeaveList != null && i < LeaveList.size(); i++) {
            Leave leaveTemp = LeaveList.get((int) i);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(leaveTemp.getLeaveDate());
        }
        // Replaced rather than cleared, so the list passed to the calendar on an earlier call is
        // not changed.
        LeaveList = new ArrayList<>();
        for (int i = 0; i < filteredLeavesRequest.size(); i++) {
            // Pattern "dd/M/yyyy" accepts both one- and two-digit months, so "05/3/..." and
            // "05/03/..." parse alike.
            Date dt1 = new SimpleDateFormat("dd/M/yyyy").parse(filteredLeavesRequest.get(i).getFromDate());
            Date dat2 = new SimpleDateFormat("dd/M/yyyy").parse(filteredLeavesRequest.get(i).getToDate());

            int differenceOfDaysBetweenTwoDates = daysBetween(dt1, dat2);

            for (long d = 0; d <= differenceOfDaysBetweenTwoDates; d++) {
                Leave leave = new Leave();
                leave.setLeaveId(filteredLeavesRequest.get(i).getLeaveId());
                // The request's status id goes into the leave-type slot of each Leave, together
                // with the names set below.
                leave.setLeaveType(filteredLeavesRequest.get(i).getStatusId());
                // Each day is the start date plus d calendar days, so a daylight-saving change
                // keeps it on the right date.
                Calendar day = Calendar.getInstance();
                day.setTime(dt1);
                day.add(Calendar.DATE, (int) d);
                leave.setLeaveDate(day.getTime());
                leave.setArabicLeaveName(filteredLeavesRequest.get(i).getLeaveArabicName());
                leave.setEnglishLeaveName(filteredLeavesRequest.get(i).getLeaveEnglishName());
                leave.setArabicLeaveType(filteredLeavesRequest.get(i).getLeaveTypeArabicName());
                leave.setEnglishleaveType(filteredLeavesRequest.get(i).getLeaveTypeEnglishName());
                leave.setEmpArabicName(filteredLeavesRequest.get(i).getArabicName());
                leave.setEmpEnglishName(filteredLeavesRequest.get(i).getEnglishName());

                LeaveList.add(leave);
            }

        }
        // Tagged as a vacation request so the calendar view knows which kind of entries it is
        // drawing.
        calendar.updateCalendars(LeaveList, EN_RequestType.Vacation.getValue());
        setLoadingForPage(false);
    }

    /**
     * Fills the type spinner from the response, with an "All" entry at position 0. It always
     * dismisses the loading dialog, including when the response is null.
     */
    @Override
    public void setLeavesAndTypesList(LeavesAndTypesResponse leavesAndTypesResponse) {
        setLoadingForPage(false);
        if (leavesAndTypesResponse != null) {
            // Clearing the old list before reassigning matters when it is the same list object the
            // old spinner adapter was built on.
            leafTypes.clear();
            leafTypes = leavesAndTypesResponse.getLeavesTypes();

            // The synthetic "All" row has id -1, the no-filter value, and its names are null.
            // Position 0 therefore yields no leave names.
            LeafTypes leafTypes1 = new LeafTypes();
            leafTypes1.setId(-1L);
            leafTypes1.setArabicName("الكل");
            leafTypes1.setEnglishName("All");
            leafTypes.add(0, leafTypes1);
            vacationTypesSpinnerAdapter = new VacationTypesSpinnerAdapter(this, R.layout.custom_spinner, leafTypes);
            vacationTypeSpinner.setAdapter(vacationTypesSpinnerAdapter);
            vacationTypesSpinnerAdapter.notifyDataSetChanged();
        }

        // Each type selection rebuilds the name spinner from that type's names and records the
        // type id used by setEmployeFilteredList.
        vacationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes leafTypes directly, which lines up because the adapter was
                // built on this same list.
                setVactionNameSpinner(leafTypes.get(position).getLeavesNames(), position);
                leafTypeId = leafTypes.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Presenter failure path: dismisses the loading dialog and shows the server's message.
     */
    @Override
    public void setErrorMessage(String errorMessage) {
        setLoadingForPage(false);
        FancyToast.makeText(this, errorMessage, Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    /**
     * Rebuilds the name spinner for the chosen type, always with an "All" entry (id -1) first. A
     * null list, such as the one for the "All" type, gives a spinner holding only "All".
     */
    private void setVactionNameSpinner(List<LeafNames> leafNames, int pos) {

        if (leafNames != null) {
            LeafNames names = new LeafNames();
            names.setId(-1L);
            names.setArabicName("الكل");
            names.setEnglishName("All");

            // The names list belongs to the LeafTypes entry and is changed in place. Without this
            // check, each reselection of the same type would insert another "All".
            if (leafNames.isEmpty() || !leafNames.get(0).getEnglishName().equals("All"))
                leafNames.add(0, names);

            vacationSpinnerAdapter = new VacationSpinnerAdapter(this, R.layout.custom_spinner, leafNames);
            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();

            // The listener captures this particular list, so the position it receives maps to the
            // ids shown in this adapter.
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

            // A fresh one-item list, so the null case needs no data from the response.
            List<LeafNames> leafNames1 = new ArrayList<>();
            leafNames1.clear();

            LeafNames names = new LeafNames();
            names.setId(-1L);
            names.setArabicName("الكل");
            names.setEnglishName("All");
            leafNames1.add(0, names);

            vacationSpinnerAdapter = new VacationSpinnerAdapter(this, R.layout.custom_spinner, leafNames1);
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
     * Parses both date texts as "dd/MM/yyyy" and clears the end date, with a warning, when it
     * falls before the start. It returns early while either field is empty.
     */
    private void getDifferenceOfTwoDates(String date1, String date2) {

        if (date1.equals("") || date2.equals(""))
            return;

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        try {
            dateStart = format.parse(date1);
            dateEnd = format.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Get msec from each, and subtract.
        long diffInMs = dateEnd.getTime() - dateStart.getTime();
        long diffInDays = diffInMs / (1000 * 60 * 60 * 24);

        long days = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS);

        // Equal dates give 0 days and pass. An end one day before the start gives -1 and is
        // rejected.
        if (days < 0) {
            FancyToast.makeText(AgendaActivity.this, getResources().getString(R.string.wrong_date), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            toDate.setText("");
        }
    }

    /**
     * Builds the four status choices from the parallel arrays and keeps leafStatusId in step with
     * the selected entry.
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
        vacationStatusSpinner.setAdapter(vacationStutusSpinnerAdapter);
        vacationStutusSpinnerAdapter.notifyDataSetChanged();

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

    /**
     * Narrows leavesRequestLists into filteredLeavesRequest by type, name, status and then date
     * range. Each filter reads the current filtered list and replaces it, so all active filters
     * must match. It then decides what the adapter shows and whether "no results" is visible.
     */
    private void setEmployeFilteredList() {
        loadingPB.setVisibility(View.GONE);
        if (leavesRequestLists != null && !leavesRequestLists.isEmpty()) {
            // Starts as the full list. Each filter builds a new list, so the full list is never
            // shrunk.
            filteredLeavesRequest = leavesRequestLists;

            if (!leafTypeId.equals(-1L)) {
                filterVacationType(filteredLeavesRequest);
            }
            if (!leafId.equals(-1L)) {
                filterVacation(filteredLeavesRequest);
            }
            if (!leafStatusId.equals(-1L)) {
                filterVacationStatus(filteredLeavesRequest);
            }
            // The date filter needs both fields. With only one filled, the list is hidden and the
            // missing field is asked for.
            if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")) {
                filterVacationDate(filteredLeavesRequest);
            } else {
                if (!fromDate.getText().toString().equals("")) {
                    FancyToast.makeText(AgendaActivity.this, getResources().getString(R.string.enter_endDate), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    vacationRecycler.setVisibility(View.INVISIBLE);
                    loadingPB.setVisibility(View.GONE);
                    return;
                } else if (!toDate.getText().toString().equals("")) {
                    FancyToast.makeText(AgendaActivity.this, getResources().getString(R.string.enter_startDate), Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                    vacationRecycler.setVisibility(View.INVISIBLE);
                    loadingPB.setVisibility(View.GONE);
                    return;
                }
            }

            if (filteredLeavesRequest.size() == 0)
                noResults.setVisibility(View.VISIBLE);
            else
                noResults.setVisibility(View.GONE);

            // After a notification launch and before the user reopens the panel, the adapter gets
            // the full list so that the notified request can be found and highlighted.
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

            vacationRecycler.setVisibility(View.VISIBLE);
            LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
            vacationRecycler.setLayoutAnimation(controller);

        } else {
            // An empty or null source resets the adapter to an empty list, so the previous results
            // disappear.
            filteredLeavesRequest = new ArrayList<>();
            leaveRequestAdapter.setLeavesList(filteredLeavesRequest);
            noResults.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps requests whose leave type id equals leafTypeId. It stores the result in the field
     * rather than returning it.
     */
    private void filterVacationType(List<LeavesRequest> leavesRequests) {

        List<LeavesRequest> list = new ArrayList<>();
        for (int i = 0; i < leavesRequests.size(); i++) {
            if (leafTypeId.equals(leavesRequests.get(i).getLeaveTypeId()))
                list.add(leavesRequests.get(i));
        }
        filteredLeavesRequest = list;
    }

    /**
     * Keeps requests whose leave id equals the selected name's id.
     */
    private void filterVacation(List<LeavesRequest> leavesRequests) {

        List<LeavesRequest> list = new ArrayList<>();
        for (int i = 0; i < leavesRequests.size(); i++) {
            if (leafId.equals(leavesRequests.get(i).getLeaveId()))
                list.add(leavesRequests.get(i));
        }
        filteredLeavesRequest = list;
    }

    /**
     * Keeps requests whose status id equals the selected status.
     */
    private void filterVacationStatus(List<LeavesRequest> leavesRequests) {

        List<LeavesRequest> list = new ArrayList<>();
        for (int i = 0; i < leavesRequests.size(); i++) {
            if (leafStatusId.equals(leavesRequests.get(i).getStatusId()))
                list.add(leavesRequests.get(i));
        }
        filteredLeavesRequest = list;

    }

    /**
     * Keeps requests lying wholly inside the chosen range: the start on or after the range start
     * and the end on or before the range end. For example, with a range from day 1 to day 31 of a
     * month, a request from day 30 to day 2 of the next month is dropped.
     */
    private void filterVacationDate(List<LeavesRequest> leavesRequests) {
        Date date1 = null, date2 = null, from = null, to = null;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        List<LeavesRequest> list = new ArrayList<>();

        for (int i = 0; i < leavesRequests.size(); i++) {

            try {
                // The range texts are parsed again for every row. Any unparsable date, in the
                // range or in the row, skips that row.
                date1 = format.parse(fromDate.getText().toString());
                date2 = format.parse(toDate.getText().toString());

                from = format.parse(leavesRequests.get(i).getFromDate());
                to = format.parse(leavesRequests.get(i).getToDate());
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // A request starting on the range's first day or ending on its last day still passes.
            if (!from.equals(date1) && from.before(date1))
                continue;
            else if (!to.equals(date2) && to.after(date2))
                continue;


            list.add(leavesRequests.get(i));
        }

        filteredLeavesRequest = list;
    }

    /**
     * Hides the inline progress bar in every case, then shows or dismisses the non-cancelable
     * modal dialog. Each true call needs a later false call to unblock the screen.
     */
    private void setLoadingForPage(boolean makeVisible) {
        if (loadingPB.isShown()) {
            loadingPB.setVisibility(View.GONE);
        }

        if (makeVisible) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();

        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Finds the request whose id equals the "processId" extra (0 when absent), then scrolls to it
     * and highlights it. It also hides the search button until the panel is reopened.
     */
    private void ifIntentFromNotificationActivity() {
        searchBT.setVisibility(View.INVISIBLE);
        int j = -1;
        Long intentId = getIntent().getLongExtra("processId", 0);

        // Takes the first match. With no match j stays -1, and nothing is scrolled or highlighted.
        for (int i = 0; i < leavesRequestLists.size(); i++) {
            if (intentId.equals(leavesRequestLists.get(i).getId())) {
                j = i;
                break;
            }
        }
        if (j != -1) {
            Handler handler = new Handler();
            int finalJ1 = j;
            // The scroll is posted 600 ms later, after the adapter has just been given the list
            // this method is called alongside.
            handler.postDelayed(() -> vacationRecycler.smoothScrollToPosition(finalJ1), 600);

            leaveRequestAdapter.highlightBackGround(j);
        }
        if (leavesRequestLists.isEmpty()) noResults.setVisibility(View.VISIBLE);
        else noResults.setVisibility(View.GONE);
    }

    /**
     * Renders every adapter item off screen at the list's width, caches the bitmaps, and adds them
     * to an A4 PDF at 70% scale, one image after another. It then shows a success dialog whose OK
     * opens the file in a PDF viewer. Nothing happens when the list has no adapter.
     */
    public void generatePDF(RecyclerView rv) {
        // get the RecyclerView Adapter and size
        final RecyclerView.Adapter adapter = rv.getAdapter();

        if (adapter != null) {
            int size = adapter.getItemCount();

            // get total available memory space for application
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final int cacheSize = maxMemory / 8;// 1/8 of total space
            final LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);

            int height = 0;// set the height total of the RecyclerView items
            for (int i = 0; i < size; i++) {
                // A fresh view holder per position, so the rendering does not depend on which rows
                // are currently on screen.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
                if (LocalHelper.getLanguage(this).equals("en")) {
                    holder.itemView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                } else {
                    holder.itemView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
                // Binding, then measuring at the list's exact width with free height, then laying
                // out: each step must run in this order before the drawing cache holds a rendered
                // row.
                adapter.onBindViewHolder(holder, i);
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();

                final Bitmap drawingCache = holder.itemView.getDrawingCache();
                // Rows that gave no drawing cache are left out of the map. The later loop's
                // exception handler then skips those positions.
                if (drawingCache != null) {
                    bitmapCache.put(String.valueOf(i), drawingCache);
                }
                height += holder.itemView.getMeasuredHeight();
            }

            //Create bitmap by providing RecyclerView inner items width and height

            final Bitmap bigBitmap = Bitmap.createBitmap(rv.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas bigCanvas = new Canvas(bigBitmap);
            bigCanvas.drawColor(Color.WHITE);

            //Draw A4 paper

            Document document = new Document(PageSize.A4);
            // Each run writes to the same name in the Documents folder, replacing the earlier
            // file.
            File file = new File(getStorageDir(), "A" + ".pdf");

            try {
                PdfWriter.getInstance(document, new FileOutputStream(file));
            } catch (DocumentException | FileNotFoundException e) {
                e.printStackTrace();
            }


            // generate an itemized image (PNG) for each cached item

            for (int i = 0; i < size; i++) {
                // Errors are caught per row, so one failed row is logged and the remaining rows
                // are still added.
                try {

                    Bitmap bmp = bitmapCache.get(String.valueOf(i));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    //convert PNG to object to put into PDF

                    Image image = Image.getInstance(byteArray);
                    // 70% shrinks each row image so that it fits the A4 page width.
                    image.scalePercent(70);

                    // The document is opened only on the first successful add. If no row succeeds
                    // it is never opened and also not closed below.
                    if (!document.isOpen()) {
                        document.open();
                    }

                    document.add(image);

                } catch (Exception e) {
                    Log.e("TAG-ORDER PRINT ERROR", e.getMessage());
                }
            }

            if (document.isOpen()) {
                document.close();
            }

            // The dialogs are UI work, so they are posted to the main thread because this method
            // is run from MyAsync's background thread.
            this.runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                    new AlertDialog.Builder(AgendaActivity.this)
                            .setTitle("Success")
                            .setMessage("PDF File Generated Successfully.")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    Intent objIntent = new Intent(Intent.ACTION_VIEW);
                                    objIntent.setDataAndType(Uri.fromFile(file),"application/pdf");
                                    objIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    startActivity(objIntent);
                                }}).show();
                }
            });
        }
    }

    // file path
    private File getStorageDir() {
        // Builds a "Documents" folder under the external storage root, creating it if it is
        // missing, and returns it as the PDF location.
        File folder = new File(Environment.getExternalStorageDirectory() + "/Documents");
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder;
    }

    /**
     * Runs generatePDF on a background thread behind a cancelable "Please wait" dialog.
     */
    class MyAsync extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Replaces the activity's shared progressDialog field, so setLoadingForPage and
            // onDestroy then act on this dialog.
            progressDialog = new ProgressDialog(AgendaActivity.this);

            progressDialog.setMessage("Please wait ...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }


        @Override
        protected String doInBackground(Void... params) {
            // Always renders vacationRecycler. The returned empty string is not used by
            // onPostExecute.
            generatePDF(vacationRecycler);
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();

        }
    }

    /**
     * Writes the first and last day of the current year into the date fields in English-digit
     * "dd/MM/yyyy". DAY_OF_YEAR 1 gives "01/01/" and month 11, day 31 gives "31/12/", each
     * followed by the year.
     */
    private void setFirstAndLastDayOfYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        String startDate = sdf.format(calendar.getTime());
        fromDate.setText(startDate);

        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, 11); //Note: zero based!
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        String endDate = sdf.format(calendar.getTime());
        toDate.setText(endDate);

    }

    /**
     * Dismissing a dialog that is still showing before super.onDestroy keeps its window from
     * outliving the activity.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
