/*
 * Tests the splash screen's first start and its version check against a local HR server. On first
 * start a dialog takes a host and a port end; malformed input and a port with nothing listening
 * are refused with toasts. A working server stores the link and company names and then leads to
 * login. versionDialog sets the server's version, starts splash, presses the dialog's only button
 * and checks that splash finishes. tryServer clears toasts, enters the values and returns the
 * toast that follows.
 */
package weltalin.com.sa.circle.UI.Splash;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static String tryServer(Dialog dialog, String link, String end) {
        ShadowToast.reset();
        AppRun.enterServer(dialog, link, end);
        return AppRun.toast();
    }

    @Test
    public void firstStartAsksForServerChecksItAndStoresIt() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String invalid = splash.getString(R.string.invailedUrl);
        // An empty entry, a host without a port end, and the host "a^b" are all refused as invalid
        // before any connection is attempted.
        assertEquals(invalid, tryServer(dialog, "", ""));
        assertEquals(invalid, tryServer(dialog, "127.0.0.1", ""));
        assertEquals(invalid, tryServer(dialog, "a^b", ":1"));
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the connection fails with error_link and no link is stored.
        int dead;
        try (ServerSocket socket = new ServerSocket(0)) {
            dead = socket.getLocalPort();
        }
        assertEquals(splash.getString(R.string.error_link), tryServer(dialog, "127.0.0.1", ":" + dead));
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals("", session.getServerLink());

        String base = "http://127.0.0.1:" + AppRun.server.port();
        assertEquals(splash.getString(R.string.success_server_info), tryServer(dialog, "127.0.0.1", ":" + AppRun.server.port()));
        assertTrue(splash.isFinishing());
        // The session stores the base address with "/AndroidAPI/" added, while login shows only
        // the base address along with the company name.
        assertEquals(base + "/AndroidAPI/", session.getServerLink());
        assertEquals("Circle Company", session.getCompanyEnglishName());
        AppRun.follow(SplashActivity.class);
        LoginActivity login = AppRun.follow(LoginActivity.class);
        assertEquals("شركة الدائرة", AppRun.text(login, R.id.TV_serverName));
        assertEquals(base, AppRun.text(login, R.id.TV_link));
    }

    /** The dialog SplashActivity shows when the server expects another version, and its button. */
    private static SplashActivity versionDialog(int version, int message, int button) {
        AppRun.server.setVersion(version);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait also requires TV_logoutSure, so a different dialog that happens to be showing
        // is not taken for the version dialog.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.TV_logoutSure) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(message), ((TextView) dialog.findViewById(R.id.TV_logoutSure)).getText().toString());
        Button ok = dialog.findViewById(R.id.BT_okLogoutButton);
        assertEquals(splash.getString(button), ok.getText().toString());
        ok.performClick();
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void versionCheckLetsOnlyTheMatchingVersionThrough() {
        AppRun.connect();
        // Dialogs are reset so that getLatestDialog can only find the dialog shown by the next
        // splash.
        ShadowDialog.reset();
        versionDialog(13, R.string.error_server_version, R.string.ok);
        // For version 13 the ok button closes splash and starts no activity. For 15 the update
        // button opens a VIEW intent to the store page for the app's package.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowDialog.reset();
        versionDialog(15, R.string.error_mobile_version, R.string.update);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("details?id=weltalin.com.sa.circle"));

        // Version 14 shows no dialog, and splash goes straight to login.
        AppRun.server.setVersion(14);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.follow(LoginActivity.class);
    }
}
