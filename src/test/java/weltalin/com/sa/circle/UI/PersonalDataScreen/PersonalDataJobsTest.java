/*
 * Covers the personal data screen reached from the account screen: showing the employee's fields,
 * saving new names, email and photo, and the checks run before a save. A photo comes either from a
 * camera activity registered with the shadow package manager or from the Gallery content provider.
 * It is fed back with receiveResult as the activity's result. Each save is then checked in the
 * server's employee record and by fetching the stored file through the server's file URL. setUp
 * grants camera and storage permissions before every test.
 */
package weltalin.com.sa.circle.UI.PersonalDataScreen;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.Gallery;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.Account;
import weltalin.com.sa.circle.UI.AccountScreen.MyAccountActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static PersonalDataActivity personalData(MyAccountActivity account) {
        account.findViewById(R.id.LL_personalSkills).performClick();
        return AppRun.follow(PersonalDataActivity.class);
    }

    /**
     * Sets all three fields and taps save. Toasts are reset first, so AppRun.toast() afterwards
     * reads this save's result; any Activity holding these ids works.
     */
    private static void fill(Activity a, String arabic, String english, String email) {
        ((EditText) a.findViewById(R.id.ET_arabicName)).setText(arabic);
        ((EditText) a.findViewById(R.id.ET_englishName)).setText(english);
        ((EditText) a.findViewById(R.id.ET_email)).setText(email);
        ShadowToast.reset();
        a.findViewById(R.id.BT_save).performClick();
    }

    /** Taps the photo button, then the sheet's camera or gallery entry; gives the intent that went out. */
    private static Intent photo(PersonalDataActivity data, int option) {
        data.findViewById(R.id.IV_uploadPhoto).performClick();
        // The photo sheet is a DialogFragment found by its tag, and it exists only after its
        // fragment transaction runs, hence the wait.
        AppRun.idleUntil(() -> data.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment") != null);
        ((DialogFragment) data.getSupportFragmentManager().findFragmentByTag("add_photo_dialog_fragment"))
                .getView().findViewById(option).performClick();
        // If nothing was started for a result, getNextStartedActivityForResult gives null and the
        // test ends with a NullPointerException.
        return shadowOf(data).getNextStartedActivityForResult().intent;
    }

    /**
     * Reads a stored file from the server's AndroidAPI/files/ path, using the name held in
     * imagePath.
     */
    private static byte[] served(String file) throws Exception {
        return new URL("http://127.0.0.1:" + AppRun.server.port() + "/AndroidAPI/files/" + file).openStream().readAllBytes();
    }

    /** A photo taken with the camera goes with the new names and email; a silent login brings them back. */
    @Test
    public void editsNamesEmailAndPhoto() throws Exception {
        // Registers an activity with an ACTION_IMAGE_CAPTURE filter in the default category, so
        // the camera intent has an activity to resolve to.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        pm.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, filter);

        MyAccountActivity account = Account.open("ahmed", "2222");
        PersonalDataActivity data = personalData(account);
        assertEquals("E002", AppRun.text(data, R.id.TV_code));
        assertEquals("أخصائي موارد بشرية", AppRun.text(data, R.id.TV_job));
        assertEquals("الفرع الرئيسي", AppRun.text(data, R.id.TV_branch));
        // ahmed's record shows code E002 and no manager flag, which is set INVISIBLE.
        assertEquals(View.INVISIBLE, data.findViewById(R.id.CB_manager).getVisibility());
        assertEquals("Ahmed Ali", AppRun.text(data, R.id.ET_englishName));

        Intent capture = photo(data, R.id.TV_openCamera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries its picture as a Bitmap in the data extra; a blank 8x8 bitmap
        // is enough here.
        shadowOf(data).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        fill(data, "أحمد علي حسن", "Ahmed Ali Hassan", "ahmed.hassan@circle.test");
        assertEquals("تم تحديث بياناتك", AppRun.toast());
        JsonObject e = AppRun.employee(1);
        assertEquals("Ahmed Ali Hassan", e.get("englishName").getAsString());
        assertEquals("أحمد علي حسن", e.get("arabicName").getAsString());
        assertEquals("ahmed.hassan@circle.test", e.get("email").getAsString());
        String photo = e.get("imagePath").getAsString();
        // The file named in imagePath is fetched back from the server to show the upload landed,
        // and one byte of its header is compared.
        assertEquals((byte) 0xD8, served(photo)[1]);

        // The stored session updates some time after the save rather than at once, so the test
        // waits for the new English name before it compares the image path.
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        AppRun.idleUntil(() -> session.getEmployerData().getEnglishName().equals("Ahmed Ali Hassan"));
        assertTrue(session.getEmployerData().getImagePath().endsWith(photo));
        // A new screen instance shows the saved names and email.
        PersonalDataActivity again = personalData(account);
        assertEquals("Ahmed Ali Hassan", AppRun.text(again, R.id.ET_englishName));
        assertEquals("أحمد علي حسن", AppRun.text(again, R.id.ET_arabicName));
        assertEquals("ahmed.hassan@circle.test", AppRun.text(again, R.id.ET_email));
    }

    /** A photo picked from the gallery goes with the save as the file the media store names. */
    @Test
    public void picksPhotoFromGallery() throws Exception {
        // Gallery.picture is the file the test provider hands out. It is written as an 8x8 PNG
        // before the provider is registered under the test.gallery authority that the result URI
        // names.
        Gallery.picture = File.createTempFile("beach", ".png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        PersonalDataActivity data = personalData(Account.open("ahmed", "2222"));
        Intent pick = photo(data, R.id.TV_openGallery);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/images/7")));
        fill(data, "أحمد علي", "Ahmed Ali", "ahmed@circle.test");
        assertEquals("تم تحديث بياناتك", AppRun.toast());
        String photo = AppRun.employee(1).get("imagePath").getAsString();
        // The server's stored name ends with the picked file's own name and serves back exactly
        // its bytes.
        assertTrue(photo.endsWith(Gallery.picture.getName()));
        assertArrayEquals(Files.readAllBytes(Gallery.picture.toPath()), served(photo));
    }

    /** The manager's flag shows; empty fields and a bad email stop the save; a lost server gives its message. */
    @Test
    public void managerFlagChecksAndServerFailure() {
        // The manager account shows its flag, visible and checked, and code E001.
        PersonalDataActivity data = personalData(Account.open("manager", "1111"));
        CheckBox manager = data.findViewById(R.id.CB_manager);
        assertEquals(View.VISIBLE, manager.getVisibility());
        assertTrue(manager.isChecked());
        assertEquals("E001", AppRun.text(data, R.id.TV_code));

        // All three fields empty give three errors at once. An empty email gets the same
        // valid_mail error as a malformed one.
        fill(data, "", "", "");
        assertEquals(data.getString(R.string.empty_englishName), ((EditText) data.findViewById(R.id.ET_englishName)).getError());
        assertEquals(data.getString(R.string.empty_arabicName), ((EditText) data.findViewById(R.id.ET_arabicName)).getError());
        assertEquals(data.getString(R.string.valid_mail), ((EditText) data.findViewById(R.id.ET_email)).getError());
        fill(data, "خالد", "Khaled", "not-an-email");
        assertEquals(data.getString(R.string.valid_mail), ((EditText) data.findViewById(R.id.ET_email)).getError());
        // After the refused save, the server's record at index 0 keeps its old English name.
        AppRun.idleUntil(() -> true);
        assertEquals("Khaled Manager", AppRun.employee(0).get("englishName").getAsString());

        // With the server stopped, the next valid save fails. The screen shows data_fail and keeps
        // the save button visible.
        AppRun.stopServer();
        fill(data, "خالد", "Khaled", "khaled@circle.test");
        assertEquals(data.getString(R.string.data_fail), AppRun.toast());
        assertEquals(View.VISIBLE, data.findViewById(R.id.BT_save).getVisibility());
    }
}
