/*
 * Loads the company's districts for a selection list, always giving the listener a list headed by
 * a placeholder with id -1. getDistricts sends the company id from the session. On HTTP success
 * the server's district list goes to answer. On an HTTP error or network failure, reportFailure
 * shows a toast and then answers with an empty list. answer adds the placeholder at the front and
 * calls onResponse.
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

import weltalin.com.sa.circle.Data.Network.Listeners.DistrictListener;
import weltalin.com.sa.circle.Data.Network.Model.Address.AndroidDistrict;
import weltalin.com.sa.circle.Data.Network.Model.Address.DistrictResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;

public class DistrictApiMehod {
    private Context context;
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private SessionManager sessionManager;

    public DistrictApiMehod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        if (sessionManager.getServerLink()!=null&& !sessionManager.getServerLink().equals(""))
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);

    }

    public void getDistricts(final DistrictListener districtListener) {
        Map data=new HashMap();
        // The company id is sent as text under the key CompanyID; for example, 3 becomes "3". The
        // request carries no city or country id, only the company id.
        data.put("CompanyID",sessionManager.getCompanyId()+"");
        apiInterface.getDistricts(data).enqueue(new Callback<DistrictResponse>() {
            @Override
            public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {
                // HTTP errors and network failures show a message and give the listener only the
                // placeholder entry.
                if (response.isSuccessful())
                {
                    answer(districtListener, response.body().getAndroidDistricts());

                }
                else
                    reportFailure(districtListener, response.message());
            }

            @Override
            public void onFailure(Call<DistrictResponse> call, Throwable t) {
                reportFailure(districtListener, t.toString());
            }
        });
    }

    /**
     * After a failure the listener still gets a list, holding only the placeholder, so a waiting
     * selection view is not left empty.
     */
    private void reportFailure(DistrictListener districtListener, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        answer(districtListener, new ArrayList<>());
    }

    /** Hands the list on with the placeholder first. */
    private void answer(DistrictListener districtListener, List<AndroidDistrict> districts) {
        AndroidDistrict androidDistrict=new AndroidDistrict();
        // Both the id and the countries id are -1, matching the city placeholder, so a listener
        // can spot it by either value.
        androidDistrict.setId(-1L);
        androidDistrict.setArabicName("اختر المنطقه");
        androidDistrict.setEnglishName("Choose District");
        androidDistrict.setCountriesId(-1L);
        // With five districts from the server the listener receives six, with the placeholder at
        // index 0. The list is changed in place, so it must accept insertion.
        districts.add(0,androidDistrict);
        districtListener.onResponse(districts);
    }
}
