package weltalin.com.sa.circle.UI.Contract;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Conracts.EmployeeContractResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class ContractDocumentActivity extends AppCompatActivity implements ContractInterface {

    private RecyclerView documentRV;
    private AppCompatTextView noDocuments;
    private RelativeLayout containerRL, backRL;
    private ContractPresenter contractPresenter;
    private AppResources appResources;
    private ContractDocumetsAdapter contractDocumetsAdapter;
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //  setting the content view of the activity
        setContentView(R.layout.activity_contract_document);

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

        if (actionBar != null) {

            actionBar.setCustomView(customToolbar, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

        }

        //  setting the references for all the views in the activity
        setReferences();
        //  setup the back button of the action bar
        setActionBarBack();

        if (LocalHelper.getLanguage(ContractDocumentActivity.this).equals("en")) {

            customToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        } else {

            customToolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);

        }

        //  initialize and instantiate the contract presenter class
        contractPresenter = new ContractPresenter(ContractDocumentActivity.this, this);
        //  initialize and instantiate the app resources class
        appResources = new AppResources(ContractDocumentActivity.this);

    }

    @Override
    protected void onResume() {

        super.onResume();

        if (appResources.isConnectedNetwork()) {

            //  get employee contract
            contractPresenter.getEmployeeContract();

        } else {

            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ContractDocumentActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }

        }

    }

    /**
     * this function is for getting all the references from the views in the activity layout file
     */
    private void setReferences() {

        containerRL = findViewById(R.id.RL_container);
        documentRV = findViewById(R.id.RV_documents);
        noDocuments = findViewById(R.id.TV_noDocuments);
        progressBar = findViewById(R.id.PB_loading);

    }

    //  this function makes the back button go back to the previous activity
    private void setActionBarBack() {

        backRL.setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void setEmployeeContract(EmployeeContractResponse employeeContract) {

        if (employeeContract != null) {

            if (employeeContract.getEmployeeContract().getContractDocumets().size() == 0) {

                noDocuments.setVisibility(View.VISIBLE);

            } else {

                noDocuments.setVisibility(View.GONE);

            }

            contractDocumetsAdapter = new ContractDocumetsAdapter(
                    ContractDocumentActivity.this, employeeContract.getEmployeeContract().getContractDocumets());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    ContractDocumentActivity.this);
            documentRV.setLayoutManager(linearLayoutManager);
            documentRV.setAdapter(contractDocumetsAdapter);
            contractDocumetsAdapter.notifyDataSetChanged();

        }

        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void setErrorMessage(String message) {

        progressBar.setVisibility(View.GONE);

    }

}
