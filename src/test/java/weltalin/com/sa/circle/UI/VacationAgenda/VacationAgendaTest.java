/*
 * Robolectric tests of an employee's own leave agenda. setUp seeds employee 2's pending casual day
 * today and an approved annual request for days 3 to 4. search() clicks search and waits until the
 * loading bar is gone and the list holds the expected number of rows. The manager agenda test
 * reuses search(). filter() picks a value in the search panel, reopening the panel if it is
 * hidden. The tests check row contents, the read-only detail and work-flow screens, the filters,
 * the calendar view and deletion behind a confirmation.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.VocationsScreen.VacationAssignmentActivity;
import weltalin.com.sa.circle.mvvm.view.notification.WorkFlowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static weltalin.com.sa.circle.AppRun.date;
import static weltalin.com.sa.circle.AppRun.day;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.fresh;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.open;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.leave;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.requests;
import static weltalin.com.sa.circle.AppRun.select;
import static weltalin.com.sa.circle.AppRun.setDate;
import static weltalin.com.sa.circle.AppRun.text;

@RunWith(RobolectricTestRunner.class)
public class VacationAgendaTest {
    @Before
    public void setUp() throws Exception {
        fresh();
        AppRun.startServer();
        // Ahmed's own pending casual day today, and two annual days his manager filed (approved).
        leave(2, 2, 0, 0, 1);
        // Annual leave from day 3 to day 4 gives numOfDays 4-3+1 = 2. Status 2 adds a second
        // work-flow entry.
        leave(2, 1, 3, 4, 2);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Searches from a month back to a month on and gives the rows shown. */
    static List<View> search(Activity a, int count) {
        // The list is fetched once the search button is clicked.
        RecyclerView rv = a.findViewById(R.id.RV_vocationSearch);
        a.findViewById(R.id.BT_search).performClick();
        View loading = a.findViewById(R.id.PB_loading);
        // The wait ends only once loading has stopped and the adapter holds exactly count items.
        // count must therefore match what the filters should return.
        AppRun.idleUntil(() -> loading.getVisibility() != View.VISIBLE && rv.getAdapter().getItemCount() == count);
        return AppRun.rows(rv);
    }

    /** Chooses a filter in the search panel, opening the panel first as a search closes it. */
    static void filter(Activity a, int spinner, int position) {
        // The panel is opened only when it is not visible, so a panel that is already open is left
        // as it is.
        if (a.findViewById(R.id.LL_agenda).getVisibility() != View.VISIBLE) a.findViewById(R.id.IV_openLayout).performClick();
        select(a.findViewById(spinner), position);
    }

    static AgendaActivity agenda() {
        AgendaActivity a = open("ahmed", "2222", R.id.LL_empAgenda, AgendaActivity.class);
        // The employee screen's dates are set only after the leave-type spinner has its adapter.
        AppRun.idleUntil(() -> ((Spinner) a.findViewById(R.id.SP_vocationType)).getAdapter() != null);
        setDate(a, R.id.ET_from, day(-30));
        setDate(a, R.id.ET_to, day(30));
        return a;
    }

    @Test
    public void employeeSeesOwnRequestsAndOpensOneReadOnly() {
        AgendaActivity a = agenda();
        List<View> rows = search(a, 2);
        // The approved request is listed first (index 0) and the pending one second.
        View pending = rows.get(1), approved = rows.get(0);
        assertEquals(date(day(0)), text(pending, R.id.TV_startDate));
        assertEquals(a.getString(R.string.processing), text(pending, R.id.TV_status));
        // The approved request ends on day 4, as seeded.
        assertEquals(date(day(4)), text(approved, R.id.TV_endDate));
        assertEquals(a.getString(R.string.approved), text(approved, R.id.TV_status));
        assertEquals("سنوية", text(approved, R.id.TV_vocation));
        approved.findViewById(R.id.LL_vacation).performClick();
        VacationAssignmentActivity view = AppRun.follow(VacationAssignmentActivity.class);
        assertEquals("سنوية", text(view, R.id.TV_vocation));
        // The count "2" is the seeded numOfDays for days 3 to 4.
        assertEquals("2", text(view, R.id.TV_vocationCount));
        // Read-only view: the action area is hidden and the notes field is disabled.
        assertEquals(View.GONE, view.findViewById(R.id.RL_action).getVisibility());
        assertFalse(view.findViewById(R.id.TV_notes).isEnabled());
        view.findViewById(R.id.IV_work_flow).performClick();
        WorkFlowActivity flow = AppRun.follow(WorkFlowActivity.class);
        // The approved seed carries two work-flow entries (submitted and approved), hence two
        // items.
        assertEquals(2, ((RecyclerView) flow.findViewById(R.id.RV_work_flow)).getAdapter().getItemCount());
    }

    @Test
    public void agendaFiltersShowsCalendarAndDeletesPending() {
        AgendaActivity a = agenda();
        // Status position 1 keeps only the pending request, which starts today.
        filter(a, R.id.SP_vocationStatus, 1);
        assertEquals(date(day(0)), text(search(a, 1).get(0), R.id.TV_startDate));
        // Status is reset first. Type 1 with leave 1 then narrows the list to the annual request
        // starting on day 3.
        filter(a, R.id.SP_vocationStatus, 0);
        filter(a, R.id.SP_vocationType, 1);
        filter(a, R.id.SP_vocation, 1);
        assertEquals(date(day(3)), text(search(a, 1).get(0), R.id.TV_startDate));
        // The month calendar lists the day's request below the grid (today until a day is tapped).
        filter(a, R.id.SP_vocationType, 0);
        a.findViewById(R.id.IV_calender).performClick();
        search(a, 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.RL_calendarAgenda).getVisibility());
        // Today's day list holds the single request that falls on today, the pending casual day.
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.RV_dayEvents)).getAdapter().getItemCount());
        // Only the pending request that has not started may be deleted, after a confirmation.
        a.findViewById(R.id.IV_table).performClick();
        List<View> rows = search(a, 2);
        // Only the pending request that has not started (row 1) shows a delete button; the
        // approved one hides it.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.BT_delete).getVisibility());
        rows.get(1).findViewById(R.id.BT_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, requests());
        rows.get(1).findViewById(R.id.BT_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming deletes the request on the server, and the next search finds only the day-3
        // annual request.
        assertEquals("طلب الإجازة تم حذفه", AppRun.toast());
        assertEquals(1, requests());
        assertEquals(date(day(3)), text(search(a, 1).get(0), R.id.TV_startDate));
    }
}
