/*
 * Exposes the three overtime calls through a singleton that shares one static Retrofit, built from
 * the base URL on the first open. Each method creates the ApiInterfaceOverTime proxy and converts
 * the Observable to a Single. It subscribes on the io scheduler and observes on the Android main
 * thread, so subscribers may touch views directly.
 */
package weltalin.com.sa.circle.mvvm.repository.overtime;

import com.google.gson.JsonElement;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Response;
import retrofit2.Retrofit;

import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.OverTimeResponse;

public class ApiServiceOverTime {
    private static ApiServiceOverTime apiServices;
    private static Retrofit retrofit;

    /**
     * The baseUrl is used only when no Retrofit exists yet, on the first call or after
     * clearServiceOverTime.
     */
    public synchronized static ApiServiceOverTime open(String baseUrl) {
        if (retrofit == null) {
            retrofit = ApiClient.getClientUrl(baseUrl);
        }

        if (apiServices == null) {
            apiServices = new ApiServiceOverTime();
        }
        return apiServices;
    }

    /**
     * Nulls only the Retrofit and leaves the cached instance in place, so any request made before
     * the next open would read a null field.
     */
    public static void clearServiceOverTime() {
        retrofit = null;
    }

    public Single<Response<OverTimeResponse>> getOverTime(Map<String, Object> body) {
        return retrofit.create(ApiInterfaceOverTime.class).getOverTime(body)
                .singleOrError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The JsonElement is sent as the POST body by the Retrofit converter; the caller must build it
     * in the shape the server expects.
     */
    public Single<Response<GeneralResponse>> overTimeRequest(JsonElement overTimeRequest) {
        return retrofit.create(ApiInterfaceOverTime.class).overTimeRequest(overTimeRequest).singleOrError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps onto acceptRejectOverTime, which sends the criteria as URL query parameters on a POST.
     */
    public Single<Response<GeneralResponse>> acceptOrRejectOverTime(Map<String, Object> criteria) {
        return retrofit.create(ApiInterfaceOverTime.class).acceptRejectOverTime(criteria)
                .singleOrError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
