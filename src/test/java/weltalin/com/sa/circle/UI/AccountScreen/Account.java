package weltalin.com.sa.circle.UI.AccountScreen;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;

import static weltalin.com.sa.circle.AppRun.text;

/** Steps shared by the my-account and contract tests: menus, started screens, list columns. */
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
        return AppRun.go(type);
    }

    /** The texts of one view in each row of a list. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : AppRun.rows(list)) texts.add(text(row, id));
        return texts;
    }
}
