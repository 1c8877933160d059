/*
 * Robolectric tests of the employee and manager leave boards, which draw two pie charts. setUp
 * seeds employee 2's casual leave: one pending day and an approved two-day request. searchCasual()
 * picks casual leave over two months around today and searches. slices() waits for a chart's data
 * and reads its slice labels by reflection. check() asserts the same labels for both boards,
 * because the manager board charts the chosen employee. A further test makes the server fail and
 * checks that loading ends with a message.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.app.Activity;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static weltalin.com.sa.circle.AppRun.setDate;
import static weltalin.com.sa.circle.AppRun.day;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.fresh;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.open;
import static weltalin.com.sa.circle.UI.VocationsScreen.VacationRequestTest.leave;
import static weltalin.com.sa.circle.AppRun.select;

@RunWith(RobolectricTestRunner.class)
public class VacationBoardTest {
    @Before
    public void setUp() throws Exception {
        fresh();
        AppRun.startServer();
        // Ahmed's casual leave: one day pending today, two days his manager filed (approved).
        leave(2, 2, 0, 0, 1);
        // Days 3 to 4 give two approved days. With the pending day, the status chart expects
        // approved 2, processing 1 and refused 0.
        leave(2, 2, 3, 4, 2);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** The slices' labels a pie chart shows, once it has data. */
    static List<String> slices(Activity a, int chart) throws ReflectiveOperationException {
        // The chart's private mData field is null until data is set, so the test polls it through
        // reflection.
        Field f = PieChart.class.getDeclaredField("mData");
        f.setAccessible(true);
        PieChart pie = a.findViewById(chart);
        AppRun.idleUntil(() -> {
            try {
                return f.get(pie) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        PieDataSet set = ((PieData) f.get(pie)).getDataSet();
        List<String> labels = new ArrayList<>();
        // Runs of whitespace, line breaks included, collapse to one space, so a label compares as
        // "name value".
        for (int i = 0; i < set.getEntryCount(); i++) labels.add(set.getEntryForIndex(i).getLabel().replaceAll("\\s+", " "));
        return labels;
    }

    /** Picks the casual leave over two months around today and searches. */
    static void searchCasual(Activity a) {
        select(a.findViewById(R.id.SP_vocationType), 1);
        select(a.findViewById(R.id.SP_vocation), 1);
        setDate(a, R.id.ET_from, day(-30));
        setDate(a, R.id.ET_to, day(30));
        a.findViewById(R.id.BT_search).performClick();
    }

    static void check(Activity a) throws ReflectiveOperationException {
        // Balance and hold slices show decimals (4.0, 1.0), while the status slices show whole
        // counts.
        assertEquals(List.of(a.getString(R.string.leave_balance) + " 4.0", a.getString(R.string.hold_balance) + " 1.0"),
                slices(a, R.id.pieChartVacation));
        // Approved shows 2 even though there is one approved request, because that request spans
        // two days. The status chart therefore counts days.
        assertEquals(List.of(a.getString(R.string.approved) + " 2", a.getString(R.string.processing) + " 1",
                a.getString(R.string.refused) + " 0"), slices(a, R.id.pieChartTypes));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pieChartTypes).getVisibility());
    }

    @Test
    public void employeeBoardChartsBalanceAndDays() throws Exception {
        VocationBoardActivity b = open("ahmed", "2222", R.id.LL_EmpVacationBoard, VocationBoardActivity.class);
        b.findViewById(R.id.BT_search).performClick();
        // With no type and no leave chosen, the toast names both fields joined by " , " and ends
        // with a trailing space.
        assertEquals(b.getString(R.string.enter_vacationType) + " , " + b.getString(R.string.enter_vacation) + " ", AppRun.toast());
        searchCasual(b);
        check(b);
    }

    @Test
    public void serverErrorEndsTheBoardsLoading() {
        // A leave type stored without its leaves makes the stand-in answer with status 500.
        AppRun.server.state().getAsJsonArray("leaveTypes").add(new JsonObject());
        VocationBoardActivity b = open("ahmed", "2222", R.id.LL_EmpVacationBoard, VocationBoardActivity.class);
        // The failed load shows the null_data toast, and the loading dialog is no longer showing.
        assertEquals(b.getString(R.string.null_data), AppRun.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void managerBoardChartsChosenEmployee() throws Exception {
        ManagerVacationBoardActivity b = open("manager", "1111", R.id.LL_managerVacationBoard, ManagerVacationBoardActivity.class);
        // The department is chosen before the employee. idleUntilAnswered then waits for the
        // employee-dependent requests before the search.
        select(b.findViewById(R.id.SP_department), 1);
        select(b.findViewById(R.id.SP_employeeName), 1);
        AppRun.idleUntilAnswered();
        searchCasual(b);
        check(b);
    }
}
