/*
 * Checks the three contract sections, information, documents and leave types, reached from the
 * contract menu. Each test runs against a fresh test server. open logs in as ahmed and follows
 * home tile 2 to ContractActivity. section taps one menu entry, follows the screen it starts and
 * waits for its loading bar to hide. The second test edits the server's "contracts" state first,
 * so the same screens have to cope with a contract that has no documents or no contract at all.
 */
package weltalin.com.sa.circle.UI.Contract;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * AppRun.follow picks up the activity the tile click started, so the tap has to come first.
     */
    static ContractActivity open() {
        AppRun.tapTile(AppRun.start("ahmed", "2222"), 2);
        return AppRun.follow(ContractActivity.class);
    }

    /**
     * Waiting on PB_loading being GONE means the section's data request has finished, with or
     * without results, before the caller asserts.
     */
    static <T extends android.app.Activity> T section(ContractActivity contract, int id, Class<T> type) {
        contract.findViewById(id).performClick();
        T screen = AppRun.follow(type);
        AppRun.idleUntil(() -> screen.findViewById(R.id.PB_loading).getVisibility() == View.GONE);
        return screen;
    }

    @Test
    public void informationDocumentsAndLeaveTypes() {
        ContractActivity contract = open();
        ContractInformationActivity info = section(contract, R.id.LL_contractInformation, ContractInformationActivity.class);
        assertEquals("C002", AppRun.text(info, R.id.TV_contractCode));
        assertEquals("محدد المدة", AppRun.text(info, R.id.TV_contractType));
        assertEquals("01/03/2022", AppRun.text(info, R.id.TV_contractDate));
        assertEquals("15/03/2022", AppRun.text(info, R.id.TV_expectedWorkDate));
        assertEquals("15/03/2022", AppRun.text(info, R.id.TV_actualWorkDate));
        assertEquals("أخصائي موارد بشرية", AppRun.text(info, R.id.TV_job));
        assertEquals("خالد المدير", AppRun.text(info, R.id.TV_manager));
        assertEquals("الفرع الرئيسي", AppRun.text(info, R.id.TV_branch));
        assertEquals("الموارد البشرية", AppRun.text(info, R.id.TV_department));
        assertEquals("الهيكل الأساسي", AppRun.text(info, R.id.TV_salaryStructure));
        // The training period is the number followed by the localized "day" string, e.g. "90 " +
        // day.
        assertEquals("90 " + info.getString(R.string.day), AppRun.text(info, R.id.TV_trainingPeriod));
        // The salary shows as a decimal, 8000 giving "8000.0".
        assertEquals("8000.0", AppRun.text(info, R.id.TV_salary));

        ContractDocumentActivity documents = section(contract, R.id.LL_contractDocument, ContractDocumentActivity.class);
        View row = AppRun.rows(documents.findViewById(R.id.RV_documents)).get(0);
        assertEquals("الهوية الوطنية", AppRun.text(row, R.id.TV_documentDesc));
        assertEquals("(1 " + documents.getString(R.string.file) + ")", AppRun.text(row, R.id.TV_fileCount));
        // The download goes to the public Downloads folder; the old copy is deleted first so a
        // non-empty file proves this download wrote it.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "national_id_2.pdf");
        saved.delete();
        ShadowToast.reset();
        row.findViewById(R.id.IV_download).performClick();
        assertEquals(documents.getString(R.string.download_success), AppRun.toast());
        assertTrue(saved.length() > 0);

        ContractVacationsActivity leaves = section(contract, R.id.LL_contractVacations, ContractVacationsActivity.class);
        RecyclerView types = leaves.findViewById(R.id.RV_vacations);
        // Leave types are compared in list order, read from the TV_leafType column.
        assertEquals(Arrays.asList("إجازة اعتيادية", "إجازة خاصة"), Account.column(types, R.id.TV_leafType));
    }

    /** A contract without documents shows the "no documents" text; with no contract the screens stop loading empty. */
    @Test
    public void noDocumentsAndNoContract() {
        // contracts[1] is taken to be this user's contract; dropping its first document id leaves
        // it with none, which the documents screen reports with TV_noDocuments.
        JsonObject own = AppRun.server.state().getAsJsonArray("contracts").get(1).getAsJsonObject();
        own.getAsJsonArray("documentIds").remove(0);
        ContractActivity contract = open();
        ContractDocumentActivity documents = section(contract, R.id.LL_contractDocument, ContractDocumentActivity.class);
        assertTrue(documents.findViewById(R.id.TV_noDocuments).isShown());

        // Removing the contract from the server reloads each section from the same menu with no
        // data.
        AppRun.server.state().getAsJsonArray("contracts").remove(1);
        ContractInformationActivity info = section(contract, R.id.LL_contractInformation, ContractInformationActivity.class);
        // With no contract the code field stays empty rather than keeping old text.
        assertEquals("", AppRun.text(info, R.id.TV_contractCode));
        ContractVacationsActivity leaves = section(contract, R.id.LL_contractVacations, ContractVacationsActivity.class);
        // The leave list never gets an adapter when there is no contract.
        assertEquals(null, ((RecyclerView) leaves.findViewById(R.id.RV_vacations)).getAdapter());
    }
}
