/*
 * Drives the address list under My account against the test server. It covers adding with a point
 * picked on the map popup, editing, and deleting from the list and from the edit form. It also
 * covers a row the server locks and the form's checks for missing fields. The helpers wait for
 * answers to reach the screens, and assertions read the server's own address list, which the app's
 * calls change in place.
 */
package weltalin.com.sa.circle.UI.AddressScreen;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.Account;
import weltalin.com.sa.circle.UI.AddAddressScreen.AddAddressActivity;
import weltalin.com.sa.circle.UI.AddAddressScreen.MapPopupActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Granted before any screen starts, so permission requests succeed without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    static JsonArray addresses() {
        // The server's live list: records the app adds, edits or deletes show up here directly.
        return AppRun.server.state().getAsJsonArray("addresses");
    }

    static RecyclerView list(ActivityController<AddressActivity> screen) {
        RecyclerView list = screen.get().findViewById(R.id.RV_addresses);
        // The adapter is only set once the addresses have arrived, so waiting for it means the
        // rows exist.
        AppRun.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** Back on the list after another screen: the list reloads. */
    static RecyclerView reload(ActivityController<AddressActivity> screen) {
        // The old adapter is captured first; waiting for a different one shows that the pause and
        // resume led to a new load.
        RecyclerView.Adapter<?> old = list(screen).getAdapter();
        screen.pause().resume();
        AppRun.idleUntil(() -> list(screen).getAdapter() != old);
        return list(screen);
    }

    static Spinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The form once its countries, cities and districts have come and the spinners show them. */
    static AddAddressActivity form() {
        ActivityController<AddAddressActivity> form = AppRun.go(AddAddressActivity.class);
        // Waits for the district spinner's adapter, then idles once more so selection callbacks
        // posted while filling the spinners have run.
        AppRun.idleUntil(() -> spinner(form.get(), R.id.SP_district).getAdapter() != null);
        AppRun.idleUntil(() -> true);
        return form.get();
    }

    static void type(Activity a, String name, String address) {
        ((EditText) a.findViewById(R.id.ET_addressName)).setText(name);
        ((EditText) a.findViewById(R.id.ET_address)).setText(address);
    }

    static String toastAfter(View button) {
        // Clears earlier toasts so the returned text comes from this click.
        ShadowToast.reset();
        button.performClick();
        return AppRun.toast();
    }

    static void save(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.BT_save).performClick();
        // Does not wait for a toast, since a save that fails its checks may show several or none.
        AppRun.idleUntil(() -> true);
    }

    /** Lists, adds (with the map's point), edits and deletes an address as the user does. */
    @Test
    public void addEditDeleteAddress() throws Exception {
        // Address book is the tile at position 1 of My account's grid.
        ActivityController<AddressActivity> screen = Account.tile(Account.open("ahmed", "2222"), 1, AddressActivity.class);
        RecyclerView list = list(screen);
        View home = AppRun.rows(list).get(0);
        assertEquals("Home", AppRun.text(home, R.id.TV_title));
        assertEquals("King Fahd Road 12 - العليا", AppRun.text(home, R.id.TV_address));
        assertEquals("السعودية", AppRun.text(home, R.id.TV_country));
        assertEquals("الرياض", AppRun.text(home, R.id.TV_cityName));

        screen.get().getSupportActionBar().getCustomView().findViewById(R.id.IV_add).performClick();
        AddAddressActivity add = form();
        // Choosing country 1 changes the districts on offer to two; choosing city 1 then narrows
        // them to one.
        AppRun.select(spinner(add, R.id.SP_country), 1);
        assertEquals(2, spinner(add, R.id.SP_district).getCount());
        AppRun.select(spinner(add, R.id.SP_city), 1);
        assertEquals(1, spinner(add, R.id.SP_district).getCount());

        // The form's geocoder is a static field; its shadow answers every location lookup with the
        // address set here.
        Field field = AddAddressActivity.class.getDeclaredField("geocoder");
        field.setAccessible(true);
        Address found = new Address(Locale.getDefault());
        found.setAddressLine(0, "Tahlia Street, Jeddah");
        shadowOf((Geocoder) field.get(null)).setFromLocation(Collections.singletonList(found));
        add.findViewById(R.id.IV_map).performClick();
        MapPopupActivity map = AppRun.follow(MapPopupActivity.class);
        ((EditText) map.findViewById(R.id.ET_latitude)).setText("95");
        ((EditText) map.findViewById(R.id.ET_longitude)).setText("39.17");
        // Latitude 95 is outside the range -90 to 90, so the field shows an error and the popup
        // stays open.
        map.findViewById(R.id.BT_ok).performClick();
        assertEquals(map.getString(R.string.map_popup_invalid), ((EditText) map.findViewById(R.id.ET_latitude)).getError());
        assertFalse(map.isFinishing());
        ((EditText) map.findViewById(R.id.ET_latitude)).setText("21.54");
        map.findViewById(R.id.BT_ok).performClick();
        // With latitude 21.54 the popup closes, and the form's address field takes the geocoder's
        // line.
        assertTrue(map.isFinishing());
        assertEquals("Tahlia Street, Jeddah", AppRun.text(add, R.id.ET_address));

        ((EditText) add.findViewById(R.id.ET_addressName)).setText("Work");
        assertEquals(add.getString(R.string.addAddress_success), toastAfter(add.findViewById(R.id.BT_save)));
        assertTrue(add.isFinishing());
        // The new record is appended after the seeded one, at index 1; its city and district ids
        // come from the spinner choices.
        JsonObject work = addresses().get(1).getAsJsonObject();
        assertEquals("Work", work.get("name").getAsString());
        assertEquals(2, work.get("CityId").getAsLong());
        assertEquals(3, work.get("DistrictId").getAsLong());
        // xpoint holds the latitude and ypoint the longitude, both kept as the strings typed.
        assertEquals("21.54", work.get("xpoint").getAsString());
        assertEquals("39.17", work.get("ypoint").getAsString());

        list = reload(screen);
        // The row shows the address and the district name joined by " - ".
        assertEquals("Tahlia Street, Jeddah - الروضة", AppRun.text(AppRun.rows(list).get(1), R.id.TV_address));
        assertEquals("جدة", AppRun.text(AppRun.rows(list).get(1), R.id.TV_cityName));

        AppRun.rows(list).get(1).findViewById(R.id.IB_edit).performClick();
        // The edit form shows the stored name, reveals its edit bar and selects the stored city
        // again.
        AddAddressActivity edit = form();
        assertEquals("Work", AppRun.text(edit, R.id.ET_addressName));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.LL_edit).getVisibility());
        assertEquals(1, spinner(edit, R.id.SP_city).getSelectedItemPosition());
        ((EditText) edit.findViewById(R.id.ET_addressName)).setText("Office");
        assertEquals(edit.getString(R.string.editAddress_success), toastAfter(edit.findViewById(R.id.BT_edit)));
        // The same JSON object is checked, since the server updates the record in place; the ids
        // stay unchanged.
        assertEquals("Office", work.get("name").getAsString());
        assertEquals(2, work.get("CityId").getAsLong());
        assertEquals(3, work.get("DistrictId").getAsLong());
        list = reload(screen);
        assertEquals("Office", AppRun.text(AppRun.rows(list).get(1), R.id.TV_title));

        AppRun.rows(list).get(1).findViewById(R.id.IB_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation uses the delete_vacation string as its message.
        assertEquals(screen.get().getString(R.string.delete_vacation), AppRun.text(ask.getWindow().getDecorView(), android.R.id.message));
        ShadowToast.reset();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(screen.get().getString(R.string.deleteAddress_success), AppRun.toast());
        assertEquals(1, addresses().size());
        assertEquals(1, reload(screen).getAdapter().getItemCount());
    }

    /** The edit form's Delete sends the shown address as deleted and closes. */
    @Test
    public void deleteFromTheEditForm() {
        ActivityController<AddressActivity> screen = Account.tile(Account.open("ahmed", "2222"), 1, AddressActivity.class);
        AppRun.rows(list(screen)).get(0).findViewById(R.id.IB_edit).performClick();
        AddAddressActivity edit = form();
        // Delete in the form removes the record on the server and closes the form; no confirmation
        // step is taken here.
        assertEquals(edit.getString(R.string.deleteAddress_success), toastAfter(edit.findViewById(R.id.BT_delete)));
        assertTrue(edit.isFinishing());
        assertEquals(0, addresses().size());
    }

    /** A row the server marks as not editable refuses; the form's missing fields get their messages. */
    @Test
    public void lockedRowAndMissingFields() throws Exception {
        // AlowEdit false on the seeded row hides its more button, and its edit button shows a
        // toast instead of opening the form.
        addresses().get(0).getAsJsonObject().addProperty("AlowEdit", false);
        JsonObject kuwait = new JsonObject();
        kuwait.addProperty("id", 3);
        kuwait.addProperty("arabicName", "الكويت");
        kuwait.addProperty("englishName", "Kuwait");
        // A country with id 3 is added, for which the server lists no cities.
        AppRun.server.state().getAsJsonArray("countries").add(kuwait);

        ActivityController<AddressActivity> screen = Account.tile(Account.open("ahmed", "2222"), 1, AddressActivity.class);
        View home = AppRun.rows(list(screen)).get(0);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.IB_more).getVisibility());
        assertEquals(screen.get().getString(R.string.canNot_edit), toastAfter(home.findViewById(R.id.IB_edit)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        screen.get().getSupportActionBar().getCustomView().findViewById(R.id.IV_add).performClick();
        AddAddressActivity add = form();
        // Both text fields empty: each gets its own error, set on the field itself.
        type(add, "", "");
        add.findViewById(R.id.BT_save).performClick();
        assertEquals(add.getString(R.string.empty_address_name), ((EditText) add.findViewById(R.id.ET_addressName)).getError());
        assertEquals(add.getString(R.string.empty_address), ((EditText) add.findViewById(R.id.ET_address)).getError());

        type(add, "Flat", "Salmiya Block 4");
        // With both texts filled but no spinner chosen, a save shows one toast each for country,
        // city and district.
        save(add);
        assertTrue(ShadowToast.showedToast(add.getString(R.string.empty_country)));
        assertTrue(ShadowToast.showedToast(add.getString(R.string.empty_city)));
        assertTrue(ShadowToast.showedToast(add.getString(R.string.empty_district)));

        AppRun.select(spinner(add, R.id.SP_country), 1);
        // Position 3 is the added country; with no cities, the city spinner is left empty.
        AppRun.select(spinner(add, R.id.SP_country), 3);
        assertEquals(0, spinner(add, R.id.SP_city).getCount());
        save(add);
        assertTrue(ShadowToast.showedToast(add.getString(R.string.empty_city)));
        assertTrue(ShadowToast.showedToast(add.getString(R.string.empty_district)));
        // Now only city and district are reported missing, the form stays open, and the server
        // still holds one address.
        assertFalse(ShadowToast.showedToast(add.getString(R.string.empty_country)));
        assertFalse(add.isFinishing());
        assertEquals(1, addresses().size());
    }
}
