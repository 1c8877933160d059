/*
 * Checks the attendance screens from home tile 7: an employee's own days, a manager's team view,
 * date checks and PDF sharing. pick and search are public static helpers for entering a date range
 * and running a query, and search waits until the list gets a new adapter. Tests log in as ahmed
 * or manager and follow AttendaceActivity into EmployeeAttendanceActivity or
 * ManagerAttendanceActivity, where department and employee spinners narrow the team search. The
 * last test registers an app that can receive a PDF, grants the storage permission, and reads the
 * shared file back.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weltalin.com.sa.circle.AppRun.text;

@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Opens a date field's picker and sets the date the user picks (month 1-12). */
    public static void pick(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(), year, month - 1, day);
        dialog.dismiss();
    }

    /** Presses search and waits for a new list adapter. */
    public static List<View> search(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        RecyclerView.Adapter<?> old = list.getAdapter();
        a.findViewById(R.id.BT_search).performClick();
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter() != old);
        return AppRun.rows(list);
    }

    private static AttendaceActivity openMenu(String user, String password) {
        MainActivity main = AppRun.start(user, password);
        AppRun.tapTile(main, 7);
        return AppRun.follow(AttendaceActivity.class);
    }

    @Test
    public void employeeSeesOwnDaysOfRange() {
        AttendaceActivity menu = openMenu("ahmed", "2222");
        // The manager-only section stays INVISIBLE for an employee account.
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.LL_manager).getVisibility());
        menu.findViewById(R.id.LL_empAttendance).performClick();
        EmployeeAttendanceActivity a = AppRun.follow(EmployeeAttendanceActivity.class);
        pick(a.findViewById(R.id.TV_from), 2026, 12, 14);
        pick(a.findViewById(R.id.TV_to), 2026, 12, 16);
        // The range 14 to 16 December yields 2 rows for this employee, the 14th present and the
        // 15th absent.
        List<View> rows = search(a, R.id.RV_AttendanceSearch);
        assertEquals(2, rows.size());
        assertEquals("14/12/2026", text(rows.get(0), R.id.TV_date));
        assertEquals("07:55", text(rows.get(0), R.id.TV_signIn));
        assertEquals(a.getString(R.string.attendence), text(rows.get(0), R.id.TV_status));
        assertEquals("15/12/2026", text(rows.get(1), R.id.TV_date));
        assertEquals(a.getString(R.string.absent), text(rows.get(1), R.id.TV_status));
        assertEquals(View.GONE, a.findViewById(R.id.TV_noResults).getVisibility());
    }

    @Test
    public void datesAreCheckedAndOwnScreenKeepsOwnDays() {
        AttendaceActivity menu = openMenu("manager", "1111");
        menu.findViewById(R.id.LL_empAttendance).performClick();
        Activity own = AppRun.follow(EmployeeAttendanceActivity.class);
        menu.findViewById(R.id.LL_manageAttendance).performClick();
        Activity team = AppRun.follow(ManagerAttendanceActivity.class);
        // Both screens must check dates the same way, so one loop runs the same steps on each.
        for (Activity a : new Activity[]{own, team}) {
            pick(a.findViewById(R.id.TV_from), 2026, 12, 10);
            // An end before the start shows wrong_date and clears the end field; searching then
            // asks for an end date and no adapter is set.
            pick(a.findViewById(R.id.TV_to), 2026, 12, 5);
            assertEquals(a.getString(R.string.wrong_date), AppRun.toast());
            assertEquals("", text(a, R.id.TV_to));
            a.findViewById(R.id.BT_search).performClick();
            assertEquals(a.getString(R.string.enter_endDate), AppRun.toast());
            assertNull(((RecyclerView) a.findViewById(R.id.RV_AttendanceSearch)).getAdapter());
        }
        // The manager's own screen still lists only his own days: one row under his name, not the
        // team's.
        pick(own.findViewById(R.id.TV_from), 2026, 12, 1);
        pick(own.findViewById(R.id.TV_to), 2026, 12, 16);
        List<View> rows = search(own, R.id.RV_AttendanceSearch);
        assertEquals(1, rows.size());
        assertEquals("خالد المدير", text(rows.get(0), R.id.TV_empName));
    }

    @Test
    public void managerFiltersTeamAndSharesPdf() throws Exception {
        AttendaceActivity menu = openMenu("manager", "1111");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.LL_manager).getVisibility());
        menu.findViewById(R.id.LL_manageAttendance).performClick();
        ManagerAttendanceActivity a = AppRun.follow(ManagerAttendanceActivity.class);
        Spinner departments = a.findViewById(R.id.SP_department);
        Spinner employees = a.findViewById(R.id.SP_employeeName);
        // The department spinner has loaded when it holds 3 entries; searching earlier would miss
        // the filter data.
        AppRun.idleUntil(() -> departments.getAdapter() != null && departments.getAdapter().getCount() == 3);
        pick(a.findViewById(R.id.TV_from), 2026, 12, 1);
        pick(a.findViewById(R.id.TV_to), 2026, 12, 16);
        // With no filter chosen, the search covers the whole team: 6 rows for 1 to 16 December.
        assertEquals(6, search(a, R.id.RV_AttendanceSearch).size());

        // Choosing department 2 reloads the employee spinner to 2 entries, and the search then
        // returns only that employee's 2 days.
        departments.setSelection(2);
        AppRun.idleUntil(() -> employees.getAdapter() != null && employees.getAdapter().getCount() == 2);
        List<View> rows = search(a, R.id.RV_AttendanceSearch);
        assertEquals(2, rows.size());
        for (View row : rows) assertEquals("سارة محمد", text(row, R.id.TV_empName));
        assertEquals(a.getString(R.string.leave), text(rows.get(1), R.id.TV_status));

        // Each selection triggers its own reload, so pending work runs before the next selection
        // and before searching.
        departments.setSelection(1);
        AppRun.idleUntil(() -> true);
        employees.setSelection(1);
        AppRun.idleUntil(() -> true);
        rows = search(a, R.id.RV_AttendanceSearch);
        assertEquals(3, rows.size());
        assertEquals("13/12/2026", text(rows.get(0), R.id.TV_date));
        assertEquals("15/12/2026", text(rows.get(2), R.id.TV_date));
        assertEquals(View.VISIBLE, a.findViewById(R.id.IB_share).getVisibility());

        // A fake app that accepts ACTION_SEND of application/pdf gives the share a target to open.
        PackageManager pm = a.getPackageManager();
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Send");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        shadowOf(pm).addActivityIfNotPresent(mail);
        shadowOf(pm).addIntentFilterForActivity(mail, filter);
        a.findViewById(R.id.IB_share).performClick();
        // The first tap asks for WRITE_EXTERNAL_STORAGE before building the PDF.
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Drops any activity started so far, so the next one read is the share.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Calls back with request code 200 and a granted result, as the system would after the
        // user allows it.
        a.onRequestPermissionsResult(200, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRun.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from the app's provider authority rather than a raw file path.
        assertEquals("weltalin.com.sa.circle.provider", uri.getAuthority());
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/A.pdf");
        String body = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(body.startsWith("%PDF"));
        // each of the 3 rows: its picture and that picture's alpha mask
        assertEquals(6, body.split("/Subtype/Image").length - 1);
    }
}
