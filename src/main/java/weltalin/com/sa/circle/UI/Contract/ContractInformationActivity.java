/*
 * Displays the fields of the employee contract fetched through ContractPresenter, acting as the
 * presenter's ContractInterface view. onCreate sets the language, toolbar, view references and
 * layout direction and builds the presenter. onResume then requests the contract when a network is
 * present, or opens the error screen once when it is not. The presenter answers through
 * setEmployeeContract, which fills the text views in English or Arabic, or through
 * setErrorMessage; either way the loading spinner is hidden.
 */
package weltalin.com.sa.circle.UI.Contract;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Conracts.EmployeeContractResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class ContractInformationActivity extends AppCompatActivity implements ContractInterface {

    private RelativeLayout containerRL, backRL;
    private ProgressBar loadingPB;
    private AppResources appResources;
    private ContractPresenter contractPresenter;
    private AppCompatTextView contractCode, actualWorkDate, branch, contractType, department, expectedWorkDate, job, contractDate, manager, salaryStructure, trainingPeriod, salary;
    /**
     * Set to 1 after the no-network screen is launched and never reset, so this activity instance
     * launches it at most once.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //  setting the language of the activity
        LocalHelper.setLocale(ContractInformationActivity.this, LocalHelper.getLanguage(ContractInformationActivity.this));
        //  setting the content view of the activity
        setContentView(R.layout.activity_contract_information);

        //  setting the custom toolbar for the activity
        final ActionBar actionBar = getSupportActionBar();
        @SuppressLint("InflateParams") View customToolbar = getLayoutInflater().inflate(R.layout.custom_toolbar, null);

        //  setting layout params for the custom toolbar
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        //  referencing the back relative layout in the custom toolbar
        backRL = customToolbar.findViewById(R.id.RL_back);

        //  referencing the title text view in the custom toolbar
        AppCompatTextView title = customToolbar.findViewById(R.id.TV_title);

        //  setting the title for the custom toolbar
        title.setText(getResources().getString(R.string.contract));

        // Without an action bar the custom toolbar stays detached, yet the back control still gets
        // its listener.
        if (actionBar != null) {

            actionBar.setCustomView(customToolbar, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

        }

        //  setting the references for all the views in the activity
        setReferences();
        //  setup the back button of the action bar
        setActionBarBack();

        // containerRL is only set by setReferences, so that call has to stay above this block.
        // "en" runs left-to-right; any other language code runs right-to-left with the back
        // control turned 180 degrees.
        if (LocalHelper.getLanguage(ContractInformationActivity.this).equals("en")) {

            customToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        } else {

            customToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);

        }

        //  initialize and instantiate the contract presenter class
        contractPresenter = new ContractPresenter(ContractInformationActivity.this, this);
        //  initialize and instantiate the app resources class
        appResources = new AppResources(ContractInformationActivity.this);

    }

    /**
     * Runs on first start and on every return to this screen, so the contract is requested again
     * each time while connected.
     */
    @Override
    protected void onResume() {

        super.onResume();

        // Offline, no request is made, so neither presenter callback arrives.
        if (appResources.isConnectedNetwork()) {

            //  get the employee contract
            contractPresenter.getEmployeeContract();

        } else {

            // Returning from the error screen resumes this activity again; the flag keeps it from
            // launching the error screen a second time while still offline.
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ContractInformationActivity.this, ErrorActivity.class);
                // The no-network code travels under the "flagCheck" key.
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }

        }
        // Attached after the request is sent; the container's children slide in from the bottom
        // when it lays them out.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
        containerRL.setLayoutAnimation(controller);

    }

    /**
     * this function is for getting all the references from the views in the activity layout file
     */
    private void setReferences() {

        contractCode = findViewById(R.id.TV_contractCode);
        contractType = findViewById(R.id.TV_contractType);
        contractDate = findViewById(R.id.TV_contractDate);
        expectedWorkDate = findViewById(R.id.TV_expectedWorkDate);
        actualWorkDate = findViewById(R.id.TV_actualWorkDate);
        job = findViewById(R.id.TV_job);
        manager = findViewById(R.id.TV_manager);
        branch = findViewById(R.id.TV_branch);
        department = findViewById(R.id.TV_department);
        trainingPeriod = findViewById(R.id.TV_trainingPeriod);
        salary = findViewById(R.id.TV_salary);
        salaryStructure = findViewById(R.id.TV_salaryStructure);
        containerRL = findViewById(R.id.RL_container);
        loadingPB = findViewById(R.id.PB_loading);

    }

    //  this function makes the back button go back to the previous activity
    private void setActionBarBack() {

        backRL.setOnClickListener(v -> onBackPressed());

    }

    /**
     * Callback for a reply: hides the spinner, then fills the fields only for a non-null response,
     * so null leaves whatever text the views already had.
     */
    @Override
    public void setEmployeeContract(EmployeeContractResponse employeeContract) {

        loadingPB.setVisibility(View.GONE);

        if (employeeContract != null) {

            setInformationData(employeeContract);

        }

    }

    /**
     * The error text is not shown; the only effect is hiding the spinner, leaving the fields as
     * they were.
     */
    @Override
    public void setErrorMessage(String message) {

        loadingPB.setVisibility(View.GONE);

    }

    /**
     * The contract and its job, branch, department and salary structure objects must all be
     * non-null, since each is read directly.
     */
    @SuppressLint("SetTextI18n")
    private void setInformationData(EmployeeContractResponse employeeContract) {

        loadingPB.setVisibility(View.GONE);

        if (employeeContract != null) {

            contractCode.setText(employeeContract.getEmployeeContract().getCode());
            contractDate.setText(employeeContract.getEmployeeContract().getContractDate());
            expectedWorkDate.setText(employeeContract.getEmployeeContract().getExpectedStartWorkDate());
            actualWorkDate.setText(employeeContract.getEmployeeContract().getActualWorkingDate());
            // The test period is a day count followed by the day string, e.g. 90 becomes "90 "
            // plus that string.
            trainingPeriod.setText(employeeContract.getEmployeeContract().getTestPeriod() + " " + getResources().getString(R.string.day));
            // String concatenation turns the wage into text before setText.
            salary.setText("" + employeeContract.getEmployeeContract().getWadge());

            // Code, dates, period and wage are language-neutral and set above; the named fields
            // take English for "en" and Arabic for every other language.
            if (LocalHelper.getLanguage(ContractInformationActivity.this).equals("en")) {

                job.setText(employeeContract.getEmployeeContract().getJob().getEnglishName());
                contractType.setText(employeeContract.getEmployeeContract().getTypeEnglishName());
                branch.setText(employeeContract.getEmployeeContract().getBranch().getEnglishName());
                manager.setText(employeeContract.getEmployeeContract().getManagerEnglishName());
                department.setText(employeeContract.getEmployeeContract().getDepartment().getEnglishName());
                salaryStructure.setText(employeeContract.getEmployeeContract().getSalaryStructure().getEnglishName());

            } else {

                job.setText(employeeContract.getEmployeeContract().getJob().getArabicName());
                branch.setText(employeeContract.getEmployeeContract().getBranch().getArabicName());
                department.setText(employeeContract.getEmployeeContract().getDepartment().getArabicName());
                salaryStructure.setText(employeeContract.getEmployeeContract().getSalaryStructure().getArabicName());
                contractType.setText(employeeContract.getEmployeeContract().getTypeArabicName());
                manager.setText(employeeContract.getEmployeeContract().getManagerArabicName());

            }

        }

    }

}
