/*
 * Drives the loan screens end to end under Robolectric, against the local server that AppRun
 * starts before each test and stops after it. The helpers log in as ahmed and open the loan menu.
 * From there they open the request form or the my-loans list, and each waits until its type
 * spinner holds three entries, so the loan types have come from the server. Tests enter data
 * through the views, then check toasts, alert dialogs, the JSON state the server keeps and the
 * rows the lists render. Each assertion therefore covers both what the screen shows and what
 * reached the server.
 */
package weltalin.com.sa.circle.UI.Loan;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static weltalin.com.sa.circle.UI.EmployeeAttendance.AttendanceJobsTest.pick;
import static weltalin.com.sa.circle.AppRun.rows;
import static weltalin.com.sa.circle.UI.EmployeeAttendance.AttendanceJobsTest.search;
import static weltalin.com.sa.circle.AppRun.text;
import static weltalin.com.sa.circle.AppRun.select;

@RunWith(RobolectricTestRunner.class)
public class LoanJobsTest {
    /**
     * Day/month/year with leading zeros, the form both the screens and the server's saved loan
     * use; for example, 5 March 2025 becomes 05/03/2025.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * Logs in and taps home tile 8 to reach LoanActivity. Toasts raised during login are cleared
     * first, so a later AppRun.toast() reads only what the loan screens show.
     */
    private static LoanActivity openLoans() {
        MainActivity main = AppRun.start("ahmed", "2222");
        AppRun.tapTile(main, 8);
        ShadowToast.reset();
        return AppRun.follow(LoanActivity.class);
    }

    /**
     * Returns only once the type spinner's adapter holds exactly three entries. Before that,
     * select() on the spinner would have no types to choose, so this count ties the helper to the
     * number of loan types the server lists.
     */
    private static LoanRequestActivity openRequest(LoanActivity menu) {
        menu.findViewById(R.id.LL_loansRequest).performClick();
        LoanRequestActivity r = AppRun.follow(LoanRequestActivity.class);
        Spinner types = r.findViewById(R.id.SP_loaneType);
        AppRun.idleUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        return r;
    }

    /**
     * Same wait as openRequest, on the list screen's type filter, which must also hold three
     * entries before filtering works.
     */
    private static MyLoansActivity openMyLoans(LoanActivity menu) {
        menu.findViewById(R.id.LL_myLoans).performClick();
        MyLoansActivity m = AppRun.follow(MyLoansActivity.class);
        Spinner types = m.findViewById(R.id.SP_loanName);
        AppRun.idleUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        return m;
    }

    /**
     * Opens the installment screen from a loan row's button. The rows are read only after the list
     * has an adapter, since rows() works from the views that adapter builds.
     */
    private static List<View> installments(View loanRow) {
        loanRow.findViewById(R.id.LL_openIstallment).performClick();
        InstallmentActivity i = AppRun.follow(InstallmentActivity.class);
        RecyclerView list = i.findViewById(R.id.RV_installment);
        AppRun.idleUntil(() -> list.getAdapter() != null);
        return rows(list);
    }

