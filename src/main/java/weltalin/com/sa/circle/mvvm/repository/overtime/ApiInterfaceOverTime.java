/*
 * Declares the overtime endpoints. It fetches approved overtime with a GET whose criteria are
 * query parameters and saves a new request as a POST carrying a JsonElement body. It accepts or
 * rejects a request with a POST whose criteria again go into the URL query.
 */
package weltalin.com.sa.circle.mvvm.repository.overtime;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.OverTimeResponse;

public interface ApiInterfaceOverTime {

    @GET("GetApproveOvertime")
    Observable<Response<OverTimeResponse>> getOverTime(@QueryMap Map<String, Object> criteria);

    @POST("SaveOverTimeRequest")
    Observable<Response<GeneralResponse>> overTimeRequest(@Body JsonElement pst);

    @POST("UpdateOverTime")
    Observable<Response<GeneralResponse>> acceptRejectOverTime(@QueryMap Map<String, Object> criteria);
    
}
