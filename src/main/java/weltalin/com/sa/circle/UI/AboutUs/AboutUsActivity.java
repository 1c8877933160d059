/*
 * Shows the about screen: it asks for storage read and write permissions on creation, shows the
 * app's version name and code, and lets a tap on the guide text fetch the user guide. With the
 * network up, the tap goes to UserGuidePresenter, which calls back into downloadUserGuide with a
 * URL or into setError on failure. Offline, it opens ErrorActivity instead.
 */
package weltalin.com.sa.circle.UI.AboutUs;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.Locale;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Controller.DownloadManager;
import weltalin.com.sa.circle.Data.Prefs.RuntimePermissions;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.BuildConfig;

public class AboutUsActivity extends RuntimePermissions implements GuideInterface {

    /**
     * Request code handed to requestAppPermissions and passed back to onPermissionsGranted.
     */
    private final int REQUEST_PERMISSIONS = 20;
    private AppResources appResources;
    private DownloadManager downloadManager;
    private UserGuidePresenter userGuidePresenter;
    private AppCompatTextView downloadeGuide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        super.requestAppPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                R.string.runtime_permissions_txt, REQUEST_PERMISSIONS);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        appResources = new AppResources(this);
        downloadManager = new DownloadManager();
        userGuidePresenter = new UserGuidePresenter(this, this);
        // setReferences must run before setOnClickListener, which dereferences downloadeGuide and
        // would throw while it is still null.
        setReferences();
        setOnClickListener();
        initAppVersion();
    }


    @Override
    public void onPermissionsGranted(int requestCode) {
        // handle action required after proovide all permissions.
    }


    private void setReferences() {
        downloadeGuide = findViewById(R.id.TV_guide);
    }

    private void setOnClickListener() {
        downloadeGuide.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork())
                userGuidePresenter.getUserGuide();
            else {
                Intent i = new Intent(AboutUsActivity.this , ErrorActivity.class);
                // NoNet's value 1 tells ErrorActivity which error to show.
                i.putExtra("flagCheck" , EN_Error.NoNet.getValue());
                startActivity(i);
            }
        });

    }


    @Override
    public void downloadUserGuide(String url) {
        // The boolean result of downloadFile picks the success or the failed toast.
        if (downloadManager.downloadFile(AboutUsActivity.this, url,"User Guide"))
            FancyToast.makeText(this, getResources().getString(R.string.download_success), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        else
            FancyToast.makeText(this, getResources().getString(R.string.download_failed), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    @Override
    public void setError(String message) {
        // The incoming message is not shown; every error gets the same generic download-failed
        // toast.
        FancyToast.makeText(this, getResources().getString(R.string.download_failed), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    /**
     * With the label "Version", name "2.1" and code 7 this builds "Version 2.1[7]"; Locale.ENGLISH
     * keeps the code in Western digits when the default locale is Arabic.
     */
    private void initAppVersion() {
        ((AppCompatTextView) findViewById(R.id.tv_version)).setText(
                getString(R.string.version)
                        .concat(" ")
                        .concat(BuildConfig.VERSION_NAME)
                        .concat(String.format(Locale.ENGLISH, "[%1$d]", BuildConfig.VERSION_CODE)));
    }

}
