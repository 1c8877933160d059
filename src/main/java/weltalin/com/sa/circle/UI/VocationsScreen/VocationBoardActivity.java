/*
 * Shows an employee's leave dashboard: a search board of type, leave and date-range inputs above
 * two pie charts, one splitting the chosen leave's balance from its held balance and one splitting
 * requested days by review status. When online, onResume shows a loading dialog and asks
 * presenters for leave types and balances; setLeavesAndTypesList fills the type spinner and
 * setBalanceListChart caches the balances. Picking a type rebuilds the leave spinner, and picking
 * a leave copies the matching balance into balance and holdBalance. The search button checks the
 * inputs and requests leave requests; setLeaveRequstList keeps the current employee's, and
 * setEmployeFilteredList narrows them by type, leave and date before both charts are redrawn. An
 * id of -1 or an empty date text marks an input that is still unfilled.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafNames;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeafTypes;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveBalanceList;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeaveStatus;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesAndTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequest;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.LeaveAndTypesPresenter;
import weltalin.com.sa.circle.UI.VacationAgenda.LeaveRequestInterface;
import weltalin.com.sa.circle.UI.VacationAgenda.LeaveRequestPresenter;
import weltalin.com.sa.circle.UI.VacationAgenda.LeavesAndTypesInterface;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationSpinnerAdapter;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationStutusSpinnerAdapter;
import weltalin.com.sa.circle.UI.VacationAgenda.VacationTypesSpinnerAdapter;

/**
 * The interfaces supply setLeaveRequstList, setLeavesAndTypesList, setBalanceListChart and
 * setErrorMessage. onCreate passes this activity to each presenter.
 */
