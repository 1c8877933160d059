/*
 * Shows a remotely hosted company policy PDF as swipeable pages with a row of dot indicators, then
 * either records the user's acceptance or saves the file, depending on how the screen was opened.
 * onCreate asks loginPresenter for the policy file. The URL arrives through pdfFile, which builds
 * a RemotePDFViewPager whose download callbacks, onSuccess and onFailure, attach a PDFPagerAdapter
 * and the dots. The activityType extra decides the next step: in LOGIN mode both checkboxes must
 * be ticked to reveal the next button, which sends the acceptance to the presenter and moves on to
 * MainActivity on success. In any other mode the button downloads the file after a storage
 * permission check, and the shared url field stays empty until a non-null URL arrives.
 */
package weltalin.com.sa.circle.UI.CompanyPolicy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.shashank.sony.fancytoastlib.FancyToast;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import weltalin.com.sa.circle.Controller.DownloadManager;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Policy;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Home.MainActivity;
import weltalin.com.sa.circle.UI.Login.LoginPresenter;
import weltalin.com.sa.circle.UI.PersonalDataScreen.UpdateDataInterface;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Serves as the presenter's view (UpdateDataInterface), the PDF download listener and the
 * page-change listener for its own pager, so all three flows report back into this instance's
 * fields.
 */
public class RemotePDFActivity extends AppCompatActivity implements UpdateDataInterface, DownloadFile.Listener , ViewPager.OnPageChangeListener {

    /**
     * Request code matched in onRequestPermissionsResult; responses carrying any other code are
     * ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private PDFViewPager pdfViewPager;
    private AppCompatEditText etPdfUrl;
    private AppCompatButton btnDownload;
    private RelativeLayout root;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private ProgressBar progressBar;
    private CheckBox readCB, agreeCB;
    private AppCompatButton nextBT;
    private LinearLayoutCompat container, actionLL, pager_indicator, errorLL;
    private RelativeLayout nextRL, viewPagerIndicator;
    private ProgressBar nextLoading;
    private SessionManager sessionManager;
    private WebView webView;
    private RelativeLayout backRL;
    // Indicator Variable Declaration
    private AppCompatImageView[] dots;
    /**
     * Number of dots built by setPageViewIndicator; it stays 0 until a download succeeds, so the
     * clearing loop in onPageSelected resets nothing before then.
     */
    private int dotsCount;
    private HorizontalScrollView horizontalScrollView;
    private DownloadManager downloadManager;
    private LoginPresenter loginPresenter;
    /**
     * Policy file URL; the empty string means none has arrived yet, which both setwebView and the
     * download path test with equals("").
     */
    private String url = "";

    /**
     * Intent extra key holding an EN_Policy value that selects login-acceptance or download
     * behaviour.
     */
    public static final String ACTIVITY_TYPE = "activity_type";
    private int activityType;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout picks up the chosen
        // language's resources.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        LocalHelper.updateResources(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_remote_pdf);


