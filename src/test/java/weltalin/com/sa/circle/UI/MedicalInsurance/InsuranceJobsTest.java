/*
 * Opens the account screen as ahmed and checks the social and medical insurance screens behind its
 * tiles 4 and 5, against the local server AppRun starts and stops around each test. The values
 * shown come from the insurance data on ahmed's employee record in the server's state. The
 * dependants list sits in a section that the family checkbox shows and hides.
 */
package weltalin.com.sa.circle.UI.MedicalInsurance;

import android.view.View;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.Account;
import weltalin.com.sa.circle.UI.AccountScreen.MyAccountActivity;
import weltalin.com.sa.circle.UI.SocialInsuranceScreen.SocialInsuranceActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InsuranceJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /** Social and medical insurance from the logged-in employee's data, dependants behind the checkbox. */
    @Test
    public void socialAndMedicalInsurance() {
        MyAccountActivity account = Account.open("ahmed", "2222");
        SocialInsuranceActivity social = Account.tile(account, 4, SocialInsuranceActivity.class).get();
        assertEquals("123456", AppRun.text(social, R.id.TV_socialNumber));
        assertEquals("01/01/2020", AppRun.text(social, R.id.TV_socialDate));
        assertEquals("التأمينات الاجتماعية", AppRun.text(social, R.id.TV_socialName));

        MedicalInsuranceActivity medical = Account.tile(account, 5, MedicalInsuranceActivity.class).get();
        assertEquals("654321", AppRun.text(medical, R.id.TV_medicalNumber));
        assertEquals("01/01/2024", AppRun.text(medical, R.id.TV_startDate));
        assertEquals("31/12/2026", AppRun.text(medical, R.id.TV_endDate));
        assertEquals("شركة التأمين الطبي", AppRun.text(medical, R.id.TV_company));
        assertEquals("الفئة أ", AppRun.text(medical, R.id.TV_insuranceClass));
        // isShown is true only when the view and all its ancestors are visible, so it reflects the
        // section as the user sees it.
        View families = medical.findViewById(R.id.RL_families);
        CheckBox family = medical.findViewById(R.id.CB_family);
        family.setChecked(true);
        assertTrue(families.isShown());
        // Account.column reads one text view from each row, so a single entry in each column means
        // a single dependant.
        assertEquals(Arrays.asList("Laila"), Account.column(medical.findViewById(R.id.RV_families), R.id.TV_subscriberName));
        assertEquals(Arrays.asList("Daughter"), Account.column(medical.findViewById(R.id.RV_families), R.id.TV_relativeDegree));
        family.setChecked(false);
        assertFalse(families.isShown());
    }

    /** No dependants: the checkbox shows the "no families" text instead of a list. */
    @Test
    public void noDependants() {
        // Employee index 1 is ahmed's record. Removing dependant 0 leaves his list empty, since it
        // held one entry.
        AppRun.server.state().getAsJsonArray("employees").get(1).getAsJsonObject().getAsJsonObject("insurance").getAsJsonArray("dependants").remove(0);
        MedicalInsuranceActivity medical = Account.tile(Account.open("ahmed", "2222"), 5, MedicalInsuranceActivity.class).get();
        ((CheckBox) medical.findViewById(R.id.CB_family)).setChecked(true);
        assertTrue(medical.findViewById(R.id.TV_noFamilies).isShown());
        // The list renders no rows while the no-families text is shown.
        assertEquals(0, AppRun.rows(medical.findViewById(R.id.RV_families)).size());
    }
}
