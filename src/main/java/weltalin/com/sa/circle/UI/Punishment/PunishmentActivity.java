/*
 * Shows the user's infractions, fetched from the server and then filtered on the device by the
 * chosen punishment type and an inclusive date range. onResume loads the types into the spinner
 * through PunishmentTypesPresenter. The Search button asks PunishmentPresenter for all
 * punishments, and setPunishment runs filterPunishmentList, which narrows the list by type and
 * then by date before binding a PunishmentAdapter. The spinner selection in punishTypeId and the
 * text of the two date fields are read only when a response arrives. A launch with the
 * "notification" extra searches at once, then scrolls to and highlights the entry whose id matches
 * "processId".
 */
package weltalin.com.sa.circle.UI.Punishment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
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
import weltalin.com.sa.circle.Data.Network.Model.Punishments.Infractions;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.RinfractionsTypesList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

/**
 * Both callback interfaces declare setErrorMessage(String), so the one implementation below
 * handles errors from both presenters.
 */
public class PunishmentActivity extends AppCompatActivity implements PunishmentTypeInterface, PunishmentInterface {
    private RelativeLayout containerRL;
    private Spinner process;
    private AppCompatTextView activationTimeFrom, activationTimeTo;
    private AppCompatButton search;
    private AppCompatEditText code;
    private RelativeLayout backRL, punishRL;
    private AppCompatImageView openLayout;
    private LinearLayoutCompat searchLL;
    private ProgressBar loadingPB;
    private RecyclerView punishSearchRV;
    private AppCompatTextView noResults;
    private PunishmentTypesSpinnerAdapter punishmentTypesSpinnerAdapter;
    private PunishmentTypesPresenter punishmentTypesPresenter;
    private PunishmentPresenter punishmentPresenter;
    private ProgressDialog progressDialog;
    private PunishmentAdapter punishmentAdapter;
    private AppResources appResources;
    /**
     * Set to 1 the first time onResume finds no network and opens the error screen. Later offline
     * resumes therefore do not open it again; no shown code sets it back to 0.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private List<RinfractionsTypesList> infractionsTypesLists = new ArrayList<>();
    /**
     * A value of -1 means no type filter and matches the id of the placeholder row that
     * setPunishmentTyped puts at spinner position 0.
     */
    private Long punishTypeId = -1L;
    /**
     * Holds the last list the server returned. filteredInfractions starts as this same reference
     * and each filter step replaces it with a new list.
     */
    private List<Infractions> infractions = new ArrayList<>();
    private List<Infractions> filteredInfractions = new ArrayList<>();
    private int mYear, mMonth, mDay;
    /**
     * Written only by getDifferenceOfTwoDates; filterInfractionDate parses into its own locals of
     * the same names.
     */
    private Date dateStart;
    private Date dateEnd;
    /**
     * Stays 0 until openLayout is tapped while the search button is hidden. While it is 0, a
     * notification launch shows the full unfiltered list with the highlight; once it is 1, the
     * filtered list is shown.
     */
    private int NOT_FLAG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the inflated layout resolves its strings
        // for the stored language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_punishment);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar is inflated without a parent, so its size comes from the params passed to
        // setCustomView.
        View cv = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = cv.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = cv.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.punishment));
        if (actionBar != null) {
            actionBar.setCustomView(cv, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // These must run before the layout-direction code and before performClick below, because
        // both use the view fields assigned here.
        setReferences();
        setActionBarBack();
        onClickListener();
        // Any stored language other than "en" gets right-to-left layout, and the back control is
        // turned 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            cv.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            cv.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        // The presenters and the dialog are created before the possible performClick, because the
        // search click handler calls appResources and punishmentPresenter.
        appResources = new AppResources(this);
        punishmentTypesPresenter = new PunishmentTypesPresenter(this, this);
        punishmentPresenter = new PunishmentPresenter(this, this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // Both date fields start at today's date. With equal ends, the inclusive date filter keeps
        // only infractions dated today.
        setTodayDate();
        // A launch from a notification starts the search straight away, without waiting for the
        // user.
        if (getIntent().getBooleanExtra("notification", false)) {
            search.performClick();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The types are requested again on every resume while online. The blocking dialog stays up
        // until setPunishmentTyped or setErrorMessage dismisses it.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            punishmentTypesPresenter.getPunishmentTypes();
        } else if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
            FLAG_TO_SHOW_NO_NET_Dialog = 1;
            Intent errorIntent = new Intent(this, ErrorActivity.class);
            errorIntent.putExtra("flagCheck", EN_Error.NoNet.getValue());
            startActivity(errorIntent);
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        process = findViewById(R.id.SP_process);
        activationTimeFrom = findViewById(R.id.TV_activationFrom);
        activationTimeTo = findViewById(R.id.TV_activationTo);
        search = findViewById(R.id.BT_search);
        openLayout = findViewById(R.id.IV_openLayout);
        searchLL = findViewById(R.id.LL_punish);
        loadingPB = findViewById(R.id.PB_loading);
        noResults = findViewById(R.id.TV_noResults);
        punishSearchRV = findViewById(R.id.RV_punishSearch);
        punishRL = findViewById(R.id.RL_punish);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    private void onClickListener() {
        // The picker opens on today and allows one year either side of today. The chosen date is
        // written as "dd/MM/yyyy" text, which every parser in this class expects.
        activationTimeFrom.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String strDays;
                        String strMonths;
                        String startingDate;
                        // Day and month are zero-padded to match the dd and MM pattern. For
                        // example, dayOfMonth 5 becomes "05", and monthOfYear 2, which is
                        // zero-based, becomes "03".
                        if (dayOfMonth < 10) {
                            strDays = "0" + dayOfMonth;
                        } else {
                            strDays = String.valueOf(dayOfMonth);
                        }
                        if (monthOfYear + 1 < 10) {
                            strMonths = "0" + (monthOfYear + 1);
                        } else {
                            strMonths = String.valueOf((monthOfYear + 1));
                        }
                        startingDate = strDays + "/" + strMonths + "/" + year;
                        activationTimeFrom.setText(startingDate);
                        // Runs after each pick. If the end date is now earlier than the start
                        // date, the end field is cleared.
                        getDifferenceOfTwoDates(activationTimeFrom.getText().toString(), activationTimeTo.getText().toString());
                    }, mYear, mMonth, mDay);
            // The same Calendar c is reused here to set the earliest date the picker allows, one
            // year back from today.
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar c1 = Calendar.getInstance();
            c1.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());
            datePickerDialog.show();
        });
        // Same as the start-date picker, except that it writes the end-date field.
        activationTimeTo.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String strDays;
                        String strMonths;
                        String startingDate;
                        if (dayOfMonth < 10) {
                            strDays = "0" + dayOfMonth;
                        } else {
                            strDays = String.valueOf(dayOfMonth);
                        }
                        if (monthOfYear + 1 < 10) {
                            strMonths = "0" + (monthOfYear + 1);
                        } else {
                            strMonths = String.valueOf((monthOfYear + 1));
                        }
                        startingDate = strDays + "/" + strMonths + "/" + year;
                        activationTimeTo.setText(startingDate);
                        getDifferenceOfTwoDates(activationTimeFrom.getText().toString(), activationTimeTo.getText().toString());
                    }, mYear, mMonth, mDay);
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar c1 = Calendar.getInstance();
            c1.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis());
            datePickerDialog.show();
        });
        // Toggles the search panel. The arrow rotates to 180 when the panel is collapsed and to
        // 360 when it is expanded. The first toggle after a notification launch also shows the
        // hidden search button again and sets NOT_FLAG.
        openLayout.setOnClickListener(v -> {
            if (search.getVisibility() == View.INVISIBLE) {
                search.setVisibility(View.VISIBLE);
                NOT_FLAG = 1;
            }
            if (searchLL.getVisibility() == View.VISIBLE) {
                searchLL.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                searchLL.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });
        // The server is always asked for the full list. Filtering by type and date happens only
        // when the response reaches setPunishment. The old results and the no-results label are
        // hidden while the progress bar shows.
        search.setOnClickListener(v -> {
            if (appResources.isConnectedNetwork()) {
                openLayout.setVisibility(View.VISIBLE);
                punishRL.setVisibility(View.VISIBLE);
                if (searchLL.getVisibility() == View.VISIBLE) {
                    searchLL.setVisibility(View.GONE);
                    openLayout.animate().rotation(180);
                }
                noResults.setVisibility(View.GONE);
                punishSearchRV.setVisibility(View.GONE);
                loadingPB.setVisibility(View.VISIBLE);
                punishmentPresenter.getPunishments();
            } else {
                Intent errorIntent = new Intent(this, ErrorActivity.class);
                errorIntent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(errorIntent);
            }
        });
    }

    @Override
    public void setPunishmentTyped(PunishmentTypesResponse punishmentTyped) {
        // The dialog is dismissed even for a null response. In that case the spinner keeps
        // whatever adapter it had, but the selection listener below is still attached.
        setLoadingForPage(false);
        if (punishmentTyped != null) {
            // The placeholder is inserted at index 0 of the server's own list. Spinner position i
            // therefore maps to the same index in infractionsTypesLists, and choosing the
            // placeholder sets punishTypeId back to -1.
            infractionsTypesLists = punishmentTyped.getRinfractionsTypesList();
            RinfractionsTypesList rinfractionsTypesList = new RinfractionsTypesList();
            rinfractionsTypesList.setId(-1L);
            rinfractionsTypesList.setArabicName("اختر نوع العقوبه");
            rinfractionsTypesList.setEnglishName("Choose Punishment Type");
            infractionsTypesLists.add(0, rinfractionsTypesList);
            punishmentTypesSpinnerAdapter = new PunishmentTypesSpinnerAdapter(this, R.layout.custom_spinner, infractionsTypesLists);
            process.setAdapter(punishmentTypesSpinnerAdapter);
            punishmentTypesSpinnerAdapter.notifyDataSetChanged();
        }
        process.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only records the choice; the list is filtered again on the next search, not when
                // the selection changes.
                punishTypeId = infractionsTypesLists.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setPunishment(PunishmentResponse punishments) {
        // Only a non-null response replaces the stored list and runs the filters.
        if (punishments != null) {
            infractions = punishments.getInfractions();
            filterPunishmentList();
        }
    }

    @Override
    public void setErrorMessage(String errorMsg) {
        // Clears both loading indicators, because either request may fail and each uses a
        // different one.
        setLoadingForPage(false);
        loadingPB.setVisibility(View.GONE);
        FancyToast.makeText(this, errorMsg, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    /**
     * Type filtering runs first, and date filtering then runs on its output, because the field is
     * read again when it is passed. If exactly one date is filled, a warning is shown and the
     * method returns without binding any list. If both are empty, no date filter is applied.
     */
    private void filterPunishmentList() {
        filteredInfractions = infractions;
        if (infractions != null && !infractions.isEmpty()) {
            if (!punishTypeId.equals(-1L)) {
                filterPunishmentType(filteredInfractions);
            }
            if (!activationTimeFrom.getText().toString().equals("") && !activationTimeTo.getText().toString().equals("")) {
                filterInfractionDate(filteredInfractions);
            } else if (!activationTimeTo.getText().toString().equals("")) {
                loadingPB.setVisibility(View.GONE);
                punishSearchRV.setVisibility(View.INVISIBLE);
                FancyToast.makeText(this, getResources().getString(R.string.enter_startDate), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                return;
            } else if (!activationTimeFrom.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_endDate), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                loadingPB.setVisibility(View.GONE);
                punishSearchRV.setVisibility(View.INVISIBLE);
                return;
            }
        }
        // A null list shows the no-results label without touching the adapter. An empty or fully
        // filtered-out list still binds an empty adapter.
        if (infractions != null) {
            if (filteredInfractions.size() == 0) {
                noResults.setVisibility(View.VISIBLE);
            } else {
                noResults.setVisibility(View.GONE);
            }
            punishSearchRV.setVisibility(View.VISIBLE);

            if (getIntent().getBooleanExtra("notification", false)) {
                if (NOT_FLAG == 0) {
                    // The adapter reverses infractions in place. The index search in
                    // ifIntentFromNotificationActivity therefore matches the positions shown on
                    // screen.
                    punishmentAdapter = new PunishmentAdapter(this, infractions);
                    ifIntentFromNotificationActivity();
                } else {
                    punishmentAdapter = new PunishmentAdapter(this, filteredInfractions);
                }
            } else {
                punishmentAdapter = new PunishmentAdapter(this, filteredInfractions);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            punishSearchRV.setLayoutManager(linearLayoutManager);
            punishSearchRV.setAdapter(punishmentAdapter);
            punishmentAdapter.notifyDataSetChanged();
        } else {
            noResults.setVisibility(View.VISIBLE);
        }
        loadingPB.setVisibility(View.GONE);
    }

    /**
     * Keeps entries whose code equals the text field's text when both are lowercased.
     */
    private void filterCode(List<Infractions> filterInfractionList) {
        List<Infractions> filterCodeList = new ArrayList<>();
        for (int i = 0; i < filterInfractionList.size(); i++) {
            if (code.getText().toString().toLowerCase().equals(filterInfractionList.get(i).getCode().toLowerCase())) {
                filterCodeList.add(filterInfractionList.get(i));
            }
        }
        filteredInfractions = filterCodeList;
    }

    /**
     * Keeps entries whose infraction id equals punishTypeId. Long.equals compares values, not
     * references.
     */
    private void filterPunishmentType(List<Infractions> filterCodeList) {
        List<Infractions> filterPenaltyTypeList = new ArrayList<>();
        for (int i = 0; i < filterCodeList.size(); i++) {
            if (punishTypeId.equals(filterCodeList.get(i).getInfractionId())) {
                filterPenaltyTypeList.add(filterCodeList.get(i));
            }
        }
        filteredInfractions = filterPenaltyTypeList;
    }

    /**
     * The dates are parsed with no time part, so comparison is by whole day. The test reduces to
     * start <= date <= end, both ends inclusive. For example, from day 1 to day 5 of a month keeps
     * days 1 through 5.
     */
    private void filterInfractionDate(List<Infractions> filterPenaltyTypeList) {
        Date dateStart = null, dateEnd = null, infractionDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        List<Infractions> filterStartDateList = new ArrayList<>();
        for (int i = 0; i < filterPenaltyTypeList.size(); i++) {
            try {
                dateStart = sdf.parse(activationTimeFrom.getText().toString());
                dateEnd = sdf.parse(activationTimeTo.getText().toString());
                infractionDate = sdf.parse(filterPenaltyTypeList.get(i).getInfractionDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (((infractionDate.equals(dateStart)) || !infractionDate.before(dateStart)) && ((infractionDate.equals(dateEnd)) || !infractionDate.after(dateEnd))) {
                filterStartDateList.add(filterPenaltyTypeList.get(i));
            }
        }
        filteredInfractions = filterStartDateList;
    }

    /**
     * The difference is converted to whole days. With start day 10 and end day 9, diff is minus
     * one day, so a warning is shown and the end field is cleared. Equal dates give 0 and are
     * accepted.
     */
    private void getDifferenceOfTwoDates(String startDat, String endDat) {
        if (!startDat.equals("") && !endDat.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            try {
                dateStart = sdf.parse(startDat);
                dateEnd = sdf.parse(endDat);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = dateEnd.getTime() - dateStart.getTime();
            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            if (days < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                activationTimeTo.setText("");
            }
        }
    }

    private void setTodayDate() {
        // Locale.ENGLISH keeps the digits in the form the "dd/MM/yyyy" parsers elsewhere in this
        // class read back.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String todayDate = format.format(Calendar.getInstance().getTime());
        activationTimeTo.setText(todayDate);
        String todayDate1 = format.format(Calendar.getInstance().getTime());
        activationTimeFrom.setText(todayDate1);
    }

    /**
     * Passing true shows a dialog the user cannot dismiss by cancelling; passing false dismisses
     * it.
     */
    private void setLoadingForPage(boolean isTrue) {
        if (isTrue) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * The search button stays hidden until openLayout is tapped. The "processId" extra, which
     * defaults to 0, is looked up by id in the already reversed list. If it is found, the row is
     * highlighted at once and the scroll to it runs 600 ms later.
     */
    private void ifIntentFromNotificationActivity() {
        search.setVisibility(View.INVISIBLE);
        Long passedInfractionId = getIntent().getLongExtra("processId", 0);
        int indexNo = -1;
        for (int i = 0; i < infractions.size(); i++) {
            if (passedInfractionId.equals(infractions.get(i).getId())) {
                indexNo = i;
                break;
            }
        }
        if (indexNo != -1) {
            int finalIndexNo = indexNo;
            new Handler().postDelayed(() -> punishSearchRV.smoothScrollToPosition(finalIndexNo), 600);
            punishmentAdapter.highlightBackGround(indexNo);
        }
        // This state is based on the full list, because this path shows infractions rather than
        // the filtered list.
        if (infractions.isEmpty()) {
            noResults.setVisibility(View.VISIBLE);
        } else {
            noResults.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // An open dialog is dismissed before the activity's window goes away.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
