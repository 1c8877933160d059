/*
 * Exercises the qualifications screen reached through account tile 0: its qualification, language,
 * skill and hobby sections, the collapsing and expanding of sections, and adding, editing and
 * deleting hobbies through a dialog. open() waits until loading is done. hobbyList polls the hobby
 * list until its names match. dialog() waits for the grade choices, and save fills in and submits
 * the dialog. Each hobby change is checked twice: on screen, and in the server's "hobbies" JSON
 * array, which is read fresh on every call.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonalSkillsJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    static JsonArray hobbies() {
        return AppRun.server.state().getAsJsonArray("hobbies");
    }

    static EducationActivity open() {
        EducationActivity screen = Account.tile(Account.open("ahmed", "2222"), 0, EducationActivity.class).get();
        // Waiting for PB_loading to become GONE means the section lists are filled before any
        // assertion reads their rows.
        AppRun.idleUntil(() -> screen.findViewById(R.id.PB_loading).getVisibility() == View.GONE);
        return screen;
    }

    /** Waits until the hobby list shows the given names in order (the screen reloads after each save). */
    static RecyclerView hobbyList(EducationActivity screen, String... names) {
        RecyclerView list = screen.findViewById(R.id.RV_hobby);
        // The adapter is checked for null first, so the names column is only read once the list is
        // bound.
        AppRun.idleUntil(() -> list.getAdapter() != null && Account.column(list, R.id.TV_name).equals(Arrays.asList(names)));
        return list;
    }

    /** The hobby dialog once its grades (with the "choose" entry first) have arrived. */
    static Dialog dialog() {
        // getLatestDialog returns the most recently shown dialog, so dialog() must be called right
        // after the click that opens the dialog it is meant to return.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A count of 4 is the "choose" entry plus three grades. Position 0 therefore means no
        // grade is chosen, which hobbyNeedsNameAndGrade relies on.
        AppRun.idleUntil(() -> ((Spinner) dialog.findViewById(R.id.SP_grade)).getCount() == 4);
        return dialog;
    }

    static void save(Dialog dialog, String name, int grade) {
        ((EditText) dialog.findViewById(R.id.ET_hobbyName)).setText(name);
        ((Spinner) dialog.findViewById(R.id.SP_grade)).setSelection(grade);
        // Lets the new spinner selection take effect before the click.
        AppRun.idleUntil(() -> true);
        // Toasts are cleared so that the toast checked after the click is the one raised by this
        // save.
        ShadowToast.reset();
        dialog.findViewById(R.id.BT_login).performClick();
    }

    @Test
    public void sectionsAndHobbyAddEditDelete() {
        EducationActivity screen = open();
        // The first qualification row is kept so that its visibility can be checked again after
        // its section is collapsed and expanded.
        View qualification = AppRun.rows(screen.findViewById(R.id.RV_qualification)).get(0);
        assertEquals("بكالوريوس", AppRun.text(qualification, R.id.TV_qualification));
        assertEquals("جيد جدا", AppRun.text(qualification, R.id.TV_grade));
        assertEquals("Business Administration", AppRun.text(qualification, R.id.TV_describtion));
        assertEquals(Arrays.asList("English"), Account.column(screen.findViewById(R.id.RV_language), R.id.TV_name));
        assertEquals(Arrays.asList("جيد جدا"), Account.column(screen.findViewById(R.id.RV_language), R.id.TV_LanguageGrade));
        assertEquals(Arrays.asList("ممتاز"), Account.column(screen.findViewById(R.id.RV_skill), R.id.TV_grade));
        assertEquals(Arrays.asList("ممتاز"), Account.column(hobbyList(screen, "Reading"), R.id.TV_grade));

        // Clicking IV_qual hides the qualification list but leaves the icon shown, and the
        // LL_qualification1 header brings the list back. For hobbies, the LL_hobby1 header
        // collapses the list while IV_addHoby stays visible, and IV_hobby expands it again.
        screen.findViewById(R.id.IV_qual).performClick();
        assertFalse(screen.findViewById(R.id.RV_qualification).isShown());
        assertTrue(screen.findViewById(R.id.IV_qual).isShown());
        screen.findViewById(R.id.LL_qualification1).performClick();
        assertTrue(qualification.isShown());
        screen.findViewById(R.id.LL_hobby1).performClick();
        assertFalse(screen.findViewById(R.id.RV_hobby).isShown());
        assertTrue(screen.findViewById(R.id.IV_addHoby).isShown());
        screen.findViewById(R.id.IV_hobby).performClick();
        assertTrue(screen.findViewById(R.id.RV_hobby).isShown());

        screen.findViewById(R.id.IV_addHoby).performClick();
        Dialog add = dialog();
        // Spinner position 2 is saved as gradeId 2: because the "choose" entry takes position 0,
        // each position equals the stored id.
        save(add, "Chess", 2);
        assertEquals("الهواية تمت الإضافة", AppRun.toast());
        assertFalse(add.isShowing());
        // The new hobby is added after the seeded Reading, so it sits at index 1.
        JsonObject chess = hobbies().get(1).getAsJsonObject();
        assertEquals("Chess", chess.get("Name").getAsString());
        assertEquals(2, chess.get("gradeId").getAsLong());
        RecyclerView list = hobbyList(screen, "Reading", "Chess");
        assertEquals("جيد جدا", AppRun.text(AppRun.rows(list).get(1), R.id.TV_grade));

        // The edit dialog opens filled with the row's name and grade position 1. Saving it with
        // position 3 stores gradeId 3 on index 0 in place, so the array does not grow.
        AppRun.rows(list).get(0).findViewById(R.id.IB_edit).performClick();
        Dialog edit = dialog();
        assertEquals("Reading", AppRun.text(edit.getWindow().getDecorView(), R.id.ET_hobbyName));
        assertEquals(1, ((Spinner) edit.findViewById(R.id.SP_grade)).getSelectedItemPosition());
        save(edit, "Novels", 3);
        assertEquals("الهواية تم الحفظ", AppRun.toast());
        JsonObject reading = hobbies().get(0).getAsJsonObject();
        assertEquals("Novels", reading.get("Name").getAsString());
        assertEquals(3, reading.get("gradeId").getAsLong());
        list = hobbyList(screen, "Novels", "Chess");
        assertEquals("جيد", AppRun.text(AppRun.rows(list).get(0), R.id.TV_grade));

        // Delete does not go through save(), so the toasts are cleared here by hand.
        ShadowToast.reset();
        AppRun.rows(list).get(1).findViewById(R.id.IB_delete).performClick();
        assertEquals("الهواية تم الحذف", AppRun.toast());
        assertEquals(1, hobbies().size());
        // After the delete the list reloads to show only the edited hobby.
        hobbyList(screen, "Novels");
    }

    /** An empty name or no grade stops the save with its message. */
    @Test
    public void hobbyNeedsNameAndGrade() {
        EducationActivity screen = open();
        screen.findViewById(R.id.IV_addHoby).performClick();
        Dialog add = dialog();
        // An empty name is reported as an error on the name field. Grade position 0, the "choose"
        // entry, is reported in a toast. In both cases the dialog stays open and the server keeps
        // its single hobby.
        save(add, "", 1);
        assertEquals(screen.getString(R.string.hobby_name_hint), ((EditText) add.findViewById(R.id.ET_hobbyName)).getError());
        save(add, "Swimming", 0);
        assertEquals(screen.getString(R.string.hobby_grade_hint), AppRun.toast());
        assertEquals(View.VISIBLE, add.findViewById(R.id.BT_login).getVisibility());
        assertTrue(add.isShowing());
        assertEquals(1, hobbies().size());
    }
}
