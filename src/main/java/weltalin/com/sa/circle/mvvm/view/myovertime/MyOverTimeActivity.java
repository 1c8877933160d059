/*
 * Screen that lets the signed-in employee pick a date range, loads overtime records for that range
 * through MyOverTimeViewModel, and lists only the records whose employee id matches the session's
 * id. onCreate sets up the data binding, a custom toolbar and the LTR/RTL direction from the saved
 * language. It then creates the list adapter, registers the LiveData observers and fills the date
 * fields, in that order. A search goes through onClick, which checks connectivity and both date
 * texts, shows the loader, disables the search button and asks the view model for the range. The
 * result or error observer later hides the loader, re-enables the button and fills the list or
 * shows the no-results text.
 */
package weltalin.com.sa.circle.mvvm.view.myovertime;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.databinding.ActivityMyOverTimeBinding;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime;
import weltalin.com.sa.circle.mvvm.viewmodel.MyOverTimeViewModel;

public class MyOverTimeActivity extends AppCompatActivity {

    private ActivityMyOverTimeBinding binding;
    private MyOverTimeViewModel viewModel;
    private AppResources appResources;
    private SessionManager sessionManager;
    /**
     * Back area of the custom toolbar; it is rotated 180 degrees in RTL so the arrow points the
     * other way.
     */
    private RelativeLayout backRL;//toolbar
    private OverTimeAdapter overTimeAdapter;

    /**
     * Shared by both date pickers and overwritten with today's date each time either picker opens;
     * they set the dialog's initial selection and the one-year min/max window around it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appResources = new AppResources(this);
        sessionManager = new SessionManager(this);
        // Must run before the layout-direction block below, which reads binding.RLContainer.
        initDataBinding();
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = getLayoutInflater();
        // Inflated without a parent because the action bar attaches it through setCustomView with
        // the params built on the next line.
        @SuppressLint("InflateParams") View mCustomView = mInflater.inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = mCustomView.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = mCustomView.findViewById(R.id.TV_title);

        titleTV.setText(getResources().getString(R.string.my_over_time));
        // With no support action bar the custom view is never shown, but backRL still gets its
        // click listener below.
        if (actionBar != null) {
            actionBar.setCustomView(mCustomView, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        //Action bar click events and resources
        setActionBarBack();

        // Every language code other than "en" is laid out right-to-left.
        if (LocalHelper.getLanguage(this).equals("en")) {
            binding.RLContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            mCustomView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            mCustomView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.RLContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        // The adapter must exist before the observers can push results into it; onClickListener
        // also writes the default date range shown before the first search.
        displayOverTime();
        observers();
        onClickListener();
    }

    private void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_over_time);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(MyOverTimeViewModel.class);
        binding.setOvertime(this);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Runs a search: with no network it opens the error screen, otherwise it validates both dates
     * and starts a load whose outcome arrives through the observers.
     */
    public void onClick(View view) {

        if (appResources.isConnectedNetwork())//network connectivity
        {
            binding.TVNoResults.setVisibility(View.INVISIBLE);

            // The two empty checks are independent, so both warnings can show; the request is only
            // sent when both fields are filled.
            if (binding.TVFrom.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_startDate), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false)
                        .show();
            }

            if (binding.TVTo.getText().toString().equals("")) {
                FancyToast.makeText(this, getResources().getString(R.string.enter_endDate), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false)
                        .show();
            }

