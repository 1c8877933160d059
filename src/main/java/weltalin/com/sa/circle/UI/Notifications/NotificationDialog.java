/*
 * Shows a small floating notifications popup near a top corner of the screen, filled with the
 * latest notifications. showNotificationDialog starts a top-five fetch through
 * NotificationPresenter and then builds the dialog. The presenter's reply arrives in
 * setNotificationResponse, which switches the empty-state and hide-all labels and binds a
 * NotificationAdapter. The hide-all link asks HideNotificationPresenter to hide the logged-in
 * employee's notifications. On success, the list is fetched again and the host MainActivity's
 * onResume is called.
 */
package weltalin.com.sa.circle.UI.Notifications;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Notification.HideNotificationResponse;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDataResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.Home.MainActivity;

public class NotificationDialog implements NotificationInterface, HideNotificationInterface {
    private Context context;
    private Dialog notification;
    private NotificationPresenter notificationPresenter;
    private SessionManager sessionManager;
    private RecyclerView notificationRV;
    private NotificationAdapter notificationAdapter;
    private AppCompatTextView noNotification, hideAll;
    private HideNotificationPresenter hideNotificationPresenter;
    private AppResources appResources;

    public NotificationDialog(Context context) {
        this.context = context;
        sessionManager = new SessionManager(context);
        notificationPresenter = new NotificationPresenter(context, this);
        hideNotificationPresenter = new HideNotificationPresenter(context, this);
        appResources = new AppResources(context);
    }

    /**
     * When offline, no request is sent and the list stays unfilled. The fetch starts before the
     * views below are looked up. setNotificationResponse relies on notificationRV, noNotification
     * and hideAll being assigned by the time the reply is delivered.
     */
    public void showNotificationDialog() {
        if (appResources.isConnectedNetwork())
            notificationPresenter.getNotification(true);

        notification = new Dialog(context, R.style.Theme_DoNotDim);
        notification.requestWindowFeature(Window.FEATURE_NO_TITLE);
        notification.setContentView(R.layout.dialog_notifications);

        // Starting from a copy of the window's current attributes means only the size, gravity and
        // offsets are overridden. WRAP_CONTENT lets the popup take the size of its content.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(notification.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // For Arabic the popup is anchored top-left; for other languages it is anchored top-right.
        // x and y then move it 10 px in from that side edge and 150 px down from the top.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        } else {
            wmlp.gravity = Gravity.TOP | Gravity.RIGHT;
        }
        wmlp.x = 10;
        wmlp.y = 150;

        notification.getWindow().setAttributes(wmlp);
        notification.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        notification.setCanceledOnTouchOutside(true);

        LinearLayoutCompat LL_logout = notification.findViewById(R.id.LL_logout);

        // Sets the header row's direction from the language, so for Arabic its children are laid
        // out right to left.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            LL_logout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            LL_logout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        notificationRV = notification.findViewById(R.id.RV_notifications);
        AppCompatTextView notMore = notification.findViewById(R.id.TV_notMore);

        hideAll = notification.findViewById(R.id.TV_hideAll);
        noNotification = notification.findViewById(R.id.TV_noNotification);

        // Closes the popup before sending the request. It passes 0 as the notification id together
        // with the session's employee id. This is the reverse of NotificationAdapter.remove, which
        // passes a notification id with 0.
        hideAll.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork()) {
                notification.cancel();
                hideNotificationPresenter.hideNotification(0L, sessionManager.getEmployId());
            } else {
                Intent intent = new Intent(context, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                context.startActivity(intent);
            }
        });

        // Closes the popup and opens the separate NotificationActivity screen.
        notMore.setOnClickListener(view -> {
            notification.cancel();
            Intent intent = new Intent(context, NotificationActivity.class);
            context.startActivity(intent);
        });
        notification.show();

    }

    @Override
    public void setNotificationResponse(NotificationDataResponse notificationResponse) {
        if (notificationResponse != null) {
            if (notificationResponse.getData().isEmpty()) {
                noNotification.setVisibility(View.VISIBLE);
                hideAll.setVisibility(View.INVISIBLE);
            } else {
                noNotification.setVisibility(View.GONE);
                hideAll.setVisibility(View.VISIBLE);
            }

            if (notificationAdapter == null) {
                notificationAdapter = new NotificationAdapter(context, noNotification);
            }
            notificationAdapter.setNotificationList(notificationResponse.getData());

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            notificationRV.setLayoutManager(layoutManager);
            notificationRV.setAdapter(notificationAdapter);
            notificationAdapter.notifyDataSetChanged();
        } else {
            noNotification.setVisibility(View.GONE);

        }
    }

    @Override
    public void setNotificationError(String message) {
        FancyToast.makeText(context, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    /**
     * After a successful hide, the top five are fetched again if the device is online, and the
     * host activity's onResume is invoked directly. The cast requires the context passed to the
     * constructor to be a MainActivity.
     */
    @Override
    public void setSuccessMessage(HideNotificationResponse hideNotificationResponse) {
        if (hideNotificationResponse != null) {
            if (LocalHelper.getLanguage(context).equals("ar")) {
                FancyToast.makeText(context, hideNotificationResponse.getArabicMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

            } else {
                FancyToast.makeText(context, hideNotificationResponse.getEnglishMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

            }
            if (appResources.isConnectedNetwork())
                notificationPresenter.getNotification(true);

            ((MainActivity) context).onResume();

        }
    }

    /**
     * Hide failures appear as an error toast. For the hide-all path, the popup has already been
     * closed by this point.
     */
    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(context, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }
}
