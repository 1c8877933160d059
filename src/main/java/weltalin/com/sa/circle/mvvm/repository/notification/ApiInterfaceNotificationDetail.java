/*
 * Declares the single Retrofit endpoint that fetches notification detail objects; although it is a
 * POST, the criteria map goes into URL query parameters, not a body.
 */
package weltalin.com.sa.circle.mvvm.repository.notification;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDetailResponse;

public interface ApiInterfaceNotificationDetail {

    @POST("GetObjectsFromNotification")
    Observable<Response<NotificationDetailResponse>> getNotificationDetail(@QueryMap Map<String, Object> criteria);
    
}
