/*
 * Robolectric tests of the main screen, run against a local server. The tile list is built from
 * the server's features, and allowed tiles open their screens while disallowed ones show an
 * under-construction toast. The drawer's policy entry opens the PDF screen, and tapping the user
 * photo shows an enlarged image dialog. started() returns the next activity the application
 * started, or null if it started none. tile() finds a tile by its feature id.
 */
package weltalin.com.sa.circle.UI.Home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.Enumeration.EN_Policy;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.MyAccountActivity;
import weltalin.com.sa.circle.UI.CompanyPolicy.RemotePDFActivity;
import weltalin.com.sa.circle.UI.VocationsScreen.VoctionsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static Intent started() {
        // The always-true wait only lets pending work run before the started intent is read.
        AppRun.idleUntil(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The tile row of a feature id (rows are in the stand-in's feature order, ids 1-14). */
    private static View tile(MainActivity main, int featureId) {
        RecyclerView icons = main.findViewById(R.id.RV_icons);
        // rows is called before findViewHolderForAdapterPosition, which returns null for a
        // position that has no bound holder.
        AppRun.rows(icons);
        return icons.findViewHolderForAdapterPosition(featureId - 1).itemView;
    }

    @Test
    public void tilesComeFromTheServerAndOnlyAllowedOnesOpen() {
        // Feature index 1 (id 2) is disallowed before login, so the tiles are built from the
        // changed state.
        AppRun.server.state().getAsJsonArray("features").get(1).getAsJsonObject().addProperty("isAllow", false);
        MainActivity main = AppRun.start("ahmed", "2222");
        // All 14 features become tiles, whether they are allowed or not.
        assertEquals(14, ((RecyclerView) main.findViewById(R.id.RV_icons)).getAdapter().getItemCount());
        assertEquals("حسابي", ((TextView) tile(main, 1).findViewById(R.id.TV_name)).getText().toString());
        // An allowed tile has no disabled overlay drawable.
        assertNull(((ImageView) tile(main, 1).findViewById(R.id.IV_disable)).getDrawable());

        AppRun.tapTile(main, 1);
        assertEquals(MyAccountActivity.class.getName(), started().getComponent().getClassName());
        AppRun.tapTile(main, 3);
        assertEquals(VoctionsActivity.class.getName(), started().getComponent().getClassName());
        // Ids 2 and 13 are both expected to be disabled. Each shows the overlay, answers a tap
        // with the toast, and starts no activity.
        for (int id : new int[]{2, 13}) {
            assertNotNull(((ImageView) tile(main, id).findViewById(R.id.IV_disable)).getDrawable());
            ShadowToast.reset();
            AppRun.tapTile(main, id);
            assertEquals(main.getString(R.string.under_construction), AppRun.toast());
            assertNull(started());
        }
    }

    @Test
    public void drawerPolicyShowsThePdfAndPhotoEnlarges() {
        // The logged-in employee's record gets an image path so the drawer has a photo to enlarge.
        AppRun.server.state().getAsJsonArray("employees").get(1).getAsJsonObject().addProperty("imagePath", "ahmed.png");
        MainActivity main = AppRun.start("ahmed", "2222");
        main.findViewById(R.id.LL_policy).performClick();
        RemotePDFActivity pdf = AppRun.follow(RemotePDFActivity.class);
        // The policy screen gets EN_Policy.MAIN as its type and hides its action bar area.
        assertEquals(EN_Policy.MAIN.getValue(), pdf.getIntent().getIntExtra("activity_type", 0));
        assertEquals(View.GONE, pdf.findViewById(R.id.LL_actions).getVisibility());
        // The progress bar is removed from the layout once the PDF has loaded, and only then is
        // the pager present.
        AppRun.idleUntil(() -> pdf.findViewById(R.id.progressbar) == null);
        assertNotNull(pdf.findViewById(R.id.pdfViewPager));

        // Earlier dialogs are cleared so getLatestDialog returns the one that the photo tap opens.
        ShadowDialog.reset();
        main.findViewById(R.id.IV_user).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.IV_userImage));
    }
}
