/*
 * Checks the employee's excuse agenda and status board against excuses filed on the server before
 * each test. setUp files four excuses and keeps the first one's id as pending. agenda opens the
 * agenda from ahmed's excuse menu and waits for the type spinner to hold 3 entries. Then
 * ExcuseRun.search returns result rows and statuses reads their status texts in order. The tests
 * cover listing, read-only details, deleting a pending excuse, filters, the calendar view, date
 * checks and the pie chart of counts by status.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static weltalin.com.sa.circle.UI.ExcusesScreen.ExcuseRun.excuses;
import static weltalin.com.sa.circle.AppRun.text;

/** The employee's board and agenda over excuses filed, approved and refused elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class ExcuseAgendaTest {
    /**
     * Id of the excuse that stays in processing; the delete test checks that this id is gone.
     */
    private long pending;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Four excuses are filed fresh for each test; ahmed's views show three, and the board and
        // filters below are traced from them.
        pending = ExcuseRun.file(2, 1, "08:00:00", "09:00:00", 1);
        ExcuseRun.file(2, 1, "10:00:00", "11:00:00", 2);
        ExcuseRun.file(2, 2, "12:00:00", "13:00:00", 3);
        ExcuseRun.file(3, 1, "08:00:00", "09:00:00", 1);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static ExcuseAgendaActivity agenda() {
        ExcuseRun.menu("ahmed", "2222").findViewById(R.id.LL_empAgenda).performClick();
        ExcuseAgendaActivity a = AppRun.follow(ExcuseAgendaActivity.class);
        // The filter and search controls can't be used until the type spinner has its 3 entries.
        ExcuseRun.loaded(a, R.id.SP_excuseType, 3);
        return a;
    }

    /**
     * Status texts in row order, so a list can be compared in one assertion.
     */
    private static List<String> statuses(List<View> rows) {
        String[] s = new String[rows.size()];
        for (int i = 0; i < s.length; i++) s[i] = text(rows.get(i), R.id.TV_status);
        return Arrays.asList(s);
    }

    @Test
    public void agendaListsOwnExcusesOpensOneAndDeletesPending() {
        ExcuseAgendaActivity a = agenda();
        // The three own excuses come back as processing, approved and refused, in that order.
        List<View> rows = ExcuseRun.search(a, 3);
        assertEquals(Arrays.asList(a.getString(R.string.processing), a.getString(R.string.approved), a.getString(R.string.refused)), statuses(rows));
        // Only the row still in processing offers delete; decided rows hide the button.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.BT_delete).getVisibility());
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.BT_delete).getVisibility());
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.BT_delete).getVisibility());

        // A row opens read-only.
        rows.get(1).findViewById(R.id.LL_excuse).performClick();
        ExcuseAssignmentActivity d = AppRun.follow(ExcuseAssignmentActivity.class);
        assertEquals("إذن شخصي", text(d, R.id.TV_excuseType));
        assertEquals(ExcuseRun.TODAY, text(d, R.id.TV_date));
        assertEquals("10:00:00", text(d, R.id.TV_from));
        assertEquals("11:00:00", text(d, R.id.TV_to));
        // Opened from the agenda, the details screen hides its action bar and disables notes, so
        // it can't be changed.
        assertEquals(View.GONE, d.findViewById(R.id.RL_action).getVisibility());
        assertFalse(((EditText) d.findViewById(R.id.TV_notes)).isEnabled());

        // Deleting the pending one asks first.
        rows.get(0).findViewById(R.id.BT_delete).performClick();
        // Delete first asks for confirmation with the delete_Excuse message; the row is removed
        // only after it is confirmed.
        ExcuseRun.confirm(a.getString(R.string.delete_Excuse));
        assertEquals("طلب الإذن تم حذفه", AppRun.toast());
        // Of the four filed, three remain, and none of them has the pending id.
        assertEquals(3, excuses().size());
        assertFalse(excuses().stream().anyMatch(x -> x.get("Id").getAsLong() == pending));
        assertEquals(Arrays.asList(a.getString(R.string.approved), a.getString(R.string.refused)),
                statuses(AppRun.rows(a.findViewById(R.id.RV_excuseSearch))));
    }

    @Test
    public void agendaFiltersShowsCalendarAndChecksDates() {
        ExcuseAgendaActivity a = agenda();
        // Status index 2 keeps only the approved excuse.
        AppRun.select(a.findViewById(R.id.SP_status), 2);
        assertEquals(Arrays.asList(a.getString(R.string.approved)), statuses(ExcuseRun.search(a, 1)));
        // Reopens the filter panel, so the status can be reset and the type set next.
        a.findViewById(R.id.IV_openLayout).performClick();
        AppRun.select(a.findViewById(R.id.SP_status), 0);
        // Type index 2 with any status leaves only the refused excuse.
        AppRun.select(a.findViewById(R.id.SP_excuseType), 2);
        assertEquals(Arrays.asList(a.getString(R.string.refused)), statuses(ExcuseRun.search(a, 1)));

        // The calendar shows today's three excuses.
        a.findViewById(R.id.IV_openLayout).performClick();
        AppRun.select(a.findViewById(R.id.SP_excuseType), 0);
        // With all filters cleared, the calendar view replaces the list and shows today's three
        // excuses.
        a.findViewById(R.id.IV_calender).performClick();
        ExcuseRun.search(a, 3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.RL_calendarAgenda).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.RL_normalAgenda).getVisibility());
        RecyclerView day = a.findViewById(R.id.calendar_view).findViewById(R.id.RV_dayEvents);
        assertEquals(3, day.getAdapter().getItemCount());

        // A start after the end clears the end; searching then asks for it.
        a.findViewById(R.id.ET_from).performClick();
        DatePickerDialog p = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The first day two months ahead is after the default end date, so it triggers the
        // wrong_date rule.
        LocalDate later = LocalDate.now().withDayOfMonth(1).plusMonths(2);
        p.updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        // Pressing the positive button sends the picked date to the screen, as a user's OK would.
        p.onClick(p, DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.wrong_date), AppRun.toast());
        assertEquals("", text(a, R.id.ET_to));
        a.findViewById(R.id.BT_search).performClick();
        assertTrue(AppRun.toast().contains(a.getString(R.string.enter_endDate)));
    }

    @Test
    public void boardChartsOwnExcusesOfTheTypeByStatus() throws Exception {
        ExcuseRun.menu("ahmed", "2222").findViewById(R.id.LL_empExcuseBoard).performClick();
        ExcuseBoardActivity b = AppRun.follow(ExcuseBoardActivity.class);
        ExcuseRun.loaded(b, R.id.SP_excuseType, 3);
        b.findViewById(R.id.BT_search).performClick();
        // The board won't search without an excuse type and says so in a toast.
        assertTrue(AppRun.toast().contains(b.getString(R.string.choose_excuse_type)));

        // For type 1 the user has one approved and one processing excuse, so each gets "1 50.0"
        // and refused gets "0 0.0": count, then percentage of 2.
        AppRun.select(b.findViewById(R.id.SP_excuseType), 1);
        assertEquals(Arrays.asList(b.getString(R.string.approved) + " 1 50.0", b.getString(R.string.processing) + " 1 50.0",
                b.getString(R.string.refused) + " 0 0.0"), ExcuseRun.pie(b));
        assertEquals(View.VISIBLE, b.findViewById(R.id.pieExcuse).getVisibility());
    }
}
