package weltalin.com.sa.circle.UI.AddAddressScreen;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

/**
 * Picks the address point without a map: latitude and longitude fields, filled with the point
 * picked before or else the device's last known location. OK stores the point in the statics
 * that AddAddressActivity reads (0 means none), fills its address field and closes.
 */
public class MapPopupActivity extends AppCompatActivity {

    public static double addressLat;
    public static double addressLong;
    private AppCompatEditText latitudeET;
    private AppCompatEditText longitudeET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_map_popup);
        findViewById(R.id.LL_container).setLayoutDirection(LocalHelper.getLanguage(this).equals("en")
                ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        latitudeET = findViewById(R.id.ET_latitude);
        longitudeET = findViewById(R.id.ET_longitude);

        double lat = addressLat;
        double lng = addressLong;
        if (lat == 0 && lng == 0) {
            Location location = lastKnownLocation();
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }
        }
        if (lat != 0 || lng != 0) {
            latitudeET.setText(String.valueOf(lat));
            longitudeET.setText(String.valueOf(lng));
        }

        findViewById(R.id.BT_ok).setOnClickListener(v -> {
            Double latitude = parse(latitudeET, 90);
            Double longitude = parse(longitudeET, 180);
            if (latitude != null && longitude != null) {
                addressLat = latitude;
                addressLong = longitude;
                AddAddressActivity.convertIndesesToAddress(this);
                finish();
            }
        });
    }

    /**
     * The field's number if it lies within +-limit; otherwise the field shows an error and null
     * is returned.
     */
    private Double parse(AppCompatEditText field, double limit) {
        try {
            double value = Double.parseDouble(field.getText().toString().trim());
            if (Math.abs(value) <= limit) return value;
        } catch (NumberFormatException ignored) {
        }
        field.setError(getString(R.string.map_popup_invalid));
        return null;
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException ignored) {
            // Without the location permission the fields start empty.
        }
        return best;
    }

    /**
     * AddAddressActivity disables its map button when it opens this screen; it is enabled again
     * however this screen closes.
     */
    @Override
    protected void onDestroy() {
        if (AddAddressActivity.openMap != null) AddAddressActivity.openMap.setClickable(true);
        super.onDestroy();
    }
}
