/*
 * Logs in and opens the about screen from the menu, then checks the version line. It downloads the
 * user guide into the public Downloads folder. Then, with the server stopped, it checks that a
 * second download fails without leaving a file.
 */
package weltalin.com.sa.circle.UI.AboutUs;

import android.os.Environment;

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
import weltalin.com.sa.circle.UI.Home.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutUsJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void aboutUsShowsTheVersionAndDownloadsTheGuide() throws Exception {
        MainActivity main = AppRun.start("ahmed", "2222");
        main.findViewById(R.id.LL_aboutUs).performClick();
        AboutUsActivity about = AppRun.follow(AboutUsActivity.class);
        // The exact version text, the label followed by " 1.0.13[14]".
        assertEquals(about.getString(R.string.version) + " 1.0.13[14]", AppRun.text(about, R.id.tv_version));

        File guide = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "User Guide.pdf");
        // The guide must not exist yet, so the later read proves this download wrote it.
        assertFalse(guide.exists());
        // Clears earlier toasts so toast() waits for the one this click produces.
        ShadowToast.reset();
        about.findViewById(R.id.TV_guide).performClick();
        assertEquals(about.getString(R.string.download_success), AppRun.toast());
        // ISO-8859-1 maps each byte to one character, so the file's first four bytes can be
        // compared with the PDF header.
        assertTrue(new String(Files.readAllBytes(guide.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // Removing the file first lets the last assertion show that the failed download wrote
        // nothing.
        guide.delete();
        // The server goes away while the screen stays open; tearDown's later stopServer finds it
        // null and does nothing.
        AppRun.stopServer();
        about.findViewById(R.id.TV_guide).performClick();
        assertEquals(about.getString(R.string.download_failed), AppRun.toast());
        assertFalse(guide.exists());
    }
}
