/*
 * Shows the signed-in employee's profile from the session and lets them edit the Arabic name,
 * English name and email and pick a new photo, then submits these through UpdateDataPresenter.
 * Read-only data such as code, job, branch and the manager flag is reloaded from SessionManager on
 * each resume, while the editable fields are filled only once. A photo comes from the camera or
 * gallery through AddPhotoBottomDialogFragment, whose taps come back through the
 * ImageDialogListener callbacks; onActivityResult then stores the file path in imageURL for the
 * next save. After a successful save the activity logs in again with the stored credentials and
 * writes the returned employee into the session.
 */
package weltalin.com.sa.circle.UI.PersonalDataScreen;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fourhcode.forhutils.FUtilsValidation;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Listeners.ImageDialogListener;
import weltalin.com.sa.circle.Data.Network.Model.Employee.AlternativeEmployeeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Employee.Employee;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.RuntimePermissions;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.Login.LoginInterface;
import weltalin.com.sa.circle.UI.Login.LoginPresenter;

public class PersonalDataActivity extends RuntimePermissions implements UpdateDataInterface, LoginInterface, ImageDialogListener {

    /**
     * Request code handed to the permission helper in onStart; the photo picker becomes reachable
     * only in onPermissionsGranted.
     */
    private static final int REQUEST_PERMISSIONS = 20;
    private AppCompatTextView code, attendanceCode;
    private AppCompatTextView job, branch;
    private UploadImageDialog uploadImageDialog;
    private RelativeLayout containerRL;
    private AppCompatEditText arbicNameET, englishNameET, emailET;
    private AppCompatButton saveBT;
    private RelativeLayout backRL;
    private Employee employee = new Employee();
    private UpdateDataPresenter updateDataPresenter;

    private SessionManager sessionManager;
    private LoginPresenter loginPresenter;
    private LoginInterface loginInterface;
    private AppResources appResources;
    private ProgressBar loading, imageLoading;
    private CheckBox managerCB;
    private Boolean isManager = false;
    private AddPhotoBottomDialogFragment addPhotoBottomDialogFragment;
    private AppCompatImageView uploadPhoto;
    private AppCompatTextView openCamera;
    private AppCompatTextView openGallery;
    private String imagePath = null;
    private Bitmap bitmap;
    /**
     * Request codes for the gallery and camera results; onActivityResult tells the two flows apart
     * only by these values, so they must stay distinct.
     */
    private int SELECT_IMAGE = 1;
    private int REQUEST_CAMERA = 0;
    /**
     * Local file path of the newly chosen or captured photo, sent with the update; it stays null
     * until a photo is picked, so a save without one passes null.
     */
    private String imageURL = null;
    /**
     * Makes setPersonalData fill the three edit fields from the session only on its first call.
     * onResume also calls it, for example after returning from the gallery or camera, and would
     * otherwise overwrite unsaved edits.
     */
    private boolean editableFieldsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout resolves strings in
        // the stored language.
        LocalHelper.setLocale(this,LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_personal_data);

        // Keeps the keyboard closed when the screen opens, even though it contains edit fields.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ActionBar actionBar = getSupportActionBar();
        View customView = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = customView.findViewById(R.id.RL_back);
        AppCompatTextView title= customView.findViewById(R.id.TV_title);
        title.setText(getResources().getString(R.string.my_account));

