/*
 * Tests the settings screen, opened from the main screen's LL_setting. A language change reopens
 * the main screen with the matching user name and layout direction. A change of server link clears
 * the stored link and login and returns to the splash screen, which asks for a server. The last
 * test assigns a second server to AppRun.server, gives it different reward data, and checks that
 * once the app is linked to it and logged in again, the reward shown comes from the new server.
 */
package weltalin.com.sa.circle.UI.SettingScreen;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import hrserver.HrServer;
import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.Login.LoginActivity;
import weltalin.com.sa.circle.UI.Splash.SplashActivity;
import weltalin.com.sa.circle.mvvm.view.notification.NotificationDetailJobsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static SettingActivity settings(MainActivity main) {
        main.findViewById(R.id.LL_setting).performClick();
        return AppRun.follow(SettingActivity.class);
    }

    /** Ticks a language in the settings and saves: the main screen opens again. */
    private static MainActivity switchTo(MainActivity main, int box, String user, int direction) {
        SettingActivity settings = settings(main);
        settings.findViewById(box).performClick();
        assertTrue(((CheckBox) settings.findViewById(box)).isChecked());
        settings.findViewById(R.id.BT_saveSetting).performClick();
        // The main screen is recreated after saving, so callers must carry on with the returned
        // activity rather than the old one.
        MainActivity again = AppRun.follow(MainActivity.class);
        assertEquals(user, AppRun.text(again, R.id.TV_user));
        // The direction is checked on both the root container and the resource configuration, so
        // that both the layout and the configuration follow the chosen language.
        assertEquals(direction, again.findViewById(R.id.RL_container).getLayoutDirection());
        assertEquals(direction, again.getResources().getConfiguration().getLayoutDirection());
        return again;
    }

    @Test
    public void languageSwitchReopensTheMainScreen() {
        MainActivity main = AppRun.start("ahmed", "2222");
        // Arabic is ticked on first login; switching to English gives the English user name, the
        // English company title and LTR.
        assertTrue(((CheckBox) settings(main).findViewById(R.id.CB_arabic_check_box)).isChecked());
        main = switchTo(main, R.id.CB_english_check_box, "Ahmed Ali", View.LAYOUT_DIRECTION_LTR);
        assertEquals("Circle Company", AppRun.text(main, R.id.TV_toolbar_title));
        switchTo(main, R.id.CB_arabic_check_box, "أحمد علي", View.LAYOUT_DIRECTION_RTL);
    }

    @Test
    public void changeLinkWipesTheDataAndAsksForAServer() {
        SettingActivity settings = settings(AppRun.start("ahmed", "2222"));
        // The field shows the base address without the "/AndroidAPI/" suffix that the splash test
        // finds stored in the session.
        assertEquals("http://127.0.0.1:" + AppRun.server.port(), AppRun.text(settings, R.id.link_field));
        settings.findViewById(R.id.button_change_link).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog and leaves settings open; OK below is what finishes the
        // screen.
        dialog.findViewById(R.id.BT_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.button_change_link).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.BT_ok).performClick();
        assertTrue(settings.isFinishing());
        // A fresh SessionManager reads the stored preferences and confirms that the link is empty
        // and the user is logged out.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals("", session.getServerLink());
        assertFalse(session.isLogIn());
        // Splash now opens the server dialog, whose link_end field takes the port end.
        AppRun.follow(SplashActivity.class);
        Dialog server = ShadowDialog.getLatestDialog();
        assertTrue(server.isShowing());
        assertNotNull(server.findViewById(R.id.link_end));
    }

    /** Ahmed's reward notification on the running stand-in, and its details as the app shows them. */
    private static String rewardValue(MainActivity main) {
        // A notification is added through the shared notification helper, then opened from the
        // main screen's list, and the reward value it shows is read.
        NotificationDetailJobsTest.notification(2, 11, 1, "مكافأة");
        return AppRun.text(NotificationDetailJobsTest.open(NotificationDetailJobsTest.notifications(main), "مكافأة"), R.id.TV_rewardValue);
    }

    /** After a change of link every screen talks to the new server. */
    @Test
    public void changeLinkMovesEveryScreenToTheNewServer() throws Exception {
        MainActivity main = AppRun.start("ahmed", "2222");
        assertEquals("500", rewardValue(main));
        // first keeps a handle on the original server so the finally block can stop it after
        // AppRun.server is reassigned.
        HrServer first = AppRun.server;
        // Port 0 lets the system choose a free port. The new server's first reward is set to 700,
        // so seeing "700" proves the app is talking to it and not to the first server, which
        // serves 500.
        AppRun.server = HrServer.start(0);
        try {
            AppRun.server.state().getAsJsonArray("rewards").get(0).getAsJsonObject().addProperty("value", 700);
            settings(main).findViewById(R.id.button_change_link).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.BT_ok).performClick();
            AppRun.follow(SplashActivity.class);
            AppRun.enterServer(ShadowDialog.getLatestDialog(), "127.0.0.1", ":" + AppRun.server.port());
            // Splash is followed once after the link is cleared and again after the new server is
            // accepted. Login then runs against the new server.
            AppRun.follow(SplashActivity.class);
            AppRun.submitLogin(AppRun.follow(LoginActivity.class), "ahmed", "2222");
            assertEquals("700", rewardValue(AppRun.follow(MainActivity.class)));
        } finally {
            first.stop();
        }
    }
}
