package weltalin.com.sa.circle.UI.PersonalDataScreen;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import weltalin.com.sa.circle.Data.Network.Listeners.ImageDialogListener;
import weltalin.com.sa.circle.R;

/**
 * Dialog offering camera or gallery for a new photo. Each choice closes it and goes to the
 * context, which must be an ImageDialogListener.
 */
public class UploadImageDialog extends Dialog {

    private Context context;

    public UploadImageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upload_photo);
        ImageDialogListener listener = (ImageDialogListener) context;
        findViewById(R.id.TV_openCamera).setOnClickListener(v -> {
            dismiss();
            listener.onClickCameraBtn();
        });
        findViewById(R.id.TV_openGallery).setOnClickListener(v -> {
            dismiss();
            listener.onClickGalleryBtn();
        });
    }
}
