/*
 * Shows the installments of one loan. The loan id, code and names are read from the launching
 * intent, and the screen is laid out left-to-right or right-to-left by the stored language. On
 * each resume it either asks InstallmentDetailPresenter for the installment list or, when offline,
 * opens ErrorActivity once. The presenter answers through InstallmentInterface:
 * setInstallmentDetails fills the list through InstallmentAdapter, and both callbacks hide the
 * progress bar.
 */
package weltalin.com.sa.circle.UI.Loan;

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
import weltalin.com.sa.circle.Data.Network.Model.Loans.InstallmentDetailResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class InstallmentActivity extends AppCompatActivity implements InstallmentInterface {

    private RelativeLayout containerRL, backRL;
    private AppCompatTextView loanName, noInstallments, codeTV;
    private String loanNameString, loanCode;
    /**
     * Holds the intent's loanId. A missing extra becomes 0, and onResume sends no request for 0.
     */
    private Long loanId;
    private ProgressBar loadingPB;
    private RecyclerView installmentRV;
    private InstallmentAdapter installmentAdapter;
    private InstallmentDetailPresenter installmentDetailPresenter;
    private AppResources appResources;
    /**
     * Set to 1 when the no-network screen is first opened and never reset. The error screen
     * therefore opens at most once per activity instance.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout uses the chosen
        // language's resources.
        LocalHelper.setLocale(InstallmentActivity.this, LocalHelper.getLanguage(InstallmentActivity.this));
        setContentView(R.layout.activity_installment);
        ActionBar actionBar = getSupportActionBar();
        // Inflated with a null parent because the action bar attaches it through setCustomView
        // below.
        @SuppressLint("InflateParams") View action_bar_view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = action_bar_view.findViewById(R.id.RL_back);
        AppCompatTextView title = action_bar_view.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.loans));
        if (actionBar != null) {
            actionBar.setCustomView(action_bar_view, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setReferences();
        setActionBarBack();
        // setReferences must run first because containerRL is used here. Only "en" gives
        // left-to-right. Any other language is right-to-left and the back control is turned 180
        // degrees to point the other way.
        if (LocalHelper.getLanguage(InstallmentActivity.this).equals("en")) {
            action_bar_view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            action_bar_view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180f);
        }
        // Reads the intent after setReferences, because it writes into loanName and codeTV. The
        // presenter is created before onResume needs it.
        getFromIntent();
        appResources = new AppResources(this);
        installmentDetailPresenter = new InstallmentDetailPresenter(this, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens in onResume, so the list is fetched again each time the screen returns
        // to the front, for example after leaving the error screen with the network back.
        if (appResources.isConnectedNetwork()) {
            if (loanId != null && !loanId.equals(0L))
                installmentDetailPresenter.getInstallmentDetails(loanId);
        } else {
            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(InstallmentActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        loanName = findViewById(R.id.TV_loanName);
        loadingPB = findViewById(R.id.PB_loading);
        installmentRV = findViewById(R.id.RV_installment);
        noInstallments = findViewById(R.id.TV_noInstallment);
        codeTV = findViewById(R.id.TV_code);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setInstallmentDetails(InstallmentDetailResponse installmentDetailResponse) {
        // A null response skips the list update, but the progress bar below is still hidden. An
        // empty loan-details list shows the "no installments" label.
        if (installmentDetailResponse != null) {
            if (installmentDetailResponse.getLoanDetails().size()==0)
                noInstallments.setVisibility(View.VISIBLE);
            else
                noInstallments.setVisibility(View.GONE);
            // A new adapter is built for each response, so a reload replaces the previous list
            // rather than adding to it.
            installmentAdapter = new InstallmentAdapter(this, installmentDetailResponse.getLoanDetails());
            RecyclerView.LayoutManager mLayoutManager;
            mLayoutManager = new LinearLayoutManager(this);
            installmentRV.setLayoutManager(mLayoutManager);
            installmentRV.setAdapter(installmentAdapter);
            installmentAdapter.notifyDataSetChanged();
            if (installmentDetailResponse.getLoanDetails().size()==0)
                noInstallments.setVisibility(View.VISIBLE);
            else
                noInstallments.setVisibility(View.GONE);
        }
        loadingPB.setVisibility(View.GONE);
    }

    @Override
    public void setErrorMessage(String string) {
        // Only ends the loading state. The message text is not displayed.
        loadingPB.setVisibility(View.GONE);
    }

    private void getFromIntent() {
        // The name extra is chosen by language: Arabic for "ar", English for any other code. An
        // absent extra leaves the text view empty.
        loanId = getIntent().getLongExtra("loanId", 0);
        loanCode = getIntent().getStringExtra("loanCode");
        if (LocalHelper.getLanguage(this).equals("ar"))
            loanNameString = getIntent().getStringExtra("loanArabicName");
        else
            loanNameString = getIntent().getStringExtra("loanEnglishName");

        loanName.setText(loanNameString);
        codeTV.setText(loanCode);

    }
}
