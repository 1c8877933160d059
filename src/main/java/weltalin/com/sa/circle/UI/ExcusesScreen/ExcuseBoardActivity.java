/*
 * Shows the signed-in employee's own excuse requests as a pie chart of approved, processing and
 * refused shares, narrowed by excuse type and a date range. onCreate builds the custom toolbar and
 * the presenters, and pre-fills the dates with the first and last day of the current year.
 * onResume asks ExcuseTypesPresenter for the types, which come back through setExcuseTypesList to
 * fill the spinner. The search button asks ExecusePresenter for excuses, which come back through
 * setLeaveRequstList. That callback keeps the session employee's records and passes them to
 * setFilteredExcuseList and then the chart. The callbacks share state through excuseTypeId, the
 * two date fields, excuseLists and filteredExcuseLists.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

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

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.Enumeration.EN_statusType;

public class ExcuseBoardActivity extends AppCompatActivity  implements ExecuseInterface , ExcuseTypesInterface {

    /*Relative Layout*/
    private RelativeLayout backRL, pieRL, containerRL;

    /*PieChart*/
    private PieChart pieChart;

    /*Button's*/
    private AppCompatButton searchBT;

    /*ImageView*/
    private AppCompatImageView openLayout;

    /*Linear Layout*/
    private LinearLayoutCompat excuseLayout, searchLayout;

    /*TextView*/
    private AppCompatTextView startDate, endDate, noData;

    /*Spinner*/
    private Spinner excuseTypeSpinner,statusSpinner;

    /*Objects*/
    int[] colorListPieChart = {Color.rgb(115, 166, 48), Color.rgb(127, 127, 127),
            Color.rgb(192, 0, 0), Color.rgb(146, 208, 80), Color.rgb(0, 176, 80), Color.rgb(79, 129, 189)};

    /*Lists*/
    private List<ExcuseRequest> excuseLists = new ArrayList<>();
    /**
     * Records left after the type and date filters, which setPieChartForTypesOfLeaves reads. It
     * points at excuseLists itself until a filter replaces it with a new list.
     */
    private List<ExcuseRequest> filteredExcuseLists = new ArrayList<>();

    /*Integers*/
    private Long excuseTypeId = -1L;
    private Long excuseStatusId;

    /**
     * setPieChartForTypesOfLeaves appends all six colorListPieChart values here on each render.
     * The three slices take colors from the start of the list, so they are always the first three
     * colors.
     */
    private ArrayList<Integer> colors = new ArrayList<>();

    private AppResources appResources;
    /**
     * Set to 1 after onResume first opens the no-network screen, so later resumes without network
     * do not open it again; nothing in this class sets it back to 0.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private ExecusePresenter execusePresenter;
    private ExcuseTypesPresenter excuseTypesPresenter;
    private ProgressDialog progressDialog;
    private ExcuseTypesSpinnerAdapter excuseTypesSpinnerAdapter;
    private Date dateStart;
    private Date dateEnd;
    /**
     * Today's date, captured each time a date picker opens; it is the picker's initial selection
     * and the centre of its allowed range.
     */
    private int mYear, mMonth, mDay;
    private SessionManager sessionManager;
    private String toastMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout and its strings use
        // the saved language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_excuse_board);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        ActionBar actionBar = getSupportActionBar();
        // The toolbar is inflated without a parent; its size comes from the layout params attached
        // by setCustomView below.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = view.findViewById(R.id.RL_back);
        // setReferences must run before the direction block, which uses containerRL. backRL must
        // already be found for setActionBarBack.
        setReferences();
        setActionBarBack();

        // Only "en" gets left-to-right. Any other language gets right-to-left, and the back arrow
        // is turned 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        AppCompatTextView title = view.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.authorized_leave));
        // With no action bar in the theme, the inflated toolbar is simply not shown.
        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        appResources = new AppResources(this);
        sessionManager = new SessionManager(this);

        /*Initialize Presenter*/
        execusePresenter = new ExecusePresenter(this, this);
        excuseTypesPresenter = new ExcuseTypesPresenter(this, this);

        /*Initialize ProgressDialog*/
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        setOnClickListeners();
        // Pre-fills 01/01 and 31/12 of the current year, so a search can run without touching the
        // pickers.
        setFirstAndLastDayOfYear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the types and the spinner adapter are reloaded each time the
        // screen comes back. The loading dialog is closed by setExcuseTypesList or
        // setErrorMessage.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            excuseTypesPresenter.getExcuseTypes();
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ExcuseBoardActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    /*Send a references of XML objects to bind with IDS in Java file*/
    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        pieChart = findViewById(R.id.pieExcuse);
        searchBT = findViewById(R.id.BT_search);
        excuseLayout = findViewById(R.id.LL_excuseBoard);
        searchLayout = findViewById(R.id.LL_serch);
        startDate = findViewById(R.id.ET_from);
        endDate = findViewById(R.id.ET_to);
        excuseTypeSpinner = findViewById(R.id.SP_excuseType);
        openLayout = findViewById(R.id.IV_openLayout);
        noData = findViewById(R.id.TV_noData);
        pieRL = findViewById(R.id.RL_pie);
    }

    private void setActionBarBack() {
         /* set OnClick Listener on backRL */
        backRL.setOnClickListener(v -> onBackPressed());
    }

    private void setOnClickListeners() {

        searchBT.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork()) {
                // Cleared so warnings from an earlier tap do not pile up.
                toastMessage = "";

                if (startDate.getText().toString().equals("")){
                    toastMessage += getResources().getString(R.string.enter_startDate) + " , ";
                }

                if (endDate.getText().toString().equals("")){
                    toastMessage += getResources().getString(R.string.enter_endDate) + " , ";
                }

                // -1 means no type has been taken from the spinner yet.
                if (excuseTypeId.equals(-1L)) {
                    toastMessage += getResources().getString(R.string.choose_excuse_type) + " , ";
                }

                if (!toastMessage.isEmpty()) {
                    // Each warning ends in " , ", and removing the last two characters drops the
                    // final comma. For example, "A , B , " becomes "A , B " before it is shown.
                    toastMessage = toastMessage.substring(0, toastMessage.length() - 2);
                    FancyToast.makeText(this, toastMessage, FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                }

                // The same three checks as above, so a tap either warns or fetches, never both.
                if (!startDate.getText().toString().equals("") && !endDate.getText().toString().equals("") &&
                        !excuseTypeId.equals(-1L) ) {
                    pieRL.setVisibility(View.VISIBLE);
                    openLayout.setVisibility(View.VISIBLE);
                    // The search panel collapses once results are requested, and the arrow turns
                    // to its collapsed angle.
                    if (excuseLayout.getVisibility() == View.VISIBLE) {
                        excuseLayout.setVisibility(View.GONE);
                        openLayout.animate().rotation(180);
                    }
                    // The result arrives later in setLeaveRequstList; filtering uses the dates and
                    // type as they stand at that moment.
                    execusePresenter.getEmployeeExecuses(EN_Employee_Type.OnlyMe.getValue());
                }
            } else {
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });

        // animate().rotation sets an absolute angle: 180 marks the collapsed panel and 360 marks
        // the expanded one.
        openLayout.setOnClickListener(view -> {
            if (excuseLayout.getVisibility() == View.VISIBLE) {
                excuseLayout.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                excuseLayout.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });

        startDate.setOnClickListener(view -> {

            /* Get Current Date */
            Calendar c = Calendar.getInstance();
            // The picker always opens on today's date, not on the date already in the field.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        // Day and month are zero-padded to match the dd/MM/yyyy pattern used for
                        // parsing. For example, 5 March (monthOfYear 2) gives "05/03/yyyy".
                        String day = String.valueOf(dayOfMonth);
                        String month = String.valueOf(monthOfYear + 1);
                        if(dayOfMonth < 10){
                            day = "0" + dayOfMonth;
                        }
                        if(monthOfYear + 1 < 10){
                            month = "0" + (monthOfYear + 1);
                        }
                        startDate.setText(day + "/" + month + "/" + year);  /* * Display Selected date in textbox **/
                        // Checks the order of the two dates after every pick; an end date before
                        // the start is cleared there.
                        getDifferenceOfTwoDates(startDate.getText().toString(), endDate.getText().toString());
                    }, mYear, mMonth, mDay);

            /* * Calculate Min and Max Date to restrict Date range ** */
            c.set(mYear - 1, mMonth, mDay);
            // c is reused after its fields were read, so selectable dates run from one year before
            // today to one year after.
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar c2 = Calendar.getInstance();
            c2.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
            datePickerDialog.show();
        });

        // on below line we are adding on click listener for our end date picker.
        endDate.setOnClickListener(view -> {

            /* * Get Current Date * ***/
            Calendar c = Calendar.getInstance();
            // Same steps as the start picker, but the result goes to the end field.
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view12, year, monthOfYear, dayOfMonth) -> {
                        String day = String.valueOf(dayOfMonth);
                        String month = String.valueOf(monthOfYear + 1);
                        if(dayOfMonth < 10){
                            day = "0" + dayOfMonth;
                        }
                        if(monthOfYear + 1 < 10){
                            month = "0" + (monthOfYear + 1);
                        }
                        endDate.setText(day + "/" + month + "/" + year);
                        // A pick that puts the end before the start is rejected here by clearing
                        // the end field.
                        getDifferenceOfTwoDates(startDate.getText().toString(), endDate.getText().toString());

                    }, mYear, mMonth, mDay);

            /* * Calculate Min and Max Date to restrict Date range ** */
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar c2 = Calendar.getInstance();
            c2.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
            datePickerDialog.show();
        });
    }


    @Override
    public void setExcuseTypesList(ExcuseTypesResponse excuseTypesResponse) {
        // With a null response the spinner keeps its previous adapter.
        if (excuseTypesResponse != null) {
            excuseTypesSpinnerAdapter = new ExcuseTypesSpinnerAdapter(
                    this, R.layout.custom_spinner, excuseTypesResponse.getExecuseTypes());
            excuseTypeSpinner.setAdapter(excuseTypesSpinnerAdapter);
            excuseTypesSpinnerAdapter.notifyDataSetChanged();
        }

        excuseTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list given to the adapter, so the spinner rows and
                // this list must stay in the same order.
                excuseTypeId = excuseTypesResponse.getExecuseTypes().get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Closes the dialog opened in onResume.
        setLoadingForPage(false);
    }


    @Override
    public void setLeaveRequstList(List<ExcuseRequest> excuseRequests) {
        // A null list is ignored, which leaves the previous records and chart in place.
        if (excuseRequests != null) {
            List<ExcuseRequest> filteredLeaveRequest = new ArrayList<>();
            for (int index = 0; index < excuseRequests.size(); index++) {
                // Only the logged-in employee's records are kept, compared as primitive longs.
                if (sessionManager.getEmployId() == excuseRequests.get(index).getEmployeeId().longValue()){
                    filteredLeaveRequest.add(excuseRequests.get(index));
                }
            }
            excuseLists = filteredLeaveRequest;
            setFilteredExcuseList();
        }
    }

    @Override
    public void setErrorMessage(String error) {
        // Both presenters report errors here; it also closes any loading dialog.
        FancyToast.makeText(this, error, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        setLoadingForPage(false);
    }

    /**
     * Applies the type filter, then the date filter, each narrowing filteredExcuseLists. An empty
     * fetched list shows the no-data notice.
     */
    private void setFilteredExcuseList() {
        if (excuseLists != null) {
            // The filters below build new lists, so excuseLists itself is never changed.
            filteredExcuseLists = excuseLists;

            if (!excuseTypeId.equals(-1L)) {
                filterExcuseType(filteredExcuseLists);
            }

            // With only one date filled, the method warns, hides the chart and returns without
            // redrawing. This happens, for example, after an end date before the start has been
            // cleared.
            if (!startDate.getText().toString().equals("") && !endDate.getText().toString().equals("")) {
                filterExcuseTime(filteredExcuseLists);
            } else if (!startDate.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_endTime), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                pieChart.setVisibility(View.INVISIBLE);
                return;
            } else if (!endDate.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_startTime), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                pieChart.setVisibility(View.INVISIBLE);
                return;
            }

            if (filteredExcuseLists.size() == 0) {
                noData.setVisibility(View.VISIBLE);
                pieChart.setVisibility(View.INVISIBLE);
            }
            else {
                noData.setVisibility(View.GONE);
                pieChart.setVisibility(View.VISIBLE);
            }

            // With an empty list the chart method does nothing, so the old data stays, but the
            // chart is hidden.
            setPieChartForTypesOfLeaves();
        }
    }

    private void filterExcuseType(List<ExcuseRequest> excuseRequests) {
        List<ExcuseRequest> filteredExcuseList = new ArrayList<>();

        for (int i = 0; i < excuseRequests.size(); i++) {
            // Long.equals compares values, and keeps records whose type id equals the chosen one.
            if (excuseTypeId.equals(excuseRequests.get(i).getExcuseTypeId())) {
                filteredExcuseList.add(excuseRequests.get(i));
            }
        }

        filteredExcuseLists = filteredExcuseList;
    }

    private void filterExcuseTime(List<ExcuseRequest> excuseRequests) {
        // Excuse dates from the server must follow the same pattern as the pickers. A record whose
        // date fails to parse is skipped by the continue below, and so is every record if a picker
        // date fails.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        List<ExcuseRequest> filteredExcuseList = new ArrayList<>();

        Date fromDate = null, toDate = null, excuseDate = null;

        for (int i = 0; i < excuseRequests.size(); i++) {

            try {
                fromDate = dateFormat.parse(startDate.getText().toString());
                toDate = dateFormat.parse(endDate.getText().toString());
                excuseDate = dateFormat.parse(excuseRequests.get(i).getExcuseDate());

            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }

            // Both ends are inclusive. For example, with 01/01 to 31/12, an excuse dated 31/12 is
            // kept and one dated 01/01 of the next year is dropped.
            if ((excuseDate.equals(fromDate) || !excuseDate.before(fromDate)) && (excuseDate.equals(toDate) || !excuseDate.after(toDate))) {
                filteredExcuseList.add(excuseRequests.get(i));
            }

        }

        filteredExcuseLists = filteredExcuseList;
    }

    private void getDifferenceOfTwoDates(String startDat, String endDat) {
        if (!startDat.equals("") && !endDat.equals("")) {
            SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");

            try {
                // On a parse failure the exception is only printed, and the fields keep whatever
                // they held before.
                dateStart = dates.parse(startDat);
                dateEnd = dates.parse(endDat);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //Comparing dates
            long difference = dateEnd.getTime() - dateStart.getTime();
            long differenceDates = difference / (24 * 60 * 60 * 1000);

            /* end date before start date is rejected */
            int differenceInDays = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            if (differenceInDays < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                endDate.setText("");
            }

        }
    }

    // Pie Chart Methods

    /*percentage of num in countTotal, 0 when there is no total*/
    public float calculatePercentage(float countTotal, float num) {
        // For example, 3 of 4 gives 75. A total of zero or less returns 0 instead of dividing.
        float percent = 0;
        if (countTotal > 0)
            percent = (num / countTotal) * 100F;
        else
            percent = 0F;

        return percent;
    }

    /**
     * Records with a status other than Pending, Refused or Approved are counted nowhere and left
     * out of the total. An empty or null list leaves the chart unchanged.
     */
    private void setPieChartForTypesOfLeaves() {
        List<PieEntry> pieEntries = new ArrayList<>();
        if (filteredExcuseLists != null && !filteredExcuseLists.isEmpty()) {
            long numOfApproved = 0, numOfRefused = 0, numOfProcessing = 0;

            for (int index = 0; index < filteredExcuseLists.size(); index++) {
                /*Pending*/
                if (filteredExcuseLists.get(index).getExcuseStatusId().equals(EN_statusType.Pending.getValue())) {
                    numOfProcessing++;
                }

                /*Refused*/
                else if (filteredExcuseLists.get(index).getExcuseStatusId().equals(EN_statusType.Refused.getValue())) {
                    numOfRefused++;
                }

                /*Approved*/
                else if (filteredExcuseLists.get(index).getExcuseStatusId().equals(EN_statusType.Approved.getValue())) {
                    numOfApproved++;
                }
            }

            /*Calculated the whole of requests*/
            float numOfRequests = numOfProcessing + numOfRefused + numOfApproved;

            /*Calculated the percentage of Approved Excuses */
            float perApproved = calculatePercentage(numOfRequests, numOfApproved);

            /*Added to pieEntries*/
            pieEntries.add(new PieEntry(perApproved, (getResources().getString(R.string.approved) + " " + numOfApproved)));

            /*Calculated the percentage of Processing Excuses */
            float perProcessing = calculatePercentage(numOfRequests, numOfProcessing);

            /*Added to pieEntries*/
            pieEntries.add(new PieEntry(perProcessing, (getResources().getString(R.string.processing) + " " + numOfProcessing)));

            /*Calculated the percentage of Refused Excuses */
            float perRefused = calculatePercentage(numOfRequests, numOfRefused);

            /*Added to pieEntries*/
            pieEntries.add(new PieEntry(perRefused, (getResources().getString(R.string.refused) + " " + numOfRefused)));

            Legend legend = pieChart.getLegend();
            legend.setFormSize(10f); // set the size of the legend forms/shapes
            legend.setForm(Legend.LegendForm.CIRCLE);
            legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            legend.setTextSize(12f);
            legend.setTextColor(Color.BLACK);
            legend.setXEntrySpace(5f); // set the space between entries
            legend.setYEntrySpace(5f);
            legend.setEnabled(true);

            PieDataSet dataSet = new PieDataSet(pieEntries, "");
            PieData data = new PieData(dataSet);

            for (int c : colorListPieChart)   // to set color for Pie Chart
                colors.add(c);

            dataSet.setColors(colors);
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);
            dataSet.setValueLinePart1OffsetPercentage(80.f);
            dataSet.setValueLinePart1Length(0.55f);
            dataSet.setValueLinePart2Length(.5f);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueTextColor(Color.GRAY);
            // The values are already percentages, so PercentFormatter only adds the sign.
            // setUsePercentValues(false) below stops the chart from converting them again.
            dataSet.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);

            pieChart.setUsePercentValues(false);
            pieChart.getDescription().setEnabled(false);
            // The later setExtraOffsets call replaces these offsets.
            pieChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);

            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setTransparentCircleAlpha(0);
            pieChart.setHoleRadius(40f);
            pieChart.setTransparentCircleRadius(61f);
            pieChart.setDrawCenterText(false);      // not show center text
            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(false);
            pieChart.highlightValues(null);
            pieChart.getLegend().setEnabled(true);
            pieChart.getDescription().setEnabled(false);
            pieChart.animateX(3000);
            pieChart.animateY(3000);
            // The data is set last, after all styling, and invalidate then redraws the chart.
            pieChart.setData(data);
            pieChart.setDrawSliceText(false);
            pieChart.invalidate();
        }
    }

    private void setFirstAndLastDayOfYear() {
        // Locale.ENGLISH keeps Western digits in the pre-filled text, matching what the pickers
        // produce.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        Calendar c1 = Calendar.getInstance();
        c1.set(c1.get(Calendar.YEAR), Calendar.JANUARY, 1);
        String firstDayOfYear = dateFormat.format(c1.getTime());
        startDate.setText(firstDayOfYear);


        Calendar c2 = Calendar.getInstance();
        c2.set(c2.get(Calendar.YEAR), Calendar.DECEMBER, 31);
        String lastDayOfYear = dateFormat.format(c2.getTime());
        endDate.setText(lastDayOfYear);
    }

    /*Display ProgressDialog*/
    private void setLoadingForPage(boolean loadData) {
        if (loadData) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            // Not cancelable, so the user cannot dismiss it while the types load.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before destruction avoids leaking its window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