    /**
     * Requests a type-1 loan and follows it to the list and its installments. Choosing the type
     * fills that type's defaults, 10000 over 10. The test overrides these with 5000 over 5, so
     * each installment is 5000 / 5 = 1000.0. The installments fall monthly from the picked first
     * day, so the fifth is d plus 4 months.
     */
    @Test
    public void requestedLoanIsSavedListedAndSplitIntoInstallments() {
        LoanActivity menu = openLoans();
        LoanRequestActivity r = openRequest(menu);
        EditText value = r.findViewById(R.id.ET_loanValue), count = r.findViewById(R.id.ET_Installment);
        select(r.findViewById(R.id.SP_loaneType), 1);
        assertEquals("10000", value.getText().toString());
        assertEquals("10", count.getText().toString());
        value.setText("5000");
        count.setText("5");
        // Ten days ahead lies inside the window the form accepts, from today up to two months
        // ahead (see requestChecksTypeLimitsAndFirstPaymentDate).
        LocalDate d = LocalDate.now().plusDays(10);
        String first = d.format(DAY);
        pick(r.findViewById(R.id.ET_date), d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        r.findViewById(R.id.BT_send).performClick();
        assertEquals("تم إرسال طلب السلفة", AppRun.toast());
        assertTrue(r.isFinishing());
        // The new loan is the last element of the server's loans array. employeeId 2 is the id the
        // session stores for ahmed, and a fresh request carries statusId 1.
        JsonArray loans = AppRun.server.state().getAsJsonArray("loans");
        JsonObject saved = loans.get(loans.size() - 1).getAsJsonObject();
        assertEquals(2, saved.get("employeeId").getAsLong());
        assertEquals(1, saved.get("loanTypeId").getAsLong());
        assertEquals(5000, saved.get("loanValue").getAsLong());
        assertEquals(first, saved.get("date").getAsString());
        assertEquals(1, saved.get("statusId").getAsLong());

        // Searching by this code returns exactly one row. Its installment column shows the count
        // 5, not an amount.
        MyLoansActivity m = openMyLoans(menu);
        ((EditText) m.findViewById(R.id.ET_code)).setText("L002");
        List<View> rows = search(m, R.id.RV_myLoans);
        assertEquals(1, rows.size());
        assertEquals("سلفة شخصية", text(rows.get(0), R.id.TV_loanName));
        assertEquals("5000", text(rows.get(0), R.id.TV_loanValue));
        assertEquals("5", text(rows.get(0), R.id.TV_installmentValue));
        assertEquals(first, text(rows.get(0), R.id.TV_loanDate));

        // Five rows of 1000.0 each, with due dates stepping by one month from the picked day, so
        // row 4 is d plus 4 months and is still not paid.
        rows = installments(rows.get(0));
        assertEquals(5, rows.size());
        assertEquals("1000.0", text(rows.get(0), R.id.TV_installmentValue));
        assertEquals(first, text(rows.get(0), R.id.TV_duePaymentDate));
        assertEquals(d.plusMonths(4).format(DAY), text(rows.get(4), R.id.TV_duePaymentDate));
        assertEquals(m.getString(R.string.not_paid), text(rows.get(4), R.id.TV_paymentStatus));
    }

    /**
     * Files a 3000 loan of type 1, then filters the list. The server's starting data holds a
     * type-2 loan of 24000 with status 2. Filtering type 2 with status 1 gives no rows and shows
     * the empty text. Type index 0 with status 1 matches only the new 3000 loan.
     */
    @Test
    public void myLoansFilterByTypeAndStatusAndShowPaidInstallments() {
        LoanActivity menu = openLoans();
        LoanRequestActivity r = openRequest(menu);
        select(r.findViewById(R.id.SP_loaneType), 1);
        ((EditText) r.findViewById(R.id.ET_loanValue)).setText("3000");
        r.findViewById(R.id.BT_send).performClick();
        // The send toast is read but not checked, so it doesn't mix with later toast reads.
        AppRun.toast();

        MyLoansActivity m = openMyLoans(menu);
        Spinner type = m.findViewById(R.id.SP_loanName), status = m.findViewById(R.id.SP_status);
        select(type, 2);
        List<View> rows = search(m, R.id.RV_myLoans);
        assertEquals(1, rows.size());
        assertEquals("سلفة سكن", text(rows.get(0), R.id.TV_loanName));
        assertEquals("24000", text(rows.get(0), R.id.TV_loanValue));

        // Status index 1 with the type still at 2 matches nothing, because the 24000 loan has
        // status 2.
        select(status, 1);
        assertEquals(0, search(m, R.id.RV_myLoans).size());
        assertEquals(View.VISIBLE, m.findViewById(R.id.TV_noLoans).getVisibility());
        select(type, 0);
        rows = search(m, R.id.RV_myLoans);
        assertEquals(1, rows.size());
        assertEquals("3000", text(rows.get(0), R.id.TV_loanValue));

        select(type, 2);
        select(status, 2);
        // 24 installments of 1000.0 make up the 24000 loan. The first was due and paid on
        // 01/06/2025; these values come from the server's starting data.
        rows = installments(search(m, R.id.RV_myLoans).get(0));
        assertEquals(24, rows.size());
        assertEquals("1000.0", text(rows.get(0), R.id.TV_installmentValue));
        assertEquals("01/06/2025", text(rows.get(0), R.id.TV_duePaymentDate));
        assertEquals("01/06/2025", text(rows.get(0), R.id.TV_paymentDate));
        assertEquals(m.getString(R.string.paid), text(rows.get(0), R.id.TV_paymentStatus));

        // The loan screen of a notification shows its own layout, not the list's.
        NotificationLoanActivity n = Robolectric.buildActivity(NotificationLoanActivity.class).setup().get();
        // Waits until the screen's request to the server has been answered before its views are
        // checked.
        AppRun.idleUntilAnswered();
        assertNotNull(n.findViewById(R.id.TV_loanName));
    }

    /**
     * Checks the form's guards in the order a user meets them: no type chosen, value and count
     * above the type-2 limits of 30000 and 24, and a first date before today or past two months
     * ahead. An over-limit entry raises an alert naming the limit and resets the field to that
     * limit, so 30001 becomes 30000 and 25 becomes 24.
     */
    @Test
    public void requestChecksTypeLimitsAndFirstPaymentDate() {
        LoanRequestActivity r = openRequest(openLoans());
        EditText value = r.findViewById(R.id.ET_loanValue), count = r.findViewById(R.id.ET_Installment);
        TextView date = r.findViewById(R.id.ET_date);
        r.findViewById(R.id.BT_send).performClick();
        assertEquals(r.getString(R.string.empty_loan_type), AppRun.toast());

        select(r.findViewById(R.id.SP_loaneType), 2);
        value.setText("30001");
        assertEquals(r.getString(R.string.max_loan_value) + " 30000", alert());
        assertEquals("30000", value.getText().toString());
        count.setText("25");
        assertEquals(r.getString(R.string.max_installment_count) + " 24", alert());
        assertEquals("24", count.getText().toString());

        // Yesterday is refused with a toast, and the date field is cleared.
        LocalDate d = LocalDate.now().minusDays(1);
        pick(date, d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        assertEquals(r.getString(R.string.before_time), AppRun.toast());
        assertEquals("", date.getText().toString());
        // Two months and one day ahead is one day too late. The toast names the last allowed day,
        // which is today plus two months.
        d = LocalDate.now().plusMonths(2).plusDays(1);
        pick(date, d.getYear(), d.getMonthValue(), d.getDayOfMonth());
        assertEquals(r.getString(R.string.exceed_date) + " " + LocalDate.now().plusMonths(2).format(DAY), AppRun.toast());
        assertEquals("", date.getText().toString());
        // With the date cleared, sending stops at the date check. The field shows its error, the
        // server still holds only its one starting loan, and the screen stays open.
        r.findViewById(R.id.BT_send).performClick();
        assertEquals(r.getString(R.string.empty_loan_date), ((EditText) date).getError().toString());
        assertEquals(1, AppRun.server.state().getAsJsonArray("loans").size());
        assertFalse(r.isFinishing());
    }

    /** The open alert's message; its OK button closes it. */
    private static String alert() {
        // Takes the newest dialog, so it must be called right after the entry that raised the
        // alert.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the dialog is gone before the caller checks the reset field or triggers the
        // next alert.
        AppRun.idleUntil(() -> !dialog.isShowing());
        return message;
    }
}
