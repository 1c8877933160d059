/*
 * Shows an employee's qualifications, languages, skills and hobbies as four collapsible sections,
 * each with its own list and an empty-state label. onCreate binds views, wires listeners and sets
 * layout direction from the saved language, then builds the presenter. Each onResume and each
 * pull-to-refresh asks EducationPresenter for the data when a network is available, and opens
 * ErrorActivity otherwise. The presenter answers through the EducationView callbacks: on success
 * every section gets a fresh adapter or shows its empty label, and on failure all four labels are
 * shown with an error toast.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.EmployeeExtraInformaionsResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_adapterTypeQual;
import weltalin.com.sa.circle.Enumeration.EN_hobbyActionType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class EducationActivity extends AppCompatActivity implements EducationView{

    private RelativeLayout backRL;
    private AddHobbyDialog addHobbyDialog;

    private SwipeRefreshLayout containerLayout;
    private ProgressBar loadingPb;

    private AppResources appResources;
    private SessionManager sessionManager;

    private AppCompatImageView qualificationsIv,languageIv,skillsIv,hobbiesIV,addHobby;

    private RecyclerView qualificationsRv,languageRv,
            skillsRv,hobbiesRv;

    private RelativeLayout qualificationsLl,languageLl,
            skillsLl,hobbiesLl;

    private QualificationsAdapter qualificationsAdapter;
    private LangSkillsHobbyAdapter langAdapter;
    private LangSkillsHobbyAdapter skillsAdapter;
    private LangSkillsHobbyAdapter hobbyAdapter;

    /**
     * Set to 1 the first time onResume finds no network. Nothing in this class sets it back to 0,
     * so onResume opens the offline error screen at most once per activity instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;

    private EducationPresenter educationPresenter;

    private AppCompatTextView noQualifications, noLanguages,noSkills,noHobbies;

    private LinearLayoutCompat qualificationLL,languageLL,skillLay,hobbyLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and the strings below are loaded in the saved
        // language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_education);

        ActionBar actionBar = getSupportActionBar();
        // Inflated with a null parent, so the layout params for the action bar are given
        // separately when the view is attached.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        AppCompatTextView tvTitle = view.findViewById(R.id.TV_title);
        tvTitle.setText(getResources().getString(R.string.my_account));
        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        backRL = view.findViewById(R.id.RL_back);

        sessionManager = new SessionManager(EducationActivity.this);

        // Field lookup must come before setListeners, because the listeners and the direction
        // block below dereference these fields.
        setReferenceOfViews();
        setListeners();

        // For Arabic the screen and the custom toolbar switch to right-to-left, and the back
        // button is turned 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("ar")) {
            containerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        } else {
            containerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // setListeners has already run, but its lambdas read appResources, educationPresenter and
        // addHobbyDialog only when tapped, so assigning them here is enough. appResources must
        // exist before onResume uses it.
        appResources = new AppResources(this);
        educationPresenter = new EducationPresenter(this,this);

        addHobbyDialog = new AddHobbyDialog(this);

        // The pull distance that starts a refresh is 300, and the spinner scales in while it moves
        // from offset 50 to 200.
        containerLayout.setDistanceToTriggerSync(300);
        containerLayout.setProgressViewOffset(true,50,200);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the lists are fetched again each time the screen comes back to
        // the foreground.
        if (appResources.isConnectedNetwork())
            educationPresenter.getEmployeeExtraInformaions(sessionManager.getEmployId());
        else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                loadingPb.setVisibility(View.GONE);
                FLAG_TO_SHOW_NO_NET_Dialog = 1;

                Intent intent = new Intent(EducationActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    /**
     * Each section can be toggled from its arrow icon or from its header row, and both handlers
     * read the body's current visibility, so they stay in step. animate().rotation sets an
     * absolute angle. Starting at 0, opening turns the arrow to 180 and closing turns it to 360,
     * which looks like 0. Opening again animates from 360 back to 180.
     */
    public void setListeners() {

        backRL.setOnClickListener(view -> finish());

        qualificationsIv.setOnClickListener(view -> {
            if (qualificationsLl.getVisibility() == View.VISIBLE){
                qualificationsLl.setVisibility(View.GONE);
                qualificationsIv.animate().rotation(360);
            }else {
                qualificationsLl.setVisibility(View.VISIBLE);
                qualificationsIv.animate().rotation(180);
            }
        });

        languageIv.setOnClickListener(view -> {
            if (languageLl.getVisibility() == View.VISIBLE){
                languageIv.animate().rotation(360);
                languageLl.setVisibility(View.GONE);
            } else {
                languageLl.setVisibility(View.VISIBLE);
                languageIv.animate().rotation(180);
            }
        });

        skillsIv.setOnClickListener(view -> {
            if (skillsLl.getVisibility() == View.VISIBLE) {
                skillsLl.setVisibility(View.GONE);
                skillsIv.animate().rotation(360);
            } else {
                skillsLl.setVisibility(View.VISIBLE);
                skillsIv.animate().rotation(180);
            }
        });

        hobbiesIV.setOnClickListener(view -> {
            if (hobbiesLl.getVisibility() == View.VISIBLE) {
                hobbiesLl.setVisibility(View.GONE);
                hobbiesIV.animate().rotation(360);
            } else {
                hobbiesLl.setVisibility(View.VISIBLE);
                hobbiesIV.animate().rotation(180);
            }
        });

        // Opens the dialog in Add mode with id -1 and no existing item, meaning a new hobby rather
        // than an edit.
        addHobby.setOnClickListener(view -> addHobbyDialog.addHobby(EN_hobbyActionType.Add.getValue(),-1L, null));

        // Unlike onResume, this path is not gated by the no-network flag, so every pull made while
        // offline stops the spinner and opens the error screen.
        containerLayout.setOnRefreshListener(() -> {
            if (appResources.isConnectedNetwork())
                educationPresenter.getEmployeeExtraInformaions(sessionManager.getEmployId());
            else {
                containerLayout.setRefreshing(false);
                Intent intent = new Intent(EducationActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });


        // Header rows use the LinearLayoutCompat fields ending in LL. The bodies they toggle are
        // the RelativeLayout fields ending in Ll.
        qualificationLL.setOnClickListener(view -> {
            if (qualificationsLl.getVisibility() == View.VISIBLE){
                qualificationsLl.setVisibility(View.GONE);
                qualificationsIv.animate().rotation(360);
            }else {
                qualificationsLl.setVisibility(View.VISIBLE);
                qualificationsIv.animate().rotation(180);
            }
        });

        skillLay.setOnClickListener(view -> {
            if (skillsLl.getVisibility() == View.VISIBLE) {
                skillsLl.setVisibility(View.GONE);
                skillsIv.animate().rotation(360);
            } else {
                skillsLl.setVisibility(View.VISIBLE);
                skillsIv.animate().rotation(180);
            }
        });

        hobbyLayout.setOnClickListener(view -> {
            if (hobbiesLl.getVisibility() == View.VISIBLE) {
                hobbiesLl.setVisibility(View.GONE);
                hobbiesIV.animate().rotation(360);
            } else {
                hobbiesLl.setVisibility(View.VISIBLE);
                hobbiesIV.animate().rotation(180);
            }
        });

        languageLL.setOnClickListener(view -> {
            if (languageLl.getVisibility() == View.VISIBLE){
                languageIv.animate().rotation(360);
                languageLl.setVisibility(View.GONE);
            } else {
                languageLl.setVisibility(View.VISIBLE);
                languageIv.animate().rotation(180);
            }
        });

    }

    /**
     * Names that differ only by case point to different views. qualificationsLl is the collapsible
     * body and qualificationLL is the tappable header row.
     */
    private void setReferenceOfViews() {

        containerLayout = findViewById(R.id.SRL_container);
        loadingPb = findViewById(R.id.PB_loading);

        qualificationsIv = findViewById(R.id.IV_qual);
        languageIv = findViewById(R.id.IV_lang);
        skillsIv = findViewById(R.id.IV_skill);
        hobbiesIV = findViewById(R.id.IV_hobby);

        qualificationsRv = findViewById(R.id.RV_qualification);
        languageRv = findViewById(R.id.RV_language);
        skillsRv = findViewById(R.id.RV_skill);
        hobbiesRv = findViewById(R.id.RV_hobby);

        qualificationsLl = findViewById(R.id.LL_qualification);
        languageLl = findViewById(R.id.LL_language);
        skillsLl = findViewById(R.id.LL_skill);
        hobbiesLl = findViewById(R.id.LL_hobby);

        addHobby = findViewById(R.id.IV_addHoby);


        noHobbies = findViewById(R.id.TV_noHobbies);
        noLanguages = findViewById(R.id.TV_noLanguages);
        noQualifications = findViewById(R.id.TV_noQulifications);
        noSkills = findViewById(R.id.TV_noSkills);

        qualificationLL = findViewById(R.id.LL_qualification1);
        skillLay = findViewById(R.id.LL_skills);
        hobbyLayout = findViewById(R.id.LL_hobby1);
        languageLL = findViewById(R.id.LL_languages);

    }


    /**
     * A null response is ignored entirely, so the loading bar and the refresh spinner are left as
     * they are. Otherwise the extra-information object and its four lists must be non-null,
     * because each is dereferenced without a check.
     */
    @Override
    public void getEmployeeExtraInformaionsResponse(EmployeeExtraInformaionsResponse employeeExtraInformaionsResponse) {
        if (employeeExtraInformaionsResponse != null) {

            loadingPb.setVisibility(View.GONE);
            containerLayout.setRefreshing(false);

            // A non-empty list gets a new adapter and layout manager on every load. An empty list
            // shows its label and detaches the adapter, so rows from an earlier load disappear.
            if (!employeeExtraInformaionsResponse.getAndroidEmployeeExtraInformation().getQualificationList().isEmpty()) {
                noQualifications.setVisibility(View.GONE);
                qualificationsAdapter = new QualificationsAdapter(EducationActivity.this,
                        employeeExtraInformaionsResponse.getAndroidEmployeeExtraInformation().getQualificationList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EducationActivity.this,
                        RecyclerView.VERTICAL,false);
                qualificationsRv.setLayoutManager(linearLayoutManager);
                qualificationsRv.setAdapter(qualificationsAdapter);

            } else {
                noQualifications.setVisibility(View.VISIBLE);
                qualificationsRv.setAdapter(null);
            }



            if (!employeeExtraInformaionsResponse.getAndroidEmployeeExtraInformation().getLanguageList().isEmpty()) {
                noLanguages.setVisibility(View.GONE);
                // The same adapter class serves languages, skills and hobbies, and the type value
                // passed as the third argument tells it which one it holds.
                langAdapter = new LangSkillsHobbyAdapter(EducationActivity.this,
                        employeeExtraInformaionsResponse.getAndroidEmployeeExtraInformation().getLanguageList(),
                        EN_adapterTypeQual.Language.getValue());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EducationActivity.this,
                        RecyclerView.VERTICAL,false);
                languageRv.setLayoutManager(linearLayoutManager);
                languageRv.setAdapter(langAdapter);

            } else {
                noLanguages.setVisibility(View.VISIBLE);
                languageRv.setAdapter(null);
            }


            if (!employeeExtraInformaionsResponse.getAndroidEmployeeExtraInformation().getSkillList().isEmpty()) {
                noSkills.setVisibility(View.GONE);
                skillsAdapter = new LangSkillsHobbyAdapter(EducationActivity.this,
                        employeeExtraInformaionsResponse.getAndroidEmployeeExtraInformation().getSkillList(),
                        EN_adapterTypeQual.Skills.getValue());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EducationActivity.this,
                        RecyclerView.VERTICAL,false);
                skillsRv.setLayoutManager(linearLayoutManager);
                skillsRv.setAdapter(skillsAdapter);

            } else {
                noSkills.setVisibility(View.VISIBLE);
                skillsRv.setAdapter(null);
            }

            if (!employeeExtraInformaionsResponse.getAndroidEmployeeExtraInformation().getHoppyList().isEmpty()) {
                noHobbies.setVisibility(View.GONE);
                hobbyAdapter = new LangSkillsHobbyAdapter(EducationActivity.this,
                        employeeExtraInformaionsResponse.getAndroidEmployeeExtraInformation().getHoppyList(),
                        EN_adapterTypeQual.Hobbies.getValue());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EducationActivity.this,
                        RecyclerView.VERTICAL,false);
                hobbiesRv.setLayoutManager(linearLayoutManager);
                hobbiesRv.setAdapter(hobbyAdapter);

            } else {
                noHobbies.setVisibility(View.VISIBLE);
                hobbiesRv.setAdapter(null);
            }


        }
    }

    @Override
    public void failRequest(int type) {
        noQualifications.setVisibility(View.VISIBLE);
        noLanguages.setVisibility(View.VISIBLE);
        noSkills.setVisibility(View.VISIBLE);
        noHobbies.setVisibility(View.VISIBLE);

        loadingPb.setVisibility(View.GONE);
        containerLayout.setRefreshing(false);
        FancyToast.makeText(EducationActivity.this, getResources().getString(R.string.null_data), FancyToast.LENGTH_SHORT,FancyToast.ERROR,false).show();
    }
}
