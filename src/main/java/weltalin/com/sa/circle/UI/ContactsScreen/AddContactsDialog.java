/*
 * Shows a centered pop-up form for adding or editing a phone contact, and sends add, edit and
 * delete requests through AddAddressPresenter, which answers through setSuccessMessage and
 * setErrorMessage. Each call to addContacts builds a new Dialog and stores it, its save button and
 * its progress bar in fields, so the callbacks act on the most recently opened dialog. While a
 * request runs, the save button is hidden and the progress bar is shown. An error restores the
 * button. Success closes the dialog and reloads the list by calling onResume on the context, so
 * the context must be a ContactsActivity.
 */
package weltalin.com.sa.circle.UI.ContactsScreen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fourhcode.forhutils.FUtilsValidation;
import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Contacts.ContactList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Contacts;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AddAddressScreen.AddAddressInterface;
import weltalin.com.sa.circle.UI.AddAddressScreen.AddAddressPresenter;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class AddContactsDialog implements AddAddressInterface {

    private AppCompatButton saveBtn;
    private Context context;
    private AddAddressPresenter addressPresenter;
    private SessionManager sessionManager;
    private AppResources appResources;
    /**
     * Holds the latest dialog built by addContacts; it stays null until the first call, which is
     * why setSuccessMessage checks it.
     */
    private Dialog addContacts;
    private ProgressBar progressBar;

    /**
     * Only sets up helpers and builds no views, so deleteContact can be used without the dialog
     * ever being shown.
     */
    public AddContactsDialog(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);
        addressPresenter = new AddAddressPresenter(context, this);
        appResources = new AppResources(context);
    }

    /**
     * actiontype selects the mode by comparison with EN_Contacts values. In Add mode, id and
     * contactList are never read, and the activity passes -1 and null. For any other value the
     * fields are prefilled from contactList, so it must not be null then. id is used only by the
     * Edit request.
     */
    @SuppressLint({"NewApi", "ClickableViewAccessibility", "ResourceAsColor"})
    public void addContacts(final String actiontype, final long id, ContactList contactList) {
        addContacts = new Dialog(context);
        addContacts.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addContacts.setContentView(R.layout.dialog_add_contacts);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only width, height and gravity
        // change; wrap-content in both directions sizes the dialog to its layout.
        layoutParams.copyFrom(addContacts.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        addContacts.getWindow().setAttributes(layoutParams);
        // A transparent window background leaves only the layout's own background visible around
        // the form.
        addContacts.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayoutCompat container = addContacts.findViewById(R.id.container);
        // Only the language code "ar" gets right-to-left; every other language is laid out
        // left-to-right.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            container.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else container.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        saveBtn = addContacts.findViewById(R.id.BT_login);

        AppCompatEditText telephoneType = addContacts.findViewById(R.id.ET_telephoneType);
        AppCompatEditText telephoneCode = addContacts.findViewById(R.id.ET_telephoneCode);
        AppCompatEditText telephoneNumber = addContacts.findViewById(R.id.ET_telephoneNumber);
        AppCompatEditText notes = addContacts.findViewById(R.id.ET_notes);

        progressBar = addContacts.findViewById(R.id.PB_loadingPort);


        if (actiontype.equals(EN_Contacts.Add.getValue())) {
            saveBtn.setText(context.getResources().getString(R.string.add));
        } else {
            saveBtn.setText(context.getResources().getString(R.string.edit));

            telephoneType.setText(contactList.getName());
            telephoneCode.setText(contactList.getExtension());
            telephoneNumber.setText(contactList.getTelephone());
            notes.setText(contactList.getNotes());
        }


        saveBtn.setOnClickListener(v -> {
            if (appResources.isConnectedNetwork()) {

                // Each check marks its empty field with its own message. Their results are not
                // used; the test below decides whether anything is sent.
                FUtilsValidation.isEmpty(telephoneType, context.getString(R.string.empty_telTitle));
                FUtilsValidation.isEmpty(telephoneCode, context.getString(R.string.empty_telCode));
                FUtilsValidation.isEmpty(telephoneNumber, context.getString(R.string.empty_telNumber));

                // Type, code and number are required; notes may be left empty.
                if (!telephoneType.getText().toString().equals("") && !telephoneCode.getText().toString().equals("")
                        && !telephoneNumber.getText().toString().equals("")) {

                    if (actiontype.equals(EN_Contacts.Add.getValue())) {


                        ContactList contactList1 = new ContactList();
                        // A null ID marks a new record; the Edit branch builds the same shape but
                        // carries the existing id instead.
                        contactList1.setID(null);
                        contactList1.setEmployeeId(sessionManager.getEmployId());
                        contactList1.setTelephone(telephoneNumber.getText().toString());
                        contactList1.setExtension(telephoneCode.getText().toString());
                        contactList1.setName(telephoneType.getText().toString());
                        contactList1.setNotes(notes.getText().toString());
                        contactList1.setActive(true);
                        contactList1.setDeleted(false);
                        // A company id of -1 from the session means none, and in that case
                        // companyId is left unset on the record.
                        if (sessionManager.getCompanyId() != -1) {
                            contactList1.setCompanyId(sessionManager.getCompanyId());
                        }
                        contactList1.setAlowEdit(null);


                        // Add and edit both go through the presenter's addContacts call; only the
                        // ID tells them apart.
                        addressPresenter.addContacts(contactList1);


                    } else if (actiontype.equals(EN_Contacts.Edit.getValue())) {

                        ContactList contactList2 = new ContactList();
                        contactList2.setID(id);
                        contactList2.setEmployeeId(sessionManager.getEmployId());
                        contactList2.setTelephone(telephoneNumber.getText().toString());
                        contactList2.setExtension(telephoneCode.getText().toString());
                        contactList2.setName(telephoneType.getText().toString());
                        contactList2.setNotes(notes.getText().toString());
                        contactList2.setActive(true);
                        contactList2.setDeleted(false);
                        if (sessionManager.getCompanyId() != -1) {
                            contactList2.setCompanyId(sessionManager.getCompanyId());
                        }
                        contactList2.setAlowEdit(null);

                        addressPresenter.addContacts(contactList2);

                    }
                    // Hiding the button blocks a second submit while the request runs;
                    // setErrorMessage shows it again, and success closes the dialog.
                    saveBtn.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }

            } else {
                // Without network nothing is validated or sent, and the error screen opens with
                // the NoNet flag.
                Intent intent = new Intent(context, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                context.startActivity(intent);
            }
        });

        // Returning false leaves the event unconsumed, so the click listener still fires. The
        // color only tracks the press: light green while down, then back to the primary dark color
        // on release or cancel.
        saveBtn.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(context.getResources().getColor(R.color.lightGreen));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            }
            return false;
        });
        addContacts.show();
    }

    @Override
    public void setSuccessMessage(String message) {
        FancyToast.makeText(context, message, FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

        // Closing the dialog and calling onResume on the host makes it fetch the contact list
        // again; the cast throws if the context is not a ContactsActivity.
        if (addContacts != null)
            addContacts.cancel();

        ((ContactsActivity) context).onResume();

    }

    @Override
    public void setErrorMessage(String ErrorMessage) {
        FancyToast.makeText(context, ErrorMessage, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        // a delete request can fail before the dialog was ever shown
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (saveBtn != null)
            saveBtn.setVisibility(View.VISIBLE);
    }


    /**
     * Sends a soft delete over the same update call used by add and edit. The contact's own ID and
     * fields are copied, deleted is set to true and active stays true. No dialog is shown, so only
     * the toasts report the result.
     */
    public void deleteContact(ContactList contactList) {

        ContactList contactList2 = new ContactList();
        contactList2.setID(contactList.getID());
        contactList2.setEmployeeId(sessionManager.getEmployId());
        contactList2.setTelephone(contactList.getTelephone());
        contactList2.setExtension(contactList.getExtension());
        contactList2.setName(contactList.getName());
        contactList2.setNotes(contactList.getNotes());
        contactList2.setActive(true);
        contactList2.setDeleted(true);
        if (sessionManager.getCompanyId() != -1) {
            contactList2.setCompanyId(sessionManager.getCompanyId());
        }
        contactList2.setAlowEdit(null);

        addressPresenter.addContacts(contactList2);

    }

}
