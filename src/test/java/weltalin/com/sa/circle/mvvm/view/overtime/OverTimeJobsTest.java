/*
 * Exercises the overtime screens under Robolectric, with the AppRun server started before and
 * stopped after each test. It also provides helpers that NotificationDetailJobsTest imports:
 * waiting for RecyclerView rows, reading the toast a click produces, confirming the latest alert
 * dialog, and seeding an assigned overtime. The employee test checks date validation, a read-only
 * detail and its workflow. The manager test assigns overtime through the request form, finds it by
 * department and approves it. The third test checks the form's validation messages and that
 * nothing is stored when they fire.
 */
package weltalin.com.sa.circle.mvvm.view.overtime;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeActivity;
import weltalin.com.sa.circle.mvvm.view.myovertime.EmployeeOverTimeRequestActivity;
import weltalin.com.sa.circle.mvvm.view.myovertime.MyOverTimeActivity;
import weltalin.com.sa.circle.mvvm.view.myovertime.OverTimeAssignmentActivity;
import weltalin.com.sa.circle.mvvm.view.notification.WorkFlowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weltalin.com.sa.circle.AppRun.date;
import static weltalin.com.sa.circle.AppRun.day;
import static weltalin.com.sa.circle.AppRun.select;
import static weltalin.com.sa.circle.AppRun.setDate;
import static weltalin.com.sa.circle.AppRun.text;
import static weltalin.com.sa.circle.AppRun.time;

