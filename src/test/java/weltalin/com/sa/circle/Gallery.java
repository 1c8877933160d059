/*
 * Serves one picture file to the app through the content-provider calls. query and openFile both
 * depend on the static picture. Writes are accepted without effect.
 */
package weltalin.com.sa.circle;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/** Stands in for the phone's media store: one picture, its file path in the DATA column. */
public class Gallery extends ContentProvider {
    /**
     * Must be set before any query or openFile; with it null, query throws at getPath().
     */
    public static File picture;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection, selection and order are ignored, so every query returns this same single
        // row.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{picture.getPath()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The same type is reported for every uri, whatever the file holds.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored: inserts give no uri, and deletes and updates report zero rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
