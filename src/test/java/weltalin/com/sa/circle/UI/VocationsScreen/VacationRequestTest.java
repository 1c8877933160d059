/*
 * Robolectric tests of filing leave requests, which also hold helpers shared by the other leave
 * tests. fresh() resets process-wide state, open() logs in and reaches a card of the leave hub,
 * and pick() drives the date-picker fragment as a user would. leave() seeds a request into the
 * server's leaveRequests array, and requests() counts that array. The tests cover an employee
 * filing a casual day, the request screen's checks (allowed past days, holidays, end-before-start,
 * missing fields, sick-leave attachment sent through FilePickerActivity and FileProvider) and a
 * manager filing an already approved request for an employee.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.Controller.uploadImage.activity.FilePickerActivity;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.ManagerVacationAgendaActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weltalin.com.sa.circle.AppRun.date;
import static weltalin.com.sa.circle.AppRun.day;
import static weltalin.com.sa.circle.AppRun.select;
import static weltalin.com.sa.circle.AppRun.text;

@RunWith(RobolectricTestRunner.class)
public class VacationRequestTest {
    @Before
    public void setUp() throws Exception {
        fresh();
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** A new process (AppRun drops the other statics): Rx's main looper, no agenda refresh pending. */
    public static void fresh() {
        // Work that RxAndroid posts to the main thread runs on Robolectric's main looper, so it
        // executes when the tests idle that looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // The flag is static and outlives a test, so it is reset so that a later refresh count
        // starts from 0.
        ManagerVacationAgendaActivity.FLAG_REFRESH_Vacation_AGENDA = 0;
    }

    /** Main tile 3, then the card with the given id: the screen it opens. */
    public static <T extends android.app.Activity> T open(String user, String pass, int card, Class<T> type) {
        MainActivity main = AppRun.start(user, pass);
        // Toasts raised during login are cleared, so the next toast read belongs to the screen
        // under test.
        org.robolectric.shadows.ShadowToast.reset();
        // Tile 3 opens the leave hub, and the card id picks which screen it opens.
        AppRun.tapTile(main, 3);
        VoctionsActivity hub = AppRun.follow(VoctionsActivity.class);
        hub.findViewById(card).performClick();
        return AppRun.follow(type);
    }

    /** Opens the app's date picker from the field and picks the day as the user taps it. */
    static DatePickerDialog pick(androidx.fragment.app.FragmentActivity a, int field, Calendar day) {
        a.findViewById(field).performClick();
        // The picker is shown as a fragment tagged "Datepickerdialog", so the test waits until the
        // fragment manager holds it.
        AppRun.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        DatePickerDialog d = (DatePickerDialog) a.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // With a null day the open dialog is returned for the caller to inspect and dismiss.
        if (day != null) {
            assertFalse(d.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)));
            // Selecting a day and then notifying the listener delivers the date to the activity as
            // a tap would. The idle afterwards lets the resulting main-looper work run.
            d.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            d.notifyOnDateListener();
            d.dismiss();
            AppRun.idleUntil(() -> true);
        }
        return d;
    }

    /** Seeds the employee's annual (1) or casual (2) leave over days from today: pending (1), or approved (2) as his manager filed it. */
    public static void leave(int employee, int leave, int from, int to, int status) {
        // Employee numbers are 1-based, while AppRun.employee takes a 0-based index.
        JsonObject e = AppRun.employee(employee - 1);
        // Id is the current count plus one, so ids run 1, 2, ... in seed order. numOfDays is
        // to-from+1 (days 3 to 4 give 2; day 0 to 0 gives 1). leave 1 takes the annual name and
        // anything else takes the casual one. Status 2 appends an approval entry to workFlowList.
        // ManagerId is always 1 and leaveTypeId always 1.
        AppRun.seed("leaveRequests", "{Id:" + (requests() + 1) + ",employeeId:" + employee + ",arabicName:" + e.get("arabicName")
                + ",englishName:" + e.get("englishName") + ",departmentId:" + e.get("departmentId") + ",ManagerId:1,leaveTypeId:1,leaveId:" + leave
                + ",leaveArabicName:'" + (leave == 1 ? "سنوية" : "عارضة") + "',fromDate:'" + date(day(from)) + "',toDate:'" + date(day(to))
                + "',numOfDays:" + (to - from + 1) + ",statusId:" + status + ",notes:'',isAllocated:false,isDocumentRequired:false,isActive:true,"
                + "isDeleted:false,attatchments:[],workFlowList:[{messageContent:'طلب إجازة مقدم',creationDate:'" + date(day(0)) + "'}"
                + (status == 2 ? ",{messageContent:'تمت الموافقة',creationDate:'" + date(day(0)) + "'}" : "") + "]}");
    }

    @Test
    public void employeeFilesLeave() {
        VocationRequestActivity req = open("ahmed", "2222", R.id.LL_empVactionRequest, VocationRequestActivity.class);
        // Position 1 in both spinners yields leaveId 2, the casual leave, as asserted below.
        select(req.findViewById(R.id.SP_vocationType), 1);
        select(req.findViewById(R.id.SP_vocation), 1);
        // The screen's own dates, today to today: one day.
        assertEquals("1", text(req, R.id.TV_vocationCount));
        ((TextView) req.findViewById(R.id.ET_notes)).setText("family trip");
        req.findViewById(R.id.BT_send).performClick();
        assertEquals("تم إرسال طلب الإجازة", AppRun.toast());
        // A successful send finishes the request screen.
        assertTrue(req.isFinishing());
        JsonObject q = AppRun.server.state().getAsJsonArray("leaveRequests").get(0).getAsJsonObject();
        assertEquals(2, q.get("employeeId").getAsLong());
        assertEquals(2, q.get("leaveId").getAsLong());
        assertEquals(1, q.get("numOfDays").getAsLong());
        assertEquals(1, q.get("statusId").getAsLong());
        assertEquals("family trip", q.get("notes").getAsString());
        JsonObject n = AppRun.server.state().getAsJsonArray("notifications").get(0).getAsJsonObject();
        // The notification goes to employee 1, the manager.
        assertEquals(1, n.get("employeeId").getAsLong());
    }

    public static int requests() {
        return AppRun.server.state().getAsJsonArray("leaveRequests").size();
    }

    @Test
    public void requestChecksDatesFieldsHolidaysAndAttachment() throws Exception {
        // Allowing 10 past days makes day(-10) selectable and day(-11) out of range.
        AppRun.server.state().getAsJsonObject("company").addProperty("numberOfDaysAllowed", 10);
        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted up front for the attachment step.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        VocationRequestActivity req = open("ahmed", "2222", R.id.LL_empVactionRequest, VocationRequestActivity.class);
        // Position 0 leaves the type unset, which is why the later message names the missing type.
        select(req.findViewById(R.id.SP_vocationType), 0);
        // The picker reaches back the server's allowed days and disables the official holidays.
        DatePickerDialog d = pick(req, R.id.ET_from, null);
        Calendar back = day(-10), tooFar = day(-11);
        assertFalse(d.isOutOfRange(back.get(Calendar.YEAR), back.get(Calendar.MONTH), back.get(Calendar.DAY_OF_MONTH)));
        assertTrue(d.isOutOfRange(tooFar.get(Calendar.YEAR), tooFar.get(Calendar.MONTH), tooFar.get(Calendar.DAY_OF_MONTH)));
        List<String> off = new ArrayList<>();
        // Disabled days are formatted with date() so they can be compared with the holiday
        // strings.
        for (Calendar c : d.getDisabledDays()) off.add(date(c));
        assertTrue(off.toString(), off.containsAll(Arrays.asList("01/12/2026", "02/12/2026", "09/12/2026", "10/12/2026", "11/12/2026")));
        d.dismiss();
        // An end before the start clears the end; then the missing fields are named.
        pick(req, R.id.ET_from, day(2));
        // An end date before the start date shows wrong_date and empties the end field.
        pick(req, R.id.ET_to, day(1));
        assertEquals(req.getString(R.string.wrong_date), AppRun.toast());
        assertEquals("", text(req, R.id.ET_to));
        req.findViewById(R.id.BT_send).performClick();
        // Missing fields are listed end date first, then type, each followed by " , " except the
        // last, which ends with a space.
        assertEquals(req.getString(R.string.enter_endDate) + " , " + req.getString(R.string.enter_vacationType) + " ", AppRun.toast());
        // A range that is an official holiday is refused.
        select(req.findViewById(R.id.SP_vocationType), 1);
        ((TextView) req.findViewById(R.id.ET_from)).setText("09/12/2026");
        ((TextView) req.findViewById(R.id.ET_to)).setText("09/12/2026");
        req.findViewById(R.id.BT_send).performClick();
        assertEquals(req.getString(R.string.official_date), AppRun.toast());
        // Sick leave needs an attachment and an alternative employee.
        select(req.findViewById(R.id.SP_vocationType), 2);
        pick(req, R.id.ET_from, day(0));
        pick(req, R.id.ET_to, day(1));
        // Day 0 to day 1 counts as 2 days.
        assertEquals("2", text(req, R.id.TV_vocationCount));
        assertEquals(View.VISIBLE, req.findViewById(R.id.LL_attachment).getVisibility());
        assertEquals(View.VISIBLE, req.findViewById(R.id.LL_alternative_employee).getVisibility());
        req.findViewById(R.id.BT_send).performClick();
        assertEquals(req.getString(R.string.upload_attachment) + " ", AppRun.toast());
        // The missing attachment blocks sending, so nothing is stored.
        assertEquals(0, requests());
        // The file comes back through FilePickerActivity and goes out multipart.
        // As on a device, the app's external files lie under the external storage root (and the
        // process has not met the provider yet: it keeps the roots it first read).
        File root = app.getExternalFilesDir(null);
        while (!root.getName().equals("Android")) root = root.getParentFile();
        // The walk climbs from the app's external files directory to its "Android" ancestor, and
        // that ancestor's parent becomes the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(root.getParentFile().toPath());
        // FileProvider caches its path roots in the static sCache, so the cache is cleared for the
        // new root to be read.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File f = new File(Environment.getExternalStorageDirectory(), "report.pdf");
        Files.write(f.toPath(), "%PDF-1.4 sick note".getBytes());
        req.findViewById(R.id.IV_attachment).performClick();
        FilePickerActivity picker = AppRun.follow(FilePickerActivity.class);
        // FilePickerActivity starts a chooser, and the test answers that intent with a content Uri
        // from the app's provider authority.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(app, "weltalin.com.sa.circle.provider", f)));
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the request screen as the result of the intent
        // that started the picker.
        shadowOf(req).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("report.pdf", text(req, R.id.TV_attachment));
        req.findViewById(R.id.BT_send).performClick();
        assertEquals("تم إرسال طلب الإجازة", AppRun.toast());
        JsonObject q = AppRun.server.state().getAsJsonArray("leaveRequests").get(0).getAsJsonObject();
        assertEquals(3, q.get("leaveId").getAsLong());
        assertEquals(1, q.get("alternativeEmployeeId").getAsLong());
        // The stored attachment path ends with the picked file's name.
        assertTrue(q.getAsJsonArray("attatchments").get(0).getAsString().endsWith("report.pdf"));
    }

    @Test
    public void managerFilesLeaveForEmployee() {
        ManagerVacationRequestActivity req = open("manager", "1111", R.id.LL_managerVactionRequest, ManagerVacationRequestActivity.class);
        // The manager screen loads departments asynchronously, so the test waits for the
        // department adapter.
        AppRun.idleUntil(() -> ((Spinner) req.findViewById(R.id.SP_department)).getAdapter() != null);
        req.findViewById(R.id.BT_send).performClick();
        // With nothing chosen, the toast names type, department and employee in that order.
        assertEquals(req.getString(R.string.enter_vacationType) + " , " + req.getString(R.string.enter_department) + " , "
                + req.getString(R.string.enter_employee_name) + " ", AppRun.toast());
        select(req.findViewById(R.id.SP_department), 1);
        select(req.findViewById(R.id.SP_employeeName), 1);
        // Choosing an employee triggers server calls, and those must be answered before the leave
        // is picked.
        AppRun.idleUntilAnswered();
        select(req.findViewById(R.id.SP_vocationType), 1);
        select(req.findViewById(R.id.SP_vocation), 1);
        req.findViewById(R.id.BT_send).performClick();
        assertEquals("تم إرسال طلب الإجازة", AppRun.toast());
        JsonObject q = AppRun.server.state().getAsJsonArray("leaveRequests").get(0).getAsJsonObject();
        assertEquals(2, q.get("employeeId").getAsLong());
        assertEquals(2, q.get("leaveId").getAsLong());
        // A manager-filed request is marked allocated and stored as approved (statusId 2), and the
        // notification goes to the employee (2) rather than the manager.
        assertTrue(q.get("isAllocated").getAsBoolean());
        assertEquals(1, q.get("numOfDays").getAsLong());
        assertEquals(2, q.get("statusId").getAsLong());
        assertEquals(2, AppRun.server.state().getAsJsonArray("notifications").get(0).getAsJsonObject().get("employeeId").getAsLong());
    }
}
