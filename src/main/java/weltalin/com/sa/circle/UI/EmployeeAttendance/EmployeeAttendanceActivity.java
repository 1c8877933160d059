/*
 * Lets the signed-in employee pick a start and end date in dd/MM/yyyy form, fetch attendance
 * records for that range through AttendancePresenter, and list them in a RecyclerView. onCreate
 * sets the locale, the custom action bar, view references, listeners and layout direction, then
 * fills both date fields with today. The search button checks the network and both dates, shows
 * the progress bar, locks itself and calls the presenter. Whichever AttendanceInterface callback
 * then runs (setEmployeeAttendanceList or setErrorMessage) hides the progress bar and unlocks the
 * button. Results are kept only for the session's employee id, sorted by date, shown, and
 * serialized to HRAPP.ser.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Attendance.AttendaceResponse;
import weltalin.com.sa.circle.Data.Network.Model.Attendance.Attendance;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class EmployeeAttendanceActivity extends AppCompatActivity implements AttendanceInterface {

    private AppCompatTextView fromDate, toDate,noResults;
    private AppCompatImageView openLayout;
    private LinearLayoutCompat searchLL;
    private AppCompatButton searchBT;
    private RecyclerView attendanceSearch;
    private AttendancePresenter attendancePresenter;
    private AppResources appResources;
    private RelativeLayout backRL,containerRL,normalRL;
    private SessionManager sessionManager;
    private ProgressBar loadingPB;
    /**
     * Today's date, refreshed each time a picker opens and used as the picker's starting day and
     * as the centre of its allowed range.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called ahead of setContentView so that whatever it changes is already in place when the
        // layout and the title string are loaded.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_employee_attendance);
        ActionBar actionBar = getSupportActionBar();
        // Inflated with no parent, so its size comes from the layoutParams passed to setCustomView
        // below.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView title = view.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.attendance_Record));
        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must run before the direction block below, which uses containerRL. setActionBarBack
        // relies on backRL, which is already taken from the toolbar view above.
        setReferences();
        setClickListeners();
        setActionBarBack();
        // Any stored language other than "en" gets right-to-left layout, and the back control is
        // turned 180 degrees to point the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        // These are created after the listeners are attached, which works because they are only
        // read inside click handlers and callbacks, and those run after onCreate returns.
        appResources = new AppResources(this);
        sessionManager = new SessionManager(this);
        attendancePresenter = new AttendancePresenter(this, this);
        // Prefills both fields, so a search can run at once for today without opening a picker.
        setTodayDate();
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        fromDate = findViewById(R.id.TV_from);
        toDate = findViewById(R.id.TV_to);
        openLayout = findViewById(R.id.IV_openLayout);
        searchLL = findViewById(R.id.LL_agenda);
        searchBT = findViewById(R.id.BT_search);
        attendanceSearch = findViewById(R.id.RV_AttendanceSearch);
        noResults = findViewById(R.id.TV_noResults);
        loadingPB = findViewById(R.id.PB_loading);
        normalRL = findViewById(R.id.RL_normalAgenda);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }
    private void setClickListeners() {
        fromDate.setOnClickListener(v -> {
            // The picker always opens on today, not on the date already in the field.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,R.style.TimePickerTheme,
                    (view, year, month, dayOfMonth) -> {
                        // DatePicker months are 0-based, so one is added. Day 5 of month index 2
                        // becomes "05/03/yyyy", matching the dd/MM/yyyy pattern that
                        // getDifferenceOfTwoDates parses.
                        String dayDate = String.valueOf(dayOfMonth);
                        String monthDate = String.valueOf(month + 1);
                        if (dayOfMonth < 10)
                            dayDate = "0" + dayOfMonth;
                        if (month + 1 < 10)
                            monthDate = "0" + (month + 1);
                        fromDate.setText(dayDate + "/" + monthDate + "/" + year);
                        // Checks the range after every pick. An end date earlier than the start is
                        // cleared there.
                        getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
                    }, mYear, mMonth, mDay);
            // Reuses c after its fields were read. The picker allows from one year before today to
            // one year after, keeping the current time of day.
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            final Calendar c2 = Calendar.getInstance();
            c2.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
            datePickerDialog.show();
        });

        // Same as the start picker, but writes to the end field. Both pickers trigger the same
        // range check.
        toDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,R.style.TimePickerTheme,
                    (view, year, month, dayOfMonth) -> {
                        String dayDate = String.valueOf(dayOfMonth);
                        String monthDate = String.valueOf(month + 1);
                        if (dayOfMonth < 10)
                            dayDate = "0" + dayOfMonth;
                        if (month + 1 < 10)
                            monthDate = "0" + (month + 1);
                        toDate.setText(dayDate + "/" + monthDate + "/" + year);
                        getDifferenceOfTwoDates(fromDate.getText().toString(), toDate.getText().toString());
                    }, mYear, mMonth, mDay);
            c.set(mYear - 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            final Calendar c2 = Calendar.getInstance();
            c2.set(mYear + 1, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
            datePickerDialog.show();
        });

        // Toggles the search panel. The arrow sits at 180 degrees while collapsed and 360 while
        // open.
        openLayout.setOnClickListener(view -> {
            if (searchLL.getVisibility() == View.VISIBLE) {
                searchLL.setVisibility(View.GONE);
                openLayout.animate().rotation(180);
            } else {
                searchLL.setVisibility(View.VISIBLE);
                openLayout.animate().rotation(360);
            }
        });

        searchBT.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork()) {
                noResults.setVisibility(View.INVISIBLE);
                // The two checks are independent, so both warnings can show together. In practice
                // the end field is the one that can be empty, because the range check clears it
                // and nothing here clears the start field.
                if(fromDate.getText().toString().equals("")){
                    FancyToast.makeText(this, getResources().getString(R.string.enter_startDate),
                            Toast.LENGTH_SHORT,FancyToast.WARNING,false).show();
                }
                if(toDate.getText().toString().equals("")){
                    FancyToast.makeText(this, getResources().getString(R.string.enter_endDate),
                            Toast.LENGTH_SHORT,FancyToast.WARNING,false).show();
                }
                // The request goes out only when both fields hold text.
                if(!fromDate.getText().toString().equals("") && !toDate.getText().toString().equals("")) {
                    loadingPB.setVisibility(View.VISIBLE);
                    openLayout.setVisibility(View.VISIBLE);
                    // Stays unclickable until one of the two callbacks re-enables it, so repeated
                    // taps cannot start overlapping requests.
                    searchBT.setClickable(false);
                    normalRL.setVisibility(View.VISIBLE);
                    // Collapses the panel, if it is open, to give the results room, and sets the
                    // same arrow state as the toggle.
                    if (searchLL.getVisibility() == View.VISIBLE) {
                        searchLL.setVisibility(View.GONE);
                        openLayout.animate().rotation(180);
                    }
                    attendancePresenter.getEmployeeAttendance(fromDate.getText().toString(), toDate.getText().toString());
                }
            }else{
                // Without a connection no request is made. ErrorActivity is opened with the
                // no-network flag instead.
                Intent i = new Intent(this, ErrorActivity.class);
                i.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(i);
            }
        });
    }

    @Override
    public void setEmployeeAttendanceList(AttendaceResponse attendaceResponse) {
        // Undoes the loading state set by the search click before the response is examined.
        loadingPB.setVisibility(View.GONE);
        searchBT.setClickable(true);
        // Logs 0 when the server list is null, so the log line itself never dereferences a null
        // list.
        Log.e("attendance",(attendaceResponse.getAttendanceList().getAttendnce() == null ? 0
                : attendaceResponse.getAttendanceList().getAttendnce().size()) + "");
        if (attendaceResponse.getAttendanceList().getAttendnce() != null) {
            List<Attendance> list = attendaceResponse.getAttendanceList().getAttendnce();
            List<Attendance> newList = new ArrayList<>();
            // keep only the records of the logged-in employee
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Both branches build the same list of entries whose employee id equals the
                // session's id. The loop serves API levels below 24, which lack streams.
                newList = list.stream().filter(attendance ->
                        attendance.getEmployeeId() == sessionManager.getEmployId()).collect(Collectors.toList());
            }else{
                for (int i = 0; i < list.size(); i++) {
                    if (sessionManager.getEmployId() == list.get(i).getEmployeeId()) {
                        newList.add(list.get(i));
                    }
                }
            }
            // Sorts ascending by getDatConvert's natural order, so the earliest record is listed
            // first.
            Collections.sort(newList, (attendance, attendance1) -> attendance.getDatConvert().compareTo(attendance1.getDatConvert()));
            // A fresh adapter and layout manager replace whatever the previous search showed.
            AttendanceAdapter adapter = new AttendanceAdapter(this, newList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            attendanceSearch.setLayoutManager(layoutManager);
            attendanceSearch.setAdapter(adapter);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(),
                    R.anim.layout_animation_from_bottom);
            attendanceSearch.setLayoutAnimation(controller);
            adapter.notifyDataSetChanged();
            // Writes the filtered, sorted list, overwriting the file left by the previous search.
            saveArrayList(newList);
            // An empty list after filtering shows the same no-results text as a null list from the
            // server.
            if(newList.size() == 0){
                noResults.setVisibility(View.VISIBLE);
            }else{
                noResults.setVisibility(View.GONE);
            }
        } else {
            noResults.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setErrorMessage(String message) {
        // Restores the same progress bar and button state as the success path, so a failed request
        // doesn't leave the search button locked.
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
        loadingPB.setVisibility(View.GONE);
        searchBT.setClickable(true);
    }

    // Clears the end date when it lies before the start date
    private void getDifferenceOfTwoDates(String startDate, String endDate) {
        // Skips the check while either field is empty, for example right after the end date was
        // cleared.
        if (!startDate.equals("") && !endDate.equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date startDay = null;
            Date endDay = null;
            try {
                startDay = formatter.parse(startDate);
                endDay = formatter.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = endDay.getTime() - startDay.getTime();
            long diffDays = diff / (24 * 60 * 60 * 1000);
            // TimeUnit truncates toward zero. An end date one day before the start gives
            // -86,400,000 ms, which becomes -1, so the end is cleared. The same day gives 0 and is
            // kept.
            int days = (int) java.util.concurrent.TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            Log.e("Days", "" + days);
            // Only the end date is cleared. The start is left alone, so a later search warns only
            // about the end date.
            if (days < 0) {
                FancyToast.makeText(this, getResources().getString(R.string.wrong_date),
                        Toast.LENGTH_SHORT, FancyToast.WARNING, false).show();
                toDate.setText("");
            }
        }
    }

    /**
     * Uses Locale.ENGLISH so the digits are ASCII and match the dd/MM/yyyy text the pickers
     * produce and the range check parses.
     */
    private void setTodayDate() {
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        String date = dateFormat.format(Calendar.getInstance().getTime());
        fromDate.setText(date);
        String todayDate = dateFormat.format(Calendar.getInstance().getTime());
        toDate.setText(todayDate);
    }
    /**
     * Serializes the whole list with Java object serialization into HRAPP.ser under getFilesDir().
     * Opening the stream without append replaces the file on every call.
     */
    private void saveArrayList(List<Attendance> arrayList){
        String state;
        state = Environment.getExternalStorageState();
        // The write is attempted only while external storage reports MEDIA_MOUNTED, although the
        // target file is in the app's files directory.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            try {
                File file = new File(getFilesDir(), "HRAPP.ser");
                FileOutputStream fos = new FileOutputStream(file);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(arrayList);
                os.close();
                Log.v("MyApp", "File has been written");
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("MyApp", "File didn't write");
            }
        }
    }
}
