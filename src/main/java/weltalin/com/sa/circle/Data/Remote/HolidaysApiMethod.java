/*
 * Wraps two holiday endpoints behind asynchronous Retrofit calls whose results go to one
 * HolidaysListener. The constructor reads the stored server link and builds the ApiInterface from
 * it. Both request methods use that interface directly, so a server link must be saved in
 * SessionManager before either is called. getHolidays hands the whole response body to the
 * listener. getNumberOfDaysAllowed sends the session's company id and passes on just the
 * allowed-day count or an error signal.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.HolidaysListener;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.AllowedDaysResponse;
import weltalin.com.sa.circle.Data.Network.Model.OfficialHolidays.HolidaysResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;

public class HolidaysApiMethod {


    private Context context;
    private SessionManager sessionManager;
    private ApiClient apiClient;
    private ApiInterface apiInterface;

    public HolidaysApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // The interface is created only for a non-null, non-empty link; otherwise apiInterface
        // stays null.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals("")) {
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }
    }

    public void getHolidays(final HolidaysListener holidaysListener) {
        // The call is enqueued, so the listener runs later on Retrofit's callback thread, which is
        // the main thread on Android, and never inside this method.
        Call<HolidaysResponse> holidaysResponseCall = apiInterface.getHolidays();
        holidaysResponseCall.enqueue(new Callback<HolidaysResponse>() {
                @Override
                public void onResponse(Call<HolidaysResponse> call, Response<HolidaysResponse> response) {
                    // Only a 2xx status whose body reports success as exactly "true" reaches the
                    // listener. The comparison is case-sensitive, so "True" does not count.
                    if (response.isSuccessful() && response.body().getSuccess().equals("true")) {
                        holidaysListener.onResponse(response.body());
                    }
                }

                @Override
                public void onFailure(Call<HolidaysResponse> call, Throwable t) {
                }
            }
        );

    }

    public void getNumberOfDaysAllowed(final HolidaysListener holidaysListener) {
        Map<String, String> stringMap = new HashMap<>();
        // The company id comes from SessionManager, not from a parameter, so the count is for
        // whichever company id is stored there, sent as text (12 becomes "12").
        stringMap.put("companyId", "" + sessionManager.getCompanyId());
        Call<AllowedDaysResponse> allowedDaysResponseCall = apiInterface.getNumberOfDaysAllowedT(stringMap);
        allowedDaysResponseCall.enqueue(new Callback<AllowedDaysResponse>() {
                                            @Override
                                            public void onResponse(Call<AllowedDaysResponse> call, Response<AllowedDaysResponse> response) {
                                                // Here success is "Yes", not "true". Any other value
                                                // reports errorAllowedDays, and so do a network
                                                // failure and a non-2xx status.
                                                if (response.isSuccessful()) {
                                                    if (response.body().getSuccess().equals("Yes")) {
                                                        // Only the number is forwarded to the listener, not
                                                        // the response body.
                                                        holidaysListener.numberOfDayAllowed(response.body().getNumberOfDayAllowed());
                                                    } else {
                                                        holidaysListener.errorAllowedDays();
                                                    }
                                                } else {
                                                    holidaysListener.errorAllowedDays();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<AllowedDaysResponse> call, Throwable t) {
                                                holidaysListener.errorAllowedDays();
                                            }
                                        }
        );


    }
}
