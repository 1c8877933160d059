/*
 * Shows an employee's contract leave types in a list. onCreate applies the saved language,
 * installs a custom action bar with a title and back button, binds the views and sets the layout
 * direction, then creates the presenter and network helper. Each onResume asks the presenter for
 * the contract when a network is available, or opens the error screen otherwise. The presenter
 * answers through the ContractInterface callbacks: setEmployeeContract fills the list with the
 * contract's leaves through VacationTypeAdapter, and setErrorMessage shows the message. Both
 * callbacks hide the loading bar.
 */
package weltalin.com.sa.circle.UI.Contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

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

public class ContractVacationsActivity extends AppCompatActivity implements ContractInterface {

    private AppCompatTextView vacationsText;
    private RelativeLayout containerRL;
    private ProgressBar loadinPB;
    private RecyclerView vacationRecycler;
    private ContractPresenter contractPresenter;
    private VacationTypeAdapter vacationTypeAdapter;
    private RelativeLayout  backRL;
    private AppResources appResources;
    /**
     * Set to 1 the first time the offline error screen is opened. Nothing in this class sets it
     * back, so that screen opens at most once per activity instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView so the inflated layout and string lookups
        // use the chosen language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));

        setContentView(R.layout.activity_contract_vacations);

        ActionBar bar = getSupportActionBar();
        //set custom bar
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);


        backRL = view.findViewById(R.id.RL_back);

        AppCompatTextView title = view.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.contract));



        // getSupportActionBar returns null when the theme has no action bar. The custom toolbar is
        // then not shown, though its title and back button are still set up.
        if (bar != null) {
            bar.setCustomView(view, layout);
            bar.setDisplayShowCustomEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
        }
        // setReferences must run before the direction block below, which uses containerRL.
        setReferences();
        setActionBarBack();


        // Only "en" gets left-to-right. Any other language code gets right-to-left, and the back
        // button is rotated 180 degrees to mirror its arrow.
        if(LocalHelper.getLanguage(this).equals("en")){
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);

        }

        contractPresenter = new ContractPresenter(this , this);
        appResources = new AppResources(this);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so coming back from another screen, including the error
        // screen, fetches the contract again when a network is available.
        if(appResources.isConnectedNetwork()){
            contractPresenter.getEmployeeContract();
        }else {

            if (FLAG_TO_SHOW_NO_NET_Dialog !=1){
                FLAG_TO_SHOW_NO_NET_Dialog =1;
                Intent errorIntent = new Intent(ContractVacationsActivity.this, ErrorActivity.class);
                errorIntent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(errorIntent);

            }
        }
    }

    private void setReferences(){
        vacationsText = findViewById(R.id.TV_explain);
        containerRL = findViewById(R.id.RL_container);
        vacationRecycler=findViewById(R.id.RV_vacations);
        loadinPB = findViewById(R.id.PB_loading);
    }
    private void setActionBarBack(){

        backRL.setOnClickListener(view -> {
            onBackPressed();

        });
    }

    @Override
    public void setEmployeeContract(EmployeeContractResponse contractList  ) {
        // The loading bar is hidden in both cases, and a null response leaves the list as it was.
        loadinPB.setVisibility(View.GONE);
        if (contractList !=null){

            // A new adapter is built for each response, so the list shows only the latest
            // contract's leaves.
            vacationTypeAdapter = new VacationTypeAdapter(this,contractList .getEmployeeContract().getLeaves());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            vacationRecycler.setLayoutManager(linearLayoutManager);
            vacationRecycler.setAdapter(vacationTypeAdapter);
            vacationTypeAdapter.notifyDataSetChanged();

            // The layout animation from the anim resource applies when the recycler next lays out
            // its rows.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                    getApplicationContext(), R.anim.layout_animation_from_bottom);
            vacationRecycler.setLayoutAnimation(controller);
         }
    }

    @Override
    public void setErrorMessage(String message) {
        // The loading indicator is removed and the message is shown to the user.
        loadinPB.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }
    private void RunAnimation() {
        Animation a = AnimationUtils.loadAnimation(ContractVacationsActivity.this, R.anim.scale);

        // reset and clearAnimation let the scale animation start again from its beginning even if
        // it is already running on the text.
        a.reset();

        vacationsText.clearAnimation();
        vacationsText.startAnimation(a);
    }
}
