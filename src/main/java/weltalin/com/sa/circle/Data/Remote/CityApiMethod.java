/*
 * Loads the company's cities for a spinner and always hands the listener a list whose first entry
 * is a placeholder with id -1. getCities posts the company id from the session. The city list from
 * a successful reply, or an empty list after an HTTP error or network failure, goes through
 * answer. answer inserts the placeholder and calls setCitySpinner.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.CityListener;
import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCity;
import weltalin.com.sa.circle.Data.Network.Model.Address.CityResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;

public class CityApiMethod {
    private Context context;
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private SessionManager sessionManager;

    public CityApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        if (sessionManager.getServerLink()!=null&& !sessionManager.getServerLink().equals(""))
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);

    }

    public void getCities(final CityListener cityListener) {
        Map data=new HashMap();
        // Appending "" sends the company id as text under CompanyID; for example, 3 becomes "3".
        data.put("CompanyID",sessionManager.getCompanyId()+"");
        apiInterface.getCities(data).enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                // An HTTP error or a network failure shows a message and gives the listener only
                // the placeholder entry.
                if (response.isSuccessful())
                {
                    answer(cityListener, response.body().getAndroidCities());

                }
                else
                    reportFailure(cityListener, response.message());
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                reportFailure(cityListener, t.toString());
            }
        });
    }

    /**
     * Shows the HTTP reason phrase or the throwable's text as a short toast, so it needs a context
     * that can show toasts. It then still answers, so the spinner gets filled.
     */
    private void reportFailure(CityListener cityListener, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        answer(cityListener, new ArrayList<>());
    }

    /** Hands the list on with the placeholder first. */
    private void answer(CityListener cityListener, List<AndroidCity> cities) {
        AndroidCity androidCity=new AndroidCity();
        // Both ids are -1, so a listener can tell the placeholder from a real city by its id.
        androidCity.setId(-1L);
        androidCity.setArabicName("اختر المدينه");
        androidCity.setEnglishName("choose city");
        androidCity.setCountriesId(-1L);
        // Inserting at index 0 shifts the server's entries up by one: three cities become four,
        // with the first real city at index 1. The list is changed in place, so it must accept
        // insertion.
        cities.add(0,androidCity);
        cityListener.setCitySpinner(cities);
    }
}
