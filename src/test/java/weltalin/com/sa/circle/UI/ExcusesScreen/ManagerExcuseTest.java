/*
 * Robolectric tests of the manager's cards in the Excuses menu. Requests are seeded straight into
 * the server state with ExcuseRun.file, and the tests read them back by id after each action.
 * agenda() logs in as the manager and opens the agenda card. It waits for the department and type
 * spinners and returns the ActivityController, so a test can pause and resume the screen to make
 * it reload its list. decide() runs one decision end to end: it opens a row's assignment screen,
 * checks the buttons, types the notes, confirms the dialog and expects the screen to close.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weltalin.com.sa.circle.UI.ExcusesScreen.ExcuseRun.excuses;
import static weltalin.com.sa.circle.AppRun.text;
import static weltalin.com.sa.circle.AppRun.time;

/** The manager's cards of the Excuses menu: agenda decisions, a request for an employee, the board. */
@RunWith(RobolectricTestRunner.class)
public class ManagerExcuseTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * The controller is returned instead of the activity because the tests call pause().resume()
     * on it to get a fresh list after a decision.
     */
    private static ActivityController<ManagerExcuseAgendaActivity> agenda() {
        ExcusesActivity menu = ExcuseRun.menu("manager", "1111");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.LL_manager).getVisibility());
        menu.findViewById(R.id.LL_managerExcuseAgenda).performClick();
        ActivityController<ManagerExcuseAgendaActivity> c = AppRun.go(ManagerExcuseAgendaActivity.class);
        // Both spinners must hold their 3 server entries before any selection by position.
        ExcuseRun.loaded(c.get(), R.id.SP_department, 3);
        ExcuseRun.loaded(c.get(), R.id.SP_excuseType, 3);
        return c;
    }

    private static JsonObject excuse(long id) {
        // The key is "Id" with a capital I, as ExcuseRun.file seeds it. get() throws if no request
        // matches, which fails the test.
        return excuses().stream().filter(x -> x.get("Id").getAsLong() == id).findFirst().get();
    }

    /** Opens a row, checks the accept button shows as given, and decides: accept or reject, with notes. */
    private static void decide(View row, int acceptShown, boolean accept, String notes) {
        row.findViewById(R.id.LL_excuse).performClick();
        ExcuseAssignmentActivity d = AppRun.follow(ExcuseAssignmentActivity.class);
        // acceptShown is VISIBLE for a pending request and GONE for one already approved. Reject
        // shows in both cases.
        assertEquals(acceptShown, d.findViewById(R.id.BT_accept).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.BT_reject).getVisibility());
        ((EditText) d.findViewById(R.id.TV_notes)).setText(notes);
        // Notes typed before a look at another screen are still there on return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(d);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d);
        d.findViewById(accept ? R.id.BT_accept : R.id.BT_reject).performClick();
        // confirm checks the dialog message, which is confirm_assignment for accept and
        // delete_assignment for reject, and then presses OK.
        ExcuseRun.confirm(d.getString(accept ? R.string.confirm_assignment : R.string.delete_assignment));
        // The result toast is read but its text is not checked.
        AppRun.toast();
        assertTrue(d.isFinishing());
    }

    @Test
    public void managerApprovesEmployeeExcuseAndTheAgendaShowsIt() throws Exception {
        // This seeds a pending Personal request of employee 2 for today. The id is the current
        // count plus one, so it is 1 here.
        long id = ExcuseRun.file(2, 1, "08:00:00", "09:00:00", 1);
        ActivityController<ManagerExcuseAgendaActivity> c = agenda();
        ManagerExcuseAgendaActivity a = c.get();
        View row = ExcuseRun.search(a, 1).get(0);
        assertEquals("أحمد علي", text(row, R.id.TV_employeeName));
        assertEquals(a.getString(R.string.processing), text(row, R.id.TV_status));
        assertEquals(View.GONE, row.findViewById(R.id.BT_delete).getVisibility());

        decide(row, View.VISIBLE, true, "");
        // Accepting sets status 2 (approved) in the server state.
        assertEquals(2, excuse(id).get("excuseStatusId").getAsLong());
        // After the resume, the test waits until loading ends before it reads the reloaded row.
        c.pause().resume();
        AppRun.idleUntil(() -> a.findViewById(R.id.PB_loading).getVisibility() != View.VISIBLE);
        assertEquals(a.getString(R.string.approved), text(AppRun.rows(a.findViewById(R.id.RV_excuseSearch)).get(0), R.id.TV_status));
    }

    @Test
    public void managerRejectsPendingAndApprovedExcusesAndFilters() throws Exception {
        // The seeds are stored in order as ids 1 (pending), 2 (approved) and 3 (employee 3, type
        // 2, pending).
        long p = ExcuseRun.file(2, 1, "08:00:00", "09:00:00", 1), ap = ExcuseRun.file(2, 1, "10:00:00", "11:00:00", 2);
        ExcuseRun.file(3, 2, "08:00:00", "09:00:00", 1);
        ActivityController<ManagerExcuseAgendaActivity> c = agenda();
        ManagerExcuseAgendaActivity a = c.get();
        // Sara's department and name narrow the list to her excuse.
        AppRun.select(a.findViewById(R.id.SP_department), 2);
        AppRun.select(a.findViewById(R.id.SP_employeeName), 1);
        assertEquals("سارة محمد", text(ExcuseRun.search(a, 1).get(0), R.id.TV_employeeName));
        a.findViewById(R.id.IV_openLayout).performClick();
        // With the department cleared to position 0 and type position 1 chosen, only employee 2's
        // two type 1 requests match. They list as pending first and approved second.
        AppRun.select(a.findViewById(R.id.SP_department), 0);
        AppRun.select(a.findViewById(R.id.SP_excuseType), 1);
        List<View> rows = ExcuseRun.search(a, 2);

        decide(rows.get(0), View.VISIBLE, false, "No cover");
        assertEquals(3, excuse(p).get("excuseStatusId").getAsLong());
        // Rejecting stores status 3 and saves the typed notes as approvalNotes.
        assertEquals("No cover", excuse(p).get("approvalNotes").getAsString());
        // An approved excuse of today can still be refused, and only refused.
        decide(rows.get(1), View.GONE, false, "");
        assertEquals(3, excuse(ap).get("excuseStatusId").getAsLong());

        c.pause().resume();
        AppRun.idleUntil(() -> a.findViewById(R.id.PB_loading).getVisibility() != View.VISIBLE);
        rows = AppRun.rows(a.findViewById(R.id.RV_excuseSearch));
        assertEquals(a.getString(R.string.refused), text(rows.get(0), R.id.TV_status));
        assertEquals(a.getString(R.string.refused), text(rows.get(1), R.id.TV_status));
        // A refused one leaves nothing to decide.
        rows.get(0).findViewById(R.id.LL_excuse).performClick();
        // For a refused request the whole action area is hidden, so it cannot be decided again.
        assertEquals(View.GONE, AppRun.follow(ExcuseAssignmentActivity.class).findViewById(R.id.RL_action).getVisibility());
    }

    @Test
    public void managerFilesAllocatedExcuseForEmployee() {
        ExcuseRun.menu("manager", "1111").findViewById(R.id.LL_managerExcuseRequest).performClick();
        ManagerExcuseRequestActivity a = AppRun.follow(ManagerExcuseRequestActivity.class);
        ExcuseRun.loaded(a, R.id.SP_department, 3);
        ExcuseRun.loaded(a, R.id.SP_excuseType, 3);
        // With nothing chosen, one toast names each of the five missing fields, department and
        // employee included.
        a.findViewById(R.id.BT_send).performClick();
        String t = AppRun.toast();
        for (int id : new int[]{R.string.enter_startTime, R.string.enter_endTime, R.string.choose_excuse_type, R.string.enter_department, R.string.enter_employee_name})
            assertTrue(t, t.contains(a.getString(id)));

        AppRun.select(a.findViewById(R.id.SP_department), 1);
        // The employee spinner fills only after a department is chosen, so the test waits for its
        // 2 entries.
        ExcuseRun.loaded(a, R.id.SP_employeeName, 2);
        AppRun.select(a.findViewById(R.id.SP_employeeName), 1);
        AppRun.select(a.findViewById(R.id.SP_excuseType), 2);
        time(a, R.id.ET_from, 8, 0);
        time(a, R.id.ET_to, 7, 0);
        assertEquals(a.getString(R.string.wrong_hour), AppRun.toast());
        time(a, R.id.ET_to, 13, 0);
        // 8:00 to 13:00 is 300 minutes, over the 240 limit, so the end is cleared. 8:00 to 11:00
        // (180 minutes) is then accepted for type 2.
        assertEquals(a.getString(R.string.exceed_time) + " 240.0", AppRun.toast());
        assertEquals("", text(a, R.id.ET_to));
        time(a, R.id.ET_to, 11, 0);
        ((EditText) a.findViewById(R.id.ET_notes)).setText("Client meeting");
        a.findViewById(R.id.BT_send).performClick();
        assertEquals("تم إرسال طلب الإذن", AppRun.toast());
        assertTrue(a.isFinishing());

        JsonObject x = excuses().get(0);
        assertEquals(2, x.get("employeeId").getAsLong());
        // The manager is the creator (1) and employee 2 is the subject. The request is stored as
        // allocated and already approved (status 2).
        assertEquals(1, x.get("creatorId").getAsLong());
        assertEquals(2, x.get("excuseTypeId").getAsLong());
        assertEquals(ExcuseRun.TODAY, x.get("excuseDate").getAsString());
        assertEquals("08:00:00", x.get("fromTime").getAsString());
        assertEquals("11:00:00", x.get("toTime").getAsString());
        assertEquals("Client meeting", x.get("notes").getAsString());
        assertTrue(x.get("isAllocated").getAsBoolean());
        assertEquals(2, x.get("excuseStatusId").getAsLong());
    }

    @Test
    public void managerBoardChartsTheChosenEmployee() throws Exception {
        // Employee 2 has type 1 approved, type 1 refused and type 2 pending; employee 3 has type 1
        // pending.
        ExcuseRun.file(2, 1, "08:00:00", "09:00:00", 2);
        ExcuseRun.file(2, 1, "10:00:00", "11:00:00", 3);
        ExcuseRun.file(2, 2, "12:00:00", "13:00:00", 1);
        ExcuseRun.file(3, 1, "08:00:00", "09:00:00", 1);
        ExcuseRun.menu("manager", "1111").findViewById(R.id.LL_managerExcuseBoard).performClick();
        ManagerExcuseBoardActivity b = AppRun.follow(ManagerExcuseBoardActivity.class);
        ExcuseRun.loaded(b, R.id.SP_department, 3);
        ExcuseRun.loaded(b, R.id.SP_excuseType, 3);
        b.findViewById(R.id.BT_search).performClick();
        String t = AppRun.toast();
        // Searching the board with nothing chosen names the missing type, department and employee
        // in one toast.
        for (int id : new int[]{R.string.choose_excuse_type, R.string.choose_department, R.string.choose_employee})
            assertTrue(t, t.contains(b.getString(id)));

        AppRun.select(b.findViewById(R.id.SP_department), 1);
        ExcuseRun.loaded(b, R.id.SP_employeeName, 2);
        AppRun.select(b.findViewById(R.id.SP_employeeName), 1);
        AppRun.select(b.findViewById(R.id.SP_excuseType), 1);
        // Only employee 2's type 1 requests count here: one approved and one refused. pie joins
        // each slice's label, which carries the count, with its value, the percent, so 1 of 2
        // gives "1 50.0" and the empty pending slice gives "0 0.0".
        assertEquals(Arrays.asList(b.getString(R.string.approved) + " 1 50.0", b.getString(R.string.processing) + " 0 0.0",
                b.getString(R.string.refused) + " 1 50.0"), ExcuseRun.pie(b));
    }
}
