/*
 * Keeps a month cursor pinned to day 1 and a selected day. Each change (the month buttons, a cell
 * tap, updateCalendars) calls showMonth, which rewrites all 42 cells and builds a new EventAdapter
 * for the selected day. Every cell carries its date as a Calendar tag, which is how a tap knows
 * which day it hit. Requests are matched to days by the calendar date of getLeaveDate only,
 * ignoring the time of day.
 */
package weltalin.com.sa.circle.UI.VacationAgenda.customcalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.Leave;
import weltalin.com.sa.circle.Enumeration.EN_RequestType;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.VacationAgenda.EventAdapter;

/**
 * Month calendar of the agenda screens: a header that moves between months, a six-week grid of
 * days in which each day holding a request is coloured by the request's status, and below it the
 * requests of the tapped day (today until a day is tapped) listed by EventAdapter.
 */
public class CalendarView extends LinearLayout {

    /**
     * Kept on day 1 of the shown month, so adding or subtracting months never clamps the day, and
     * showMonth can start counting from the first.
     */
    private final Calendar month = Calendar.getInstance();
    private Calendar selectedDay = Calendar.getInstance();
    private List<Leave> leaves = new ArrayList<>();
    private int eventType = EN_RequestType.Vacation.getValue();
    private AppCompatTextView monthTV;
    private RecyclerView dayEventsRV;
    /**
     * Six rows of seven always fit a month. A 31-day month starting in the last column needs 6 +
     * 31 = 37 cells, which is no more than 42.
     */
    private final AppCompatTextView[] cells = new AppCompatTextView[42];

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.custom_calendar, this, true);
        monthTV = findViewById(R.id.TV_month);
        dayEventsRV = findViewById(R.id.RV_dayEvents);
        dayEventsRV.setLayoutManager(new LinearLayoutManager(context));
        // Pinning the cursor here, before any month arithmetic, stops a start date such as the
        // 31st shifting when a month is added.
        month.set(Calendar.DAY_OF_MONTH, 1);

        findViewById(R.id.BT_previousMonth).setOnClickListener(v -> {
            month.add(Calendar.MONTH, -1);
            showMonth();
        });
        findViewById(R.id.BT_nextMonth).setOnClickListener(v -> {
            month.add(Calendar.MONTH, 1);
            showMonth();
        });

        // Week day names start at the locale's first day of the week, as the grid does.
        LinearLayout weekDays = findViewById(R.id.LL_weekDays);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // getShortWeekdays is indexed 1 to 7 with Sunday as 1. When the week starts on Monday
            // (2), i = 0 gives index 2 (Monday) and i = 6 gives (1 + 6) % 7 + 1 = 1 (Sunday).
            weekDays.addView(newCell(names[(month.getFirstDayOfWeek() - 1 + i) % 7 + 1]));
        }
        LinearLayout days = findViewById(R.id.LL_days);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                AppCompatTextView cell = newCell("");
                // Reads the tag that showMonth sets, so taps work only after the constructor's
                // showMonth call. Tapping a greyed day from a neighbouring month selects it but
                // keeps the shown month.
                cell.setOnClickListener(v -> {
                    selectedDay = (Calendar) v.getTag();
                    showMonth();
                });
                // Row-major order, matching the order in which showMonth walks the cells.
                cells[row * 7 + i] = cell;
                week.addView(cell);
            }
            days.addView(week);
        }
        showMonth();
    }

    /**
     * Takes the requests to mark, one Leave per day, and the kind of request
     * (EN_RequestType value) that picks EventAdapter's row layout.
     */
    public void updateCalendars(List<Leave> leaves, int eventType) {
        // A null list becomes an empty one, so leavesOf can always iterate.
        this.leaves = leaves != null ? leaves : new ArrayList<>();
        this.eventType = eventType;
        showMonth();
    }

    private AppCompatTextView newCell(String text) {
        AppCompatTextView cell = new AppCompatTextView(getContext());
        // 40 dp converted to pixels; a width of 0 with weight 1 splits each row into seven equal
        // cells.
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new LayoutParams(0, height, 1));
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        return cell;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Compares year and day-of-year only, so any two times on the same date match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private List<Leave> leavesOf(Calendar day) {
        List<Leave> dayLeaves = new ArrayList<>();
        // One Calendar is reused to convert each request's date.
        Calendar date = Calendar.getInstance();
        for (Leave leave : leaves) {
            // Requests without a date never mark a day.
            if (leave.getLeaveDate() == null) continue;
            date.setTime(leave.getLeaveDate());
            if (sameDay(date, day)) dayLeaves.add(leave);
        }
        return dayLeaves;
    }

    /**
     * Fills the grid from the week holding the month's first day. A marked day takes the colour
     * of its first request's status; days of other months are greyed and the selected day bold.
     */
    private void showMonth() {
        monthTV.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        Calendar day = (Calendar) month.clone();
        // Steps back to the first grid column. With weeks starting on Monday and the month
        // starting on a Wednesday (4), (4 - 2 + 7) % 7 = 2, so the grid starts two days earlier.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        Calendar today = Calendar.getInstance();
        for (AppCompatTextView cell : cells) {
            cell.setTag(day.clone());
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // Both today and the selected day are shown in bold.
            cell.setTypeface(null, sameDay(day, selectedDay) || sameDay(day, today) ? Typeface.BOLD : Typeface.NORMAL);
            List<Leave> dayLeaves = leavesOf(day);
            // Only the month field is compared; the grid never spans more than the cursor month
            // and its two neighbours, so December and January still differ.
            int text = day.get(Calendar.MONTH) == month.get(Calendar.MONTH) ? R.color.black : R.color.greyed_out;
            if (dayLeaves.isEmpty()) {
                cell.setBackgroundColor(ContextCompat.getColor(getContext(),
                        sameDay(day, selectedDay) ? R.color.highlight : android.R.color.transparent));
            } else {
                // Only the first request of the day counts. A getLeaveType value that matches none
                // of the three statuses, or is null, keeps colorPrimary.
                Long status = dayLeaves.get(0).getLeaveType();
                int color = R.color.colorPrimary;
                if (EN_statusType.Approved.getValue().equals(status)) color = R.color.lightGreen;
                else if (EN_statusType.Pending.getValue().equals(status)) color = R.color.pending;
                else if (EN_statusType.Refused.getValue().equals(status)) color = R.color.red;
                cell.setBackgroundColor(ContextCompat.getColor(getContext(), color));
                // White text replaces black or grey on any coloured day.
                text = R.color.white;
            }
            cell.setTextColor(ContextCompat.getColor(getContext(), text));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Rebuilt on every refresh, so the list always follows selectedDay and the latest
        // requests.
        dayEventsRV.setAdapter(new EventAdapter(getContext(), leavesOf(selectedDay), eventType));
    }
}
