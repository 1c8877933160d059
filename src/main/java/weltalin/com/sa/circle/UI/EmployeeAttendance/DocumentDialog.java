/*
 * Builds and shows a centred, untitled dialog from the document layout, whose background is
 * transparent so only the layout's own drawing shows. The dialog's direction follows the stored
 * language, and its two buttons close it. Each call to setDocumentDialog creates and shows a new
 * Dialog and stores it in the field, replacing any earlier one. The constructor only keeps the
 * context and a SessionManager, so nothing appears until setDocumentDialog is called.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Login.ChangePasswordPresenter;

public class DocumentDialog {
    private ChangePasswordPresenter changePasswordPresenter;
    private Dialog dialog;
    private AppCompatButton saveBtn;
    private ProgressBar progressBar;
    private Context context;
    private SessionManager sessionManager;

    public DocumentDialog(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);
    }

    public void setDocumentDialog() {
        dialog = new Dialog(context);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_document);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Starts from the window's current attributes, so only width, height and gravity are
        // changed below.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayoutCompat logoutLL = dialog.findViewById(R.id.LL_logout);

        // Only "ar" turns the button row right-to-left; every other language is left-to-right.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            logoutLL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            logoutLL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        RecyclerView recyclerView = dialog.findViewById(R.id.RV_documents);
        AppCompatButton okBTN = dialog.findViewById(R.id.BT_okLogoutButton);
        AppCompatButton cancelBTN = dialog.findViewById(R.id.BT_noLogoutButton);

        // cancel() also fires any cancel listener before dismissing; the OK button below dismisses
        // without that callback.
        cancelBTN.setOnClickListener((v) -> dialog.cancel());
        okBTN.setOnClickListener((v) -> {
            // OK closes the dialog.
            dialog.dismiss();
        });

        dialog.show();
    }


}
