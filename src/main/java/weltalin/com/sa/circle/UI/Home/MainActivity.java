/*
 * The home screen: it shows a two-column grid of feature tiles read from the session, and a
 * navigation drawer whose slide moves and shrinks the main content, mirrored when the language is
 * Arabic. It also shows the user's name, company name and photo from the session. On each resume
 * with a network connection it reloads the photo and asks the notification presenter for
 * notifications. The presenter's answer comes back through setNotificationResponse, which sets the
 * toolbar badge and the launcher icon badge. Logout goes through a reusable dialog whose confirm
 * button calls the view model, and the view model's success message triggers the session logout.
 */
package weltalin.com.sa.circle.UI.Home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.navigation.NavigationView;
import com.shashank.sony.fancytoastlib.FancyToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDataResponse;
import weltalin.com.sa.circle.Data.Prefs.AppPreferences;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Main_Screen;
import weltalin.com.sa.circle.Enumeration.EN_Policy;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AboutUs.AboutUsActivity;
import weltalin.com.sa.circle.UI.CompanyPolicy.RemotePDFActivity;
import weltalin.com.sa.circle.UI.Helper.HelperActivity;
import weltalin.com.sa.circle.UI.Login.ChangePasswordDialog;
import weltalin.com.sa.circle.UI.Login.Dialog_log_out;
import weltalin.com.sa.circle.UI.Notifications.NotificationActivity;
import weltalin.com.sa.circle.UI.Notifications.NotificationDialog;
import weltalin.com.sa.circle.UI.Notifications.NotificationInterface;
import weltalin.com.sa.circle.UI.Notifications.NotificationPresenter;
import weltalin.com.sa.circle.UI.SettingScreen.SettingActivity;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, NotificationInterface {

    /**
     * The three arrays line up by index: position 7, for example, is Loan in both name arrays and
     * ic_rent in the icon array, and each array holds thirteen entries.
     */
    String[] arabicName = {EN_Main_Screen.MyAccountAR.getValue(),
            EN_Main_Screen.ContractAR.getValue(),
            EN_Main_Screen.VacationAR.getValue(),
            EN_Main_Screen.ExcuseAR.getValue(),
            EN_Main_Screen.PenalityAR.getValue(),
            EN_Main_Screen.RewardAR.getValue(),
            EN_Main_Screen.AttendanceAR.getValue(),
            EN_Main_Screen.LoanAR.getValue(),
            EN_Main_Screen.OverTimeAR.getValue(),
            EN_Main_Screen.TrainingAR.getValue(),
            EN_Main_Screen.MedicalAR.getValue(),
            EN_Main_Screen.SalaryAR.getValue(),
            EN_Main_Screen.MyExpensesAR.getValue()};

    String[] englishName = {EN_Main_Screen.MyAccountEN.getValue(),
            EN_Main_Screen.ContractEN.getValue(),
            EN_Main_Screen.VacationEN.getValue(),
            EN_Main_Screen.ExcuseEN.getValue(),
            EN_Main_Screen.PenalityEN.getValue(),
            EN_Main_Screen.RewardEN.getValue(),
            EN_Main_Screen.AttendanceEN.getValue(),
            EN_Main_Screen.LoanEN.getValue(),
            EN_Main_Screen.OverTimeEN.getValue(),
            EN_Main_Screen.TrainingEN.getValue(),
            EN_Main_Screen.MedicalEN.getValue(),
            EN_Main_Screen.SalaryEN.getValue(),
            EN_Main_Screen.MyExpensesEN.getValue()};

    int iamge[] = {R.drawable.ic_account, R.drawable.ic_contract, R.drawable.ic_vacancies, R.drawable.ic_permissions,
            R.drawable.ic_punish, R.drawable.ic_reward, R.drawable.ic_attaimtance,
            R.drawable.ic_rent, R.drawable.ic_over_time, R.drawable.ic_training, R.drawable.ic_medical,
            R.drawable.ic_salaries, R.drawable.ic_budget};

    private List<MainScreen> mainScreensList = new ArrayList<>();
    private AppResources appResources;
    private RecyclerView iconsRV;
    private MainAdapter mainAdapter;
    private RelativeLayout containerLL;
    private LinearLayoutCompat settingLL, changePassword, logout, companyPolicy, aboutUs, contact;
    private RelativeLayout notificationLayout;
    private AppCompatTextView notificationCount, userTv, companyName;
    private CircleImageView userIv;

    /**
     * Built the first time setLogoutDialog runs and reused after that; logOut dismisses it only if
     * it has been built.
     */
    private Dialog logoutDialog;
    private NotificationDialog notificationDialog;
    private DrawerLayout drawer;
    /**
     * Constructed with this activity as its NotificationInterface, so its results arrive in
     * setNotificationResponse or setNotificationError.
     */
    private NotificationPresenter notificationPresenter;
    private LinearLayoutCompat contentView;

    private ChangePasswordDialog changePasswordDialog;

    private Dialog_log_out dialog_log_out;

    private SessionManager sessionManager;
    private MainViewModel viewModel;


    private MainScreen mainScreen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so any locale change it makes is already in place when the
        // layout is inflated.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        sessionManager = new SessionManager(this);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        contentView = findViewById(R.id.content);

        changePasswordDialog = new ChangePasswordDialog(this);
        notificationDialog = new NotificationDialog(this);
        dialog_log_out = new Dialog_log_out(this);

        // Scoped to this activity, so the same view model instance survives configuration changes
        // and its observers are re-attached in observers().
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // With the drawer indicator disabled, the toggle shows the custom menu icon and no longer
        // opens the drawer itself, which is why the toolbar navigation click listener below opens
        // and closes it by hand.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.menu);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        notificationPresenter = new NotificationPresenter(this, this);
        appResources = new AppResources(this);
        navigationView.setNavigationItemSelectedListener(this);

        toggle.setToolbarNavigationClickListener(navButton -> {
            if (drawer.isDrawerVisible(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        // Slide and shrink the content alongside the drawer, mirrored for Arabic
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // For a 300 px drawer at slideOffset 0.5, the content moves 150 px (negative, so
                // leftward, for Arabic, where the drawer comes from the right) and scales to 1 -
                // 0.5/6 ≈ 0.917; fully open, it moves 300 px and scales to about 0.833.
                if (LocalHelper.getLanguage(MainActivity.this).equals("ar")) {
                    float slideX = drawerView.getWidth() * slideOffset * -1;
                    contentView.setTranslationX(slideX);
                } else {
                    float slideX = drawerView.getWidth() * slideOffset;
                    contentView.setTranslationX(slideX);
                }
                contentView.setScaleX(1 - (slideOffset / 6));
                contentView.setScaleY(1 - (slideOffset / 6));
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }
        });


        // The order matters: setReferences must fill the view fields first, because the grid
        // setup, click listeners and the language block below all dereference them.
        setReferences();
        setMainActivityIcons();
        onClickListener();
        observers();

        // Arabic flips both the content container and the drawer to right-to-left, and the user
        // and company labels take their Arabic names from the session.
        if (LocalHelper.getLanguage(this).equals("ar")) {
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            drawer.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // Assumes the session already holds employer data; getEmployerData() is dereferenced
            // without a null check here and in onResume.
            userTv.setText((sessionManager.getEmployerData().getArabicName()));
            companyName.setText(sessionManager.getCompanyArabicName());
        } else {
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            userTv.setText(sessionManager.getEmployerData().getEnglishName());
            drawer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            companyName.setText(sessionManager.getCompanyEnglishName());
        }

        notificationLayout.setVisibility(View.VISIBLE);
        // The count stays hidden until setNotificationResponse reports at least one notification.
        notificationCount.setVisibility(View.INVISIBLE);

        // When the stored notification flag is set, the user is sent straight to the notification
        // list. The flag is cleared in both the session and the preferences so that the next
        // creation of this screen does not redirect again.
        if (AppPreferences.open(this).getIsNotification()) {
            Intent i = new Intent(this, NotificationActivity.class);
            startActivity(i);
            sessionManager.setIsNotification(false);
            AppPreferences.open(this).setIsNotification(false);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // The name is read again on every resume, so the label follows the current session data
        // and language rather than only what onCreate set.
        if (LocalHelper.getLanguage(this).equals("ar")) {
            userTv.setText((sessionManager.getEmployerData().getArabicName()));
        } else {
            userTv.setText(sessionManager.getEmployerData().getEnglishName());
        }
        if (appResources.isConnectedNetwork()) {
            final Drawable defaultPicture = getResources().getDrawable(R.drawable.user1);
            Glide.with(this).load("http://" + sessionManager.getEmployerData().getImagePath())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            userIv.setBackground(defaultPicture);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(userIv);

            // Notifications are requested only while connected; offline, the badge keeps whatever
            // the last response set.
            notificationPresenter.getNotification(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every menu item only closes the drawer; returning true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    private void setReferences() {
        iconsRV = findViewById(R.id.RV_icons);
        containerLL = findViewById(R.id.RL_container);
        userTv = findViewById(R.id.TV_user);
        userIv = findViewById(R.id.IV_user);
        settingLL = findViewById(R.id.LL_setting);
        changePassword = findViewById(R.id.LL_changePassword);
        logout = findViewById(R.id.LL_logout);
        companyPolicy = findViewById(R.id.LL_policy);
        notificationLayout = findViewById(R.id.LL_notification);
        aboutUs = findViewById(R.id.LL_aboutUs);
        notificationCount = findViewById(R.id.TV_badge_count);
        contact = findViewById(R.id.LL_contact);
        companyName = findViewById(R.id.TV_toolbar_title);
    }

    /**
     * Each drawer row starts its screen and then closes the drawer if it is open. The notification
     * button and the picture leave the drawer as it is, and logout closes it only after the view
     * model reports success.
     */
    private void onClickListener() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        settingLL.setOnClickListener(view -> {
            startActivity(new Intent(this, SettingActivity.class));
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            }
        });

        changePassword.setOnClickListener(view -> {
            changePasswordDialog.changePassword();
            if (drawer.isDrawerOpen(GravityCompat.START))
                drawer.closeDrawer(GravityCompat.START);

        });

        logout.setOnClickListener(view -> setLogoutDialog());

        companyPolicy.setOnClickListener(view -> {
            startActivity(new Intent(this, RemotePDFActivity.class).putExtra("activity_type", EN_Policy.MAIN.getValue()));
            if (drawer.isDrawerOpen(GravityCompat.START))
                drawer.closeDrawer(GravityCompat.START);
        });

        notificationLayout.setOnClickListener(view -> {
            startActivity(new Intent(this, NotificationActivity.class));
        });

        aboutUs.setOnClickListener(view -> {
            startActivity(new Intent(this, AboutUsActivity.class));
            if (drawer.isDrawerOpen(GravityCompat.START))
                drawer.closeDrawer(GravityCompat.START);
        });
        contact.setOnClickListener(view -> {
            startActivity(new Intent(this, HelperActivity.class));
            if (drawer.isDrawerOpen(GravityCompat.START))
                drawer.closeDrawer(GravityCompat.START);
        });
        // The enlarged picture opens only when the session has a non-null, non-empty image path;
        // otherwise tapping does nothing.
        userIv.setOnClickListener(view -> {
            if (sessionManager.getEmployerData().getImagePath() != null && !sessionManager.getEmployerData().getImagePath().equals("")) {
                showUserImage();
                Log.e("click", sessionManager.getEmployerData().getImagePath());
            }
        });
    }

    /**
     * The tiles come from the session's stored screen list through getMainIcons, not from the name
     * and icon arrays above. The grid has two columns, and the bottom-up layout animation plays
     * when the items are first laid out.
     */
    private void setMainActivityIcons() {
        mainAdapter = new MainAdapter(this, getMainIcons());
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        iconsRV.setLayoutManager(manager);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
        iconsRV.setLayoutAnimation(controller);
        iconsRV.setAdapter(mainAdapter);
        mainAdapter.notifyDataSetChanged();
    }


    /**
     * Errors are ignored, so the badge keeps its previous state.
     */
    @Override
    public void setNotificationError(String message) {

    }

    @Override
    public void setNotificationResponse(NotificationDataResponse notificationResponse) {
        // For a response holding 3 items, the launcher badge is set to 3 and the toolbar count
        // shows "3". An empty list clears the launcher badge and hides the count, while a null
        // response only hides the count and leaves the launcher badge as it was.
        if (notificationResponse != null) {
            // Assumes getData() is non-null whenever the response itself is.
            if (notificationResponse.getData().size() > 0) {
                ShortcutBadger.applyCount(getApplicationContext(), notificationResponse.getData().size());
                notificationCount.setVisibility(View.VISIBLE);
                notificationCount.setText(notificationResponse.getData().size() + "");
            } else {
                ShortcutBadger.removeCount(getApplicationContext());
                notificationCount.setVisibility(View.INVISIBLE);
            }
        } else {
            notificationCount.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Builds a new dialog on every tap, placed at the top centre and sized to its content. The
     * transparent window background lets the layout's own shape show, and tapping outside
     * dismisses it. The user1 drawable is shown while Glide loads the image.
     */
    public void showUserImage() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_show);


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP | Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayoutCompat container = dialog.findViewById(R.id.container);
        AppCompatImageView userImage = dialog.findViewById(R.id.IV_userImage);

        Glide.with(this).load("http://" + sessionManager.getEmployerData().getImagePath()).apply(new RequestOptions().placeholder(R.drawable.user1)).into(userImage);

        dialog.show();
    }

    private List<MainScreen> getMainIcons() {

        return sessionManager.getMainScreensIcons();
    }

    private void observers() {
        // A success message shows a success toast and then runs logOut. An error message only
        // shows an error toast and leaves the logout dialog open so the user can retry.
        viewModel.getSuccessMessage().observe(this, s -> {
            FancyToast.makeText(
                    this,
                    s,
                    FancyToast.LENGTH_SHORT,
                    FancyToast.SUCCESS,
                    false
            ).show();
            logOut();
        });
        viewModel.getErrorMessage().observe(this, s -> {
            FancyToast.makeText(
                    this,
                    s,
                    FancyToast.LENGTH_SHORT,
                    FancyToast.ERROR,
                    false
            ).show();
        });

    }

    /**
     * After the session logout, the drawer and the logout dialog are closed; the null check covers
     * a success message arriving before the dialog was ever built.
     */
    private void logOut() {
        sessionManager.logoutUser();
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        if (logoutDialog != null)
            logoutDialog.dismiss();

    }


    public void setLogoutDialog() {
        // The window setup runs only once, but the layout direction and the button listeners below
        // are applied again on every call. The dialog therefore matches the current language each
        // time it is shown, and each new listener replaces the previous one.
        if (logoutDialog == null) {
            logoutDialog = new Dialog(this);
            logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            logoutDialog.setContentView(R.layout.dialog_logout);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(logoutDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;

            logoutDialog.getWindow().setAttributes(lp);
            logoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        LinearLayoutCompat logoutLLLayout = logoutDialog.findViewById(R.id.LL_logout);
        if (LocalHelper.getLanguage(this).equals("ar")) {
            logoutLLLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            logoutLLLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        AppCompatTextView logoutTv = logoutDialog.findViewById(R.id.TV_logout);
        AppCompatTextView logoutHintTv = logoutDialog.findViewById(R.id.TV_logoutSure);
        AppCompatButton yesBt = logoutDialog.findViewById(R.id.BT_okLogoutButton);
        AppCompatButton noBt = logoutDialog.findViewById(R.id.BT_noLogoutButton);

        noBt.setOnClickListener(view -> logoutDialog.cancel());
        // Confirming does not close the dialog itself; it stays open until the view model's
        // success observer calls logOut.
        yesBt.setOnClickListener(view -> viewModel.logOut());

        logoutDialog.show();
    }

}
