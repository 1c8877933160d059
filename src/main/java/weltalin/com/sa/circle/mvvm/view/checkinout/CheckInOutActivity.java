/*
 * Lets an employee send a check-in or check-out with the device's current position. onCreate sets
 * up the toolbar, binds the view model, turns its success and error messages into toasts, and asks
 * it to check the device when there is a network. Location permission is requested on each start.
 * Once it is granted, fixes from the enabled providers flow into locationService. sendAttendance
 * reads the newest fix together with the choice the cards stored in the view model.
 */
package weltalin.com.sa.circle.mvvm.view.checkinout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.RuntimePermissions;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.databinding.ActivityFingerprintBinding;
import weltalin.com.sa.circle.mvvm.model.check.LocationService;
import weltalin.com.sa.circle.mvvm.viewmodel.CheckInOutViewModel;

/**
 * Check in / check out (main tile 14). The device is checked as trusted on opening, which also
 * shows the last attendance. The user picks check-in or check-out on its card and sends it with
 * the current location.
 */
public class CheckInOutActivity extends RuntimePermissions implements LocationListener {

    /**
     * Request code passed to requestAppPermissions; onPermissionsGranted receives it but does not
     * branch on it.
     */
    private static final int REQUEST_PERMISSIONS = 20;
    private ActivityFingerprintBinding binding;
    private CheckInOutViewModel viewModel;
    private AppResources appResources;
    private LocationManager locationManager;
    /**
     * Holds the newest fix for the whole screen: seeded from a last known location, replaced on
     * every onLocationChanged, read by sendAttendance.
     */
    private final LocationService locationService = new LocationService(null);
    private RelativeLayout backRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the toolbar and layout are inflated below, so the resources they read come
        // after the locale is applied.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));

        ActionBar actionBar = getSupportActionBar();
        // Inflated without a parent; its size comes from params when it is set as the action bar's
        // custom view.
        final View customNav = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = customNav.findViewById(R.id.RL_back);
        AppCompatTextView title = customNav.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.check_in_out_title));
        // With no action bar the custom toolbar is never shown, though its back button still gets
        // its listener below.
        if (actionBar != null) {
            actionBar.setCustomView(customNav, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        backRL.setOnClickListener(view -> onBackPressed());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fingerprint);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(CheckInOutViewModel.class);
        binding.setViewModel(viewModel);
        // The layout's two cards call checkIn and checkOut on this activity.
        binding.setVerificationActivity(this);

        // Only "en" gives left-to-right; every other language code gives right-to-left, and the
        // back arrow is turned 180 degrees to point the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            binding.RLContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            customNav.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            customNav.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.RLContainer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        // Today's date as day/month/year in the default locale, set once at creation.
        binding.textTimelineDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        binding.BTSend.setOnClickListener(view -> sendAttendance());

        // Observed with this activity as owner, so each message that arrives while the screen is
        // active shows one toast.
        viewModel.getSuccessMessage().observe(this, message ->
                FancyToast.makeText(this, message, FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show());
        viewModel.getErrorMessage().observe(this, message ->
                FancyToast.makeText(this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show());

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        appResources = new AppResources(this);
        // Without a network the error screen opens with NoNet and the trust check is skipped.
        if (appResources.isConnectedNetwork())
            viewModel.checkTrustDevice();
        else
            showError(EN_Error.NoNet);
    }

    @Override
    protected void onStart() {
        // Location is asked on every start; updates begin once it is granted.
        super.requestAppPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                R.string.runtime_permissions_txt, REQUEST_PERMISSIONS);
        // The permission request is issued before the superclass's own start steps run.
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Removes this listener from every provider, so no fixes arrive while stopped; updates
        // only resume after the next grant.
        locationManager.removeUpdates(this);
        super.onStop();
    }

    /**
     * Listens to the GPS and network providers that are on, starting from their last known
     * location.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        // GPS is tried first, so when both providers have a last known fix, the GPS one is kept:
        // the network fix only seeds an empty holder.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                Location last = locationManager.getLastKnownLocation(provider);
                // A last known fix never overwrites one already held, which may be fresher from
                // onLocationChanged.
                if (last != null && locationService.getLocation() == null)
                    locationService.setLocation(last);
                // At most one update per 5000 ms from each provider, with no minimum distance
                // between fixes.
                locationManager.requestLocationUpdates(provider, 5000, 0, this);
            }
        }
    }

    public void checkIn() {
        // The choice is kept twice: the flag sendAttendance tests for null, and the LiveData value
        // that is published to its observers.
        viewModel.setCheckInOrOut(true);
        viewModel.getCheckInAction().setValue(true);
    }

    public void checkOut() {
        viewModel.setCheckInOrOut(false);
        viewModel.getCheckInAction().setValue(false);
    }

    /**
     * Needs a chosen card, a network and a known location; the no-GPS screen opens while there is
     * no location yet.
     */
    private void sendAttendance() {
        Location location = locationService.getLocation();
        // Checks run in order and only the first failure is reported; with no card chosen and no
        // network, only the warning toast appears.
        if (viewModel.getCheckInOrOut() == null) {
            FancyToast.makeText(this, getResources().getString(R.string.choose_check_in_or_out), FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
        } else if (!appResources.isConnectedNetwork()) {
            showError(EN_Error.NoNet);
        } else if (location == null) {
            showError(EN_Error.NoGPS);
        } else {
            // Coordinates are stored on the view model before the save that sends them.
            viewModel.setLatitude(location.getLatitude());
            viewModel.setLongitude(location.getLongitude());
            viewModel.saveEmployeeAttendance();
        }
    }

    private void showError(EN_Error error) {
        Intent intent = new Intent(this, ErrorActivity.class);
        // The error's value goes under the key "flagCheck".
        intent.putExtra("flagCheck", error.getValue());
        startActivity(intent);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each new fix replaces the held one, so the newest is always sent.
        locationService.setLocation(location);
    }

    // Older systems call these too, so they are written out even where empty defaults exist.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