        // The custom toolbar is attached only when an action bar exists, but backRL still gets its
        // listener from setActionBarBack either way.
        if (actionBar != null) {
            actionBar.setCustomView(customView, lp);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        sessionManager = new SessionManager(this);
        uploadImageDialog = new UploadImageDialog(this);
        updateDataPresenter = new UpdateDataPresenter(this, this);
        loginInterface = this;
        loginPresenter = new LoginPresenter(PersonalDataActivity.this, loginInterface);

        appResources = new AppResources(this);

        // Views must be looked up before the direction setup and setPersonalData below, because
        // both use them.
        setReferences();

        // Only "en" gets left-to-right. Any other language turns both the toolbar and the content
        // right-to-left and rotates the back arrow 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")){
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            customView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        setPersonalData();
        setActionBarBack();
        setClickListener();


        Drawable image= getResources().getDrawable(R.drawable.user1);

        if (!sessionManager.getEmployerData().getImagePath().equals("") ){

            String imagePath = sessionManager.getEmployerData().getImagePath();

            imageLoading.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load("http://"+sessionManager.getEmployerData().getImagePath())
                    .placeholder(getResources().getDrawable(R.drawable.user1))
                    .resize(512,512).into(userIv, new Callback() {
                @Override
                public void onSuccess() {
                    imageLoading.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    imageLoading.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        setPersonalData();
    }

    private void setReferences() {
        code = findViewById(R.id.TV_code);
        attendanceCode = findViewById(R.id.TV_attendanceCode);
        attendanceCode= findViewById(R.id.TV_attendanceCode);
        job = findViewById(R.id.TV_job);
        branch = findViewById(R.id.TV_branch);
        managerCB= findViewById(R.id.CB_manager);
        arbicNameET = findViewById(R.id.ET_arabicName);
        englishNameET = findViewById(R.id.ET_englishName);
        emailET = findViewById(R.id.ET_email);
        containerRL = findViewById(R.id.RL_container);
        saveBT = findViewById(R.id.BT_save);
        uploadPhoto = findViewById(R.id.IV_uploadPhoto);
        userIv = findViewById(R.id.IV_userImage);
        loading = findViewById(R.id.PB_loading);
        imageLoading = findViewById(R.id.PB_imageLoading);
    }

    private void setClickListener() {
        // When offline, a tap opens ErrorActivity with the NoNet flag and sends nothing.
        saveBT.setOnClickListener(v -> {
            if (appResources.isConnectedNetwork()){
                // The four validation calls run on every tap. The condition below decides on its
                // own whether anything is sent: the request goes out only when the email parses as
                // an address and none of the three fields is empty.
                FUtilsValidation.isEmpty(englishNameET, getResources().getString(R.string.empty_englishName));
                FUtilsValidation.isEmpty(arbicNameET, getResources().getString(R.string.empty_arabicName));
                FUtilsValidation.isEmpty(emailET, getResources().getString(R.string.empty_email));
                FUtilsValidation.isValidEmail(emailET, getResources().getString(R.string.valid_mail));

                if (!FUtilsValidation.isEmail(emailET.getText().toString()) || arbicNameET.getText().toString().equals("")
                        || englishNameET.getText().toString().equals("") || emailET.getText().toString().equals("")){

                }else {
                    // The button is disabled and replaced by the spinner until setSuccessMessage
                    // or seterrorMessage restores it, which blocks a second tap from sending a
                    // duplicate request.
                    saveBT.setClickable(false);
                    loading.setVisibility(View.VISIBLE);
                    saveBT.setVisibility(View.INVISIBLE);
                    updateDataPresenter.updateEmployeeData(
                            arbicNameET.getText().toString(),
                            englishNameET.getText().toString(),
                            emailET.getText().toString(),imageURL);
                }

            }else {
                Intent intent= new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck",EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        });

        // The full-size viewer opens only when the session holds a stored photo path, and it loads
        // that path, not a photo picked but not yet saved.
        userIv.setOnClickListener(view -> {
            if (!sessionManager.getEmployerData().getImagePath().equals("") ){
                showUserImage();
            }
        });
    }

    private void setPersonalData() {
        // The manager box only displays the session flag. It can't be clicked and is hidden
        // entirely for non-managers.
        managerCB.setClickable(false);
        employee = sessionManager.getEmployerData();
        code.setText(employee.getCode());
        attendanceCode.setText(this.employee.attendanceCode);

        if (LocalHelper.getLanguage(this).equals("en")){
            job.setText(employee.getJopEnglishName());
            branch.setText(employee.getBranchEnglishName());
        }else {
            job.setText(employee.getJopArabicName());
            branch.setText(employee.getBranchArabicName());
        }

        isManager= employee.getManger();
        if (isManager){
            managerCB.setChecked(true);
        }else {
            managerCB.setChecked(false);
            managerCB.setVisibility(View.INVISIBLE);
        }
        // Editable fields are filled from the session once; later calls refresh only the read-only
        // views above.
        if (!editableFieldsLoaded) {
            englishNameET.setText(sessionManager.getEmployerData().getEnglishName());
            arbicNameET.setText(sessionManager.getEmployerData().getArabicName());
            emailET.setText(sessionManager.getEmployerData().getEmail());
            editableFieldsLoaded = true;
        }

    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setSuccessMessage(String message) {
        // Restores the save button hidden in the click listener before reporting success.
        saveBT.setClickable(true);
        loading.setVisibility(View.GONE);
        saveBT.setVisibility(View.VISIBLE);
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT,  FancyToast.SUCCESS, false).show();
        // Logs in again with the saved credentials so onResponse can replace the session's
        // employee record with the updated one from the server.
        loginPresenter.login(sessionManager.getUserName(), sessionManager.getPassword());
    }

    @Override
    public void seterrorMessage(String message) {
        FancyToast.makeText(this, message, Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        saveBT.setClickable(true);
        loading.setVisibility(View.GONE);
        saveBT.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(LoginResponse loginResponse) {
        // The new employee record goes into the session; the read-only views show it the next time
        // setPersonalData runs, on the next resume.
        sessionManager.saveEmployeeData(loginResponse.getEmployee());
    }

    /**
     * A failed re-login after a save is ignored, so the session keeps its previous employee data.
     */
    @Override
    public void onError(String errorMessage) {

    }

    /**
     * Part of the implemented interfaces; this screen does nothing with it.
     */
    @Override
    public void pdfFile(String filePathURL) {

    }

    @Override
    public void alternativeEmployeeResponse(AlternativeEmployeeResponse alternativeEmployeeResponse) {

    }

    @Override
    protected void onStart() {
        // Permissions are requested on every start, before super.onStart, and the photo picker is
        // enabled only through onPermissionsGranted.
        super.requestAppPermissions(new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                R.string.runtime_permissions_txt, REQUEST_PERMISSIONS);
        super.onStart();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Until permissions are granted the upload icon has no click listener, so tapping it does
        // nothing. Each tap builds a new sheet and keeps it in addPhotoBottomDialogFragment, which
        // the ImageDialogListener callbacks later dismiss.
        uploadPhoto.setOnClickListener(v -> {
            addPhotoBottomDialogFragment = AddPhotoBottomDialogFragment.newInstance();
            addPhotoBottomDialogFragment.show(getSupportFragmentManager(),
                    "add_photo_dialog_fragment");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery branch needs RESULT_OK and a returned URI. imageURL gets the file path
        // resolved from the media store, which can be null, while the preview is decoded from the
        // URI itself. A decode failure is only logged and leaves the old preview.
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            imageURL = getRealPathFromUri(getApplicationContext(),imageUri);
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                userIv.setImageBitmap(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(requestCode == REQUEST_CAMERA && data != null){
            onCaptureImageResult(data);
        }
    }

    public void takeImageFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent starts only when some app can handle it; otherwise the tap does
        // nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public void chooseImageGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_IMAGE);
    }

    /**
     * Takes the small bitmap the camera returns in the "data" extra and compresses it to JPEG at
     * quality 90. It writes the bytes to a file in the external storage root named after the
     * current time in milliseconds. Any file error is logged and returns early, so the preview and
     * imageURL change only after the write succeeds.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        try {
            destination.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(destination)) {
                fo.write(bytes.toByteArray());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        bitmap = (Bitmap) data.getExtras().get("data");
        userIv.setImageBitmap(bitmap);
        imageURL = destination.getPath();
    }

    /**
     * Queries the MediaStore DATA column for the URI and returns the first row's value. It returns
     * null when the query gives no cursor or no rows, and the finally block closes the cursor on
     * every path.
     */
    public String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onClickGalleryBtn() {
        chooseImageGallery();
        addPhotoBottomDialogFragment.dismiss();
    }

    @Override
    public void onClickCameraBtn() {
        takeImageFromCamera();
        addPhotoBottomDialogFragment.dismiss();
    }

    /**
     * Avatar on the main layout, bound in setReferences; it shows the stored photo or the preview
     * of a newly picked one.
     */
    CircleImageView userIv;

    public void showUserImage() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_show);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayoutCompat container = dialog.findViewById(R.id.container);
        AppCompatImageView userIv = dialog.findViewById(R.id.IV_userImage);

        Drawable image= getResources().getDrawable(R.drawable.user1);
        Glide.with(this)
                .load("http://"+sessionManager.getEmployerData().getImagePath())
                .apply(new RequestOptions().placeholder(R.drawable.user1)).into(userIv);

        dialog.show();
    }
}