        final ActionBar actionBar = getSupportActionBar();
        View customView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backRL = customView.findViewById(R.id.RL_back);
        if (actionBar != null) {
            actionBar.setCustomView(customView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        root = findViewById(R.id.remote_pdf_root);
        etPdfUrl = findViewById(R.id.et_pdfUrl);
        btnDownload = findViewById(R.id.btn_download);
        pdfViewPager = findViewById(R.id.pdfViewPager);
        progressBar = findViewById(R.id.progressbar);
        readCB = findViewById(R.id.CB_read);
        agreeCB = findViewById(R.id.CB_accept);
        nextBT = findViewById(R.id.BT_next);
        container = findViewById(R.id.RL_container);
        nextRL = findViewById(R.id.LL_next);
        nextLoading = findViewById(R.id.PB_loading);
        actionLL = findViewById(R.id.LL_actions);
        pager_indicator = findViewById(R.id.viewPagerCountDots);
        viewPagerIndicator = findViewById(R.id.viewPagerIndicator);
        errorLL = findViewById(R.id.LL_error);
        horizontalScrollView = findViewById(R.id.scrollView_indicator);
        downloadManager = new DownloadManager();
        loginPresenter = new LoginPresenter(RemotePDFActivity.this, this);
        sessionManager = new SessionManager(RemotePDFActivity.this);
        // Starts the policy fetch; results come back through pdfFile, seterrorMessage or
        // setSuccessMessage rather than as a return value.
        loginPresenter.getPolicyFile();
        // Arabic mirrors the content and toolbar to right-to-left and rotates the back control 180
        // degrees so its arrow points the other way; any other language is laid out left-to-right
        // with English resources.
        if (LocalHelper.getLanguage(this).equals("ar")) {
            container.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180.0f);
            LocalHelper.updateResources(this, "ar");
        } else {
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            container.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            LocalHelper.updateResources(this, "en");
        }
        AppCompatTextView titleTV = customView.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.company_policy));
        // Must run after the views are bound, since it toggles checkbox and action-row visibility
        // by mode.
        getActivityFromIntent();
        setOnClick();
        setActionBarBack();
    }

    /**
     * Handles the next button. In LOGIN mode it swaps the button for a spinner and sends the
     * acceptance with device maker, model and today's date. Any other mode downloads the PDF when
     * storage permission is held, or requests it and leaves the rest to
     * onRequestPermissionsResult.
     */
    private void intentToMainActivity() {



        Date c = Calendar.getInstance().getTime();

        // Produces a two-digit day, two-digit month and four-digit year joined by hyphens,
        // formatted with the default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        if(activityType==EN_Policy.LOGIN.getValue())
        {
            nextLoading.setVisibility(View.VISIBLE);
            nextBT.setVisibility(View.GONE);
            loginPresenter.UpdatePolicies(false,true,true, Build.MANUFACTURER,formattedDate,android.os.Build.MODEL);
        }
        else
        {
            if (checkPermission()) {

                if(!url.equals(""))
                {
                    downloadManager.downloadFile(RemotePDFActivity.this,url,"company_policy");
                }
                else
                {
                    FancyToast.makeText(RemotePDFActivity.this,getString(R.string.no_file), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
                // The screen closes even when no URL was available, right after the error toast.
                finish();

            } else {
                requestPermission();
            }
        }

    }

    /**
     * Reveals the next button only once both boxes are ticked, then hides the boxes so the choice
     * cannot be undone; ticking just one changes nothing.
     */
    private void setViewNextButtonVisibility() {
        if (readCB.isChecked() && agreeCB.isChecked()) {
            nextRL.setVisibility(View.VISIBLE);
            readCB.setVisibility(View.GONE);
            agreeCB.setVisibility(View.GONE);
        }
    }

    private void setOnClick() {
        readCB.setOnCheckedChangeListener((compoundButton, b) -> setViewNextButtonVisibility());
        agreeCB.setOnCheckedChangeListener((compoundButton, b) -> setViewNextButtonVisibility());
        nextBT.setOnClickListener(view -> intentToMainActivity());
    }

    private void getActivityFromIntent()
    {
        // When the extra is missing, as with open(), activityType falls back to LOGIN.
        activityType = getIntent().getIntExtra(ACTIVITY_TYPE, EN_Policy.LOGIN.getValue());
        // LOGIN requires explicit acceptance, so the checkboxes are shown and the next button
        // stays hidden until setViewNextButtonVisibility reveals it.
        if(activityType==EN_Policy.LOGIN.getValue())
        {
            readCB.setVisibility(View.VISIBLE);
            agreeCB.setVisibility(View.VISIBLE);
            nextRL.setVisibility(View.GONE);
        }
        else if(activityType==EN_Policy.MAIN.getValue())
        {
            // MAIN mode hides the whole action row; values other than LOGIN and MAIN leave the
            // layout's default visibility.
            actionLL.setVisibility(View.GONE);

        }
    }

    /**
     * Called after the acceptance update succeeds: restores the button, stores the accepted policy
     * status in the session and replaces this screen with MainActivity.
     */
    @Override
    public void setSuccessMessage(String message) {
        nextLoading.setVisibility(View.GONE);
        nextBT.setVisibility(View.VISIBLE);
        sessionManager.savePolicyStatus(true);
        startActivity(new Intent(RemotePDFActivity.this, MainActivity.class));
        this.finish();

    }

    /**
     * Shows the message and restores the next button in place of the spinner so the user can try
     * again.
     */
    @Override
    public void seterrorMessage(String message) {
        FancyToast.makeText(RemotePDFActivity.this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        nextLoading.setVisibility(View.GONE);
        nextBT.setVisibility(View.VISIBLE);

    }

    /**
     * Receives the policy URL; a null response is ignored, leaving url empty and no pager created.
     */
    @Override
    public void pdfFile(String response) {
        if (response != null) {
            url = response;
            setwebView();
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, the single permission that requestPermission asks for.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED &&
                result == PackageManager.PERMISSION_GRANTED;
    }


    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only the first grant result is read, matching the single permission requested. An empty
     * result array does nothing, and a denial shows a warning and keeps the screen open, so the
     * next button can trigger the request again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean WritePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (WritePermission) {

                        Log.e("granted", "granted");
                        if(!url.equals(""))
                        {

                            downloadManager.downloadFile(RemotePDFActivity.this,url,"company_policy");
                        }
                        else
                        {
                            FancyToast.makeText(RemotePDFActivity.this,getString(R.string.no_file), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                        }
                        finish();
                    } else {
                        FancyToast.makeText(RemotePDFActivity.this,"You need to allow access Storage permissions", FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();

                    }
                }
                break;
        }
    }

    /**
     * An empty URL shows the error panel. Otherwise a RemotePDFViewPager is created with this
     * activity as its listener, and the PDF appears only later, when onSuccess runs.
     */
    private void setwebView() {
        if (url.equals("")) {
            errorLL.setVisibility(View.VISIBLE);

        } else {
            errorLL.setVisibility(View.GONE);
            remotePDFViewPager =
                    new RemotePDFViewPager(RemotePDFActivity.this, url, this);

            // Gives the new pager the id of the layout's own pager, which updateLayout later
            // removes from root.
            remotePDFViewPager.setId(R.id.pdfViewPager);
        }
    }





    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    /**
     * The adapter exists only after onSuccess, so the null check covers screens closed before a
     * download finished or after one failed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            this.adapter.close();
        }
    }

    /**
     * Starts the screen without the ACTIVITY_TYPE extra, so it runs in LOGIN mode.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, RemotePDFActivity.class));
    }


    /**
     * Builds the adapter from the file name taken from the downloaded URL and puts the pager into
     * the layout. It then adds dots when there is at least one page and hides the indicator
     * otherwise.
     */
    @Override
    public void onSuccess(String url, String destinationPath) {
        progressBar.setVisibility(View.GONE);
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));

        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
        remotePDFViewPager.addOnPageChangeListener(this);
        if (adapter.getCount() > 0)
            setPageViewIndicator();

        else
            viewPagerIndicator.setVisibility(View.GONE);

    }

    /**
     * Builds one dot per page, each jumping the pager to its page when touched, and marks the
     * first dot as selected. Callers must ensure at least one page exists, because dots[0] is set
     * without a check.
     */
    private void setPageViewIndicator() {
        Log.d("###setPageViewIndicator", " : called");
        dotsCount = adapter.getCount();
        dots = new AppCompatImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new AppCompatImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);

            // setMargins takes pixels, so the 4 on each side is not scaled by screen density.
            params.setMargins(4, 0, 4, 0);
            int finalI = i;
            dots[i].setOnTouchListener((view, motionEvent) -> {
                remotePDFViewPager.setCurrentItem(finalI);
                return true;
            });

            // Scrolls the indicator strip to the pager's previous horizontal scroll offset
            // whenever the pager scrolls.
            remotePDFViewPager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    horizontalScrollView.smoothScrollTo(oldScrollX, 0);
                }
            });
            pager_indicator.addView(dots[i], params);
        }

        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));


    }

    /**
     * On a failed download the spinner gives way to the error panel, and the pager is never added
     * to the layout.
     */
    @Override
    public void onFailure(Exception exception) {
        progressBar.setVisibility(View.GONE);
        errorLL.setVisibility(View.VISIBLE);
        exception.printStackTrace();
    }

    /**
     * Progress is not shown; progressBar is only hidden once the download finishes or fails.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    /**
     * Clears everything under root, including the layout's original pager, so the remote pager
     * becomes root's only child, full width with height wrapping its content.
     */
    public void updateLayout() {
        root.removeAllViewsInLayout();
        root.addView(remotePDFViewPager, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot to unselected, scrolls the strip to the chosen dot's left edge, then
     * highlights that dot; for example, selecting position 2 scrolls to dots[2].getLeft(). This
     * relies on dots holding one entry per page.
     */
    @Override
    public void onPageSelected(int position) {
        Log.d("###onPageSelected, pos ", String.valueOf(position));
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));

        }
        horizontalScrollView.smoothScrollTo(dots[position].getLeft(), 0);
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
