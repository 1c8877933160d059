/*
 * Wraps ApiInterfaceMainScreen in a process-wide singleton whose static Retrofit is built from the
 * base URL passed to open. Each request method creates the interface proxy and turns its
 * Observable into a Single. It runs the call on the io scheduler and delivers the result on the
 * Android main thread.
 */
package weltalin.com.sa.circle.mvvm.repository.main;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Response;
import retrofit2.Retrofit;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.mvvm.model.mainmodel.MainResponse;

public class ApiServiceMainScreen
{
    private static ApiServiceMainScreen apiServices;
    private static Retrofit retrofit;
    
    public synchronized static ApiServiceMainScreen open(String baseUrl)
    {
        if (retrofit == null)
        {
            retrofit = ApiClient.getClientUrl(baseUrl);
        }
        
        if (apiServices == null)
        {
            apiServices = new ApiServiceMainScreen();
        }
        return apiServices;
    }

    /**
     * Only drops the Retrofit and keeps the cached instance, so open must run again before any
     * request method, since those methods read the static field directly.
     */
    public static void clearServiceMainScreen() {
        retrofit = null;
    }
    
    public Single<Response<MainResponse>> getVersionAndMainScreenIcons()
    {
        // singleOrError turns Retrofit's one-item Observable into a Single. Because the result is
        // wrapped in Response, HTTP error codes arrive as a value.
        return retrofit.create(ApiInterfaceMainScreen.class).getVersionAndMainScreenIcons()
                .singleOrError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Response<GeneralResponse>> logOut(Map<String, Object> criteria) {
        return retrofit.create(ApiInterfaceMainScreen.class).logOut(criteria).singleOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    
}