@RunWith(RobolectricTestRunner.class)
public class OverTimeJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Main tile 9: the overtime screen. */
    static OverTimeActivity hub(String user, String pass) {
        // Tile index 9 on the main screen that the login returns opens the overtime hub.
        AppRun.tapTile(AppRun.start(user, pass), 9);
        return AppRun.follow(OverTimeActivity.class);
    }

    static <T extends Activity> T open(OverTimeActivity hub, int card, Class<T> type) {
        // card is the view id of a hub entry; type must be the activity that the click starts.
        hub.findViewById(card).performClick();
        return AppRun.follow(type);
    }

    /** The rows a RecyclerView shows once its list has arrived. */
    public static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // Waits until an adapter is set and holds at least count items. count is a minimum, not an
        // exact size.
        AppRun.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count);
        AppRun.rows(rv);
        return rv;
    }

    /** Taps a view and gives the toast that answers it. */
    public static String tap(View v) {
        // Clearing shown toasts first keeps an earlier toast from being read as the answer to this
        // click.
        ShadowToast.reset();
        v.performClick();
        return AppRun.toast();
    }

    /** Confirms the app's alert dialog and gives the toast that answers it. */
    public static String confirm() {
        // The latest dialog must be an androidx AlertDialog or the cast fails. Its positive button
        // is clicked through tap, so the toast returned is the one that answers the confirmation.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        return tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static JsonObject overtime(int i) {
        // i is the array index, so 0 is the first overtime stored, whether seeded or sent through
        // the form.
        return AppRun.server.state().getAsJsonArray("overtimes").get(i).getAsJsonObject();
    }

    /** Seeds today's overtime the manager assigned to the employee, pending, as the stand-in keeps it. */
    public static void assigned(int employee, String from, String to, String description) {
        // Employee ids start at 1 and AppRun.employee takes a 0-based index, so employee 2 reads
        // index 1.
        JsonObject e = AppRun.employee(employee - 1);
        String today = date(day(0));
        // The name and department values are JsonElements whose toString already carries JSON
        // quotes, while the description is wrapped in single quotes, so it must not contain one.
        // statusId 1 is the pending state that approval turns into 2 and rejection into 3. The Id
        // is the array size plus one.
        AppRun.seed("overtimes", "{Id:" + (AppRun.server.state().getAsJsonArray("overtimes").size() + 1) + ",employeeId:" + employee
                + ",employee_AarabicName:" + e.get("arabicName") + ",employee_EnglishName:" + e.get("englishName") + ",DepId:" + e.get("departmentId")
                + ",ManagerId:1,creatorId:1,requestOverTimeDate:'" + today + "',timeFrom:'" + from + "',timeTo:'" + to + "',arabicName:'" + description
                + "',notes:'',statusId:1,requestType:1,approveType:1,isActive:true,isDeleted:false,"
                + "workFlowList:[{messageContent:'طلب وقت إضافي مقدم',creationDate:'" + today + "'}]}");
    }

    /** Ahmed's overtime for a date range; a row opens it read-only with its workflow. */
    @Test
    public void employeeSeesOwnOvertimeAndWorkflow() {
        String today = date(day(0));
        assigned(2, "16:00:00.000", "18:00:00.000", "جرد");
        OverTimeActivity hub = hub("ahmed", "2222");
        // An employee account gets the manager section of the hub hidden as INVISIBLE.
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.LL_manager).getVisibility());
        MyOverTimeActivity my = open(hub, R.id.LL_my_over_time, MyOverTimeActivity.class);
        ShadowToast.reset();
        // An end date years before today is refused with a toast, and the field is cleared, as the
        // next assertion checks.
        setDate(my, R.id.TV_to, new GregorianCalendar(2020, 0, 1));
        assertEquals(my.getString(R.string.wrong_date), AppRun.toast());
        assertEquals("", text(my, R.id.TV_to));
        // Because the refused date left TV_to empty, searching asks for an end date.
        assertEquals(my.getString(R.string.enter_endDate), tap(my.findViewById(R.id.BT_search)));
        setDate(my, R.id.TV_to, day(0));
        my.findViewById(R.id.BT_search).performClick();
        View row = rows(my, R.id.rv_over_time, 1).getChildAt(0);
        assertEquals("جرد", text(row, R.id.tv_description));
        row.performClick();
        OverTimeAssignmentActivity detail = AppRun.follow(OverTimeAssignmentActivity.class);
        // For the employee the detail is read-only: its action bar is GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.RL_action).getVisibility());
        assertEquals(today, text(detail, R.id.TV_overtime_date));
        detail.findViewById(R.id.IV_work_flow).performClick();
        WorkFlowActivity flow = AppRun.follow(WorkFlowActivity.class);
        assertEquals("أحمد علي", text(flow, R.id.TV_emp_name));
        View step = rows(flow, R.id.RV_work_flow, 1).getChildAt(0);
        assertEquals("طلب وقت إضافي مقدم", text(step, R.id.text_timeline_title));
    }

    /** The manager assigns overtime to Ahmed, finds it under his department and approves it. */
    @Test
    public void managerAssignsAndApprovesOvertime() {
        OverTimeActivity hub = hub("manager", "1111");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.LL_manager).getVisibility());
        EmployeeOverTimeRequestActivity req = open(hub, R.id.LL_over_time_request, EmployeeOverTimeRequestActivity.class);
        // These are spinner positions, not ids. The stored record below shows that position 1 of
        // the employee spinner in department 1 is employee 2.
        select(req.findViewById(R.id.SP_department), 1);
        select(req.findViewById(R.id.SP_employeeName), 1);
        // The form's 16:00 is stored as "16:00:00.000", so times are sent with seconds and
        // milliseconds.
        time(req, R.id.TV_from, 16, 0);
        time(req, R.id.TV_to, 19, 30);
        ((EditText) req.findViewById(R.id.et_description)).setText("Stock count");
        ((EditText) req.findViewById(R.id.ET_notes)).setText("Warehouse");
        assertEquals("تم إرسال طلب الوقت الإضافي", tap(req.findViewById(R.id.BT_send)));
        // A successful send finishes the request screen.
        assertTrue(req.isFinishing());
        String today = date(day(0));
        // No overtime is seeded in this test, so record 0 is the one just sent.
        assertEquals(2, overtime(0).get("employeeId").getAsLong());
        assertEquals(today, overtime(0).get("requestOverTimeDate").getAsString());
        assertEquals("16:00:00.000", overtime(0).get("timeFrom").getAsString());

        EmployeeOverTimeActivity list = open(hub, R.id.LL_employee_over_time, EmployeeOverTimeActivity.class);
        setDate(list, R.id.TV_to, new GregorianCalendar(2020, 0, 1));
        assertEquals(list.getString(R.string.wrong_date), AppRun.toast());
        assertEquals(list.getString(R.string.enter_endDate), tap(list.findViewById(R.id.BT_search)));
        setDate(list, R.id.TV_to, day(0));
        // Department position 2 holds none of this overtime, so the search ends on the no-results
        // view, which the next line waits for.
        select(list.findViewById(R.id.SP_department), 2);
        list.findViewById(R.id.BT_search).performClick();
        AppRun.idleUntil(() -> list.findViewById(R.id.TV_noResults).getVisibility() == View.VISIBLE);
        select(list.findViewById(R.id.SP_department), 1);
        list.findViewById(R.id.BT_search).performClick();
        RecyclerView rv = rows(list, R.id.rv_over_time, 1);
        View row = rv.getChildAt(0);
        assertEquals("أحمد علي", text(row, R.id.TV_employeeName));
        // The new request is still pending, so its status reads as processing.
        assertEquals(list.getString(R.string.processing), text(row, R.id.TV_status));
        row.performClick();
        OverTimeAssignmentActivity detail = AppRun.follow(OverTimeAssignmentActivity.class);
        assertEquals("Stock count", text(detail, R.id.TV_overtime_description));
        // For the manager the same detail screen shows the accept and reject actions.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.RL_action).getVisibility());
        detail.findViewById(R.id.BT_accept).performClick();
        assertEquals("طلب الوقت الإضافي تمت الموافقة", confirm());
        // Approval stores statusId 2 and closes the detail.
        assertEquals(2, overtime(0).get("statusId").getAsLong());
        assertTrue(detail.isFinishing());
    }

    /** The request's checks: missing fields are named, an end before the start is refused. */
    @Test
    public void overtimeRequestChecks() {
        EmployeeOverTimeRequestActivity req = open(hub("manager", "1111"), R.id.LL_over_time_request, EmployeeOverTimeRequestActivity.class);
        // Waiting for the department spinner's adapter means the form has loaded before it is
        // tapped.
        AppRun.idleUntil(() -> ((Spinner) req.findViewById(R.id.SP_department)).getAdapter() != null);
        // Picking an end time before a start time is refused with the start-time message.
        assertEquals(req.getString(R.string.enter_startTime), tap(req.findViewById(R.id.TV_to)));
        // Missing fields are reported in a fixed order: start time, description, end time,
        // employee name. They are joined by " , " with a trailing space.
        assertEquals(req.getString(R.string.enter_startTime) + " , " + req.getString(R.string.enter_description) + " , "
                + req.getString(R.string.enter_endTime) + " , " + req.getString(R.string.enter_employee_name) + " ", tap(req.findViewById(R.id.BT_send)));
        time(req, R.id.TV_from, 18, 0);
        // An end of 17:00 after a start of 18:00 gives wrong_hour and clears the end field.
        time(req, R.id.TV_to, 17, 0);
        assertEquals(req.getString(R.string.wrong_hour), AppRun.toast());
        assertEquals("", text(req, R.id.TV_to));
        // None of the refused attempts reached the server.
        assertEquals(0, AppRun.server.state().getAsJsonArray("overtimes").size());
    }
}
