/*
 * Loads the reward types for the session's company and the rewards of the signed-in employee,
 * following the same steps as the punishment wrapper. The ApiInterface comes from the stored
 * server link in the constructor, ids come from SessionManager on each call, and success is the
 * text "true". A refused types request passes on the server message in Arabic or English depending
 * on the app language. A refused rewards request, an HTTP error or a transport failure each give
 * null_data.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.RewardListener;
import weltalin.com.sa.circle.Data.Network.Listeners.RewardsTyoesListener;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsResponse;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsTypesResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class RewardsApiMethod {
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private SessionManager sessionManager;
    private Context context;

    public RewardsApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);

        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals("")) {
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }
    }

    /**
     * Keyed by companyId; the whole RewardsTypesResponse goes to onResponse only when its success
     * field reads exactly "true".
     */
    public void getRewardsTypes(RewardsTyoesListener rewardsTyoesListener) {
        Map<String, String> data = new HashMap<>();
        data.put("companyId", sessionManager.getCompanyId() + "");

        apiInterface.getRewardsTypes(data).enqueue(new Callback<RewardsTypesResponse>() {
            @Override
            public void onResponse(Call<RewardsTypesResponse> call, Response<RewardsTypesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("true"))
                        rewardsTyoesListener.onResponse(response.body());
                    else {
                        // Only "ar" selects the Arabic message, and every other language code gets
                        // English.
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            rewardsTyoesListener.onError(response.body().getArabicMessage());
                        else
                            rewardsTyoesListener.onError(response.body().getEnglishMessage());
                    }
                } else {
                    rewardsTyoesListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<RewardsTypesResponse> call, Throwable t) {
                rewardsTyoesListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }

    /**
     * Requests the session employee's rewards; a refusal here drops the server's message and
     * reports null_data, unlike getRewardsTypes.
     */
    public void getRewards(RewardListener rewardListener) {
        Map<String, String> data = new HashMap<>();
        // This endpoint takes the id under "EmployeeId" with a capital E, as the loan calls do,
        // while punishments use "employeeId"; each key is sent exactly as written.
        data.put("EmployeeId", sessionManager.getEmployId() + "");

        apiInterface.GetEmployeeRewards(data).enqueue(new Callback<RewardsResponse>() {
            @Override
            public void onResponse(Call<RewardsResponse> call, Response<RewardsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("true"))
                        rewardListener.onResponse(response.body());
                    else
                        rewardListener.onError(context.getResources().getString(R.string.null_data));
                } else {
                    rewardListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<RewardsResponse> call, Throwable t) {
                // A transport failure gives the same null_data message as an HTTP error or a
                // refusal, so the listener cannot tell these cases apart.
                rewardListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }
}
