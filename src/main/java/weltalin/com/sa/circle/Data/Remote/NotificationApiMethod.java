/*
 * Fetches the employee's notifications and hides single notifications on the server, reporting
 * results through listener callbacks. The ApiInterface is built once in the constructor from the
 * session's server link. getNotifications reads the employee id from SessionManager, whereas
 * deleteNotifications takes both ids from the caller. Both response types expose a flag that is
 * used directly as a boolean, and a refusal passes on the server's message in Arabic or English
 * depending on the app language. HTTP errors and transport failures both become the null_data
 * string.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.DeleteNotificationListener;
import weltalin.com.sa.circle.Data.Network.Listeners.NotificationListener;
import weltalin.com.sa.circle.Data.Network.Model.Notification.HideNotificationResponse;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDataResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class NotificationApiMethod {
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private SessionManager sessionManager;
    private Context context;

    public NotificationApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);

        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals("")) {
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }
    }

    /**
     * topFive is a boxed Boolean, so concatenation sends "true", "false", or "null" when the
     * caller passes null.
     */
    public void getNotifications(Boolean topFive, NotificationListener notificationListener) {
        Map<String, String> data = new HashMap<>();
        data.put("employeeId", sessionManager.getEmployId() + "");
        Log.e("employeeId", "" + sessionManager.getEmployId());

        data.put("topFive", topFive + "");

        apiInterface.getNotifications(data).enqueue(new Callback<NotificationDataResponse>() {
            @Override
            public void onResponse(Call<NotificationDataResponse> call, Response<NotificationDataResponse> response) {
                if (response.isSuccessful()) {
                    // The request is logged only for 2xx replies, after the employee id was
                    // already logged above.
                    Log.e("getNotifications", response.raw().request().toString());

                    // The flag is tested directly as a condition instead of being compared with
                    // "Yes" or "true" as in the other wrappers.
                    if (response.body().getSucess())
                        notificationListener.onResponse(response.body());
                    else {
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            notificationListener.onError(response.body().getArabicMessage());
                        else
                            notificationListener.onError(response.body().getEnglishMessage());
                    }
                } else {
                    notificationListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<NotificationDataResponse> call, Throwable t) {
                notificationListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }

    /**
     * Sends only the ids that are non-zero and calls hideNotification; the server's reply is
     * handed over whole through onResponse.
     */
    public void deleteNotifications(long notificationId, long employeeId, DeleteNotificationListener deleteNotificationListener) {
        Map<String, String> data = new HashMap<>();

        // Zero means the id is left out: (5, 0) sends only notifcationId "5", and (0, 0) sends an
        // empty map.
        if (employeeId != 0)
            data.put("employeeId", employeeId + "");

        if (notificationId != 0)
            data.put("notifcationId", notificationId + "");

        apiInterface.hideNotification(data).enqueue(new Callback<HideNotificationResponse>() {
            @Override
            public void onResponse(Call<HideNotificationResponse> call, Response<HideNotificationResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSucess())
                        deleteNotificationListener.onResponse(response.body());
                    else {
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            deleteNotificationListener.onError(response.body().getArabicMessage());
                        else
                            deleteNotificationListener.onError(response.body().getEnglishMessage());
                    }
                } else {
                    // A non-2xx status yields null_data even though a refusal inside a 2xx reply
                    // gets the server's message.
                    deleteNotificationListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<HideNotificationResponse> call, Throwable t) {
                deleteNotificationListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }
}
