/*
 * Shows the account menu: a custom action bar with a title and a back control, a personal-data
 * entry, and a two-column grid of account sections built from parallel name and icon arrays.
 * onCreate applies the saved language, inflates the layout and toolbar, then looks up views, wires
 * the personal-data tap, fills the grid through AccountAdapter, and finally sets left-to-right or
 * right-to-left direction. The grid rows do their own navigation inside the adapter. This activity
 * only opens PersonalDataActivity and handles back.
 */
package weltalin.com.sa.circle.UI.AccountScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Account_Screen;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.PersonalDataScreen.PersonalDataActivity;

public class MyAccountActivity extends AppCompatActivity {

    private RecyclerView accountIconsRV;
    private AccountAdapter accountAdapter;
    private MainScreen accountScreen;
    /**
     * containerLL holds the RL_container view and receives the layout direction. backRL comes from
     * the inflated toolbar, not from the activity layout.
     */
    private RelativeLayout backRL, containerLL;
    private LinearLayoutCompat personalSkillLL;

    /**
     * Account Screen
     */
    String[] arabicName = {EN_Account_Screen.SkillAR.getValue(), EN_Account_Screen.AddressAR.getValue(),
            EN_Account_Screen.DocumentAR.getValue(), EN_Account_Screen.ContactAR.getValue(),
            EN_Account_Screen.SocialInsAR.getValue(), EN_Account_Screen.MedicalInsAR.getValue()};
    /**
     * Index i in arabicName, englishName and image describes the same section, so the three arrays
     * must stay in matching order. The English value is also what AccountAdapter compares to
     * choose the screen to open.
     */
    String[] englishName = {EN_Account_Screen.SkillEN.getValue(), EN_Account_Screen.AddressEN.getValue(),
            EN_Account_Screen.DocumentEN.getValue(), EN_Account_Screen.ContactEN.getValue(),
            EN_Account_Screen.SocialInsEN.getValue(), EN_Account_Screen.MedicalInsEN.getValue()};
    /**
     * Only indexes 0 to 5 are read, because the loop stops at arabicName's length. For example,
     * index 1 pairs AddressAR, AddressEN and ic_address.
     */
    int[] image = {R.drawable.ic_skill, R.drawable.ic_address, R.drawable.ic_documentation, R.drawable.ic_contacts
            , R.drawable.ic_social_insurance
            , R.drawable.ic_medical_insurance
            , R.drawable.ic_qualifications
            , R.drawable.ic_lang
            , R.drawable.ic_skill
            , R.drawable.ic_hobby};

    private List<MainScreen> myAccountList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it applies is already in place when the layout
        // and string resources are loaded.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_my_account);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar is inflated with a null parent, so the WRAP_CONTENT params below supply its
        // size when it becomes the action bar's custom view.
        View customViewCart = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backRL = customViewCart.findViewById(R.id.RL_back);
        AppCompatTextView title = customViewCart.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.my_account));
        // getSupportActionBar returns null when the theme has no action bar. In that case the
        // toolbar is never shown, although backRL still gets its listener.
        if (actionBar != null) {
            actionBar.setCustomView(customViewCart, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // setReferences must run first. The two calls after it and the direction block use
        // containerLL, personalSkillLL and accountIconsRV, which stay null until it runs.
        setReferences();
        setClickListener();
        setMyAccountActivityIcons();
        // Only "en" gets left-to-right. Any other stored language gets right-to-left, and the back
        // control is rotated 180 degrees so its graphic is mirrored to match.
        if (LocalHelper.getLanguage(this).equals("en")) {
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            customViewCart.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            customViewCart.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        setActionBarBack();
    }

    private void setReferences() {
        accountIconsRV = findViewById(R.id.RV_accountIcons);
        containerLL = findViewById(R.id.RL_container);
        personalSkillLL = findViewById(R.id.LL_personalSkills);
    }

    /**
     * Add name and icons to an array list
     */
    private void setMyAccountActivityIcons() {
        // Builds one MainScreen per section. With six names the loop runs i = 0 to 5, and the list
        // ends with six entries, shown as three rows of two.
        for (int i = 0; i < arabicName.length; i++) {
            accountScreen = new MainScreen();
            accountScreen.setArabicName(arabicName[i]);
            accountScreen.setEnglishName(englishName[i]);
            accountScreen.setIcon(image[i]);
            myAccountList.add(accountScreen);
        }
        accountAdapter = new AccountAdapter(this, myAccountList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        accountIconsRV.setLayoutManager(gridLayoutManager);
        accountIconsRV.setAdapter(accountAdapter);
        accountAdapter.notifyDataSetChanged();
        // The layout animation is attached after the adapter. RecyclerView plays it on a later
        // layout pass, which animates the items as they first appear from the bottom.
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
        accountIconsRV.setLayoutAnimation(animationController);
    }


    private void setActionBarBack() {
        // onBackPressed gives the same result as the system back key, which by default finishes
        // this activity.
        backRL.setOnClickListener(view -> onBackPressed());
    }

    private void setClickListener() {
        personalSkillLL.setOnClickListener(__ -> {
            Intent intent = new Intent(this, PersonalDataActivity.class);
            startActivity(intent);
        });
        // Applies the same press highlight as the grid rows: icon_background on ACTION_DOWN,
        // cleared on ACTION_UP or ACTION_CANCEL. Returning false lets the click listener above
        // still receive the tap.
        personalSkillLL.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackground(getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                    view.setBackgroundResource(0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    view.setBackgroundResource(0);
                    break;
            }
            return false;
        });
    }

}
