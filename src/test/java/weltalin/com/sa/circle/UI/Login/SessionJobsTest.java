/*
 * Covers login, the remembered session, the first-login policy screen, password change and logout.
 * Each test runs against the local server that AppRun starts and stops around it. AppRun.connect
 * yields the login screen, AppRun.start goes through login to the main screen, and restart()
 * replays a later launch from the splash screen. Tests check field errors and toasts on screen,
 * the employee records in the server's state (loggedIn, token, password, approvePolicy) and what
 * SessionManager keeps on the device.
 */
package weltalin.com.sa.circle.UI.Login;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;


import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.CompanyPolicy.RemotePDFActivity;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.Splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * String.valueOf turns a missing error into the text "null", so a failed comparison reports
     * that text instead of throwing a NullPointerException.
     */
    private static String error(LoginActivity login, int id) {
        return String.valueOf(((EditText) login.findViewById(id)).getError());
    }

    /** A later start of the app with the server already stored: Splash, the version check, then login. */
    private static LoginActivity restart() {
        // setup() carries the splash through create, start and resume. follow then takes the
        // activity the splash starts, which must be the login screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppRun.follow(LoginActivity.class);
    }

    /**
     * Empty fields show both field errors. A missing password alone keeps the login button
     * visible. A wrong password gets the server's error toast and leaves ahmed's record logged
     * out.
     */
    @Test
    public void loginChecksItsFieldsAndThePassword() {
        LoginActivity login = AppRun.connect();
        AppRun.submitLogin(login, "", "");
        assertEquals(login.getString(R.string.empty_email), error(login, R.id.ET_userName));
        assertEquals(login.getString(R.string.empty_pass), error(login, R.id.ET_password));
        AppRun.submitLogin(login, "ahmed", "");
        // The condition holds at once; the call is there so queued work runs before the button
        // check.
        AppRun.idleUntil(() -> true);
        assertEquals(View.VISIBLE, login.findViewById(R.id.BT_login).getVisibility());

        ShadowToast.reset();
        AppRun.submitLogin(login, "ahmed", "9999");
        assertEquals("اسم المستخدم أو كلمة المرور غير صحيحة", AppRun.toast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.BT_login).getVisibility());
        // AppRun.employee(1) is the record ahmed logs into. The session stores his id as 2, as the
        // next test shows.
        assertFalse(AppRun.employee(1).get("loggedIn").getAsBoolean());

        login.findViewById(R.id.TV_forget_password).performClick();
        assertEquals(login.getString(R.string.forget_password), AppRun.toast());
    }

    /**
     * A login without remember me marks the employee logged in and sends the device's Firebase
     * token, yet the next start still stops at the login form. With remember me checked, the next
     * start goes on to MainActivity.
     */
    @Test
    public void rememberMeSkipsTheFormOnTheNextStart() {
        AppRun.submitLogin(AppRun.connect(), "ahmed", "2222");
        AppRun.follow(MainActivity.class);
        JsonObject ahmed = AppRun.employee(1);
        assertTrue(ahmed.get("loggedIn").getAsBoolean());
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, ahmed.get("token").getAsString());
        assertEquals(2, new SessionManager(RuntimeEnvironment.getApplication()).getEmployId());

        LoginActivity login = restart();
        // Nothing is queued after the login screen, so without remember me the stored session did
        // not skip the form.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((CheckBox) login.findViewById(R.id.CB_remember)).setChecked(true);
        AppRun.submitLogin(login, "ahmed", "2222");
        AppRun.follow(MainActivity.class);
        // With remember me set, the splash still opens LoginActivity, which then starts
        // MainActivity without a submit.
        restart();
        AppRun.follow(MainActivity.class);
    }

    /**
     * sara has not accepted the policy, so her login opens RemotePDFActivity. Remember me does not
     * skip the form until she accepts. Acceptance is stored only when next is tapped after both
     * boxes are checked, and only then does a later start reach the main screen.
     */
    @Test
    public void firstLoginShowsThePolicyUntilAccepted() {
        LoginActivity login = AppRun.connect();
        ((CheckBox) login.findViewById(R.id.CB_remember)).setChecked(true);
        AppRun.submitLogin(login, "sara", "3333");
        AppRun.follow(RemotePDFActivity.class);
        login = restart();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((CheckBox) login.findViewById(R.id.CB_remember)).setChecked(true);
        AppRun.submitLogin(login, "sara", "3333");

        RemotePDFActivity pdf = AppRun.follow(RemotePDFActivity.class);
        View next = pdf.findViewById(R.id.LL_next);
        // The PDF has loaded once the pager is in the view tree and the progress bar has been
        // removed from it.
        AppRun.idleUntil(() -> pdf.findViewById(R.id.pdfViewPager) != null
                && pdf.findViewById(R.id.progressbar) == null);
        // Next appears only when both read and accept are checked; read alone leaves it gone.
        assertEquals(View.GONE, next.getVisibility());
        ((CheckBox) pdf.findViewById(R.id.CB_read)).setChecked(true);
        assertEquals(View.GONE, next.getVisibility());
        ((CheckBox) pdf.findViewById(R.id.CB_accept)).setChecked(true);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertFalse(AppRun.employee(2).get("approvePolicy").getAsBoolean());
        pdf.findViewById(R.id.BT_next).performClick();
        MainActivity main = AppRun.follow(MainActivity.class);
        assertTrue(AppRun.employee(2).get("approvePolicy").getAsBoolean());
        // The main screen shows the employee's name as the server holds it.
        assertEquals("سارة محمد", AppRun.text(main, R.id.TV_user));
        // Now that the policy is accepted, the remembered session reaches the main screen on
        // restart.
        restart();
        AppRun.follow(MainActivity.class);
    }

    /** With no company policy on the server, a first login goes straight to the main screen. */
    @Test
    public void firstLoginWithoutPolicyFileGoesToMain() {
        // With the policy file removed from the server's files, AppRun.start must still reach the
        // main screen, and that is all this test checks.
        AppRun.server.state().getAsJsonObject("files").remove("company_policy.pdf");
        AppRun.start("sara", "3333");
    }

    /**
     * The dialog checks the old password, then the new one, then the repeat, then that the two new
     * entries match, with one error per tap. A new password equal to the old one gives the
     * password_match toast. The server refuses a wrong old password and the save button stays. The
     * right one closes the dialog and stores 7777, which the next login then needs.
     */
    @Test
    public void changePasswordChecksInOrderAndChangesIt() {
        MainActivity main = AppRun.start("ahmed", "2222");
        main.findViewById(R.id.LL_changePassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText old = dialog.findViewById(R.id.ET_oldPassword), fresh = dialog.findViewById(R.id.ET_newPassword),
                again = dialog.findViewById(R.id.ET_passwordAgain);
        View save = dialog.findViewById(R.id.BT_login);
        save.performClick();
        assertEquals(main.getString(R.string.old_password_error), old.getError().toString());
        // Each tap marks only the first failing field, so the later fields are left without an
        // error.
        assertNull(fresh.getError());
        old.setText("2222");
        save.performClick();
        assertEquals(main.getString(R.string.new_password_error), fresh.getError().toString());
        fresh.setText("2222");
        save.performClick();
        assertEquals(main.getString(R.string.new_password2_error), again.getError().toString());
        again.setText("5555");
        save.performClick();
        assertEquals(main.getString(R.string.match_password_error), again.getError().toString());
        again.setText("2222");
        ShadowToast.reset();
        save.performClick();
        assertEquals(main.getString(R.string.password_match), AppRun.toast());

        old.setText("1234");
        fresh.setText("7777");
        again.setText("7777");
        save.performClick();
        assertEquals("كلمة المرور القديمة غير صحيحة", AppRun.toast());
        assertEquals(View.VISIBLE, save.getVisibility());
        old.setText("2222");
        save.performClick();
        assertEquals("تم تغيير كلمة المرور", AppRun.toast());
        assertFalse(dialog.isShowing());
        assertEquals("7777", AppRun.employee(1).get("password").getAsString());

        LoginActivity login = restart();
        AppRun.submitLogin(login, "ahmed", "2222");
        assertEquals("اسم المستخدم أو كلمة المرور غير صحيحة", AppRun.toast());
        AppRun.submitLogin(login, "ahmed", "7777");
        AppRun.follow(MainActivity.class);
    }

    /**
     * Cancel closes the dialog and changes nothing. Confirm clears the server's loggedIn flag and
     * token, resets the stored session to employee id -1 and finishes the main screen. It then
     * opens login with the server address still shown.
     */
    @Test
    public void logOutEndsTheSessionButKeepsTheServer() {
        MainActivity main = AppRun.start("ahmed", "2222");
        main.findViewById(R.id.LL_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.BT_noLogoutButton).performClick();
        assertFalse(dialog.isShowing());
        main.findViewById(R.id.LL_logout).performClick();
        ShadowToast.reset();
        dialog.findViewById(R.id.BT_okLogoutButton).performClick();
        assertEquals("تم تسجيل الخروج", AppRun.toast());
        LoginActivity login = AppRun.follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(AppRun.employee(1).get("loggedIn").getAsBoolean());
        assertEquals("", AppRun.employee(1).get("token").getAsString());
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals(-1, session.getEmployId());
        assertFalse(session.isLogIn());
        // The link field keeps the address of the local server, built from the port it is
        // listening on.
        assertEquals("http://127.0.0.1:" + AppRun.server.port(), AppRun.text(login, R.id.TV_link));
    }
}
