/*
 * Checks the in-app notification list and how pushed messages are handled. The list test adds
 * records to the server's state and follows them from the home badge to the list. It hides one
 * record by a swipe and the rest with the action bar control. The push test hands messages to the
 * app's messaging service and follows the posted notification's tap, first while logged in and
 * then after logout. The helpers build records, read row titles and reach the swipe callback that
 * ItemTouchHelper keeps in a private field.
 */
package weltalin.com.sa.circle.UI.Notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonArray;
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

import java.lang.reflect.Field;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.Login.LoginActivity;
import weltalin.com.sa.circle.UI.Splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * Appends a visible notification for one employee to the array it is given. That array is the
     * server's live state, so the server returns the record with no further step. The Arabic text
     * goes into title and content, and the English text into the english fields; the list test
     * reads the Arabic title.
     */
    private static JsonObject note(JsonArray notes, long id, long employee, String en, String ar) {
        JsonObject n = new JsonObject();
        n.addProperty("notificationId", id);
        n.addProperty("employeeId", employee);
        n.addProperty("processId", 1);
        n.addProperty("processType", 1);
        n.addProperty("date", "01/06/2025 09:00:00");
        n.addProperty("title", ar);
        n.addProperty("content", ar);
        n.addProperty("englishTitle", en);
        n.addProperty("englishContent", en);
        n.addProperty("hidden", false);
        notes.add(n);
        return n;
    }

    /**
     * AppRun.rows is called only so the rows are built before view holders are looked up; its
     * returned list is not used.
     */
    private static RecyclerView list(NotificationActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.RV_notifications);
        AppRun.rows(rows);
        return rows;
    }

    /**
     * Throws a NullPointerException if no holder is laid out at that position.
     */
    private static String title(RecyclerView rows, int position) {
        return AppRun.text(rows.findViewHolderForAdapterPosition(position).itemView, R.id.TV_notName);
    }

    /** Swipes a row away as the list's ItemTouchHelper reports it. */
    private static void swipe(RecyclerView rows, int position) throws Exception {
        // ItemTouchHelper adds itself to the list as an item decoration, so scanning the
        // decorations finds it. Its private callback is read by reflection, and onSwiped is called
        // directly with RIGHT, as a finished swipe would report it.
        for (int i = 0; i < rows.getItemDecorationCount(); i++)
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(i)))
                        .onSwiped(rows.findViewHolderForAdapterPosition(position), ItemTouchHelper.RIGHT);
                return;
            }
        // Reached only when the list has no ItemTouchHelper, which fails the test.
        throw new AssertionError("no swipe on the list");
    }

    /**
     * Three records go to employee 2 (ahmed) and one to employee 3, so the badge counts 3 and the
     * list shows only ahmed's. All share one date, and the rows come in reverse id order: row 0 is
     * record 3 and row 2 is record 1.
     */
    @Test
    public void bellCountsListShowsAndHidingRemoves() throws Exception {
        JsonArray notes = AppRun.server.state().getAsJsonArray("notifications");
        JsonObject first = note(notes, 1, 2, "Leave approved", "تمت الموافقة على الإجازة");
        note(notes, 2, 2, "Loan approved", "تمت الموافقة على السلفة");
        note(notes, 3, 2, "Reward added", "تمت إضافة مكافأة");
        JsonObject sara = note(notes, 4, 3, "Excuse refused", "تم رفض الإذن");
        MainActivity main = AppRun.start("ahmed", "2222");
        TextView badge = main.findViewById(R.id.TV_badge_count);
        AppRun.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());

        main.findViewById(R.id.LL_notification).performClick();
        NotificationActivity activity = AppRun.follow(NotificationActivity.class);
        AppRun.idleUntil(() -> list(activity).getAdapter().getItemCount() == 3);
        RecyclerView rows = list(activity);
        assertEquals("تمت إضافة مكافأة", title(rows, 0));
        assertEquals("تمت الموافقة على الإجازة", title(rows, 2));

        ShadowToast.reset();
        // Swiping row 2 hides record 1 on the server and drops one row, while record 2 stays
        // visible.
        swipe(rows, 2);
        assertEquals("تم حذف الإشعارات", AppRun.toast());
        assertTrue(first.get("hidden").getAsBoolean());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertFalse(notes.get(1).getAsJsonObject().get("hidden").getAsBoolean());

        // The hide-all control lives in the action bar's custom view, not in the activity layout.
        // It hides all three of ahmed's records and leaves the other employee's record alone.
        // Afterwards the empty text shows and the control turns invisible.
        TextView hideAll = activity.getSupportActionBar().getCustomView().findViewById(R.id.TV_hideAll);
        hideAll.performClick();
        assertEquals("تم حذف الإشعارات", AppRun.toast());
        AppRun.idleUntil(() -> list(activity).getAdapter().getItemCount() == 0);
        for (int i = 0; i < 3; i++) assertTrue(notes.get(i).getAsJsonObject().get("hidden").getAsBoolean());
        assertFalse(sara.get("hidden").getAsBoolean());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.TV_noNotification).getVisibility());
        assertEquals(View.INVISIBLE, hideAll.getVisibility());
    }

    /** Hands a pushed message to the app's messaging service as the Firebase stand-in does; gives the posted notification. */
    private static Notification push(String title, String body) {
        Context app = RuntimeEnvironment.getApplication();
        // The message intent is resolved within the app's own package, and the first matching
        // service must be MyFirebaseMessagingService.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(message, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);
        message.putExtra(FirebaseMessagingService.EXTRA_TITLE, title).putExtra(FirebaseMessagingService.EXTRA_BODY, body);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier notifications are cancelled, so a message that posts nothing yields null from
        // getNotification.
        manager.cancelAll();
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // Gives the notification posted under id 112, or null when none was posted.
        return shadowOf(manager).getNotification(112);
    }

    /**
     * A message without a body posts nothing. A message with a title and body posts them as the
     * notification's title and text, and while logged in its tap opens the notification list.
     * After logout the tap goes through the splash with the extra from=notification and lands on
     * the login screen.
     */
    @Test
    public void pushedMessageNotifiesAndOpensTheList() throws Exception {
        MainActivity main = AppRun.start("ahmed", "2222");
        assertNull(push("Circle", null));
        Notification posted = push("Circle", "Your leave was approved");
        assertEquals("Circle", shadowOf(posted).getContentTitle().toString());
        assertEquals("Your leave was approved", shadowOf(posted).getContentText().toString());
        posted.contentIntent.send();
        AppRun.follow(NotificationActivity.class);

        main.findViewById(R.id.LL_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.BT_okLogoutButton).performClick();
        AppRun.follow(LoginActivity.class);
        push("Circle", "A new message").contentIntent.send();
        Intent splash = AppRun.follow(SplashActivity.class).getIntent();
        assertEquals("notification", splash.getStringExtra("from"));
        AppRun.follow(LoginActivity.class);
    }
}
