/*
 * Robolectric tests of the Contact Us screen reached from the main screen, run against a local
 * server. send fills the title and message, clears earlier toasts and presses send. Empty fields
 * raise field errors and store nothing. A text-only message is stored with an empty file name. An
 * image picked through the Gallery content provider is uploaded and can then be fetched from the
 * server byte for byte.
 */
package weltalin.com.sa.circle.UI.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import weltalin.com.sa.circle.AppRun;
import weltalin.com.sa.circle.Gallery;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactUsJobsTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    private static HelperActivity contactUs(MainActivity main) {
        main.findViewById(R.id.LL_contact).performClick();
        return AppRun.follow(HelperActivity.class);
    }

    private static void send(HelperActivity contact, String title, String message) {
        ((EditText) contact.findViewById(R.id.ET_title)).setText(title);
        ((EditText) contact.findViewById(R.id.ET_message_contact)).setText(message);
        ShadowToast.reset();
        contact.findViewById(R.id.BT_send).performClick();
    }

    @Test
    public void contactUsSendsTheMessageWithOrWithoutAnImage() throws Exception {
        // Camera and storage permissions are granted to the application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRun.start("ahmed", "2222");
        HelperActivity contact = contactUs(main);
        send(contact, "", "");
        // The empty title and message are reported as EditText errors, not as a toast.
        assertEquals(contact.getString(R.string.title), ((EditText) contact.findViewById(R.id.ET_title)).getError().toString());
        assertEquals(contact.getString(R.string.empty_message),
                ((EditText) contact.findViewById(R.id.ET_message_contact)).getError().toString());
        // The same array is read again after each send, because new messages are appended to it.
        JsonArray messages = AppRun.server.state().getAsJsonArray("messages");
        assertEquals(0, messages.size());

        send(contact, "Payslip", "My payslip is missing");
        assertEquals("تم إرسال رسالتك", AppRun.toast());
        assertTrue(contact.isFinishing());
        JsonObject sent = messages.get(0).getAsJsonObject();
        assertEquals(2, sent.get("employeeId").getAsInt());
        assertEquals("Payslip", sent.get("title").getAsString());
        assertEquals("My payslip is missing", sent.get("description").getAsString());
        // Without an attachment the stored file name is an empty string.
        assertEquals("", sent.get("file").getAsString());

        // The temporary file holds only a PNG signature. The content provider registered under
        // "gallery" lets the picked URI below resolve.
        Gallery.picture = File.createTempFile("receipt", ".png");
        Files.write(Gallery.picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        contact = contactUs(main);
        contact.findViewById(R.id.LL_uploadImage).performClick();
        // The upload card starts an ACTION_PICK for a result, and receiveResult hands back the
        // gallery URI as if the user had chosen it.
        Intent pick = shadowOf(contact).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(contact).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        // The attachment field shows the local path of the picked file.
        assertEquals(Gallery.picture.getPath(), AppRun.text(contact, R.id.ET_attachment));
        send(contact, "Receipt", "See the picture");
        assertEquals("تم إرسال رسالتك", AppRun.toast());
        sent = messages.get(1).getAsJsonObject();
        assertEquals("Receipt", sent.get("title").getAsString());
        String file = sent.get("file").getAsString();
        assertTrue(file.endsWith(Gallery.picture.getName()));
        // The stored name is appended to the server's files path, and the downloaded bytes must
        // equal the original file's bytes.
        try (InputStream in = new URL("http://127.0.0.1:" + AppRun.server.port() + "/AndroidAPI/files/" + file).openStream()) {
            assertArrayEquals(Files.readAllBytes(Gallery.picture.toPath()), in.readAllBytes());
        }
    }
}
