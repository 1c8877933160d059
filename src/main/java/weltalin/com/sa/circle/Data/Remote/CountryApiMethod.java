/*
 * Loads the company's countries for a selection list and hands the listener a list that always
 * starts with a placeholder whose id is -1. getCountries posts the company id from the session. On
 * HTTP success, answer receives the server's country list. After reportFailure has shown a toast
 * for an HTTP error or network failure, answer receives an empty list instead. answer then inserts
 * the placeholder and calls onResponse.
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

import weltalin.com.sa.circle.Data.Network.Listeners.CountryListener;
import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidCountry;
import weltalin.com.sa.circle.Data.Network.Model.Address.CountryResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;

public class CountryApiMethod {
    private Context context;
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private SessionManager sessionManager;

    public CountryApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        if (sessionManager.getServerLink()!=null&& !sessionManager.getServerLink().equals(""))
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);

    }
    public void getCountries(final CountryListener countryListener)
    {
        Map data=new HashMap();
        // Appending "" turns the company id into text; for example, 3 becomes "3".
        data.put("CompanyID",sessionManager.getCompanyId()+"");
        apiInterface.getCoutries(data).enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                // HTTP errors and network failures show a message and give the listener only the
                // placeholder entry.
                if (response.isSuccessful())
                {
                    answer(countryListener, response.body().getAndroidCountries());
                }
                else
                    reportFailure(countryListener, response.message());
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                reportFailure(countryListener, t.toString());
            }
        });
    }

    /**
     * The toast shows the HTTP reason phrase or the throwable's string form as it is, without
     * localization.
     */
    private void reportFailure(CountryListener countryListener, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        answer(countryListener, new ArrayList<>());
    }

    /** Hands the list on with the placeholder first. */
    private void answer(CountryListener countryListener, List<AndroidCountry> androidCountries) {
        AndroidCountry androidCountry=new AndroidCountry();
        // Only the id is set to -1 here; unlike the city and district placeholders, this one sets
        // no countries id.
        androidCountry.setId(-1L);
        androidCountry.setArabicName("اختر الدولة");
        androidCountry.setEnglishName("Choose Country");
        // Inserting at index 0 moves the server's entries up by one: with two countries the
        // listener gets three, and the first real one is at index 1. The list is changed in place.
        androidCountries.add(0,androidCountry);
        countryListener.onResponse(androidCountries);
    }
}
