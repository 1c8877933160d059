/*
 * Shows an error screen whose content depends on the int extra "flagCheck", compared against
 * EN_Error values for no network, bad data and no GPS, each setting its own message, button text
 * and banner image. onCreate reads the extras, binds the views, attaches the listeners and then
 * chooses the content, in that order. The reload button either restarts the app from
 * SplashActivity (ErrorData, Reload), closes the screen only once a network connection is seen
 * (NoNet), or closes it at once for any other flag. A touch listener changes the button background
 * to show that it is pressed.
 */
package weltalin.com.sa.circle.UI.Error;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Splash.SplashActivity;

public class ErrorActivity extends Activity {

    RelativeLayout containerRL;
    AppCompatButton reloadBtn;
    AppCompatTextView messageTv;
    AppCompatImageView bannerIV;
    private AppResources appResources;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        setContentView(R.layout.activity_error);
        // Touching outside the window finishes the activity, which matters when the screen is
        // shown as a dialog-style window.
        setFinishOnTouchOutside(true);
        appResources = new AppResources(ErrorActivity.this);

        bundle = getIntent().getExtras();

        // The view fields must be bound before the listeners are attached and before the branch
        // below sets their text.
        setReferences();
        setViewsListners();

        // getInt returns 0 when the key is missing, and if the flag matches none of the three
        // cases the layout's default text and image stay.
        if (bundle.getInt("flagCheck") == EN_Error.NoNet.getValue()) {
            messageTv.setText(getResources().getString(R.string.no_internet));
            reloadBtn.setText(getResources().getString(R.string.check_internet));
            bannerIV.setImageDrawable(getResources().getDrawable(R.drawable.net));
        } else if (bundle.getInt("flagCheck") == EN_Error.ErrorData.getValue()) {
            messageTv.setText(getResources().getString(R.string.null_data));
            reloadBtn.setText(getResources().getString(R.string.load_activity));
            bannerIV.setImageDrawable(getResources().getDrawable(R.drawable.data));
        } else if (bundle.getInt("flagCheck") == EN_Error.NoGPS.getValue()) {
            messageTv.setText(getResources().getString(R.string.no_Gps));
            reloadBtn.setText(getResources().getString(R.string.check_Gps));
            bannerIV.setImageDrawable(getResources().getDrawable(R.drawable.gps));

        }

    }

    public void setViewsListners() {

        reloadBtn.setOnClickListener((v) -> {

            if (bundle != null) {
                // ErrorData and Reload restart the app at SplashActivity; CLEAR_TOP together with
                // finishAffinity closes this screen and the activities beneath it in the task.
                if (bundle.getInt("flagCheck") == EN_Error.ErrorData.getValue() || bundle.getInt("flagCheck") == EN_Error.Reload.getValue()) {

                    Intent intent = new Intent(ErrorActivity.this, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                    finishAffinity();
                }

                // For NoNet, a tap does nothing until isConnectedNetwork reports a connection;
                // every other flag reaches the else branch and calls finish().
                if (bundle.getInt("flagCheck") == EN_Error.NoNet.getValue()) {
                    if (appResources.isConnectedNetwork()) {
                        finish();
                    }
                } else {
                    finish();
                }

            }

        });

        // Returning false lets the event carry on to the click listener; ACTION_DOWN shows the
        // green background, and the other handled actions restore rounded_bottom.
        reloadBtn.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackground(getResources().getDrawable(R.drawable.rounded_button_green));
                    break;
                case MotionEvent.ACTION_MOVE:
                    v.setBackground(getResources().getDrawable(R.drawable.rounded_bottom));
                case MotionEvent.ACTION_UP:
                    v.setBackground(getResources().getDrawable(R.drawable.rounded_bottom));
                    break;
                case MotionEvent.ACTION_CANCEL:
                    v.setBackground(getResources().getDrawable(R.drawable.rounded_bottom));
                    break;
            }
            return false;
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void setReferences() {
        containerRL = findViewById(R.id.container);
        reloadBtn = findViewById(R.id.Btn_reload);
        messageTv = findViewById(R.id.TV_error);
        bannerIV = findViewById(R.id.IV_banner);
    }
}
