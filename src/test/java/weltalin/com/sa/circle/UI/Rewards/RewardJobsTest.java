/*
 * Drives the reward search screen, reached through home tile 6, against a local HR server started
 * and stopped around each test. open() waits until the reward type spinner holds its three entries
 * and then clears earlier toasts. The tests combine a type position with a date range, using the
 * pick and search helpers from the attendance tests. They check the rows found, the no-results
 * view, and how an end date before the start date is refused.
 */
package weltalin.com.sa.circle.UI.Rewards;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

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
public class RewardJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static RewardActivity open() {
        MainActivity main = AppRun.start("ahmed", "2222");
        AppRun.tapTile(main, 6);
        RewardActivity p = AppRun.follow(RewardActivity.class);
        Spinner types = p.findViewById(R.id.SP_rewardType);
        // Waiting for three entries makes sure positions 1 and 2 exist before the tests select
        // them.
        AppRun.idleUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        ShadowToast.reset();
        return p;
    }

    @Test
    public void rewardsOfTypeAndDateRangeAreListed() {
        RewardActivity r = open();
        ((Spinner) r.findViewById(R.id.SP_rewardType)).setSelection(1);
        AppRun.idleUntil(() -> true);
        pick(r.findViewById(R.id.TV_activationFrom), 2026, 12, 1);
        pick(r.findViewById(R.id.TV_activationTo), 2026, 12, 16);
        List<View> rows = search(r, R.id.RV_rewardSearch);
        assertEquals(1, rows.size());
        assertEquals("مكافأة أداء", text(rows.get(0), R.id.TV_rewardName));
        assertEquals("03/12/2026", text(rows.get(0), R.id.TV_rewardDate));
        assertEquals("500.0", text(rows.get(0), R.id.TV_rewardValue));
    }

    @Test
    public void typeAndDatesFilterAndEndBeforeStartIsRefused() {
        RewardActivity r = open();
        Spinner types = r.findViewById(R.id.SP_rewardType);
        TextView to = r.findViewById(R.id.TV_activationTo);
        // A one-day range on 3 December with the spinner left at position 0 finds the reward,
        // while position 2 finds none.
        pick(r.findViewById(R.id.TV_activationFrom), 2026, 12, 3);
        pick(to, 2026, 12, 3);
        assertEquals(1, search(r, R.id.RV_rewardSearch).size());
        types.setSelection(2);
        AppRun.idleUntil(() -> true);
        assertEquals(0, search(r, R.id.RV_rewardSearch).size());
        assertEquals(View.VISIBLE, r.findViewById(R.id.TV_noResults).getVisibility());
        // The type is set back to position 0 so that only the dates decide the later checks.
        types.setSelection(0);
        AppRun.idleUntil(() -> true);
        // An end date of the 2nd, before the start date of the 3rd, is refused: the end field is
        // cleared, and a search without it shows enter_endDate.
        pick(to, 2026, 12, 2);
        assertEquals(r.getString(R.string.wrong_date), AppRun.toast());
        assertEquals("", to.getText().toString());
        r.findViewById(R.id.BT_search).performClick();
        assertEquals(r.getString(R.string.enter_endDate), AppRun.toast());
        assertEquals(View.INVISIBLE, r.findViewById(R.id.RV_rewardSearch).getVisibility());
        // The end field is empty after the refusal, so the start date can move to the 4th first.
        // The range 4 to 16 December leaves out the reward dated the 3rd.
        pick(r.findViewById(R.id.TV_activationFrom), 2026, 12, 4);
        pick(to, 2026, 12, 16);
        assertEquals(0, search(r, R.id.RV_rewardSearch).size());
    }
}
