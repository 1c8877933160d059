/*
 * Contact-us screen that collects a title, a message and an optional picked image path, then sends
 * them through ContactUsPresenter. The activity is its own presenter callback. A send first checks
 * connectivity and non-empty fields, then shows a blocking progress dialog, which both callbacks
 * dismiss; success also closes the screen. Each onStart requests storage and camera permissions
 * through RuntimePermissions, and only a grant attaches the gallery picker to the upload area.
 * onActivityResult turns the picked URI into a file path kept in imageUrl. The saved language is
 * applied before inflation and decides the layout direction.
 */
package weltalin.com.sa.circle.UI.Helper;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fourhcode.forhutils.FUtilsValidation;
import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.ContactUs.ContactUsResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.RuntimePermissions;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class HelperActivity extends RuntimePermissions implements ContactUsInterface {

    /**
     * Request code handed to requestAppPermissions in onStart.
     */
    private final int REQUEST_PERMISSIONS = 20;
    /**
     * Matched in onActivityResult to recognise the gallery pick result.
     */
    private final int SELECT_IMAGE = 1;
    private RelativeLayout backRL;
    private RelativeLayout containerRL;
    /**
     * Stays empty when no image is picked or no path is resolved, and is sent as is.
     */
    private String imageUrl = "";
    private AppResources appResources;
    /**
     * Created anew by each sendEmailMessage; both presenter callbacks dismiss it.
     */
    private ProgressDialog dialog;
    private ContactUsPresenter contactUsPresenter;

    private AppCompatEditText title;
    private AppCompatTextView attchment;
    private AppCompatEditText message;
    private AppCompatButton send;
    private LinearLayoutCompat uploadImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the inflated layout and strings use the saved language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_helper);
        appResources = new AppResources(this);
        contactUsPresenter = new ContactUsPresenter(this,this);
        ActionBar actionBar = getSupportActionBar();
        View actionBarView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = actionBarView.findViewById(R.id.RL_back);
        // This local title is the toolbar text view and hides the title field inside onCreate; the
        // field is set later by setReferences.
        AppCompatTextView title = actionBarView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.contuct_us));
        if (actionBar != null) {
            actionBar.setCustomView(actionBarView, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // setReferences must run before onClickListener and the direction block, which use send
        // and containerRL.
        setReferences();
        setActionBarBack();
        onClickListener();

        if(LocalHelper.getLanguage(this).equals("en")){
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            actionBarView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180f);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Only this callback attaches the picker, so the upload area gets its click handler just
        // after a grant; requestCode is not checked.
        uploadImage.setOnClickListener(view -> {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, SELECT_IMAGE);
        });
    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        title = findViewById(R.id.ET_title);
        attchment = findViewById(R.id.ET_attachment);
        message = findViewById(R.id.ET_message_contact);
        send = findViewById(R.id.BT_send);
        uploadImage = findViewById(R.id.LL_uploadImage);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void onClickListener(){

        send.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork()) {
                // Only exactly empty text blocks sending, so a field holding only spaces passes;
                // when blocked, both fields go to FUtilsValidation.isEmpty with their texts and
                // nothing is sent.
                if (title.getText().toString().equals("") || message.getText().toString().equals("")) {
                    FUtilsValidation.isEmpty(title, getResources().getString(R.string.title));
                    FUtilsValidation.isEmpty(message, getResources().getString(R.string.empty_message));
                } else {
                    sendEmailMessage(title.getText().toString(), message.getText().toString(), imageUrl);
                }
            } else {
                // With no network the fields are not checked; ErrorActivity opens with the NoNet
                // value under the "flagCheck" extra.
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }

        });
    }

    private void sendEmailMessage(String title, String msg, String Image) {
        dialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        dialog.setTitle("Sending Message");
        dialog.setMessage("Please wait");
        // Not cancelable, so it stays up until setMessageSentResponse or setErrorMessage dismisses
        // it.
        dialog.setCancelable(false);
        dialog.show();

        contactUsPresenter.setContactUs(title,msg,Image);

    }

    @Override
    public void setMessageSentResponse(ContactUsResponse contactUsResponse) {
        // "ar" picks the Arabic text; any other language, including "en", shows the English one.
        if (LocalHelper.getLanguage(this).equals("ar")) {
            FancyToast.makeText(this, contactUsResponse.getArabicMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        } else {
            FancyToast.makeText(this, contactUsResponse.getEnglishMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        }
        dialog.dismiss();
        // The screen closes only on success; on error the user stays with their input.
        finish();
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        FancyToast.makeText(HelperActivity.this, errorMessage, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        dialog.dismiss();
    }

    @Override
    protected void onStart() {
        // Runs on every onStart, before super.onStart, so returning to the screen repeats the
        // permission request.
        super.requestAppPermissions(new String[]{WRITE_EXTERNAL_STORAGE
                , READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, R.string.runtime_permissions_txt
                , REQUEST_PERMISSIONS);
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through, leaving any earlier imageUrl in
        // place.
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                imageUrl = getRealPathFromUri(getApplicationContext(), uri);
                attchment.setText(imageUrl);
            }
        }
    }

    /**
     * Queries the content resolver for the DATA column of the picked URI and reads it from the
     * first row. It returns "" when the query gives no cursor or no rows. The finally block closes
     * the cursor on every path, including the early return.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return "";
            }
            // Throws IllegalArgumentException if the result lacks the DATA column; the cursor is
            // still closed by the finally block.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
