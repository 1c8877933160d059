package weltalin.com.sa.circle.UI.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.UI.Home.MainActivity;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void employeeLogsInToMainScreen() {
        MainActivity main = AppRun.start("ahmed", "2222");
        assertNotNull(main);
    }
}
