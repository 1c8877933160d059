/*
 * Shows a bottom sheet with camera and gallery options and passes each tap to the hosting activity
 * through ImageDialogListener. The host must implement that interface, because onCreateView casts
 * getActivity() to it. The sheet only reports taps: picking the image and dismissing the sheet are
 * left to the host.
 */
package weltalin.com.sa.circle.UI.PersonalDataScreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import weltalin.com.sa.circle.Data.Network.Listeners.ImageDialogListener;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class AddPhotoBottomDialogFragment extends BottomSheetDialogFragment {

    AppCompatTextView openCamera, openGallery ;
    ImageDialogListener imageDialogListener;
    LinearLayoutCompat container;

    public AddPhotoBottomDialogFragment() {
    }

    public static AddPhotoBottomDialogFragment newInstance() {
        return new AddPhotoBottomDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageDialogListener = (ImageDialogListener) getActivity();
        // The stored language is applied before inflating, so the sheet's layout resolves its
        // strings in that language.
        LocalHelper.setLocale(getActivity(), LocalHelper.getLanguage(getActivity()));
        View view = inflater.inflate(R.layout.dialog_upload_photo, container, false);

        openCamera = view.findViewById(R.id.TV_openCamera);
        openGallery = view.findViewById(R.id.TV_openGallery);
        ViewGroup transparent = view.findViewById(R.id.LL_image);

        // Only "en" gets left-to-right; any other stored language lays the options out
        // right-to-left.
        if (LocalHelper.getLanguage(getActivity()).equals("en")){
            transparent.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else {
            transparent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Both listeners only forward to the host; neither closes the sheet itself.
        openGallery.setOnClickListener(v -> {
            imageDialogListener.onClickGalleryBtn();
        });

        openCamera.setOnClickListener(v -> {
            imageDialogListener.onClickCameraBtn();
        });
        return view;
    }
}
