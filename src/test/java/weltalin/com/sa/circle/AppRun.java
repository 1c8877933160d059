package weltalin.com.sa.circle;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import hrserver.HrServer;
import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;
import weltalin.com.sa.circle.Data.Prefs.AppPreferences;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiClientImage;
import weltalin.com.sa.circle.mvvm.repository.check.ApiServiceCheck;
import weltalin.com.sa.circle.mvvm.repository.main.ApiServiceMainScreen;
import weltalin.com.sa.circle.mvvm.repository.notification.ApiServiceNotificationDetail;
import weltalin.com.sa.circle.mvvm.repository.overtime.ApiServiceOverTime;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.Login.LoginActivity;
import weltalin.com.sa.circle.UI.Splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does: the HR server stand-in in this JVM on a free loopback port, the
 * app's own server dialog, login form and menus. Answers arrive on the network's threads and are
 * handed to the main looper, so each step idles the looper until what it waits for has happened.
 */
public final class AppRun {
    public static HrServer server;

    private AppRun() {
    }

    /**
     * Each test is a fresh install on a fresh process: the statics that outlive Robolectric's
     * per-test application (the view-model factory, the Tray store, the cached Retrofit clients) are
     * dropped, then the stand-in starts.
     */
    public static HrServer startServer() throws Exception {
        for (Object[] f : new Object[][]{{ViewModelProvider.AndroidViewModelFactory.class, "sInstance"},
                {AppPreferences.class, "pref"}, {ApiServiceMainScreen.class, "retrofit"},
                {ApiServiceOverTime.class, "retrofit"}, {ApiServiceNotificationDetail.class, "retrofit"},
                {ApiServiceCheck.class, "retrofit"}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        server = HrServer.start(0);
        // As Android does at start for the providers the manifest declares.
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** The stand-in's employee at the index of its list (0 the manager, 1 Ahmed, 2 Sara). */
    public static JsonObject employee(int index) {
        return server.state().getAsJsonArray("employees").get(index).getAsJsonObject();
    }

    /** Adds a record, written as lenient JSON, to one of the stand-in's lists, as its calls would have kept it. */
    public static JsonObject seed(String list, String json) {
        JsonObject record = JsonParser.parseString(json).getAsJsonObject();
        server.state().getAsJsonArray(list).add(record);
        return record;
    }

    /** Idles the main looper (its clock moving on, so delayed steps run) until done holds. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until an activity is started, then starts it as the system would. */
    public static <T extends Activity> T follow(Class<T> type) {
        T activity = go(type).get();
        idleUntilAnswered();
        return activity;
    }

    /** Like follow, but keeps the controller so the screen can be paused and resumed. */
    public static <T extends Activity> ActivityController<T> go(Class<T> type) {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Idles until no request of the app is under way and every answer has been handed on. */
    public static void idleUntilAnswered() {
        int[] quiet = {0};
        idleUntil(() -> (calls(ApiClient.class) + calls(ApiClientImage.class) == 0 ? ++quiet[0] : (quiet[0] = 0)) > 2);
    }

    private static int calls(Class<?> client) {
        try {
            Field field = client.getDeclaredField("CLIENT");
            field.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a toast and gives its text. */
    public static String toast() {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** First start: the server dialog takes the stand-in's address; the app restarts into login. */
    public static LoginActivity connect() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        enterServer(dialog, "127.0.0.1", ":" + server.port());
        follow(SplashActivity.class);
        return follow(LoginActivity.class);
    }

    public static void enterServer(Dialog dialog, String link, String linkEnd) {
        ((Spinner) dialog.findViewById(R.id.link_start)).setSelection(1);
        idleUntil(() -> true);
        ((EditText) dialog.findViewById(R.id.link)).setText(link);
        ((EditText) dialog.findViewById(R.id.link_end)).setText(linkEnd);
        dialog.findViewById(R.id.BT_search).performClick();
    }

    /** Fills the login form and sends it. */
    public static void submitLogin(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.ET_userName)).setText(user);
        ((EditText) login.findViewById(R.id.ET_password)).setText(password);
        login.findViewById(R.id.BT_login).performClick();
    }

    /** First start and login of an employee who has accepted the policy: the main screen. */
    public static MainActivity start(String user, String password) {
        submitLogin(connect(), user, password);
        MainActivity main = follow(MainActivity.class);
        idleUntil(() -> ((RecyclerView) main.findViewById(R.id.RV_icons)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.RV_icons)).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Taps the main screen's tile of the given feature id, as the user does. */
    public static void tapTile(MainActivity main, int featureId) {
        RecyclerView icons = main.findViewById(R.id.RV_icons);
        for (View row : rows(icons)) {
            int position = icons.getChildAdapterPosition(row);
            MainScreen item = mainScreens(main).get(position);
            if (item.getId() == featureId) {
                row.findViewById(R.id.LL_icon).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + featureId);
    }

    /** Waits until the spinner has the entry, then chooses it as the user does. */
    public static void select(Spinner spinner, int position) {
        idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        idleUntil(() -> true);
    }

    /** Taps a time field and sets the time in the picker it opens. */
    public static void time(Activity activity, int field, int hour, int minute) {
        activity.findViewById(field).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
    }

    /** Sets a date field through the platform date picker it opens. */
    public static void setDate(Activity activity, int field, Calendar day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> true);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Today moved by the given days. */
    public static Calendar day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plus);
        return c;
    }

    /** dd/MM/yyyy, as the app and the stand-in write dates. */
    public static String date(Calendar c) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /** Lays a list out at the screen's width, as on the phone, and gives its rows in order. */
    public static List<View> rows(RecyclerView list) {
        int width = list.getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static List<MainScreen> mainScreens(MainActivity main) {
        try {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(R.id.RV_icons)).getAdapter();
            Field field = adapter.getClass().getDeclaredField("mainScreens");
            field.setAccessible(true);
            return (List<MainScreen>) field.get(adapter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
