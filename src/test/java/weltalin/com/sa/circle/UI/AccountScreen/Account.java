package weltalin.com.sa.circle.UI.AccountScreen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the my-account and contract tests: menus, started screens, list rows. */
public final class Account {
    private Account() {
    }

    /** Logs in and opens My account (main tile 1). */
    public static MyAccountActivity open(String user, String password) {
        AppRun.tapTile(AppRun.start(user, password), 1);
        return AppRun.follow(MyAccountActivity.class);
    }

    /** Taps My account's grid tile at the given position and returns the started screen. */
    public static <T extends Activity> ActivityController<T> tile(MyAccountActivity account, int position, Class<T> type) {
        AppRun.rows(account.findViewById(R.id.RV_accountIcons)).get(position).findViewById(R.id.LL_icon).performClick();
        return go(type);
    }

    /** Like AppRun.follow, but keeps the controller so the screen can be paused and resumed. */
    public static <T extends Activity> ActivityController<T> go(Class<T> type) {
        AppRun.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The texts of one view in each row of a list. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : AppRun.rows(list)) texts.add(text(row, id));
        return texts;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
