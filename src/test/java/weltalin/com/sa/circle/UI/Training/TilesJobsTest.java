/*
 * Checks home tiles 10 to 13 after logging in as ahmed, confirming with follow which activity each
 * of the first three opens.
 */
package weltalin.com.sa.circle.UI.Training;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.MedicalNetwork.MedicalNetworkActivity;
import weltalin.com.sa.circle.UI.SalaryScreen.SalaryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TilesJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Tiles 10-12 open training, medical network and salary; 13, not allowed by the server, only says so. */
    @Test
    public void tilesTenToThirteen() {
        MainActivity main = AppRun.start("ahmed", "2222");
        AppRun.tapTile(main, 10);
        AppRun.follow(TrainingActivity.class);
        AppRun.tapTile(main, 11);
        AppRun.follow(MedicalNetworkActivity.class);
        AppRun.tapTile(main, 12);
        AppRun.follow(SalaryActivity.class);
        // Toasts are cleared so the check sees only the toast from tile 13.
        ShadowToast.reset();
        AppRun.tapTile(main, 13);
        assertEquals(main.getString(R.string.under_construction), AppRun.toast());
        // A null next-started activity shows that tapping tile 13 started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
