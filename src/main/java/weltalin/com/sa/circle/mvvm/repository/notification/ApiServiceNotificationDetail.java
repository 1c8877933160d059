/*
 * Gives the notification detail request a shared singleton backed by a static Retrofit that open
 * builds. The request method creates the proxy per call and returns a Single that runs on the io
 * scheduler and reports on the Android main thread.
 */
package weltalin.com.sa.circle.mvvm.repository.notification;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Response;
import retrofit2.Retrofit;

import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDetailResponse;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;

public class ApiServiceNotificationDetail {
    private static ApiServiceNotificationDetail apiServices;
    private static Retrofit retrofit;

    /**
     * baseUrl takes effect only when the Retrofit is built, on the first call or after
     * clearServiceNotificationDetail.
     */
    public synchronized static ApiServiceNotificationDetail open(String baseUrl) {
        if (retrofit == null) {
            retrofit = ApiClient.getClientUrl(baseUrl);
        }

        if (apiServices == null) {
            apiServices = new ApiServiceNotificationDetail();
        }
        return apiServices;
    }

    /**
     * Clears only the Retrofit; the singleton stays cached, and open must be called again before
     * getNotificationDetail, which reads the static field.
     */
    public static void clearServiceNotificationDetail() {
        retrofit = null;
    }

    /**
     * The map is passed on as query parameters, not as a request body, despite its name.
     */
    public Single<Response<NotificationDetailResponse>> getNotificationDetail(Map<String, Object> body) {
        return retrofit.create(ApiInterfaceNotificationDetail.class).getNotificationDetail(body)
                .singleOrError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