            if (!binding.TVFrom.getText().toString().equals("") && !binding.TVTo.getText().toString().equals("")) {
                binding.PBLoading.setVisibility(View.VISIBLE);
                binding.IVOpenLayout.setVisibility(View.VISIBLE);
                // Stays unclickable until the result or error observer re-enables it, which blocks
                // overlapping requests.
                binding.BTSearch.setClickable(false);
                binding.RLNormalAgenda.setVisibility(View.VISIBLE);

                // Collapses the agenda and sets the arrow to 180 degrees, the same state the
                // toggle in onClickListener uses for collapsed.
                if (binding.LLAgenda.getVisibility() == View.VISIBLE) {
                    binding.LLAgenda.setVisibility(View.GONE);
                    binding.IVOpenLayout.animate().rotation(180);
                }

                try {
                    // The display text is dd/MM/yyyy; it is reformatted to yyyy-MM-dd with
                    // Locale.ENGLISH, so day 5 of month 3 shown as "05/03/Y" is sent as "Y-03-05"
                    // whatever the device locale.
                    Date from = new SimpleDateFormat("dd/MM/yyyy").parse(binding.TVFrom.getText().toString());
                    Date to = new SimpleDateFormat("dd/MM/yyyy").parse(binding.TVTo.getText().toString());

                    String fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(from);
                    String toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(to);
                    viewModel.getOverTime(fromDate, toDate, -1L);
                } catch (ParseException e) {
                    // On a parse failure the error is only logged and no request is sent.
                    e.printStackTrace();
                }
            }
        } else//no network
        {
            // Without a connection the search UI is left unchanged and ErrorActivity receives the
            // NoNet flag under the "flagCheck" extra.
            Intent I = new Intent(this, ErrorActivity.class);
            I.putExtra("flagCheck", EN_Error.NoNet.getValue());
            startActivity(I);
        }
    }

    private void displayOverTime() {
        // OnlyMe makes row taps in the adapter store false for the manager-assign flag.
        overTimeAdapter = new OverTimeAdapter(this, EN_Employee_Type.OnlyMe.getValue());
        binding.rvOverTime.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvOverTime.setAdapter(overTimeAdapter);
    }

    private void observers() {
        viewModel.getEmployeeOverTimeList().observe(this, overTime -> {
            // A non-null list ends the loading state even when it is empty.
            if (overTime != null) {
                binding.PBLoading.setVisibility(View.GONE);
                binding.BTSearch.setClickable(true);
                binding.TVNoResults.setVisibility(View.GONE);
                if (!CollectionUtils.isEmpty(overTime)) {
                    // The Rx chain has no scheduler, so the filtered list is emitted synchronously
                    // and the adapter is updated before this observer returns; getMyOverTime is
                    // only called on a non-empty list, so its null branch is never subscribed to
                    // here.
                    getMyOverTime(overTime, sessionManager.getEmployId()).subscribe(myOverTime -> {
                        // The server can return records for other employees only, in which case
                        // the filtered list is empty and the no-results text is shown.
                        if (CollectionUtils.isEmpty(myOverTime)) {
                            binding.TVNoResults.setVisibility(View.VISIBLE);
                        }
                        overTimeAdapter.setArray(myOverTime);
                    });
                }
            }
            // An empty response clears any rows left from an earlier search.
            if (CollectionUtils.isEmpty(overTime)){
                overTimeAdapter.setArray(new ArrayList<>());
                binding.TVNoResults.setVisibility(View.VISIBLE);
            }
        });
        // Any error message ends the loading state and shows no-results, but keeps the rows
        // already in the list.
        viewModel.getErrorMessage().observe(this, errorMessage -> {
            FancyToast.makeText(this, errorMessage, FancyToast.LENGTH_SHORT,
                    FancyToast.WARNING, false)
                    .show();
            binding.PBLoading.setVisibility(View.GONE);
            binding.BTSearch.setClickable(true);
            binding.TVNoResults.setVisibility(View.VISIBLE);
        });
    }

    private void onClickListener() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // In January the default start year is last year, so the range runs from 1/1/(Y-1) to
        // 31/1/Y; in other months it covers only the current month.
        int startYear =
                calendar.get(Calendar.MONTH) == 0 ? year - 1 : year;
        int endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The actual minimum is 1, so the start is always the first of the month; endDay is the
        // length of the current month, such as 30 for April.
        int startDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        int startMonth = calendar.get(Calendar.MONTH);

        //put the default start date and end date
        binding.TVFrom.setText(String.valueOf(startDay).concat("/")
                .concat(String.valueOf(startMonth + 1)).concat("/")
                .concat(String.valueOf(startYear)));
        binding.TVTo.setText(String.valueOf(endDay).concat("/")
                .concat(String.valueOf(startMonth + 1)).concat("/")
                .concat(String.valueOf(year)));

        binding.TVFrom.setOnClickListener(view -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            // The dialog reads mYear, mMonth and mDay when it is built, so reusing c afterwards
            // for the min date does not change the initial selection.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view1, year1, month, dayOfMonth) -> {
                        String day = String.valueOf(dayOfMonth);
                        // DatePicker months are 0-based; month index 2 with day 7 is written as
                        // "07/03/Y".
                        int month1 = month + 1;
                        String mon = String.valueOf(month1);
                        if (dayOfMonth < 10)
                            day = "0" + dayOfMonth;
                        if (month1 < 10)
                            mon = "0" + month1;
                        binding.TVFrom.setText(day.concat("/").concat(mon).concat("/")
                                .concat(String.valueOf(year1)));
                        // Checks the new start against the current end date and clears the end
                        // date if the end is now earlier.
                        getDifferenceOfTwoDates(binding.TVFrom.getText().toString(),
                                binding.TVTo.getText().toString());

                    }, mYear, mMonth, mDay);
            // Only dates from one year before today to one year after today can be picked.
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            datePickerDialog.show();
        });

        // Same as the start picker, but writes the end date; the check that follows uses the same
        // start-before-end rule.
        binding.TVTo.setOnClickListener(view -> {
            // Get Current Date

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.TimePickerTheme,
                    (view12, year1, month, dayOfMonth) -> {
                        String day = String.valueOf(dayOfMonth);
                        int month1 = month + 1;
                        String mon = String.valueOf(month1);
                        if (dayOfMonth < 10)
                            day = "0" + dayOfMonth;
                        if (month1 < 10)
                            mon = "0" + month1;
                        binding.TVTo.setText(day.concat("/").concat(mon).concat("/")
                                .concat(String.valueOf(year1)));
                        getDifferenceOfTwoDates(binding.TVFrom.getText().toString(),
                                binding.TVTo.getText().toString());
                    }, mYear, mMonth, mDay);

            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            datePickerDialog.show();
        });

        // Toggles the agenda panel; the arrow sits at 180 degrees when collapsed and 360 when
        // expanded.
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
     * Warns and clears the end date when the end is at least one whole day before the start; it
     * does nothing when either text is empty.
     */
    private void getDifferenceOfTwoDates(String from, String to) {
        if (!from.equals("") && !to.equals("")) {
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = myFormat.parse(from);
                date2 = myFormat.parse(to);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = date2.getTime() - date1.getTime();
            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            // Converts whole days and truncates toward zero: an end one day before the start gives
            // -86400000 ms, which becomes -1 and is rejected, while equal dates give 0 and are
            // accepted.
            int daysAgenda = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            Log.e("Days", daysAgenda + "");
            if (daysAgenda < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false)
                        .show();
                // Once the end date is cleared, a later search stops at the empty end-date warning
                // until a new end date is picked.
                binding.TVTo.setText("");
            }
        }
    }

    /**
     * Keeps only the records whose employee id equals the given id, in their original order, and
     * collects them into a Single list.
     */
    private Single<List<EmployeeApprovedOverTime>> getMyOverTime(List<EmployeeApprovedOverTime> overTimeList, long employeeId) {
        if (CollectionUtils.isEmpty(overTimeList)) return null;
        return Observable.fromIterable(overTimeList)
                .filter(item ->
                        item.getEmployeeId() == employeeId)
                .toList();

    }
}
