/*
 * Shows the signed-in employee's medical insurance details and covered dependants, all read from
 * the employer data held by SessionManager. onCreate applies the saved locale before inflating the
 * layout and installs a custom action bar. It then binds the views, fills them, wires the back
 * button and the family checkbox, and mirrors the layout for any language other than English.
 * Dependants are listed in a RecyclerView backed by MedicalInsuranceAdapter. The checkbox switches
 * the family section between visible and gone.
 */
package weltalin.com.sa.circle.UI.MedicalInsurance;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;

public class MedicalInsuranceActivity extends AppCompatActivity {

    private RelativeLayout backRL,containerRL,familiyLayout;
    private AppCompatTextView  medicalInsurancNumber, startDate, endDate, medicalCompanies, insuranceClass,noFamilies;
    private SessionManager sessionManager;
    private RecyclerView familiesRV;
    private CheckBox familyCB;
    private MedicalInsuranceAdapter medicalInsuranceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever locale it applies is already in place when the
        // layout and its strings are inflated.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_medical_insurance);
        sessionManager = new SessionManager(this);

        ActionBar actionBar = getSupportActionBar();
        // The toolbar is inflated with a null parent because the action bar takes it through
        // setCustomView with the wrap-content params built next.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView title = view.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.my_account));
        // getSupportActionBar returns null when the theme has no action bar. In that case the
        // toolbar view is built but never attached, yet backRL still gets its listener later.
        if (actionBar != null) {
            actionBar.setCustomView(view, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Order matters: setReferences assigns the view fields that setMedicalInsuranceData and
        // setClickListener read, so calling either of them first would hit null fields.
        setReferences();
        setMedicalInsuranceData();
        setActionBarBack();
        setClickListener();

        // Any language other than "en" is laid out right-to-left, and the back button is rotated
        // 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            backRL.setRotation(180);
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
    /**
     * initialize the XML view component
     */
    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        medicalInsurancNumber = findViewById(R.id.TV_medicalNumber);
        startDate = findViewById(R.id.TV_startDate);
        endDate = findViewById(R.id.TV_endDate);
        medicalCompanies = findViewById(R.id.TV_company);
        insuranceClass = findViewById(R.id.TV_insuranceClass);
        familyCB = findViewById(R.id.CB_family);
        familiesRV = findViewById(R.id.RV_families);
        familiyLayout = findViewById(R.id.RL_families);
        noFamilies =findViewById(R.id.TV_noFamilies);

    }
    private void setActionBarBack(){
        backRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /**
     * Filling Medical insurance data from EmployerData Object
     */
    private void setMedicalInsuranceData() {
        // Each nested check guards the getter chain inside it. If the employer data or its
        // insurance is null, every field keeps its layout default and dependants are not loaded.
        if (sessionManager.getEmployerData() != null){
            if (sessionManager.getEmployerData().getInsurance() != null) {
                // Company and class names come in English and Arabic variants. The English ones
                // are used only for "en", and every other language gets the Arabic names.
                if (LocalHelper.getLanguage(this).equals("en")) {
                    medicalCompanies.setText(sessionManager.getEmployerData().getInsurance().getMedicalCompanyenglishName());
                    insuranceClass.setText(sessionManager.getEmployerData().getInsurance().getMedicalClassenglishName());
                } else {
                    medicalCompanies.setText(sessionManager.getEmployerData().getInsurance().getMedicalCompanyarbicName());
                    insuranceClass.setText(sessionManager.getEmployerData().getInsurance().getMedicalClassarbicName());
                }
                startDate.setText(sessionManager.getEmployerData().getInsurance().getMedicalStartDate());
                endDate.setText(sessionManager.getEmployerData().getInsurance().getMedicalEndtDate());
                // An insurance number of 0 is treated as absent and leaves the field untouched.
                // Any other number becomes text by concatenation with an empty string, so 12345
                // shows as "12345".
                if (sessionManager.getEmployerData().getInsurance().getMedicalInsuranceNumber() != 0) {
                    medicalInsurancNumber.setText("" + sessionManager.getEmployerData().getInsurance().getMedicalInsuranceNumber());
                }
                // This is reached only once insurance is known to be non-null, which
                // setDependantData relies on because it calls getInsurance() again without
                // checking.
                setDependantData();
            }
        }

    }
    private void setDependantData(){
        if (sessionManager.getEmployerData() != null){
            // An empty dependants list shows the noFamilies message instead of attaching an
            // adapter; a non-empty list fills the RecyclerView through MedicalInsuranceAdapter.
            if (sessionManager.getEmployerData().getInsurance().getDependants().size() != 0) {
                medicalInsuranceAdapter = new MedicalInsuranceAdapter(this,sessionManager.getEmployerData().getInsurance().getDependants());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                familiesRV.setLayoutManager(layoutManager);
                familiesRV.setAdapter(medicalInsuranceAdapter);
                medicalInsuranceAdapter.notifyDataSetChanged();

            }else {
                noFamilies.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set on click listener to check box and show and hide the Family layout
     */
    private void setClickListener(){

        familyCB.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The state is read from buttonView, which already holds the new checked value when
            // the listener fires. GONE removes the family section from the layout rather than just
            // hiding it.
            if (buttonView.isChecked()) {
                familiyLayout.setVisibility(View.VISIBLE);
            } else {
                familiyLayout.setVisibility(View.GONE);
            }
        });
    }

}
