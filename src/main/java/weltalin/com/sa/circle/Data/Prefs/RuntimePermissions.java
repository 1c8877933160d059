package weltalin.com.sa.circle.Data.Prefs;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the screens that need runtime permissions. onPermissionsGranted runs once all the
 * asked permissions are held: at once when they already are, otherwise after the user grants
 * them.
 */
public abstract class RuntimePermissions extends AppCompatActivity {

    /**
     * When the system says an explanation is due, stringId is shown first and the request follows
     * its OK button.
     */
    public void requestAppPermissions(final String[] permissions, final int stringId, final int requestCode) {
        boolean granted = true;
        boolean explain = false;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (granted) {
            onPermissionsGranted(requestCode);
        } else if (explain) {
            new AlertDialog.Builder(this)
                    .setMessage(stringId)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            ActivityCompat.requestPermissions(this, permissions, requestCode))
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return;
        }
        if (grantResults.length > 0)
            onPermissionsGranted(requestCode);
    }

    public abstract void onPermissionsGranted(int requestCode);
}
