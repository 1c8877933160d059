/*
 * Shows the employee's phone contacts in a swipe-to-refresh list, loaded through
 * ContactsPresenter, which calls back setContactList or setErrorMessage. The list is fetched again
 * on every onResume and on each pull-to-refresh, and AddContactsDialog also calls onResume
 * directly after a successful save. The action bar's add icon opens the dialog in add mode, while
 * editing and deleting start from the rows in ContactsAdapter. Without network, each of these
 * triggers opens ErrorActivity instead of loading.
 */
package weltalin.com.sa.circle.UI.ContactsScreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Contacts;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class ContactsActivity extends AppCompatActivity implements ContactsInterface {

    private SwipeRefreshLayout container;

    private RelativeLayout backRL;

    private ProgressBar progressBar;

    private AppCompatTextView noContacts;
    private SessionManager sessionManager;

    private RecyclerView contactsRV;
    private ContactsAdapter contactsAdapter;

    private ContactsPresenter contactsPresenter;

    private AppResources appResources;

    private AppCompatImageView addContact;
    private AddContactsDialog addContactsDialog;

    /**
     * Set to 1 the first time onResume finds no network, so later resumes without network do not
     * open the error screen again; nothing in this class resets it.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0;


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the layout inflates with the chosen
        // language's resources.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_contacts);

        ActionBar actionBar = getSupportActionBar();
        // A custom toolbar carries the back control, the add icon and the title; it replaces the
        // default title only when an action bar exists.
        View actionbarView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = actionbarView.findViewById(R.id.RL_back);


        addContact = actionbarView.findViewById(R.id.IV_add);
        addContact.setVisibility(View.VISIBLE);

        AppCompatTextView title = actionbarView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.my_account));


        if (actionBar != null) {
            actionBar.setCustomView(actionbarView, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        appResources = new AppResources(this);

        contactsPresenter = new ContactsPresenter(this, this);

        sessionManager = new SessionManager(ContactsActivity.this);

        addContactsDialog = new AddContactsDialog(this);

        // Order matters here: setReferences must run before setOnClickListener and before the
        // direction block below, because both use container, which setReferences assigns.
        setActionBarBack();
        setReferences();
        setOnClickListener();

        if (LocalHelper.getLanguage(this).equals("ar")) {
            actionbarView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            container.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // Mirrors the back control for the right-to-left layout.
            backRL.setRotation(180);
        } else {
            actionbarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            container.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The refresh spinner scales in as it appears and travels from 50 to 200 pixels below the
        // top.
        container.setProgressViewOffset(true,50,200);
        container.setSize(SwipeRefreshLayout.LARGE);


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so whenever the device is
        // online the list is reloaded from the server.
        if (appResources.isConnectedNetwork()) {
            contactsPresenter.getEmloyeeContacts();
        } else {

            if (FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                // Hides the loading spinner here, since no result callback will arrive to hide it.
                progressBar.setVisibility(View.GONE);
                FLAG_TO_SHOW_NO_NET_Dialog = 1;
                Intent intent = new Intent(ContactsActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }
    }


    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }


    private void setReferences() {

        container = findViewById(R.id.SRL_container);

        contactsRV = findViewById(R.id.RV_contacts);

        noContacts = findViewById(R.id.TV_noContacts);

        progressBar = findViewById(R.id.PB_progressbar);

    }


    private void setOnClickListener() {
        // Passes -1 and null because add mode reads neither the id nor the contact.
        addContact.setOnClickListener(v -> addContactsDialog.addContacts(EN_Contacts.Add.getValue(), -1, null));

        container.setOnRefreshListener(() -> {

            if (appResources.isConnectedNetwork()) {
                contactsPresenter.getEmloyeeContacts();
            } else {
                // Stops the refresh spinner here because no callback will stop it.
                container.setRefreshing(false);
                Intent intent = new Intent(ContactsActivity.this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });
    }


    /**
     * Each load builds a fresh adapter. A null or empty list clears the list and shows the empty-state text.
     */
    @Override
    public void setContactList(List<ContactList> contactLists) {
        if (contactLists != null && !contactLists.isEmpty()) {
            noContacts.setVisibility(View.GONE);

            contactsAdapter = new ContactsAdapter(this, contactLists);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            contactsRV.setLayoutManager(layoutManager);
            contactsRV.setAdapter(contactsAdapter);
            contactsAdapter.notifyDataSetChanged();

        } else {
            contactsRV.setAdapter(null);
            noContacts.setVisibility(View.VISIBLE);
        }

        // Both loading indicators are cleared, whatever the list contained.
        container.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setErrorMessage(String ErrorMessage) {
        // On failure the empty-state text is shown, and any earlier adapter stays in place.
        noContacts.setVisibility(View.VISIBLE);
        container.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        FancyToast.makeText(this, ErrorMessage, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }
}
