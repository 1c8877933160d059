/*
 * Runs one pick from start to finish. onCreate reads the Configurations and asks for the camera
 * permission when required. openPicker then builds a system chooser filtered to the allowed MIME
 * types, with an optional camera entry. onActivityResult gathers the returned uris, reads each
 * one's display name and size, trims the list to maxSelection, returns it and finishes. photoUri
 * is the state shared between openPicker and onActivityResult, and it is saved across recreation
 * so a camera result that lands in a rebuilt activity still finds its file.
 */
package weltalin.com.sa.circle.Controller.uploadImage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.Controller.uploadImage.config.Configurations;
import weltalin.com.sa.circle.Controller.uploadImage.model.MediaFile;

/**
 * Lets the user pick files through the system picker, as set by the Configurations under
 * "CONFIGS", and returns them as an ArrayList of MediaFile under "MEDIA_FILES" with the picker's
 * result code. With image capture on, the camera is offered beside the picker.
 */
public class FilePickerActivity extends AppCompatActivity {

    private static final int PICK_REQUEST = 1, CAMERA_PERMISSION_REQUEST = 2;
    private Configurations configs;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present: configs is used without a null check here and in
        // onActivityResult.
        configs = (Configurations) getIntent().getSerializableExtra("CONFIGS");
        // A recreated activity has already started its permission request or chooser, so it only
        // restores photoUri and waits for that answer instead of starting another.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("PHOTO_URI");
            return;
        }
        // With checkPermission off and the permission not yet held, the picker opens at once and
        // openPicker leaves the camera out.
        if (configs.isImageCaptureEnabled() && configs.isCheckPermission() && !cameraGranted()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        } else {
            openPicker();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("PHOTO_URI", photoUri);
    }

    /**
     * The picker opens whatever the answer; without the permission it offers no camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST)
            openPicker();
    }

    private boolean cameraGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void openPicker() {
        List<String> types = new ArrayList<>();
        if (configs.isShowImages())
            types.add("image/*");
        if (configs.isShowVideos())
            types.add("video/*");
        if (configs.isShowFiles()) {
            // Each suffix is turned into a MIME type, for example "pdf" into "application/pdf"; a
            // suffix the type map doesn't know is dropped.
            for (String suffix : configs.getSuffixes()) {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
                if (type != null)
                    types.add(type);
            }
        }
        // The base type accepts everything and EXTRA_MIME_TYPES narrows it, so when no type was
        // collected every file is offered.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, configs.getMaxSelection() > 1);
        if (!types.isEmpty())
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        Intent chooser = Intent.createChooser(pick, null);
        // getExternalFilesDir can return null when that storage is unavailable, and then no camera
        // entry is added.
        File folder = configs.isImageCaptureEnabled() && cameraGranted()
                ? getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        if (folder != null) {
            // The millisecond time gives each capture its own file name; the authority must match
            // the FileProvider the app declares, or getUriForFile throws.
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider",
                    new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg"));
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        startActivityForResult(chooser, PICK_REQUEST);
    }

    /**
     * Keeps at most maxSelection files and, when asked, drops empty ones. A result with no uri
     * is the camera's photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<MediaFile> files = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            List<Uri> uris = new ArrayList<>();
            // Several picks arrive as ClipData and a single one as the data uri; a camera that
            // wrote to EXTRA_OUTPUT returns neither, so photoUri is used.
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++)
                    uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            } else if (photoUri != null) {
                uris.add(photoUri);
            }
            for (Uri uri : uris) {
                // The cap is checked before the zero-size skip, so skipped files don't use up the
                // allowance: with skipping on, maxSelection 2 and picks of sizes 0, 5, 7 and 9,
                // the files of sizes 5 and 7 are kept.
                if (files.size() == configs.getMaxSelection())
                    break;
                String name = uri.getLastPathSegment();
                // -1 marks an unknown size, so only a size the provider reports as zero is
                // skipped.
                long size = -1;
                try (Cursor cursor = getContentResolver().query(uri,
                        new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        if (!cursor.isNull(0))
                            name = cursor.getString(0);
                        if (!cursor.isNull(1))
                            size = cursor.getLong(1);
                    }
                }
                if (size == 0 && configs.isSkipZeroSizeFiles())
                    continue;
                files.add(new MediaFile(uri, name));
            }
        }
        // The picker's result code is passed through, and a cancelled pick still carries an empty
        // list.
        setResult(resultCode, new Intent().putParcelableArrayListExtra("MEDIA_FILES", files));
        finish();
    }
}
