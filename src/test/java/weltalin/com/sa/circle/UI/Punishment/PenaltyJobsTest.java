/*
 * Drives the penalty search screen under Robolectric against a local HR server that is started
 * before each test and stopped after it. open() logs in as ahmed, taps home tile 5 and waits for
 * the type spinner to be filled. The tests then set the date fields with the shared pick helper
 * and call search, which returns the result rows. They also edit the server's JSON state directly
 * to change what the next search gets back.
 */
package weltalin.com.sa.circle.UI.Punishment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;

import static org.junit.Assert.assertEquals;
import static weltalin.com.sa.circle.UI.EmployeeAttendance.AttendanceJobsTest.pick;
import static weltalin.com.sa.circle.UI.EmployeeAttendance.AttendanceJobsTest.search;
import static weltalin.com.sa.circle.AppRun.text;

@RunWith(RobolectricTestRunner.class)
public class PenaltyJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static PunishmentActivity open() {
        MainActivity main = AppRun.start("ahmed", "2222");
        AppRun.tapTile(main, 5);
        PunishmentActivity p = AppRun.follow(PunishmentActivity.class);
        Spinner types = p.findViewById(R.id.SP_process);
        // The spinner is filled after the screen opens, so the tests wait for a count of 3 to make
        // sure positions 1 and 2 exist before they call setSelection on it.
        AppRun.idleUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        // Toasts raised while the screen loads are cleared, so later toast checks see only those
        // the test causes.
        ShadowToast.reset();
        return p;
    }

    @Test
    public void penaltiesOfDateRangeShowTheirDetails() {
        PunishmentActivity p = open();
        // The range from 1 to 16 December 2026 contains the single seeded penalty, which is dated
        // 08/12/2026.
        pick(p.findViewById(R.id.TV_activationFrom), 2026, 12, 1);
        pick(p.findViewById(R.id.TV_activationTo), 2026, 12, 16);
        List<View> rows = search(p, R.id.RV_punishSearch);
        assertEquals(1, rows.size());
        View row = rows.get(0);
        assertEquals("تأخير", text(row, R.id.TV_process));
        assertEquals("تأخير", text(row, R.id.TV_penalityName));
        assertEquals(p.getString(R.string.simple), text(row, R.id.TV_punishDegree));
        assertEquals("08/12/2026", text(row, R.id.TV_activationDate));
        assertEquals("100.0", text(row, R.id.TV_punish));
        assertEquals("Late three times", text(row, R.id.TV_notes));

        // Once the server has no penalties left, the same search shows none of the earlier ones.
        AppRun.server.state().add("infractions", new JsonArray());
        // TV_noResults becomes visible when a search returns no rows.
        assertEquals(0, search(p, R.id.RV_punishSearch).size());
        assertEquals(View.VISIBLE, p.findViewById(R.id.TV_noResults).getVisibility());
    }

    @Test
    public void typeAndDatesFilterAndEndBeforeStartIsRefused() {
        PunishmentActivity p = open();
        Spinner types = p.findViewById(R.id.SP_process);
        TextView to = p.findViewById(R.id.TV_activationTo);
        pick(p.findViewById(R.id.TV_activationFrom), 2026, 12, 8);
        pick(to, 2026, 12, 8);
        // With a one-day range on 8 December, type position 2 gives no rows and position 1 gives
        // the one penalty. This shows that the type spinner is part of the query.
        types.setSelection(2);
        // The condition is already true, so this call only lets pending work run and the new
        // selection take effect before the search.
        AppRun.idleUntil(() -> true);
        assertEquals(0, search(p, R.id.RV_punishSearch).size());
        assertEquals(View.VISIBLE, p.findViewById(R.id.TV_noResults).getVisibility());
        types.setSelection(1);
        AppRun.idleUntil(() -> true);
        assertEquals(1, search(p, R.id.RV_punishSearch).size());
        // The end date is moved to the 16th before the start date moves to the 9th, so the start
        // date is never later than the end date. The range 9 to 16 December leaves out the penalty
        // dated the 8th.
        pick(to, 2026, 12, 16);
        pick(p.findViewById(R.id.TV_activationFrom), 2026, 12, 9);
        assertEquals(0, search(p, R.id.RV_punishSearch).size());

        // An end date of 1 December, before the start date of the 9th, is refused: a wrong_date
        // toast appears and the end field is cleared. A search with the end field empty then gives
        // enter_endDate and leaves the list INVISIBLE.
        pick(to, 2026, 12, 1);
        assertEquals(p.getString(R.string.wrong_date), AppRun.toast());
        assertEquals("", to.getText().toString());
        p.findViewById(R.id.BT_search).performClick();
        assertEquals(p.getString(R.string.enter_endDate), AppRun.toast());
        assertEquals(View.INVISIBLE, p.findViewById(R.id.RV_punishSearch).getVisibility());
    }
}
