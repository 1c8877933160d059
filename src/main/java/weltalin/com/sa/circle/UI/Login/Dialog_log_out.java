/*
 * Builds and shows a centred, untitled logout confirmation dialog on a transparent window.
 * setLogoutDialog inflates the layout, chooses right-to-left only for the "ar" language, and wires
 * the two buttons: No cancels the dialog and OK calls SessionManager.logoutUser. Each call to
 * setLogoutDialog creates a new Dialog and replaces the stored one.
 */
package weltalin.com.sa.circle.UI.Login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;

public class Dialog_log_out {
    private ChangePasswordPresenter changePasswordPresenter;

    private Context context;
    private Dialog dialog;
    private SessionManager sessionManager;

    private ProgressBar progressBar;
    private AppCompatButton saveBtn;

    /**
     * The SessionManager is made once here from the same context and used by the OK button of
     * every dialog this object shows.
     */
    public Dialog_log_out(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);

    }

    public void setLogoutDialog(){

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayoutCompat logoutLayout = dialog.findViewById(R.id.LL_logout);

        // Any language other than "ar", including an unknown one, is laid out left-to-right.
        if(LocalHelper.getLanguage(context).equals("ar")){
            logoutLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else{
            logoutLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        AppCompatTextView logOutTV = dialog.findViewById(R.id.TV_logout);
        AppCompatTextView logOutSureTV = dialog.findViewById(R.id.TV_logoutSure);

        AppCompatButton okButton = dialog.findViewById(R.id.BT_okLogoutButton);
        AppCompatButton noButton = dialog.findViewById(R.id.BT_noLogoutButton);

        // No cancels without touching the session; OK hands the whole logout to
        // SessionManager.logoutUser.
        noButton.setOnClickListener(view -> dialog.cancel());
        okButton.setOnClickListener(view -> sessionManager.logoutUser());


        dialog.show();

    }

}
