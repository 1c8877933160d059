/*
 * Checks the contacts screen against the test server's stored contacts. Each test starts a fresh
 * server in setUp and stops it in tearDown. The static helpers are meant to be called in order:
 * open logs in and waits for loading to end, add opens the entry dialog, fill types into it and
 * submits, and row waits for the reloaded list. The assertions compare what the screen shows with
 * the JSON the server keeps in its "contacts" array, which tests may also seed or read directly.
 */
package weltalin.com.sa.circle.UI.ContactsScreen;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    /**
     * Returns the server's live contacts array, so a test can seed entries before opening the
     * screen or read what a save stored.
     */
    static JsonArray contacts() {
        return AppRun.server.state().getAsJsonArray("contacts");
    }

    /**
     * Logs in as ahmed, opens home tile 3 as ContactsActivity, and waits for the progress bar to
     * be GONE so the first list load has finished before any assertion.
     */
    static ContactsActivity open() {
        ContactsActivity screen = Account.tile(Account.open("ahmed", "2222"), 3, ContactsActivity.class).get();
        AppRun.idleUntil(() -> screen.findViewById(R.id.PB_progressbar).getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Fields are set before the click so validation and the request see these values; an empty
     * string leaves a field blank for the error checks.
     */
    static Dialog fill(Dialog dialog, String title, String code, String number, String notes) {
        ((EditText) dialog.findViewById(R.id.ET_telephoneType)).setText(title);
        ((EditText) dialog.findViewById(R.id.ET_telephoneCode)).setText(code);
        ((EditText) dialog.findViewById(R.id.ET_telephoneNumber)).setText(number);
        ((EditText) dialog.findViewById(R.id.ET_notes)).setText(notes);
        // Clears earlier toasts so AppRun.toast() reports the one this submission produces.
        ShadowToast.reset();
        dialog.findViewById(R.id.BT_login).performClick();
        return dialog;
    }

    /**
     * The add button sits in the action bar's custom view, so it is looked up there; the dialog it
     * opens is the latest one Robolectric recorded.
     */
    static Dialog add(ContactsActivity screen) {
        screen.getSupportActionBar().getCustomView().findViewById(R.id.IV_add).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The list reloads after each save; waits until it shows the given first number. */
    static View row(ContactsActivity screen, String number) {
        // Waiting on the number rather than on any adapter keeps the stale list from before the
        // save from being read; row 0 is then the newest list's first row.
        RecyclerView list = screen.findViewById(R.id.RV_contacts);
        AppRun.idleUntil(() -> list.getAdapter() != null && Account.column(list, R.id.TV_telNumber).contains(number));
        return AppRun.rows(list).get(0);
    }

    @Test
    public void addEditDeleteContact() {
        ContactsActivity screen = open();
        // With no contacts on the server, the empty-list text must be showing.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.TV_noContacts).getVisibility());

        Dialog dialog = fill(add(screen), "Mobile", "+966", "501234567", "after 5 pm");
        assertEquals("جهة الاتصال تمت الإضافة", AppRun.toast());
        assertFalse(dialog.isShowing());
        // The new contact is the only entry, at index 0 of the server array.
        JsonObject saved = contacts().get(0).getAsJsonObject();
        assertEquals("Mobile", saved.get("Name").getAsString());
        assertEquals("+966", saved.get("Extension").getAsString());
        assertEquals("after 5 pm", saved.get("Notes").getAsString());
        // The contact is stored under EmployeeId 2, the same id the second test gives its seeded
        // row so that row lists for this user.
        assertEquals(2, saved.get("EmployeeId").getAsLong());
        View row = row(screen, "501234567");
        assertEquals("Mobile", AppRun.text(row, R.id.TV_telephone));
        // The code is shown wrapped as "( +966 )", not as typed.
        assertEquals("( +966 )", AppRun.text(row, R.id.TV_codeTelephone));
        assertEquals(View.GONE, screen.findViewById(R.id.TV_noContacts).getVisibility());

        // The edit dialog must open prefilled with the row's current values.
        row.findViewById(R.id.IB_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Mobile", AppRun.text(edit.getWindow().getDecorView(), R.id.ET_telephoneType));
        assertEquals("501234567", AppRun.text(edit.getWindow().getDecorView(), R.id.ET_telephoneNumber));
        fill(edit, "Home phone", "+966", "112345678", "");
        assertEquals("جهة الاتصال تم الحفظ", AppRun.toast());
        // Saving an edit keeps one contact; a count of 2 would mean the edit was stored as a new
        // contact.
        assertEquals(1, contacts().size());
        // saved was read before the edit, so this expects the edit to change that same stored
        // object in place.
        assertEquals("112345678", saved.get("Telephone").getAsString());
        assertEquals("Home phone", AppRun.text(row(screen, "112345678"), R.id.TV_telephone));

        // Reset again so the delete toast isn't confused with the save toast.
        ShadowToast.reset();
        row(screen, "112345678").findViewById(R.id.IB_delete).performClick();
        assertEquals("جهة الاتصال تم الحذف", AppRun.toast());
        assertEquals(0, contacts().size());
        // After the last contact is deleted the list reloads empty and the empty-list text
        // returns.
        AppRun.idleUntil(() -> screen.findViewById(R.id.TV_noContacts).getVisibility() == View.VISIBLE);
    }

    /** Empty fields get their errors; a locked row refuses editing; a lost server keeps the dialog for a retry. */
    @Test
    public void emptyFieldsLockedRowAndServerFailure() {
        // Seeds a row for EmployeeId 2 with AlowEdit false before the screen opens, so the first
        // load includes it.
        JsonObject locked = new JsonObject();
        locked.addProperty("ID", 1);
        locked.addProperty("EmployeeId", 2);
        locked.addProperty("Name", "Office");
        locked.addProperty("Extension", "11");
        locked.addProperty("Telephone", "4567890");
        locked.addProperty("AlowEdit", false);
        contacts().add(locked);
        ContactsActivity screen = open();
        View row = row(screen, "4567890");
        // A locked row hides its edit controls and only answers a tap with the canNot_edit toast.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.LL_edit).getVisibility());
        ShadowToast.reset();
        row.findViewById(R.id.IB_edit).performClick();
        assertEquals(screen.getString(R.string.canNot_edit), AppRun.toast());

        // All four fields blank: the title, code and number each get their own error, while notes
        // stay optional with no error.
        Dialog dialog = fill(add(screen), "", "", "", "");
        assertEquals(screen.getString(R.string.empty_telTitle), ((EditText) dialog.findViewById(R.id.ET_telephoneType)).getError());
        assertEquals(screen.getString(R.string.empty_telCode), ((EditText) dialog.findViewById(R.id.ET_telephoneCode)).getError());
        assertEquals(screen.getString(R.string.empty_telNumber), ((EditText) dialog.findViewById(R.id.ET_telephoneNumber)).getError());
        assertEquals(null, ((EditText) dialog.findViewById(R.id.ET_notes)).getError());
        // Gives any queued work a chance to run before checking that the invalid form stored
        // nothing; the one contact is the seeded row.
        AppRun.idleUntil(() -> true);
        assertEquals(1, contacts().size());

        // With the server stopped, the next submit must fail.
        AppRun.stopServer();
        fill(dialog, "Fax", "11", "4567891", "");
        // Right after the click the submit button is hidden while the request is pending.
        assertEquals(View.GONE, dialog.findViewById(R.id.BT_login).getVisibility());
        assertEquals(screen.getString(R.string.null_data), AppRun.toast());
        // After the null_data toast the dialog stays open with the button back and the spinner
        // hidden, so the user can retry with the same input.
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.BT_login).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.PB_loadingPort).getVisibility());
    }
}
