/*
 * Lets the user search their rewards by reward type and by an activation date range. On each
 * resume, the types presenter loads reward types into the spinner while a blocking progress dialog
 * is shown. Tapping search asks RewardsPresenter for all rewards. setEmployeeRewards then filters
 * them locally through filterRewardsList, filterRewardType and filterRewardDate, and hands the
 * result to a new RewardAdapter. The chosen type id, the two date text fields and the two reward
 * lists are shared state across these steps. When started with the "notification" extra, the
 * search runs at once and the reward named by "processId" is shown in the unfiltered list,
 * scrolled to and briefly highlighted.
 */
package weltalin.com.sa.circle.UI.Rewards;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import weltalin.com.sa.circle.Data.Network.Model.Rewards.Reward;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsResponse;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsTypesList;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsTypesResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class RewardActivity extends AppCompatActivity implements RewardsTypesInterface, RewardsInterface {
    private RewardsTypesPresenter rewardsTypesPresenter;

    private AppCompatImageView openLayout;
    private AppCompatButton search;
    private LinearLayoutCompat searchLL;
    private RelativeLayout containerRL, rewardRL;
    private Spinner rewardsTypesSpinner;
    private RewardTypesSpinneradapter rewardTypesSpinneradapter;
    private AppCompatTextView activationTimeFrom, activationTimeTo, noResults;
    /**
     * Set to 1 the first time onResume opens the no-network error screen, so later resumes while
     * still offline do not open it again. Nothing in this class sets it back to 0.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private List<RewardsTypesList> rewardsTypesLists = new ArrayList<>();

    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The value -1 means no type is chosen. It matches the id of the placeholder item placed first
     * in the spinner, and filterRewardsList skips the type filter for it.
     */
    private Long rewardTypeId = -1L;
    /**
     * Written by getDifferenceOfTwoDates each time both date fields hold text.
     */
    private Date dateStart, dateEnd;
    private RewardsPresenter rewardsPresenter;
    private List<Reward> rewards = new ArrayList<>();
    /**
     * Holds the filter result. When no type or date filter applies, it is the same list object as
     * rewards, not a copy.
     */
    private List<Reward> filteredRewards = new ArrayList<>();
    private RecyclerView rewardsSearchRV;
    private RewardAdapter rewardAdapter;
    /**
     * Stays 0 while a notification launch should show the full list. It becomes 1 once the user
     * reopens the search panel, and from then on results use filteredRewards.
     */
    private int NOT_FLAG = 0;
    private RelativeLayout backRL;
    private ProgressBar loadingPB;
    private AppResources appResources;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_reward);
        final ActionBar actionBar = getSupportActionBar();
        View actionBarView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = actionBarView.findViewById(R.id.RL_back);
        AppCompatTextView mTitle = actionBarView.findViewById(R.id.TV_title);
        String pageName = getResources().getString(R.string.reward);
        mTitle.setText(pageName);
        if (actionBar != null) {
            actionBar.setCustomView(actionBarView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setReferences();
        setActionBarBack();
        onClickListener();
        // Any language other than "en" gets a right-to-left toolbar and container, and the back
        // button is rotated 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        appResources = new AppResources(this);
        rewardsTypesPresenter = new RewardsTypesPresenter(this, this);
        rewardsPresenter = new RewardsPresenter(this, this);
        progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // Both date fields start at today, so a plain search keeps only rewards dated today unless
        // the user changes the range.
        setTodayDate();
        // performClick runs the search button's own listener, including its network check, so a
        // notification launch fetches rewards immediately.
        if (getIntent().getBooleanExtra("notification", false))
            search.performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reward types are requested again on every resume, which includes returning from the
        // error screen.
        if (appResources.isConnectedNetwork()) {
            setLoadingForPage(true);
            rewardsTypesPresenter.getRewardsTypes();
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                startActivity(new Intent(this, ErrorActivity.class).putExtra("flagCheck", EN_Error.NoNet.getValue()));
            }
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        rewardsTypesSpinner = findViewById(R.id.SP_rewardType);
        activationTimeFrom = findViewById(R.id.TV_activationFrom);
        activationTimeTo = findViewById(R.id.TV_activationTo);
        search = findViewById(R.id.BT_search);
        openLayout = findViewById(R.id.IV_openLayout);
        searchLL = findViewById(R.id.LL_reward);
        loadingPB = findViewById(R.id.PB_loading);
        noResults = findViewById(R.id.TV_noResults);
        rewardsSearchRV = findViewById(R.id.RV_rewardSearch);
        rewardRL = findViewById(R.id.RL_reward);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    private void onClickListener() {
        // mYear, mMonth and mDay are refreshed from the current date on each click. The picker
        // opens on today and only allows dates from one year before to one year after it.
        activationTimeFrom.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(RewardActivity.this, R.style.TimePickerTheme,
                    (view, year, month, dayOfMonth) -> {
                        // month is zero-based, so one is added. Day and month are padded to two
                        // digits: for example, day 5 with month index 2 gives "05/03/" followed by
                        // the year. This matches the dd/MM/yyyy pattern used later for parsing.
                        String date = String.valueOf(dayOfMonth);
                        String month1 = String.valueOf(month + 1);
                        if (dayOfMonth < 10)
                            date = "0" + dayOfMonth;
                        if (month + 1 < 10)
                            month1 = "0" + (month + 1);
                        activationTimeFrom.setText(date + "/" + month1 + "/" + year);
                        // The pair is checked as soon as a date is picked. A To date earlier than
                        // From clears the To field.
                        getDifferenceOfTwoDates(activationTimeFrom.getText().toString(), activationTimeTo.getText().toString());
                    }, mYear, mMonth, mDay);
            // calendar is reused here only to compute the lower bound, one year back from today.
            calendar.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            datePickerDialog.show();
        });

        // Same picker limits and formatting as the From field, but the result goes to the To
        // field.
        activationTimeTo.setOnClickListener(v -> {
            final Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(RewardActivity.this, R.style.TimePickerTheme,
                    (view, year, month, dayOfMonth) -> {
                        String day = String.valueOf(dayOfMonth);
                        String mon = String.valueOf(month + 1);
                        if (dayOfMonth < 10)
                            day = "0" + dayOfMonth;
                        if (month + 1 < 10)
                            mon = "0" + (month + 1);
                        activationTimeTo.setText(day + "/" + mon + "/" + year);
                        getDifferenceOfTwoDates(activationTimeFrom.getText().toString(), activationTimeTo.getText().toString());
                    }, mYear, mMonth, mDay);
            calendar.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            datePickerDialog.show();
        });
        // Opens or closes the search panel. The arrow is rotated to 180 degrees when the panel is
        // closed and back to 360 when it is open.
        openLayout.setOnClickListener(view -> {
            // Only the notification flow hides the search button. Revealing it here also sets
            // NOT_FLAG, so later searches show filtered results instead of the full list.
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

        // Shows the loading bar and result area, hides the no-results text and collapses the
        // panel, then requests rewards. The answer arrives in setEmployeeRewards or
        // seterrorMessage, and both hide the loading bar.
        search.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork()) {
                openLayout.setVisibility(View.VISIBLE);
                loadingPB.setVisibility(View.VISIBLE);
                noResults.setVisibility(View.GONE);
                rewardRL.setVisibility(View.VISIBLE);
                if (searchLL.getVisibility() == View.VISIBLE) {
                    searchLL.setVisibility(View.GONE);
                    openLayout.animate().rotation(180);
                }
                rewardsPresenter.getRewards();
            } else {
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setRewardsTypes(RewardsTypesResponse rewardsTypesResponse) {
        // The progress dialog is dismissed whether or not a response arrived.
        setLoadingForPage(false);
        if (rewardsTypesResponse != null) {
            rewardsTypesLists = rewardsTypesResponse.getRewardsTypesList();
            // A placeholder with id -1 is inserted at index 0 of the received list. Spinner
            // position i therefore maps directly to rewardsTypesLists index i, and the first
            // choice means no type filter.
            RewardsTypesList rewardsTypesList = new RewardsTypesList();
            rewardsTypesList.setId(Long.valueOf(-1));
            rewardsTypesList.setArabicName("اختر نوع المكافأه");
            rewardsTypesList.setEnglishName("Choose Reward Type");
            rewardsTypesLists.add(0, rewardsTypesList);
            rewardTypesSpinneradapter = new RewardTypesSpinneradapter(this, R.layout.custom_spinner,
                    rewardsTypesLists);
            rewardsTypesSpinner.setAdapter(rewardTypesSpinneradapter);
            rewardTypesSpinneradapter.notifyDataSetChanged();
        }
        // A selection only stores the id in rewardTypeId. It takes effect when the next search
        // results are filtered.
        rewardsTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                rewardTypeId = rewardsTypesLists.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setErrorMesaage(String errorMesaage) {
        // Called when loading reward types fails. It shows the message as an error toast and
        // closes the progress dialog.
        FancyToast.makeText(this, errorMesaage, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        setLoadingForPage(false);
    }


    /**
     * Checks the From/To pair whenever either picker sets a date, and returns quietly until both
     * fields hold text. The millisecond difference is truncated to whole days. Equal dates give 0
     * and pass. A To date two days before From gives -2, which shows the wrong-date warning and
     * clears the To field.
     */
    private void getDifferenceOfTwoDates(String startDateString, String endDateString) {

        if (startDateString.equals("") || endDateString.equals("")) {
            return;
        }
        int differenceInDays_;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            dateStart = sdf.parse(startDateString);
            dateEnd = sdf.parse(endDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long difference = dateEnd.getTime() - dateStart.getTime();
        differenceInDays_ = (int) TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
        if (differenceInDays_ < 0) {
            FancyToast.makeText(this, getResources().getString(R.string.wrong_date), FancyToast.LENGTH_SHORT
                    , FancyToast.WARNING, false).show();
            activationTimeTo.setText("");
        }

    }

    /**
     * Applies the current filters to rewards and shows the result. The type filter runs first and
     * the date filter then works on its output; each one replaces the filteredRewards field. With
     * both dates set, rewards are limited to that inclusive range. With neither set, dates are not
     * filtered. With only one set, a warning asks for the missing date and the list stays hidden.
     */
    private void filterRewardsList() {
        // An empty or null list shows the no-results text and returns before any adapter is built.
        if (rewards == null || rewards.isEmpty()) {
            noResults.setVisibility(View.VISIBLE);
            rewardsSearchRV.setVisibility(View.INVISIBLE);
            return;
        } else {
            filteredRewards = rewards;
        }
        if (!rewardTypeId.equals(-1L))
            filterRewardType(filteredRewards);
        if (!activationTimeFrom.getText().toString().equals("") &&
                !activationTimeTo.getText().toString().equals(""))
            filterRewardDate(filteredRewards);
        else if (activationTimeFrom.getText().toString().equals("")
                || activationTimeTo.getText().toString().equals("")) {
            // Only the To date is filled: a toast asks for the start date, and the loading bar and
            // list are hidden.
            if (!activationTimeTo.getText().toString().equals("")) {
                loadingPB.setVisibility(View.GONE);
                rewardsSearchRV.setVisibility(View.INVISIBLE);
                FancyToast.makeText(this, getResources().getString(R.string.enter_startDate)
                        , FancyToast.LENGTH_SHORT
                        , FancyToast.WARNING, false).show();
                return;
            }
            // Only the From date is filled: a toast asks for the end date instead.
            if (!activationTimeFrom.getText().toString().equals("")) {
                rewardsSearchRV.setVisibility(View.INVISIBLE);
                loadingPB.setVisibility(View.GONE);
                FancyToast.makeText(this, getResources().getString(R.string.enter_endDate)
                        , FancyToast.LENGTH_SHORT
                        , FancyToast.WARNING, false).show();
                return;
            }
        }

        // The list view is shown even when empty, with the no-results text beside it.
        if (filteredRewards.size() == 0)
            noResults.setVisibility(View.VISIBLE);
        else
            noResults.setVisibility(View.GONE);
        rewardsSearchRV.setVisibility(View.VISIBLE);

        // On a notification launch, the full rewards list is shown until NOT_FLAG is set, so the
        // target reward can be found whatever the filters are.
        if (getIntent().getBooleanExtra("notification", false)) {
            if (NOT_FLAG == 0) {
                // Creating the adapter reverses rewards in place. The index lookup that follows
                // therefore searches the list in the same order it is displayed.
                rewardAdapter = new RewardAdapter(this, rewards);
                ifIntentFromNotificationActivity();
            } else
                rewardAdapter = new RewardAdapter(this, filteredRewards);
        } else
            rewardAdapter = new RewardAdapter(this, filteredRewards);
        // Tablets get a two-column grid and phones a single column.
        if (appResources.isTablet()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rewardsSearchRV.setLayoutManager(gridLayoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            rewardsSearchRV.setLayoutManager(gridLayoutManager);
        }
        rewardsSearchRV.setAdapter(rewardAdapter);
        rewardAdapter.notifyDataSetChanged();

    }

    /**
     * Keeps, in their current order, the rewards whose getRewardId() equals the selected type id.
     * The result is stored in the filteredRewards field; the parameter with the same name is only
     * read.
     */
    private void filterRewardType(List<Reward> filteredRewards) {
        List<Reward> newFilteredRewardes = new ArrayList<>();
        for (int i = 0; i < filteredRewards.size(); i++) {
            if (rewardTypeId.equals(filteredRewards.get(i).getRewardId())) {
                newFilteredRewardes.add(filteredRewards.get(i));
            }
        }
        this.filteredRewards = newFilteredRewardes;
    }

    /**
     * Keeps rewards dated from the From date to the To date, both ends included. Each reward date
     * must parse with dd/MM/yyyy. If it does not, the stack trace is printed and that reward is
     * left out.
     */
    private void filterRewardDate(List<Reward> filteredRewards) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        List<Reward> newFilteredRewardes = new ArrayList<>();
        Date date = null;
        Date date2 = null;
        Date current = null;
        for (int i = 0; i < filteredRewards.size(); i++) {
            try {
                // The two range strings are parsed again on every pass. If they fail to parse, the
                // current reward is skipped as well.
                date = format.parse(activationTimeFrom.getText().toString());
                date2 = format.parse(activationTimeTo.getText().toString());
                current = format.parse(filteredRewards.get(i).getRewardDate());
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }
            // The two tests together keep a reward that is on or after From and on or before To.
            if (current.equals(date) || (!current.before(date))) {
                if (current.equals(date2) || (!current.after(date2))) {
                    newFilteredRewardes.add(filteredRewards.get(i));
                }
            }
        }

        this.filteredRewards = newFilteredRewardes;
    }

    @Override
    public void setEmployeeRewards(RewardsResponse rewards) {
        // A null response leaves the previous list and screen as they were. The loading bar is
        // hidden in every case.
        if (rewards != null) {
            this.rewards = rewards.getRewardes();
            filterRewardsList();
        }
        loadingPB.setVisibility(View.GONE);
    }

    @Override
    public void seterrorMessage(String errorMessage) {
        // A failed request only hides the loading bar, so earlier results stay on screen.
        loadingPB.setVisibility(View.GONE);
    }

    private void setTodayDate() {
        // Locale.ENGLISH keeps the dd/MM/yyyy text in Latin digits whatever the app language. Both
        // fields are set to today's date.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String currentDate = format.format(Calendar.getInstance().getTime());
        activationTimeTo.setText(currentDate);
        currentDate = format.format(Calendar.getInstance().getTime());
        activationTimeFrom.setText(currentDate);
    }

    /**
     * true shows a non-cancellable progress dialog with the loading message; false dismisses it.
     */
    private void setLoadingForPage(boolean flag) {
        if (flag) {
            progressDialog.setMessage(getResources().getString(R.string.loading_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else
            progressDialog.dismiss();
    }

    /**
     * Hides the search button and looks for the reward whose id equals the "processId" extra,
     * which is 0 when absent. If found, the row is highlighted at once and the list scrolls to it
     * after a 600 ms delay. If not found, nothing is highlighted.
     */
    private void ifIntentFromNotificationActivity() {
        search.setVisibility(View.INVISIBLE);
        int index = -1;
        Long rewardId = getIntent().getLongExtra("processId", 0);
        for (int i = 0; i < rewards.size(); i++) {
            if (rewardId.equals(rewards.get(i).getId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            int finalIndex = index;
            new Handler().postDelayed(() -> rewardsSearchRV.smoothScrollToPosition(finalIndex), 600);
            rewardAdapter.highlightBackGround(index);
        }
        if (rewards.isEmpty())
            noResults.setVisibility(View.VISIBLE);
        else
            noResults.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed is dismissed here so its window is
        // not leaked.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
