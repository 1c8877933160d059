/*
 * Drives the notification list and detail screens under Robolectric, with the AppRun server
 * started before each test and stopped after it. The helpers work in order: seed notification rows
 * that point at a record by process type and id, open the list from the main screen's bell, then
 * open one entry by matching words in its title and wait for the detail to load. The manager test
 * seeds one leave, excuse, loan and overtime request, decides each from its notification, and
 * checks the stored status. The employee test checks that reward and penalty details show their
 * fields and offer no accept button.
 */
package weltalin.com.sa.circle.mvvm.view.notification;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.Loan.InstallmentActivity;
import weltalin.com.sa.circle.UI.Notifications.NotificationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weltalin.com.sa.circle.mvvm.view.overtime.OverTimeJobsTest.confirm;
import static weltalin.com.sa.circle.mvvm.view.overtime.OverTimeJobsTest.assigned;
import static weltalin.com.sa.circle.mvvm.view.overtime.OverTimeJobsTest.rows;
import static weltalin.com.sa.circle.mvvm.view.overtime.OverTimeJobsTest.tap;
import static weltalin.com.sa.circle.AppRun.date;
import static weltalin.com.sa.circle.AppRun.day;
import static weltalin.com.sa.circle.AppRun.text;

@RunWith(RobolectricTestRunner.class)
public class NotificationDetailJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Seeds a notification to the employee about a record (its process type and id), as the stand-in keeps one. */
    public static void notification(int employee, int type, int process, String title) {
        // The next id is the array's current size plus one, so the four notifications in the
        // manager test get ids 1 to 4. The server state must already hold a notifications array,
        // because Gson's getAsJsonArray gives null for a missing member. The date is today at
        // 09:00:00.
        AppRun.seed("notifications", "{notificationId:" + (AppRun.server.state().getAsJsonArray("notifications").size() + 1) + ",employeeId:"
                + employee + ",processId:" + process + ",processType:" + type + ",date:'" + date(day(0)) + " 09:00:00',title:'" + title + "',content:'',hidden:false}");
    }

    static JsonObject first(String array) {
        // Returns index 0 of the named array. Each test seeds one record per array, so this is the
        // request just decided. An empty array throws.
        return AppRun.server.state().getAsJsonArray(array).get(0).getAsJsonObject();
    }

    /** The main screen's bell: the notifications list. */
    public static NotificationActivity notifications(MainActivity main) {
        // The bell on the main screen is LL_notification; follow returns the activity that the
        // click started.
        main.findViewById(R.id.LL_notification).performClick();
        return AppRun.follow(NotificationActivity.class);
    }

    /** Taps the notification whose title holds the words and opens its details once they arrive. */
    public static NotificationDetailActivity open(NotificationActivity list, String words) {
        // rows waits until at least one notification is in the adapter. The loop then searches
        // only the row views the RecyclerView holds as children, not every adapter item.
        RecyclerView rv = rows(list, R.id.RV_notifications, 1);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text(row, R.id.TV_notName).contains(words)) {
                // The click goes to the notName view inside the row, not to the matched TV_notName
                // text or to the row itself.
                row.findViewById(R.id.notName).performClick();
                NotificationDetailActivity d = AppRun.follow(NotificationDetailActivity.class);
                // The detail fetches its record after it opens. Waiting for LL_loading to be GONE
                // lets the caller's assertions read loaded fields.
                AppRun.idleUntil(() -> d.findViewById(R.id.LL_loading).getVisibility() == View.GONE);
                return d;
            }
        }
        // The first row whose title contains the words wins, so the words must pick out one title.
        // A miss fails the test and names the words.
        throw new AssertionError("no notification " + words);
    }

    /** The manager opens his team's requests from their notifications and decides them there. */
    @Test
    public void managerDecidesFromNotifications() throws Exception {
        // Ahmed's sick leave with a medical report, his excuse and loan, and Sara's assigned overtime, each awaiting the manager.
        AppRun.seed("leaveRequests", "{Id:1,employeeId:2,arabicName:'أحمد علي',ManagerId:1,leaveTypeId:2,leaveId:3,leaveArabicName:'مرضية',fromDate:'"
                + date(day(1)) + "',toDate:'" + date(day(2)) + "',numOfDays:2,statusId:1,notes:'flu',isAllocated:false,isDocumentRequired:true,isActive:true,"
                + "isDeleted:false,attatchments:['national_id_2.pdf'],workFlowList:[{messageContent:'طلب إجازة مقدم',creationDate:'" + date(day(0)) + "'}]}");
        AppRun.seed("excuseRequests", "{Id:1,employeeId:2,arabicName:'أحمد علي',ManagerId:1,excuseTypeId:1,excuseTypeArabicName:'إذن شخصي',excuseDate:'"
                + date(day(0)) + "',fromTime:'10:00',toTime:'11:00',notes:'bank',excuseStatusId:1,isAllocated:false,isActive:true,isDeleted:false}");
        // The loan is 5000 in 5 installments. Its id 2 is what the loan notification's process id
        // points at.
        AppRun.seed("loans", "{id:2,code:'L002',employeeId:2,date:'" + date(day(5)) + "',loanValue:5000,installmentsCount:5,loanTypeId:1,"
                + "loanTypeArabicName:'سلفة شخصية',statusId:1,ManagerId:1,isActive:true,isDeleted:false}");
        assigned(3, "17:00:00.000", "19:00:00.000", "تقرير");
        // Each process id matches a record seeded above: leave 1, excuse 1, loan 2, and overtime
        // 1, which assigned gives when the overtimes array starts empty.
        notification(1, 1, 1, "طلب إجازة من أحمد علي بانتظار قرارك");
        notification(1, 2, 1, "طلب إذن من أحمد علي بانتظار قرارك");
        notification(1, 9, 2, "طلب سلفة من أحمد علي بانتظار قرارك");
        notification(1, 27, 1, "طلب وقت إضافي من سارة محمد بانتظار قرارك");
        NotificationActivity list = notifications(AppRun.start("manager", "1111"));

        NotificationDetailActivity leave = open(list, "إجازة");
        assertEquals("مرضية", text(leave, R.id.TV_vocation));
        assertEquals("2", text(leave, R.id.TV_vocationCount));
        assertEquals(View.VISIBLE, leave.findViewById(R.id.LL_attachment).getVisibility());
        // tap clears earlier toasts, clicks, and returns the toast that answers. The attachment is
        // then expected in the public Downloads folder as file0.pdf.
        assertEquals(leave.getString(R.string.download_success), tap(leave.findViewById(R.id.IV_attachment)));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "file0.pdf");
        // ISO-8859-1 maps each byte to one char, so this checks that the file's first four bytes
        // are the PDF signature.
        assertTrue(new String(java.nio.file.Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // The balance list starts collapsed and shows only after its header is clicked.
        assertEquals(View.GONE, leave.findViewById(R.id.RV_balance).getVisibility());
        leave.findViewById(R.id.LL_balance_header).performClick();
        assertEquals(View.VISIBLE, leave.findViewById(R.id.RV_balance).getVisibility());
        assertTrue(rows(leave, R.id.RV_balance, 1).getChildCount() > 0);
        // The workflow screen is expected to list the leave's workFlowList, with its one seeded
        // message as the first step.
        leave.findViewById(R.id.IV_work_flow).performClick();
        WorkFlowActivity flow = AppRun.follow(WorkFlowActivity.class);
        assertEquals("أحمد علي", text(flow, R.id.TV_emp_name));
        View step = rows(flow, R.id.RV_work_flow, 1).getChildAt(0);
        assertEquals("طلب إجازة مقدم", text(step, R.id.text_timeline_title));
        // Accepting opens a dialog. confirm presses its positive button and returns the toast that
        // follows.
        leave.findViewById(R.id.BT_accept).performClick();
        assertEquals("طلب الإجازة تمت الموافقة", confirm());
        // The leave was seeded with statusId 1; approval stores 2.
        assertEquals(2, first("leaveRequests").get("statusId").getAsLong());

        // The same list activity is reused for each request, so the remaining notifications must
        // still be there after a decision.
        NotificationDetailActivity excuse = open(list, "إذن");
        assertEquals("10:00", text(excuse, R.id.TV_excuse_from));
        excuse.findViewById(R.id.BT_reject).performClick();
        assertEquals("طلب الإذن مرفوض", confirm());
        // A rejection stores status 3, both here and for the overtime below.
        assertEquals(3, first("excuseRequests").get("excuseStatusId").getAsLong());

        NotificationDetailActivity overtime = open(list, "وقت إضافي");
        assertEquals("تقرير", text(overtime, R.id.TV_overtime_description));
        assertEquals("17:00:00.000", text(overtime, R.id.TV_overtime_from));
        overtime.findViewById(R.id.BT_reject).performClick();
        assertEquals("طلب الوقت الإضافي مرفوض", confirm());
        assertEquals(3, first("overtimes").get("statusId").getAsLong());

        NotificationDetailActivity loan = open(list, "سلفة");
        // The loan value is shown in double form, so 5000 appears as "5000.0".
        assertEquals("5000.0", text(loan, R.id.TV_loanValue));
        // This field shows the installment count, 5, not the per-installment amount (5000 / 5 =
        // 1000).
        assertEquals("5", text(loan, R.id.TV_installmentValue));
        // Unlike the other three requests, the loan detail offers no accept button.
        assertEquals(View.GONE, loan.findViewById(R.id.BT_accept).getVisibility());
        loan.findViewById(R.id.LL_openIstallment).performClick();
        InstallmentActivity installments = AppRun.follow(InstallmentActivity.class);
        // rows waits for at least 5 items. The count must then be exactly 5, matching
        // installmentsCount.
        assertEquals(5, rows(installments, R.id.RV_installment, 5).getAdapter().getItemCount());
    }

    /** An employee's reward and penalty notifications show the record; he is offered no decision. */
    @Test
    public void employeeSeesRewardAndPenalty() {
        // Neither reward nor penalty is seeded here, so the values checked below come from records
        // the server already holds under id 1.
        notification(2, 11, 1, "مكافأة جديدة");
        notification(2, 12, 1, "جزاء جديد");
        // The notifications are addressed to employee 2, so this login must resolve to that
        // employee for them to appear.
        NotificationActivity list = notifications(AppRun.start("ahmed", "2222"));
        NotificationDetailActivity reward = open(list, "مكافأة");
        assertEquals("مكافأة أداء", text(reward, R.id.TV_rewardName));
        assertEquals("500", text(reward, R.id.TV_rewardValue));
        assertEquals("03/12/2026", text(reward, R.id.TV_rewardDate));
        NotificationDetailActivity penalty = open(list, "جزاء");
        assertEquals("تأخير", text(penalty, R.id.TV_penalityName));
        assertEquals("100", text(penalty, R.id.TV_punish_value));
        assertEquals("08/12/2026", text(penalty, R.id.TV_punishDate));
        // The degree is compared with a string resource, so the expected text follows the test's
        // resources rather than a literal.
        assertEquals(penalty.getString(R.string.simple), text(penalty, R.id.TV_punishDegree));
        assertEquals(View.GONE, penalty.findViewById(R.id.BT_accept).getVisibility());
    }
}
