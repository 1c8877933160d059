/*
 * Declares the Retrofit endpoints for the main screen: one parameterless POST returning a
 * MainResponse, and a logout POST whose criteria map is sent as URL query parameters rather than
 * as a body.
 */
package weltalin.com.sa.circle.mvvm.repository.main;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.mvvm.model.mainmodel.MainResponse;

public interface ApiInterfaceMainScreen 
{
    @POST("GetVersionAndAllowedFeature")
    Observable<Response<MainResponse>> getVersionAndMainScreenIcons();

    @POST("logOut")
    Observable<Response<GeneralResponse>> logOut(@QueryMap Map<String, Object> criteria);
    
}
