/*
 * Robolectric tests of the manager's leave agenda. setUp clears static state and starts the
 * in-process server, then seeds two pending requests from the manager's team. agenda() logs in as
 * the manager, waits for the lookup lists and widens the date range. row() opens one request's
 * assignment screen, and decide() types notes, presses a decision button, confirms the dialog and
 * returns the toast. request() and lastNotification() read the server's stored state back. The
 * calls must run in the order agenda, row, decide, because decide asserts that the assignment
 * screen has finished.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.VocationsScreen.VacationAssignmentActivity;
import weltalin.com.sa.circle.mvvm.view.notification.WorkFlowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weltalin.com.sa.circle.AppRun.rows;
import static weltalin.com.sa.circle.AppRun.text;
import static weltalin.com.sa.circle.UI.VacationAgenda.VacationAgendaTest.search;
import static weltalin.com.sa.circle.AppRun.setDate;
import static weltalin.com.sa.circle.AppRun.day;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.fresh;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.open;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.leave;

@RunWith(RobolectricTestRunner.class)
public class ManagerVacationAgendaTest {
    @Before
    public void setUp() throws Exception {
        // fresh() resets the static refresh flag to 0, which is why the approval test can later
        // expect it to be exactly 1.
        fresh();
        AppRun.startServer();
        // Pending requests of the manager's team: Ahmed's casual day today, Sara's annual day tomorrow.
        leave(2, 2, 0, 0, 1);
        // Employee 3, leave 1, from day 1 to day 1, pending. It is seeded second, so it sits at
        // index 1 of leaveRequests and is read back with request(1).
        leave(3, 1, 1, 1, 1);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    static ManagerVacationAgendaActivity agenda() {
        ManagerVacationAgendaActivity a = open("manager", "1111", R.id.LL_manageAgenda, ManagerVacationAgendaActivity.class);
        // The department and leave-type lists load asynchronously, so the dates are set only after
        // both spinners have adapters.
        AppRun.idleUntil(() -> ((Spinner) a.findViewById(R.id.SP_department)).getAdapter() != null
                && ((Spinner) a.findViewById(R.id.SP_vocationType)).getAdapter() != null);
        // The range runs from a month back to a month ahead, so both seeded days (today and
        // tomorrow) fall inside it.
        setDate(a, R.id.ET_from, day(-30));
        setDate(a, R.id.ET_to, day(30));
        return a;
    }

    /** Opens the team member's row and gives the assignment screen. */
    static VacationAssignmentActivity row(ManagerVacationAgendaActivity a, String name) {
        // search waits for exactly two rows. Every row whose name matches is clicked, and follow
        // then returns the assignment screen that was started.
        for (View r : search(a, 2))
            if (text(r, R.id.TV_employeeName).equals(name)) r.findViewById(R.id.LL_vacation).performClick();
        return AppRun.follow(VacationAssignmentActivity.class);
    }

    /** Taps a decision button, confirms it and gives the stand-in's answer shown. */
    static String decide(VacationAssignmentActivity v, int button, String notes) {
        ((TextView) v.findViewById(R.id.TV_notes)).setText(notes);
        // The decision button raises a confirmation AlertDialog, and its positive button commits
        // the decision.
        v.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast is captured before the finishing check so that it can be returned to the
        // caller.
        String toast = AppRun.toast();
        assertTrue(v.isFinishing());
        return toast;
    }

    static JsonObject request(int i) {
        // Index i follows insertion order: seeds first, in the order setUp calls leave.
        return AppRun.server.state().getAsJsonArray("leaveRequests").get(i).getAsJsonObject();
    }

    static JsonObject lastNotification() {
        com.google.gson.JsonArray n = AppRun.server.state().getAsJsonArray("notifications");
        // Returns the most recently appended notification. With an empty array, get(-1) throws
        // IndexOutOfBoundsException.
        return n.get(n.size() - 1).getAsJsonObject();
    }

    @Test
    public void managerApprovesTeamRequest() {
        ManagerVacationAgendaActivity a = agenda();
        VacationAssignmentActivity v = row(a, "أحمد علي");
        assertEquals(View.VISIBLE, v.findViewById(R.id.BT_accept).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.BT_reject).getVisibility());
        // The employee's balance opens under its header: casual 6 days, 1 held by this request.
        RecyclerView balance = v.findViewById(R.id.RV_balance);
        // The balance list stays hidden until its header is clicked.
        assertEquals(View.GONE, balance.getVisibility());
        v.findViewById(R.id.LL_balance_header).performClick();
        assertEquals(View.VISIBLE, balance.getVisibility());
        // Row 1 is the casual leave. Its hold balance of 1 is the one-day pending request seeded
        // for employee 2.
        View casual = rows(balance).get(1);
        assertEquals("6", text(casual, R.id.TV_vacation_balance));
        assertEquals("1", text(casual, R.id.TV_hold_balance));
        // Notes typed before a look at the work flow are still there on return.
        ((TextView) v.findViewById(R.id.TV_notes)).setText("enjoy");
        v.findViewById(R.id.IV_work_flow).performClick();
        AppRun.follow(WorkFlowActivity.class);
        // Pause followed by resume simulates coming back from the work-flow screen, and the typed
        // notes must survive it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(v);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(v);
        assertEquals("enjoy", text(v, R.id.TV_notes));
        assertEquals("طلب الإجازة تمت الموافقة", decide(v, R.id.BT_accept, "enjoy"));
        // statusId 2 means approved, the same code the seeds use. The notes land in approvalNotes,
        // and the employee (id 2) receives the notification.
        assertEquals(2, request(0).get("statusId").getAsLong());
        assertEquals("enjoy", request(0).get("approvalNotes").getAsString());
        assertEquals(2, lastNotification().get("employeeId").getAsLong());
        // Back on the agenda the list is fetched again and shows the decision.
        assertEquals(1, ManagerVacationAgendaActivity.FLAG_REFRESH_Vacation_AGENDA);
        for (View r : search(a, 2))
            if (text(r, R.id.TV_employeeName).equals("أحمد علي"))
                assertEquals(a.getString(R.string.approved), text(r, R.id.TV_status));
    }

    @Test
    public void managerRejectsAndRejectsAfterApprove() {
        ManagerVacationAgendaActivity a = agenda();
        // Rejecting sets statusId 3 on request 1 (employee 3's request) and notifies that
        // employee.
        assertEquals("طلب الإجازة مرفوض", decide(row(a, "سارة محمد"), R.id.BT_reject, "busy week"));
        assertEquals(3, request(1).get("statusId").getAsLong());
        assertEquals(3, lastNotification().get("employeeId").getAsLong());
        // A refused request offers no more actions.
        VacationAssignmentActivity refused = row(a, "سارة محمد");
        // A refused request hides the whole action area.
        assertEquals(View.GONE, refused.findViewById(R.id.RL_action).getVisibility());
        // The approval is sent with empty notes, which the screen accepts.
        decide(row(a, "أحمد علي"), R.id.BT_accept, "");
        // An approved request can still be refused, and its days come back to the balance.
        VacationAssignmentActivity approved = row(a, "أحمد علي");
        // Once the request is approved, the accept button is hidden and only reject remains.
        assertEquals(View.GONE, approved.findViewById(R.id.BT_accept).getVisibility());
        approved.findViewById(R.id.LL_balance_header).performClick();
        // The casual balance falls from 6 to 5 after the one-day approval.
        assertEquals("5", text(rows(approved.findViewById(R.id.RV_balance)).get(1), R.id.TV_vacation_balance));
        assertEquals("طلب الإجازة مرفوض", decide(approved, R.id.BT_reject, "needed"));
        // The refusal moves request 0 from approved (2) to refused (3).
        assertEquals(3, request(0).get("statusId").getAsLong());
    }
}
