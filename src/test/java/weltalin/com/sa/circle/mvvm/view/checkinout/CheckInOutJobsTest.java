/*
 * Robolectric tests of the check-in/out screen. A MediaDrm shadow gives the device a fixed unique
 * id. The trusted test registers the lowercase hex SHA-256 of that id for employee 2, so the
 * screen reports the device as trusted only when it presents that digest. setUp grants location
 * permissions and enables GPS. One test checks in from a known location and follows the saved time
 * through to the attendance record. The other, with no registration, checks the screen's own
 * refusals and then the server's.
 */
package weltalin.com.sa.circle.mvvm.view.checkinout;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaDrm;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.util.UUID;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.EmployeeAttendance.AttendaceActivity;
import weltalin.com.sa.circle.UI.EmployeeAttendance.EmployeeAttendanceActivity;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.mvvm.view.overtime.OverTimeJobsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CheckInOutJobsTest.DeviceDrm.class)
public class CheckInOutJobsTest {
    /**
     * The bytes come from the platform's default charset, and token() hashes these same bytes.
     */
    static final byte[] DEVICE_ID = "device-of-ahmed".getBytes();

    /** The phone's DRM module, which gives the device its id. */
    @Implements(MediaDrm.class)
    public static class DeviceDrm {
        /**
         * The constructor does nothing, so no real DRM session is opened.
         */
        @Implementation
        protected void __constructor__(UUID scheme) {
        }

        @Implementation
        protected byte[] getPropertyByteArray(String name) {
            // Only the unique-id property is answered, and others return null. The array is cloned
            // so that a caller cannot alter DEVICE_ID.
            return MediaDrm.PROPERTY_DEVICE_UNIQUE_ID.equals(name) ? DEVICE_ID.clone() : null;
        }

        @Implementation
        protected void close() {
        }
    }

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The GPS provider is enabled so that the screen can ask it for a location.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    static String token() throws Exception {
        StringBuilder b = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, giving 64 characters for SHA-256.
        for (byte x : MessageDigest.getInstance("SHA-256").digest(DEVICE_ID)) b.append(String.format("%02x", x));
        return b.toString();
    }

    static Location at(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The fix is stamped with the current time.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The card holding a view of the layout. */
    static View card(CheckInOutActivity a, int id) {
        // The card is the view's grandparent, and clicking it chooses check-in or check-out.
        return (View) a.findViewById(id).getParent().getParent();
    }

    static String lastCheck(CheckInOutActivity a) {
        // The last-check text is the second child of the date label's parent.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.text_timeline_date).getParent()).getChildAt(1)).getText().toString();
    }

    /** A trusted device checks in with its location; the attendance record then shows today's sign-in. */
    @Test
    public void trustedDeviceChecksIn() throws Exception {
        AppRun.server.trustDevice(2, token());
        // The last known location is set before the screen opens, so sending can use it at once.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(24.7136, 46.6753));
        MainActivity main = AppRun.start("ahmed", "2222");
        ShadowToast.reset();
        // Tile 14 opens the check-in/out screen, and tile 7 later opens attendance.
        AppRun.tapTile(main, 14);
        CheckInOutActivity check = AppRun.follow(CheckInOutActivity.class);
        assertEquals("هذا الجهاز موثوق", AppRun.toast());
        card(check, R.id.tv_check_in).performClick();
        // The toast ends in HH:mm, so its last five characters give the time that the attendance
        // record must show.
        String done = OverTimeJobsTest.tap(check.findViewById(R.id.BT_send));
        assertTrue(done, done.matches("تم تسجيل الحضور \\d\\d:\\d\\d"));
        String hm = done.substring(done.length() - 5);
        JsonObject saved = AppRun.server.state().getAsJsonArray("checks").get(0).getAsJsonObject();
        assertEquals("in", saved.get("type").getAsString());
        // xlocation holds the latitude and ylocation the longitude.
        assertEquals(24.7136, saved.get("xlocation").getAsDouble(), 1e-6);
        assertEquals(46.6753, saved.get("ylocation").getAsDouble(), 1e-6);

        AppRun.tapTile(main, 14);
        CheckInOutActivity again = AppRun.follow(CheckInOutActivity.class);
        // The last-check label fills in asynchronously, so the test waits until it has text.
        AppRun.idleUntil(() -> lastCheck(again).length() > 0);
        assertTrue(lastCheck(again), lastCheck(again).startsWith("آخر تسجيل حضور: "));

        AppRun.tapTile(main, 7);
        AppRun.follow(AttendaceActivity.class).findViewById(R.id.LL_empAttendance).performClick();
        EmployeeAttendanceActivity record = AppRun.follow(EmployeeAttendanceActivity.class);
        record.findViewById(R.id.BT_search).performClick();
        View row = OverTimeJobsTest.rows(record, R.id.RV_AttendanceSearch, 1).getChildAt(0);
        // The sign-in column shows the same HH:mm as the check-in toast.
        assertEquals(hm, AppRun.text(row, R.id.TV_signIn));
    }

    /** Sending needs a chosen card and a location; an untrusted device is refused by the server. */
    @Test
    public void untrustedDeviceIsRefused() {
        MainActivity main = AppRun.start("ahmed", "2222");
        ShadowToast.reset();
        AppRun.tapTile(main, 14);
        CheckInOutActivity check = AppRun.follow(CheckInOutActivity.class);
        assertEquals("هذا الجهاز غير موثوق لك", AppRun.toast());
        // Sending before a card is chosen asks the user to choose check-in or check-out.
        assertEquals(check.getString(R.string.choose_check_in_or_out), OverTimeJobsTest.tap(check.findViewById(R.id.BT_send)));
        card(check, R.id.tv_check_out).performClick();
        // With a card chosen but no location yet, sending opens ErrorActivity.
        check.findViewById(R.id.BT_send).performClick();
        AppRun.follow(ErrorActivity.class);
        // A location fix is delivered, and idling runs the resulting work before sending again.
        shadowOf(locations()).simulateLocation(at(30.0444, 31.2357));
        AppRun.idleUntil(() -> true);
        assertEquals("هذا الجهاز غير موثوق لك", OverTimeJobsTest.tap(check.findViewById(R.id.BT_send)));
        // The server refused, so no check was stored.
        assertEquals(0, AppRun.server.state().getAsJsonArray("checks").size());
    }
}
