/*
 * Shows the employee's documents in a pull-to-refresh list. onCreate applies the saved language,
 * requests storage read and write permissions through the RuntimePermissions base, installs a
 * custom action bar, and binds the views and listeners. It then creates the network helper and the
 * presenter. Documents are fetched on each resume and each swipe when a network is available;
 * otherwise the error screen opens. The presenter answers through setDocumentList, which fills the
 * list or shows the empty-state text, and setErrorMessage, which clears the list and shows an
 * error toast. Both callbacks stop the loading and refresh indicators.
 */
package weltalin.com.sa.circle.UI.DocumentScreen;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Document.DocumentResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.RuntimePermissions;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class DocumentActivity extends RuntimePermissions implements DocumentInterface {

    private RelativeLayout backRL;
    private SwipeRefreshLayout containerLayout;
    private RecyclerView documentRV;
    private DocumentPresenter documentPresenter;
    private ProgressBar progressBar;
    private DocumentAdapter documentAdapter;
    private AppResources appResources;
    private AppCompatTextView noDocuments;
    /**
     * Request code passed to requestAppPermissions along with the storage permissions.
     */
    private final int REQUEST_PERMISSIONS = 20;
    /**
     * Set to 1 the first time onResume opens the offline error screen, and not cleared in this
     * class. So onResume opens that screen at most once per instance, while the swipe handler does
     * not check the flag.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_document);

        /** Asking for permissions required. */
        String[] permissionsRequired = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE

        };
        // The permission request is made while the screen is built, and the document fetch in
        // onResume does not wait for its result.
        super.requestAppPermissions(permissionsRequired, R.string.runtime_permissions_txt
                , REQUEST_PERMISSIONS);


        ActionBar bar = getSupportActionBar();
        //set custom bar
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        // Unlike the contract screen, the toolbar view here fills the action bar's height.
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);


        backRL = view.findViewById(R.id.RL_back);

        AppCompatTextView title = view.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.my_account));



        if (bar != null) {
            bar.setCustomView(view, layout);
            bar.setDisplayShowCustomEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
        }

        setReferences();
        setActionBarBack();
        setClickListeners();

        // These are created after setClickListeners. That order works because the refresh listener
        // reads them only when a swipe happens.
        appResources = new AppResources(this);
        documentPresenter = new DocumentPresenter(this, this);

        // Only "ar" gets right-to-left, with the back button rotated 180 degrees to mirror its
        // arrow. Every other language is left-to-right.
        if (LocalHelper.getLanguage(this).equals("ar")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appResources.isConnectedNetwork()) {
            documentPresenter.getDocuments();
        } else {

            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                // The loading bar is hidden here because no fetch will run to hide it.
                progressBar.setVisibility(View.GONE);
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent errorIntent = new Intent(DocumentActivity.this, ErrorActivity.class);
                errorIntent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(errorIntent);

            }
        }
    }


    private void setReferences() {
        containerLayout = findViewById(R.id.SRL_container);
        documentRV = findViewById(R.id.RV_documents);
        noDocuments = findViewById(R.id.TV_noDocuments);
        progressBar = findViewById(R.id.PB_loading);

    }

    private void setClickListeners() {
        containerLayout = findViewById(R.id.SRL_container);
        // Each swipe fetches again when online. Offline, the spinner stops at once and the error
        // screen opens every time, without the once-only flag that onResume uses.
        containerLayout.setOnRefreshListener(() -> {
            if (appResources.isConnectedNetwork()) {
                documentPresenter.getDocuments();
            } else {
                containerLayout.setRefreshing(false);
                Intent errorIntent = new Intent(DocumentActivity.this, ErrorActivity.class);
                errorIntent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(errorIntent);
            }

        });

    }

    @Override
    public void setDocumentList(DocumentResponse documentList) {
        progressBar.setVisibility(View.GONE);
        // A null response or an empty document list both make the noDocuments text visible instead
        // of filling the list.
        if (documentList != null && !documentList.getEmployeeDocumets().isEmpty()) {
            documentAdapter = new DocumentAdapter(this, documentList.getEmployeeDocumets());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            documentRV.setLayoutManager(linearLayoutManager);
            documentRV.setAdapter(documentAdapter);
            documentAdapter.notifyDataSetChanged();
            noDocuments.setVisibility(View.GONE);
        } else {
            noDocuments.setVisibility(View.VISIBLE);
        }
        // Stops the swipe spinner whether the fetch came from onResume or from a swipe.
        containerLayout.setRefreshing(false);
    }

    @Override
    public void setErrorMessage(String message) {
        // Removing the adapter empties the list, so earlier documents are not shown beside the
        // error.
        documentRV.setAdapter(null);
        noDocuments.setVisibility(View.VISIBLE);
        containerLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT,
                FancyToast.ERROR, false).show();
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> {
            onBackPressed();
        });
    }
}
