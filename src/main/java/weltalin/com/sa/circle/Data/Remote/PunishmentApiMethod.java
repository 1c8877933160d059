/*
 * Loads the punishment types for the session's company and the punishments of the signed-in
 * employee, each through one asynchronous Retrofit call whose result goes to a listener. Company
 * and employee ids come from SessionManager at call time, and the ApiInterface is created once in
 * the constructor from the stored server link. Both calls count only a success field equal to the
 * text "true" as success. A refused types request passes on the server's localized message. A
 * refused punishments request, an HTTP error or a transport failure all yield null_data.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.PunishmentListener;
import weltalin.com.sa.circle.Data.Network.Listeners.PunishmentTypeListener;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentResponse;
import weltalin.com.sa.circle.Data.Network.Model.Punishments.PunishmentTypesResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class PunishmentApiMethod {
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private SessionManager sessionManager;
    private Context context;

    public PunishmentApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);

        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals("")) {
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }
    }

    /**
     * The request is keyed by companyId rather than by the employee id.
     */
    public void getPunishmentTypes(PunishmentTypeListener punishmentTypeListener) {
        Map<String, String> data = new HashMap<>();
        data.put("companyId", sessionManager.getCompanyId() + "");

        apiInterface.getPunishmentTypes(data).enqueue(new Callback<PunishmentTypesResponse>() {
            @Override
            public void onResponse(Call<PunishmentTypesResponse> call, Response<PunishmentTypesResponse> response) {
                if (response.isSuccessful()) {
                    // Success is the exact text "true" here, not "Yes" as in the loan and login
                    // calls, so "True" or "Yes" would count as a refusal.
                    if (response.body().getSuccess().equals("true"))
                        punishmentTypeListener.onResponse(response.body());
                    else {
                        // Arabic is used only for "ar", and English for any other language code.
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            punishmentTypeListener.onError(response.body().getArabicMessage());
                        else
                            punishmentTypeListener.onError(response.body().getEnglishMessage());
                    }
                } else {
                    punishmentTypeListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<PunishmentTypesResponse> call, Throwable t) {
                punishmentTypeListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }

    /**
     * Requests the session employee's punishments under the lower-case key employeeId; unlike
     * getPunishmentTypes, a refusal drops the server's message and reports null_data.
     */
    public void getPunishments(PunishmentListener punishmentListener) {
        Map<String, String> data = new HashMap<>();
        data.put("employeeId", sessionManager.getEmployId() + "");

        apiInterface.GetEmployeePunishments(data).enqueue(new Callback<PunishmentResponse>() {
            @Override
            public void onResponse(Call<PunishmentResponse> call, Response<PunishmentResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("true"))
                        punishmentListener.onResponse(response.body());
                    else
                        punishmentListener.onError(context.getResources().getString(R.string.null_data));
                } else {
                    punishmentListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<PunishmentResponse> call, Throwable t) {
                // Transport failures give the same null_data message as HTTP errors and refusals,
                // so the listener sees one message for every failure.
                punishmentListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }
}