public class VocationBoardActivity extends AppCompatActivity implements
        LeaveRequestInterface, LeavesAndTypesInterface , LeaveBalanceInterface{

    /**
     * Collapsible search board. openVactoinLayout toggles it, and a successful search hides it.
     */
    private LinearLayoutCompat vacationBoardLayout;
    /**
     * Arrow that toggles the board. It is rotated to 180 when the board is collapsed and to 360
     * when it is open.
     */
    private AppCompatImageView openVactoinLayout;
    /**
     * Status chart, drawn by setPieChartForTypesOfLeaves from filteredLeavesRequest.
     */
    private PieChart leavesTypesChart;
    private Spinner vacationTypeSpinner;
    private Spinner vacationNameSpinner;
    private Spinner vacationStatusSpinner;
    private AppCompatTextView toDate;
    private AppCompatTextView fromDate;
    private AppResources appResources;
    private LeaveAndTypesPresenter leaveAndTypesPresenter;
    private LeaveBalancePresenter leaveBalancePresenter;
    private VacationSpinnerAdapter vacationSpinnerAdapter;
    private VacationStutusSpinnerAdapter vacationStutusSpinnerAdapter;
    private VacationTypesSpinnerAdapter vacationTypesSpinnerAdapter;
    /**
     * Balance chart, drawn by setPieChart from balance and holdBalance.
     */
    private PieChart pieChart;
    /**
     * Placeholder shown in place of pieChart when there is no usable balance.
     */
    private AppCompatTextView noData;
    /**
     * Placeholder shown in place of leavesTypesChart when the filtered request list is empty or
     * null.
     */
    private AppCompatTextView noTypesPieData;
    private AppCompatButton searchBT;
    /**
     * Parsed bounds written by getDifferenceOfTwoDates. filterVacationDate uses its own local
     * dates instead of these fields.
     */
    private Date dateStart;
    private Date dateEnd;
    private LeaveRequestPresenter leaveRequestPresenter;
    private SessionManager sessionManager;
    private ProgressDialog progressDialog;
    /**
     * pieChartRL wraps R.id.RL_chartType and chartTypeRL wraps R.id.RL_chartVacation. They stay
     * hidden until the first valid search makes both visible.
     */
    private RelativeLayout pieChartRL,chartTypeRL;
    private AppCompatTextView vacationName;

    /**
     * Shared by both date pickers and reset to today's date on every click, so each picker opens
     * on today and its limits are measured from today.
     */
    private int mYear, mMonth, mDay;

    /**
     * Slice colours in the order that entries are added to a data set: the first colour goes to
     * the first entry, and so on.
     */
    int[] colorListPieChart = new int[]{
            Color.rgb(115, 166, 48),
            Color.rgb(127, 127, 127),
            Color.rgb(192, 0, 0),
            Color.rgb(146, 208, 80),
            Color.rgb(0, 176, 80),
            Color.rgb(79, 129, 189)
    };

    /**
     * Filled from colorListPieChart by both chart methods and passed to setColors. Values are only
     * appended, so the first entries keep the same colours.
     */
    ArrayList<Integer> colors = new ArrayList<>();

    /**
     * Status id of the current status spinner row. Only that spinner's listener writes it.
     */
    private Long leafStatusId ;
    private List<LeaveStatus> leaveStatuses = new ArrayList<>();
    /**
     * arabicStatus, englishStatus and statusIds are parallel arrays. Index i of each describes one
     * status row, and index 0 is the "choose" placeholder with id -1.
     */
    private String[] arabicStatus = new String[] {"إختر الحاله","قيد المراجعه" , "تم الموافقه","تم الرفض"};
    private String[] englishStatus = new String[] {"Choose Status","In proceed" , "Accepted","Refused"};
    private Long[] statusIds = new Long[] {-1L, EN_statusType.Pending.getValue(), EN_statusType.Approved.getValue(), EN_statusType.Refused.getValue()};
    /**
     * Current employee's leave requests as kept by setLeaveRequstList, before any search filters.
     */
    private List<LeavesRequest> leavesRequestLists = new ArrayList<>();
    /**
     * Working list of setEmployeFilteredList. Each filter step replaces it with a new list, so
     * leavesRequestLists itself is never shrunk.
     */
    private List<LeavesRequest> filteredLeavesRequest = new ArrayList<>();
    /**
     * Ids of the selected type and leave. -1 means nothing chosen, which blocks the search and
     * skips that filter in setEmployeFilteredList.
     */
    private Long leafTypeId = -1L;
    private Long leafId = -1L;
    /**
     * Type list from the server with a placeholder inserted at index 0, so list positions match
     * spinner positions.
     */
    private List<LeafTypes> leafTypes= new ArrayList<>();
    private RelativeLayout backRL, containerRL;
    /**
     * Missing-input warnings built up by the search button. It is cleared at the start of each
     * click.
     */
    private String toastMessage = "";
    /**
     * Cached balances from setBalanceListChart, searched by leave id whenever a leave is selected.
     */
    private List<LeaveBalanceList> leaveBalanceLists = new ArrayList<>();
    /**
     * Set to 1 once the offline ErrorActivity has been launched from onResume, so later offline
     * resumes of this instance do not open it again.
     */
    private int  FLAG_TO_SHOW_NO_NET_Dialog = 0 ;
    /**
     * Balance and held balance of the selected leave. They are 0 when no cached entry matches, and
     * setPieChart reads them after every filtered search.
     */
    private float balance = 0 ;
    private float holdBalance = 0 ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before setContentView so the layout and strings inflate in the
        // stored language.
        super.onCreate(savedInstanceState);

        //Here we set application language according to stored language
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));

        setContentView(R.layout.activity_vocation_board);

        //This line for hide keyboard from activity untell user click on EditText (text field)
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        //Custom ActionBar
        ActionBar actionBar = getSupportActionBar();
        // The inflated toolbar view holds the back area and title. Its layout direction and back
        // arrow are set to match the language below.
        View viewActionBar = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams
                (ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);

        backRL = viewActionBar.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = viewActionBar.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.vacancies));

        if (actionBar != null) {
            actionBar.setCustomView(viewActionBar, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // init vacaion board components
        setReferences();

        // check the language
        if (LocalHelper.getLanguage(this).equals("en")) {
            // Only "en" gets left-to-right. Any other stored language is laid out right-to-left,
            // and the back arrow is flipped 180 degrees to point the other way.
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            viewActionBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            viewActionBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        // set onclick on back button and search button
        setActionBarBack();

        // set onclick on date fields and the board toggle
        setOnClickListeners();

        // The listeners registered above read appResources, but they cannot fire before onCreate
        // returns, so assigning it here is early enough.
        appResources = new AppResources(this);

        sessionManager = new SessionManager(this);

        leaveAndTypesPresenter = new LeaveAndTypesPresenter(this, this);

        leaveBalancePresenter = new LeaveBalancePresenter(this , this);

        leaveRequestPresenter = new LeaveRequestPresenter(this , this);

        // The dialog is only shown and dismissed later by setLoadingForPage, based on whether data
        // is still loading.
        progressDialog = new ProgressDialog(this , R.style.AppCompatAlertDialogStyle);

        // set first and last date of the year from January to December
        setFirstAndLastDayOfYear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is re-requested on each resume. The loading dialog opened here is closed by
        // setLeavesAndTypesList or setErrorMessage.
        if (appResources.isConnectedNetwork()){
            setLoadingForPage(true);
            //init Presenter to call interface
            leaveAndTypesPresenter.getLeavesAndTypes(sessionManager.getEmployId());
            // init presenter to get leaves balance list
            leaveBalancePresenter.getLeaveBalance(sessionManager.getEmployId());
        }
        else {
            // The flag limits the offline screen to one launch per activity instance. Without it,
            // returning from ErrorActivity while still offline would open it again.
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(VocationBoardActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    // init all vacation board components
    private void setReferences() {
        fromDate = findViewById(R.id.ET_from);
        containerRL = findViewById(R.id.RL_container);
        toDate = findViewById(R.id.ET_to);
        vacationTypeSpinner = findViewById(R.id.SP_vocationType);
        vacationNameSpinner = findViewById(R.id.SP_vocation);
        vacationStatusSpinner = findViewById(R.id.SP_vocationStatus);
        leavesTypesChart = findViewById(R.id.pieChartTypes);
        pieChart = findViewById(R.id.pieChartVacation);
        vacationBoardLayout = findViewById(R.id.LL_vactionBoard);
        openVactoinLayout = findViewById(R.id.IV_vacationBoard);
        noData = findViewById(R.id.TV_PieNoData);
        searchBT = findViewById(R.id.BT_search);
        noTypesPieData = findViewById(R.id.TV_noData);
        vacationName = findViewById(R.id.vacationName);
        pieChartRL = findViewById(R.id.RL_chartType);
        chartTypeRL = findViewById(R.id.RL_chartVacation);
    }

    //actionBar back button and search button
    private void setActionBarBack() {
        // Delegates to the system back behaviour, so this area acts like the hardware back key.
        backRL.setOnClickListener(v -> onBackPressed());

        // Each click rebuilds the warning text from scratch, then sends the request only if both
        // dates, a type and a leave are all set.
        searchBT.setOnClickListener(v -> {
            toastMessage = "";
            if (appResources.isConnectedNetwork()){
                // Each missing input adds its message plus " , ". For example, with no type and no
                // leave the text becomes "type , leave , ".
                if (fromDate.getText().toString().equals(""))
                    toastMessage = toastMessage +
                            getResources().getString(R.string.enter_startDate)+" , ";

                if (toDate.getText().toString().equals(""))
                    toastMessage = toastMessage +
                            getResources().getString(R.string.enter_endDate)+" , ";

                if (leafTypeId.equals(-1L))
                    toastMessage = toastMessage +
                            getResources().getString(R.string.enter_vacationType)+" , ";

                if (leafId.equals(-1L))
                    toastMessage = toastMessage +
                            getResources().getString(R.string.enter_vacation)+" , ";

                // Cutting the last two characters removes the final comma and the space after it.
                // In the example this leaves "type , leave ", which is also stored back into
                // toastMessage.
                if (!toastMessage.isEmpty())
                    FancyToast.makeText(VocationBoardActivity.this,toastMessage = toastMessage.substring(0,toastMessage.length()-2),
                            FancyToast.LENGTH_SHORT,FancyToast.WARNING,false).show();

                // when all input fields are filled, request the current employee's leaves
                // and show the chart layouts
                if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")
                        && !leafTypeId.equals(-1L) && !leafId.equals(-1L)){
                    // Only the request goes out here. The charts are redrawn later, when
                    // setLeaveRequstList runs and calls setEmployeFilteredList.
                    leaveRequestPresenter.getLeaveRequests(EN_Employee_Type.OnlyMe.getValue());

                    pieChartRL.setVisibility(View.VISIBLE);
                    chartTypeRL.setVisibility(View.VISIBLE);
                    // Makes the toggle arrow reachable, so the board can be reopened after the
                    // automatic collapse below.
                    openVactoinLayout.setVisibility(View.VISIBLE);

                    // collapse the search board if it is open
                    if (vacationBoardLayout.getVisibility() == View.VISIBLE) {

                        vacationBoardLayout.setVisibility(View.GONE);
                        openVactoinLayout.animate()
                                .rotation(180);

                    }
                }
            }else {
                // Unlike onResume, this path has no flag: every offline search click opens the
                // error screen.
                Intent intent = new Intent(VocationBoardActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
    }

    //onClickListeners for component on vacation board
    private void setOnClickListeners() {
        fromDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar calendarView = Calendar.getInstance();
            mYear = calendarView.get(Calendar.YEAR);
            mMonth = calendarView.get(Calendar.MONTH);
            mDay = calendarView.get(Calendar.DAY_OF_MONTH);


            // The listener formats the picked date as dd/MM/yyyy, the same pattern that
            // getDifferenceOfTwoDates and filterVacationDate parse.
            DatePickerDialog datePickerDialog = new DatePickerDialog(VocationBoardActivity.this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) ->
                    {
                        //set start date in to Textview
                        String Dday = String.valueOf(dayOfMonth);
                        // The picker's month is zero-based, so 1 is added. Day and month are then
                        // zero-padded; for example, day 5 of month index 2 gives "05/03".
                        String Mmonth = String.valueOf(monthOfYear + 1);

                        if (dayOfMonth < 10) {
                            Dday= "0" + dayOfMonth;
                        }
                        if ((monthOfYear + 1) < 10) {
                            Mmonth= "0" + (monthOfYear + 1);
                        }
                        // After any change, the pair is re-checked. If the end date falls before
                        // the new start, the end date is cleared.
                        fromDate.setText(Dday + "/" + Mmonth + "/"+   year);

                        //check on date end if match the start date
                        getDifferenceOfTwoDates(fromDate.getText().toString(),toDate.getText().toString());

                    }, mYear, mMonth, mDay);

            // Code to limit picking date until one year -1 year from now.
            Calendar minDate = Calendar.getInstance();
            // Calendar.set keeps the current time of day, so the limits are exactly one year
            // before and after this moment.
            minDate.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

            // Code to limit picking date until one year from now.
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

            // show date picker dialog
            datePickerDialog.show();

        });
        // Mirrors the start picker, but writes toDate. The same range check then clears toDate
        // again if it falls before the start.
        toDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar calendarView = Calendar.getInstance();
            mYear = calendarView.get(Calendar.YEAR);
            mMonth = calendarView.get(Calendar.MONTH);
            mDay = calendarView.get(Calendar.DAY_OF_MONTH);


            DatePickerDialog datePickerDialog = new DatePickerDialog(VocationBoardActivity.this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) ->
                    {

                        // pad day and month to two digits
                        String Dday = String.valueOf(dayOfMonth);
                        String Mmonth = String.valueOf(monthOfYear + 1);

                        if (dayOfMonth < 10) {
                            Dday= "0" + dayOfMonth;
                        }
                        if ((monthOfYear + 1) < 10) {
                            Mmonth= "0" + (monthOfYear + 1);
                        }

                        //set end date in to Textview
                        toDate.setText(Dday + "/" + Mmonth + "/" +  year);

                        //check on date end if match the start date
                        getDifferenceOfTwoDates(fromDate.getText().toString(),toDate.getText().toString());

                    }, mYear, mMonth, mDay);

            // Code to limit picking date until one year -1 year from now.
            Calendar minDate = Calendar.getInstance();
            minDate.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

            // Code to limit picking date until one year from now.
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();
        });
        // The animation targets absolute angles of 180 and 360, so repeated taps alternate the
        // arrow direction instead of spinning it further.
        openVactoinLayout.setOnClickListener(v -> {
            if (vacationBoardLayout.getVisibility() == View.VISIBLE) {
                vacationBoardLayout.setVisibility(View.GONE);
                openVactoinLayout.animate()
                        .rotation(180);
            } else {
                vacationBoardLayout.setVisibility(View.VISIBLE);
                openVactoinLayout.animate()
                        .rotation(360);
            }
        });
    }

    //Leave Request interface
    @Override
    public void setLeaveRequstList(final List<LeavesRequest> leaveRequstList) {
        // A null list leaves leavesRequestLists and the balance chart unchanged, and only shows
        // the status-chart placeholder.
        if (leaveRequstList != null ){
            // Both branches keep entries whose employee id equals the session's. The stream branch
            // builds a new list; the loop branch clears and refills the existing one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                leavesRequestLists = leaveRequstList.stream()
                        // keep only the current employee's requests
                        .filter(it -> it.getEmployeeId() == (sessionManager.getEmployId()))
                        .collect(Collectors.toList());
            } else {
                leavesRequestLists.clear();
                for (int i = 0 ; i< leaveRequstList.size() ; i++){
                    if (sessionManager.getEmployId() ==(leaveRequstList.get(i).getEmployeeId()))
                        leavesRequestLists.add(leaveRequstList.get(i));
                }
            }
            // Runs for any non-null list, including one that ends up empty. In that case only the
            // balance chart is redrawn.
            setEmployeFilteredList();
        }
        else {
            noTypesPieData.setVisibility(View.VISIBLE);
            leavesTypesChart.setVisibility(View.INVISIBLE);
        }

    }

    // Leaves And Types interface
    @Override
    public void setLeavesAndTypesList(final LeavesAndTypesResponse leavesAndTypesList) {
        // Dismissed first, so the dialog closes even when the response is null.
        setLoadingForPage(false);

        if (leavesAndTypesList != null){

            // The server list is kept by reference and the placeholder is inserted into it, so its
            // element 0 is no longer a real type.
            this.leafTypes = leavesAndTypesList.getLeavesTypes();

            // adapter for Leave types Spinner
            // this is for select the vacation type
            LeafTypes leafTypes = new LeafTypes() ;
            // The placeholder's id of -1 makes the search button treat "choose type" as unset.
            leafTypes.setId(-1L);
            leafTypes.setArabicName("إختر نوع الاجازه");
            leafTypes.setEnglishName("Choose Vacation Type");
            this.leafTypes.add(0 , leafTypes);

            vacationTypesSpinnerAdapter = new VacationTypesSpinnerAdapter(
                    VocationBoardActivity.this,
                    R.layout.custom_spinner,
                    this.leafTypes);

            vacationTypeSpinner.setAdapter(vacationTypesSpinnerAdapter);
            vacationTypesSpinnerAdapter.notifyDataSetChanged();
        }

        // The listener is registered even for a null response. It indexes the field leafTypes,
        // because the local leafTypes exists only inside the if block above.
        vacationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // adapter for vacation Names Spinner
                // list the vacation after select his type
                setVactionNameSpinner(leafTypes.get(position).getLeavesNames());

                //get ID for vacation type
                leafTypeId = leafTypes.get(position).getId();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void setBalanceListChart(final List<LeaveBalanceList> leaveBalanceList) {
        // Null results are ignored, so an earlier cached list stays in use.
        if (leaveBalanceList != null){
            leaveBalanceLists = leaveBalanceList;
        }
    }

    @Override
    public void setErrorMessage(String message) {
        // Shows the message and closes the loading dialog. No spinner or chart state is changed.
        FancyToast.makeText(VocationBoardActivity.this,message,
                FancyToast.LENGTH_SHORT,FancyToast.ERROR,false).show();
        setLoadingForPage(false);

    }


    //get difference between two dates dateStart , dateEnd
    private void getDifferenceOfTwoDates(String start_date, String end_date) {


        // If either date is empty nothing is checked. This lets the first pick of a pair pass
        // without a warning.
        if (!start_date.equals("") && !end_date.equals("")){
            long getDiffTime;
            int getDiffDays;

            // Uses the same dd/MM/yyyy pattern the pickers write. The default locale is used for
            // parsing.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


            try {
                //Setting dates
                dateStart = sdf.parse(start_date);
                dateEnd = sdf.parse(end_date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            //Comparing dates
            getDiffTime = dateEnd.getTime() - dateStart.getTime();
            // TimeUnit.DAYS.convert truncates toward zero, so a gap of less than one whole day
            // counts as 0 and is accepted. An end date three days before the start gives -3 and is
            // rejected.
            getDiffDays = (int) TimeUnit.DAYS.convert(getDiffTime, TimeUnit.MILLISECONDS);

            if (getDiffDays < 0) {
                FancyToast.makeText(VocationBoardActivity.this,
                        getResources().getString(R.string.wrong_date),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                // Clearing the end date makes the search button report the end date as missing
                // until a valid one is picked.
                toDate.setText("");
            }

        }

    }

    // vacation status Spinner @param found on employ into Vacation board
    private void setVacationStatusAdapter() {
        // Clearing first keeps repeated calls from adding duplicate rows.
        leaveStatuses.clear();
        // Walks the parallel arrays. Their lengths must stay equal, or statusIds or arabicStatus
        // would throw at the highest index of englishStatus.
        for (int i = 0 ; i< englishStatus.length ; i++){
            LeaveStatus leaveStatus = new LeaveStatus();
            leaveStatus.setArabicName(arabicStatus[i]);
            leaveStatus.setEnglishName(englishStatus[i]);
            leaveStatus.setStatusId(statusIds[i]);
            leaveStatuses.add(leaveStatus);
        }

        vacationStutusSpinnerAdapter = new VacationStutusSpinnerAdapter(VocationBoardActivity.this,
                R.layout.custom_spinner,
                leaveStatuses);

        vacationStatusSpinner.setAdapter(vacationStutusSpinnerAdapter);
        vacationStutusSpinnerAdapter.notifyDataSetChanged();

        vacationStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight into leaveStatuses because the adapter was built from
                // that list.
                leafStatusId = leaveStatuses.get(position).getStatusId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    //Adapter for vacation vacation Names Spinne
    // find on employ vacationType spinner
    private void setVactionNameSpinner(final List<LeafNames> leafNames) {

        // A null list, such as one from a type with no leave names, gets a one-row placeholder
        // list below instead.
        if (leafNames != null){

            vacationSpinnerAdapter = new VacationSpinnerAdapter(
                    VocationBoardActivity.this,
                    R.layout.custom_spinner,
                    leafNames);

            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();
            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // get leave id after select the leave
                    leafId = leafNames.get(position).getId();
                    // Only the exact code "en" shows the English name; every other language shows
                    // the Arabic one.
                    if (LocalHelper.getLanguage(VocationBoardActivity.this).equals("en")) {
                        vacationName.setText("( "+leafNames.get(position).getEnglishName()+" )");
                    }
                    else {
                        vacationName.setText("( "+leafNames.get(position).getArabicName()+" )");
                    }

                    // An empty or missing balance cache hides the balance chart immediately.
                    // balance and holdBalance keep their previous values in that case.
                    if (leaveBalanceLists != null && !leaveBalanceLists.isEmpty()){

                        // Every entry with a matching id is visited, so the last match supplies
                        // balance and holdBalance. If none matches, both are zero.
                        holdBalance = 0;
                        balance = 0;
                        for (int i =0 ; i < leaveBalanceLists.size(); i++){
                            if (leafId.equals(leaveBalanceLists.get(i).getId())){
                                holdBalance = leaveBalanceLists.get(i).getHoldedBalance();
                                balance = leaveBalanceLists.get(i).getBalance();
                            }
                        }
                    }
                    else {
                        noData.setVisibility(View.VISIBLE);
                        pieChart.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
        else {
            // With no names, the balance chart is hidden and the leave spinner gets a single
            // "choose" row with id -1. Selecting it sets leafId to -1, which keeps the search
            // blocked.
            noData.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.INVISIBLE);

            List<LeafNames> defaultLeafNames = new ArrayList<>();

            LeafNames leafNames2 = new LeafNames();
            leafNames2.setId(-1L);
            leafNames2.setArabicName("إختر الاجازه");
            leafNames2.setEnglishName("choose vacation");
            defaultLeafNames.add(0, leafNames2);

            vacationSpinnerAdapter = new VacationSpinnerAdapter(
                    VocationBoardActivity.this,
                    R.layout.custom_spinner,
                    defaultLeafNames);

            vacationNameSpinner.setAdapter(vacationSpinnerAdapter);
            vacationSpinnerAdapter.notifyDataSetChanged();
            vacationNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    leafId = defaultLeafNames.get(position).getId();


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


    }

    // the first Pie Chart in vacationBoard @param holdBalance and balance
    private void setPieChart(float holdBalance , float balance) {
        List<PieEntry> dataList = new ArrayList<>();

        // Zero for both values means there is nothing to divide, so the placeholder is shown
        // instead of an empty chart.
        if (holdBalance == 0 & balance ==0){
            noData.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.INVISIBLE);
            return;
        }

        // A negative value cannot be drawn as a slice. The placeholder text is switched to the
        // no_chart string.
        if (balance < 0 || holdBalance < 0){
            noData.setVisibility(View.VISIBLE);
            noData.setText(getResources().getString(R.string.no_chart));
            pieChart.setVisibility(View.INVISIBLE);
            return;
        }
        else {
            noData.setVisibility(View.INVISIBLE);
            pieChart.setVisibility(View.VISIBLE);
        }



        //get percentage for balance and hold balance
        float totalPersentage = holdBalance + balance;
        // Slices carry percentages of the sum. For example, balance 15 and hold 5 give a total of
        // 20, so the slices are 75 and 25, and the labels show the raw 15.0 and 5.0.
        Float balancePersentage = calculatePercentage(totalPersentage,balance);
        PieEntry pieEntryBalance = new PieEntry(balancePersentage,
                getResources().getString(R.string.leave_balance)+ " "+balance);

        Float holdBalancePersentage = calculatePercentage(totalPersentage,holdBalance);
        PieEntry pieEntryHoldBalance = new PieEntry(holdBalancePersentage,
                getResources().getString(R.string.hold_balance)+ " "+ holdBalance);


        // Balance is added first, so it takes the first colour and hold takes the second.
        dataList.add(pieEntryBalance);
        dataList.add(pieEntryHoldBalance);

        Legend legend = pieChart.getLegend();
        legend.setFormSize(10f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setTextSize(12f);
        legend.setTextColor(Color.BLACK);
        legend.setXEntrySpace(5f);
        legend.setYEntrySpace(5f);
        legend.setEnabled(true);

        PieDataSet pieDataSet = new PieDataSet(dataList, "");
        PieData pieData = new PieData(pieDataSet);

        // The second data set added in this method adds another copy of the six colours to the
        // shared list. setColors still applies them from the start.
        for (int c : colorListPieChart) colors.add(c);
        pieDataSet.setColors(colors);

        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);

        // above chart
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLinePart1Length(0.55f);
        pieDataSet.setValueLinePart2Length(0.5f);

        //outside chart
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueTextColor(Color.GRAY);
        // The values are already percentages, so setUsePercentValues stays false and the formatter
        // only appends the percent sign.
        pieDataSet.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);

        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5,10,5,5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // This call replaces the offsets set three lines above, so the chart ends up with 20 on
        // each side and 0 at the top and bottom.
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setHoleRadius(40f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.highlightValues(null);


        pieChart.getLegend().setEnabled(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.animateX(3000);
        pieChart.animateY(3000);
        // Data is set before setDrawSliceText and invalidate. The invalidate call triggers the
        // redraw with the new entries.
        pieChart.setData(pieData);
        pieChart.setDrawSliceText(false);
        pieChart.invalidate();
    }

    // filter the employee's leave requests
    // the leaves filtered by type , leave , date
    private void setEmployeFilteredList() {

        // An empty or null list skips the status chart and goes straight to redrawing the balance
        // chart.
        if (leavesRequestLists != null && !leavesRequestLists.isEmpty()) {

            // The working list starts as an alias of the employee's list. Each filter below then
            // assigns a fresh list, so the source is never modified.
            filteredLeavesRequest = leavesRequestLists;
            // Filters run in the order type, leave, date. Each one narrows the output of the
            // previous one.
            if (!leafTypeId.equals(-1L))
                filterVacationType(this.filteredLeavesRequest);

            if (leafId != -1L)
                filterVacation(this.filteredLeavesRequest);

            if (!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals(""))
                filterVacationDate(filteredLeavesRequest);

            else if (!fromDate.getText().toString().equals("")) {
                FancyToast.makeText(VocationBoardActivity.this,
                        getResources().getString(R.string.enter_endDate),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                leavesTypesChart.setVisibility(View.INVISIBLE);
                return;
            } else if (!toDate.getText().toString().equals("")) {
                FancyToast.makeText(VocationBoardActivity.this,
                        getResources().getString(R.string.enter_startDate),
                        FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                leavesTypesChart.setVisibility(View.INVISIBLE);
                return;
            }

            // The placeholder is switched here because setPieChartForTypesOfLeaves returns without
            // drawing when the list is empty.
            if (filteredLeavesRequest.size() == 0){
                noTypesPieData.setVisibility(View.VISIBLE);
                leavesTypesChart.setVisibility(View.INVISIBLE);
            }
            else {
                noTypesPieData.setVisibility(View.GONE);
                leavesTypesChart.setVisibility(View.VISIBLE);
            }

            setPieChartForTypesOfLeaves();
        }


        // Uses whatever balance and holdBalance were set by the most recent leave selection.
        setPieChart(holdBalance , balance);
    }

    // filtered the Leaves by type of thel eaves
    private void filterVacationType(List<LeavesRequest> leavesRequestLists) {
        // Keeps requests whose leave type id equals leafTypeId. The equals call is made on
        // leafTypeId, so a request with a null type id is dropped, not thrown on.
        List<LeavesRequest> list = new ArrayList<>();
        for (int i = 0; i < leavesRequestLists.size(); i++) {
            if (leafTypeId.equals(leavesRequestLists.get(i).getLeaveTypeId())) {
                list.add(leavesRequestLists.get(i));
            }
        }
        filteredLeavesRequest = list;
    }

    // filter Leaves by Id
    private void filterVacation(List<LeavesRequest> leavesRequestLists) {
        List<LeavesRequest> filtered = new ArrayList<>();
        // The loop bound comes from the field filteredLeavesRequest while the elements come from
        // the parameter. setEmployeFilteredList passes that same field, so both refer to one list.
        for (int i = 0; i < filteredLeavesRequest.size(); i++) {
            if (leafId.equals(leavesRequestLists.get(i).getLeaveId())){
                filtered.add(leavesRequestLists.get(i));
            }
        }
        filteredLeavesRequest = filtered;
    }


    //filter Vacation by date (dateEnd , dateStart)
    // @param List of leavs filtered by type , id
    private void filterVacationDate(List<LeavesRequest> leavesRequestLists) {
        // Same dd/MM/yyyy pattern as the pickers. Request dates in any other format fail to parse
        // and are skipped.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        List<LeavesRequest> list = new ArrayList<>();
        List<Date> fromDates = new ArrayList<>();
        List<Date> toDates = new ArrayList<>();
        Date dateStart = null ;
        // Local dateStart and toDate shadow the fields, so the text view is reached through
        // this.toDate.
        Date toDate = null ;
        Date dateFrom = null ;
        Date dateTo = null ;
        for (int i = 0 ; i< leavesRequestLists.size(); i++) {
            try {
                 dateStart = dateFormat.parse(fromDate.getText().toString());
                 toDate = dateFormat.parse(this.toDate.getText().toString());
                 // If any of the four parses throws, that request is skipped by the continue and
                 // is never added to the result.
                 dateFrom = dateFormat.parse(leavesRequestLists.get(i).getFromDate());
                 dateTo = dateFormat.parse(leavesRequestLists.get(i).getToDate());

                fromDates.add(dateFrom);
                toDates.add(dateTo);
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // Keeps only requests that lie fully inside the search range, with both ends
            // inclusive. A request that starts inside the range but ends after it is dropped.
            if ((dateFrom.equals(dateStart) || (dateFrom.after(dateStart))) && ( dateTo.equals(toDate) || (dateTo.before(toDate))))
                list.add(leavesRequestLists.get(i));
        }
        filteredLeavesRequest = list;

    }

    // the second Pie Chart in vacationBoard and he show the types of Leaves
    private void setPieChartForTypesOfLeaves() {
        List<PieEntry> dataList = new ArrayList<>();
        // Returning here leaves the previous chart data in place. Only the visibility set by
        // setEmployeFilteredList hides it.
        if (filteredLeavesRequest == null || filteredLeavesRequest.isEmpty())
            return;

        long processing = 0 ;
        long refused = 0 ;
        long accept = 0 ;

        for (int i =0 ; i< filteredLeavesRequest.size() ; i++){
            // Days are summed per status. Requests with any other status id are counted in none of
            // the totals.
            if (filteredLeavesRequest.get(i).getStatusId().equals(EN_statusType.Pending.getValue()))
                processing += filteredLeavesRequest.get(i).getNumOfDays();

            else if (filteredLeavesRequest.get(i).getStatusId().equals(EN_statusType.Refused.getValue()))
                refused += filteredLeavesRequest.get(i).getNumOfDays();

            else if (filteredLeavesRequest.get(i).getStatusId().equals(EN_statusType.Approved.getValue()))
                accept += filteredLeavesRequest.get(i).getNumOfDays();
        }

        // For example, 2 pending, 6 approved and 2 refused days give a total of 10, so the slices
        // are 60 approved, 20 processing and 20 refused.
        float totalPercentage = processing + refused + accept;

        Float acceptPercentage = calculatePercentage(totalPercentage ,accept);
        PieEntry pieEntryAccept = new PieEntry(acceptPercentage,(
                getResources().getString(R.string.approved)+" "+ accept));

        Float processingPersentage = calculatePercentage(totalPercentage ,processing);
        PieEntry pieEntryProcessing = new PieEntry(processingPersentage, (
                getResources().getString(R.string.processing)+" "+ processing));

        Float refusedPersentage = calculatePercentage(totalPercentage ,refused);
        PieEntry pieEntryRefused = new PieEntry(refusedPersentage, (
                getResources().getString(R.string.refused)+" "+ refused));

        // The entry order approved, processing, refused fixes which of the first three colours
        // each slice gets.
        dataList.add(pieEntryAccept);
        dataList.add(pieEntryProcessing);
        dataList.add(pieEntryRefused);

        Legend legend = leavesTypesChart.getLegend();
        legend.setFormSize(10f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setTextSize(12f);
        legend.setTextColor(Color.BLACK);
        legend.setXEntrySpace(5f);
        legend.setYEntrySpace(5f);
        legend.setEnabled(true);


        PieDataSet pieDataSet = new PieDataSet(dataList, "");
        PieData pieData = new PieData(pieDataSet);

        for (int c : colorListPieChart) colors.add(c);
        pieDataSet.setColors(colors);

        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);

        // above chart
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        pieDataSet.setValueLinePart1Length(0.55f);
        pieDataSet.setValueLinePart2Length(0.5f);

        //outside chart
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueTextColor(Color.GRAY);
        pieDataSet.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);

        leavesTypesChart.setUsePercentValues(false);
        leavesTypesChart.getDescription().setEnabled(false);
        leavesTypesChart.setExtraOffsets(5,10,5,5);

        leavesTypesChart.setDragDecelerationFrictionCoef(0.95f);
        // As in setPieChart, this replaces the offsets set two lines above.
        leavesTypesChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        leavesTypesChart.setDrawHoleEnabled(true);
        leavesTypesChart.setTransparentCircleAlpha(0);
        leavesTypesChart.setHoleRadius(40f);
        leavesTypesChart.setTransparentCircleRadius(61f);
        leavesTypesChart.setDrawCenterText(false);
        leavesTypesChart.setRotationAngle(0);
        leavesTypesChart.setRotationEnabled(true);
        leavesTypesChart.setHighlightPerTapEnabled(false);
        leavesTypesChart.highlightValues(null);


        leavesTypesChart.getLegend().setEnabled(true);
        leavesTypesChart.getDescription().setEnabled(false);
        leavesTypesChart.animateX(3000);
        leavesTypesChart.animateY(3000);
        leavesTypesChart.setData(pieData);
        leavesTypesChart.setDrawSliceText(false);
        leavesTypesChart.invalidate();


    }

    //fun return the total balance percentage
    public float calculatePercentage(float totalBalance,float balance){
        // A total of zero or less returns 0, which avoids dividing by zero. setPieChart already
        // returns before that case.
        if(totalBalance<=0){
            return 0;
        }else{
            // Gives the share of balance in the total, scaled to 0–100. For example, 5 of 20 gives
            // 25.
            return ((balance/totalBalance)*100);
        }
    }

    //this method set the current year , from January to December
    private void setFirstAndLastDayOfYear() {
        // Locale.ENGLISH keeps the digits ASCII, matching the text that the date pickers write.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,calendar.get(Calendar.YEAR));
        // Day of year 1 moves the date to January 1 of the current year, keeping the current time
        // of day.
        calendar.set(Calendar.DAY_OF_YEAR,1);
        String FirstDay = simpleDateFormat.format(calendar.getTime());
        fromDate.setText(FirstDay);

        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR,c.get(Calendar.YEAR));

        // MONTH is zero-based, so 11 is December, and day 31 is its last day.
        c.set(Calendar.MONTH,11); // month are 0 based!

        c.set(Calendar.DAY_OF_MONTH,31);
        String lastDay = simpleDateFormat.format(c.getTime());
        toDate.setText(lastDay);


    }


    //show progressDialog for page loading
    private void setLoadingForPage(boolean flag) {
        // Cancelable is off, so the user cannot dismiss the dialog by hand; it closes only when a
        // callback reaches setLoadingForPage(false).
        if (flag){
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        else progressDialog.dismiss();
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
