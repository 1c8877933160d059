/*
 * Lists employee addresses in a pull-to-refresh screen and lets the user add new ones or reload.
 * onCreate sets the locale and builds a custom action bar with back and add buttons. It then binds
 * views and listeners, and creates AppResources and AddressPresenter. onResume loads addresses
 * through the presenter when online, or opens ErrorActivity when offline. The presenter answers
 * through setEmployeeAddressList or setErrorMessage, which hide the progress bar, stop the refresh
 * spinner, and either fill the RecyclerView with a new AddressAdapter or show the empty label.
 */
package weltalin.com.sa.circle.UI.AddressScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Employee.EmployeeAddress;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AddAddressScreen.AddAddressActivity;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class AddressActivity extends AppCompatActivity implements AddressInterface {
    private RecyclerView addressRV;
    private SwipeRefreshLayout containerLayout;
    private AppResources appResources;
    private ProgressBar loadingPB;
    private AppCompatTextView noAddress;
    private RelativeLayout backRL;
    private AppCompatImageView addAddress;
    private AddressAdapter addressAdapter;
    /**
     * Set to 1 once onResume has opened the no-network screen, so later resumes, including the one
     * on returning from that screen, don't open it again; nothing in this class sets it back to 0,
     * while pull-to-refresh opens the screen every time it finds no network.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog=0;
    private AddressPresenter addressPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the inflated layout and the strings it reads use the
        // saved language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(AddressActivity.this));
        setContentView(R.layout.activity_address);
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = getLayoutInflater();
        // Inflated with no parent because it is attached through setCustomView with its own layout
        // params below.
        View mCustomView = mInflater.inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL=mCustomView.findViewById(R.id.RL_back);
        addAddress=mCustomView.findViewById(R.id.IV_add);
        addAddress.setVisibility(View.VISIBLE);
        AppCompatTextView title=mCustomView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.my_account));
        // getSupportActionBar returns null when the theme has no action bar; then the custom view
        // is never shown, though its back and add listeners are still wired.
        if (actionBar != null) {
            actionBar.setCustomView(mCustomView,layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must run before the layout-direction block below, which uses containerLayout.
        setReferences();
        setListener();

        // Only "en" gets left-to-right; any other saved language gets right-to-left and the back
        // button rotated 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            mCustomView.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);

            containerLayout.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        } else {
            containerLayout.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
            mCustomView.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);

        }
        // Both are created after setListener, which is fine because the listeners read them only
        // when tapped or pulled, after onCreate has returned; onResume also needs both.
        appResources=new AppResources(AddressActivity.this);
        addressPresenter=new AddressPresenter(AddressActivity.this,this);
        setActionBarBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads after returning from AddAddressActivity or
        // ErrorActivity.
        if (appResources.isConnectedNetwork())
            addressPresenter.getEmployeeAddresses();
        else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1){
                // No request is made here, so nothing else would hide the spinner.
                loadingPB.setVisibility(View.GONE);
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent i = new Intent(AddressActivity.this
                        , ErrorActivity.class);
                i.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(i);

            }
        }
    }

    @Override
    public void setEmployeeAddressList(List<EmployeeAddress> employeeAddressList) {
        // Detaching the adapter clears rows left from an earlier load before the empty label is
        // shown.
        if(employeeAddressList.size()==0)
        {
            addressRV.setAdapter(null);
            noAddress.setVisibility(View.VISIBLE);
            loadingPB.setVisibility(View.GONE);
        }
        else {
            noAddress.setVisibility(View.GONE);
            // A fresh adapter and layout manager are built for every response, so swipe states
            // from the previous adapter are dropped; the adapter keeps this same list and deletes
            // from it directly.
            addressAdapter=new AddressAdapter(this,employeeAddressList);
            LinearLayoutManager layoutManager=new LinearLayoutManager(AddressActivity.this);
            addressRV.setLayoutManager(layoutManager);
            addressRV.setAdapter(addressAdapter);
            addressAdapter.notifyDataSetChanged();
            loadingPB.setVisibility(View.GONE);
        }
        // Ends the pull-to-refresh spinner in both branches.
        containerLayout.setRefreshing(false);
    }

    @Override
    public void setErrorMessage(String Message) {
        // The empty label is shown even if rows from an earlier successful load are still on
        // screen.
        noAddress.setVisibility(View.VISIBLE);
        containerLayout.setRefreshing(false);
        FancyToast.makeText(AddressActivity.this, Message, Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        loadingPB.setVisibility(View.GONE);
    }

    private void setReferences()
    {
        addressRV=findViewById(R.id.RV_addresses);
        containerLayout=findViewById(R.id.SRL_container);
        loadingPB=findViewById(R.id.PB_loading);
        noAddress=findViewById(R.id.TV_noAddress);
    }

    private void setListener()
    {
        addAddress.setOnClickListener(v -> startActivity(new Intent(AddressActivity.this,AddAddressActivity.class)));
        containerLayout.setOnRefreshListener(() -> {
            if (appResources.isConnectedNetwork())
                addressPresenter.getEmployeeAddresses();
            else {
                // No request is made when offline, so the spinner is stopped here.
                containerLayout.setRefreshing(false);
                Intent i = new Intent(AddressActivity.this
                        , ErrorActivity.class);
                i.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(i);

            }
        });
    }
    private void setActionBarBack()
    {
        backRL.setOnClickListener(v -> {
           onBackPressed();
            finish();
        });

    }


}
