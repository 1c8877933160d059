package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;

import static org.junit.Assert.assertEquals;

/** Steps the excuse tests share: the Excuses menu, loaded spinners, list rows, charts and requests filed from elsewhere. */
final class ExcuseRun {
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));

    private ExcuseRun() {
    }

    /** Logs in and opens main tile 4, the Excuses menu. */
    static ExcusesActivity menu(String user, String password) {
        AppRun.tapTile(AppRun.start(user, password), 4);
        ShadowToast.reset();
        return AppRun.follow(ExcusesActivity.class);
    }

    /** Waits until the spinner has its entries from the server. */
    static Spinner loaded(Activity a, int id, int count) {
        Spinner s = a.findViewById(id);
        AppRun.idleUntil(() -> s.getAdapter() != null && s.getAdapter().getCount() == count);
        return s;
    }

    /** Taps search and waits for the list to hold count rows. */
    static List<View> search(Activity a, int count) {
        RecyclerView list = a.findViewById(R.id.RV_excuseSearch);
        a.findViewById(R.id.BT_search).performClick();
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == count && a.findViewById(R.id.PB_loading).getVisibility() != View.VISIBLE);
        return AppRun.rows(list);
    }

    /** Taps search on a board and gives its chart's slices: label and percent. */
    static List<String> pie(Activity a) throws Exception {
        PieChart chart = a.findViewById(R.id.pieExcuse);
        Field f = PieChart.class.getDeclaredField("mData");
        f.setAccessible(true);
        a.findViewById(R.id.BT_search).performClick();
        AppRun.idleUntil(() -> {
            try {
                return f.get(chart) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        PieDataSet set = ((PieData) f.get(chart)).getDataSet();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) l.add(set.getEntryForIndex(i).getLabel() + " " + set.getEntryForIndex(i).getValue());
        return l;
    }

    /** Presses OK in the confirmation the app shows. */
    static void confirm(String message) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Seeds today's excuse of the employee's, filed elsewhere: pending (1), or approved (2) or refused (3) by the manager. */
    static long file(int employee, long type, String from, String to, long status) {
        JsonObject e = AppRun.employee(employee - 1);
        long id = excuses().size() + 1;
        AppRun.seed("excuseRequests", "{Id:" + id + ",employeeId:" + employee + ",arabicName:" + e.get("arabicName") + ",englishName:"
                + e.get("englishName") + ",departmentId:" + e.get("departmentId") + ",ManagerId:1,excuseTypeId:" + type + ",excuseTypeArabicName:'"
                + (type == 1 ? "إذن شخصي" : "إذن عمل") + "',excuseDate:'" + TODAY + "',fromTime:'" + from + "',toTime:'" + to + "',excuseStatusId:"
                + status + ",notes:'',isAllocated:false,isActive:true,isDeleted:false,workFlowList:[{messageContent:'طلب إذن مقدم',creationDate:'" + TODAY + "'}]}");
        return id;
    }

    /** The stand-in's excuse requests. */
    static List<JsonObject> excuses() {
        List<JsonObject> l = new ArrayList<>();
        JsonElement a = AppRun.server.state().get("excuseRequests");
        if (a != null) for (JsonElement e : a.getAsJsonArray()) l.add(e.getAsJsonObject());
        return l;
    }
}
