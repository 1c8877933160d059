/*
 * Checks the documents screen: how each document row is laid out and how files download from the
 * test server into the public Downloads folder. firstRow logs in, opens home tile 2 and waits for
 * the list adapter before returning row 0. download builds the expected path of a saved file. The
 * second test adds a file name to a stored document, so one tap gives two downloads, each
 * reporting its own result.
 */
package weltalin.com.sa.circle.UI.DocumentScreen;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Opens Documents and gives the first row once the list has arrived. */
    static View firstRow(String user, String password) {
        DocumentActivity screen = Account.tile(Account.open(user, password), 2, DocumentActivity.class).get();
        RecyclerView list = screen.findViewById(R.id.RV_documents);
        // The adapter is only set once the server's list has arrived, so waiting on it avoids
        // reading an empty list.
        AppRun.idleUntil(() -> list.getAdapter() != null);
        return AppRun.rows(list).get(0);
    }

    /**
     * Files land in the public Downloads directory under the file's server name.
     */
    static File download(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void documentsShowAndDownload() throws Exception {
        View row = firstRow("ahmed", "2222");
        assertEquals("National ID", AppRun.text(row, R.id.TV_documentName));
        // The expiry row shows the localized label, a space, then the date as dd/MM/yyyy.
        assertEquals(row.getContext().getString(R.string.expire_date) + " 01/05/2028", AppRun.text(row, R.id.TV_expireDate));
        assertEquals("National ID", AppRun.text(row, R.id.TV_documentDesc));
        assertEquals("(1 " + row.getContext().getString(R.string.file) + ")", AppRun.text(row, R.id.TV_fileCount));

        // Delete any earlier copy so the content checked below comes from this download.
        download("national_id_2.pdf").delete();
        ShadowToast.reset();
        row.findViewById(R.id.IV_download).performClick();
        assertEquals(row.getContext().getString(R.string.download_success), AppRun.toast());
        // Read as ISO-8859-1 so each byte maps to one char; a real PDF starts with "%PDF".
        assertTrue(new String(Files.readAllBytes(download("national_id_2.pdf").toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    /** Each file gets its own result: one the server no longer has fails, the other still downloads. */
    @Test
    public void eachFileReportsItsDownload() {
        // documents[0] gets a second file name, so the row shows 2 files while the server only has
        // the first.
        JsonObject passport = AppRun.server.state().getAsJsonArray("documents").get(0).getAsJsonObject();
        JsonArray files = passport.getAsJsonArray("files");
        files.add("passport_back_1.pdf");
        View row = firstRow("manager", "1111");
        assertEquals("(2 " + row.getContext().getString(R.string.file) + ")", AppRun.text(row, R.id.TV_fileCount));
        ShadowToast.reset();
        row.findViewById(R.id.IV_download).performClick();
        // One toast per file, so waiting for 2 means both downloads have finished, in either
        // order.
        AppRun.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast(row.getContext().getString(R.string.download_success)));
        assertTrue(ShadowToast.showedToast(row.getContext().getString(R.string.download_failed)));
        // The file that exists is saved; the one the server lacks leaves no file behind.
        assertTrue(download("passport_1.pdf").exists());
        assertFalse(download("passport_back_1.pdf").exists());
    }
}
