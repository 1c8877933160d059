/*
 * Handles sign-in and the employee's policy steps against the server: logging in, recording how
 * the employee responded to the policy, fetching the policy PDF link and looking up an alternative
 * employee. As in the other API wrappers, the ApiInterface is built once from the session's server
 * link, and ids and the device token are read from SessionManager at call time. A server refusal
 * is surfaced in Arabic when the app language is "ar" and in English otherwise. HTTP errors map to
 * error_server, and transport failures map to error_server or error_network. getPolicyFile never
 * calls onError and signals every failure with an empty link instead.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.LoginListener;
import weltalin.com.sa.circle.Data.Network.Listeners.UpDateDataListener;
import weltalin.com.sa.circle.Data.Network.Model.Employee.AlternativeEmployeeResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.PolicyResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class LoginApiMethod {
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private SessionManager sessionManager;
    private Context context;

    public LoginApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);

        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals("")) {
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }

    }

    /**
     * Sends the user name, password and the token read from the session at call time; only a
     * success field of "Yes" hands the whole LoginResponse to onSuccess.
     */
    public void login(String userName, String password, LoginListener loginListener) {
        Map<String, String> data = new HashMap<>();
        data.put("userName", userName);
        data.put("passwrod", password);
        data.put("token", sessionManager.getUserToken());

        apiInterface.logIn(data).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {
                // Logged before the status check, so every completed exchange is recorded,
                // including 4xx and 5xx replies.
                Log.e("login Request", response.raw().request().toString());

                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("Yes"))
                        loginListener.onSuccess(response.body());
                    else {
                        // Here only "ar" picks Arabic and any other language falls back to
                        // English, which is the reverse default of sendLoanRequest in the loan
                        // wrapper.
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            loginListener.onError(response.body().getArabicMessage());
                        else
                            loginListener.onError(response.body().getEnglishMessage());
                    }
                } else
                    loginListener.onError(context.getResources().getString(R.string.error_server));
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.e("loginFailure", String.valueOf(t.getMessage()));

                // Retrofit reports network problems as IOException, so those get error_network,
                // while any other throwable gets error_server.
                if (t instanceof IOException)
                    loginListener.onError(context.getResources().getString(R.string.error_network));
                else
                    loginListener.onError(context.getResources().getString(R.string.error_server));
            }
        });
    }

    /**
     * Reports how the employee dealt with the policy as three independent flags plus device
     * details and a creation date from the caller. The flags are not checked against each other,
     * so a combination such as isSeen true with both isApproved and isRejected false is sent as
     * is.
     */
    public void UpdatePolicies(boolean isRejected, boolean isSeen, boolean isApproved, String mobileName, String creationDate, String mobileModel, UpDateDataListener upDateDataListener) {
        Map<String, String> data = new HashMap<>();
        // Booleans go out as the text "true" or "false".
        data.put("isRejected", isRejected + "");
        data.put("isSeen", isSeen + "");
        data.put("isApproved", isApproved + "");
        data.put("employeeId", sessionManager.getEmployId() + "");
        data.put("mobileName", mobileName);
        data.put("creationDate", creationDate);
        data.put("mobileModel", mobileModel);

        apiInterface.UpdatePolicies(data).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, final Response<GeneralResponse> response) {
                Log.e("upDateDataRequest", response.raw().request().toString());

                if (response.isSuccessful()) {
                    // The unbraced inner if/else binds to this success check, so the outer else
                    // below still belongs to isSuccessful and the refusal case is handled by the
                    // else of this if.
                    if (response.body().getSuccess().equals("Yes"))
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            upDateDataListener.onResponse(response.body().getArabicMessage());
                        else
                            upDateDataListener.onResponse(response.body().getEnglishMessage());
                    else {
                        // A refusal passes the server's message to onError, while a "Yes" passes
                        // it to onResponse, so both outcomes carry localized text.
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            upDateDataListener.onError(response.body().getArabicMessage());
                        else
                            upDateDataListener.onError(response.body().getEnglishMessage());
                    }
                } else
                    upDateDataListener.onError(context.getResources().getString(R.string.error_server));
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                Log.e("upDateDataFailure", String.valueOf(t.getMessage()));
                // Unlike login, transport failures are not split by type: every one maps to
                // error_server.
                upDateDataListener.onError(context.getResources().getString(R.string.error_server));
            }
        });
    }

    /**
     * Looks up the policy PDF link for the session's company; onResponse receives either the link
     * or "", and onError is never called, so an empty value is the only failure signal.
     */
    public void getPolicyFile(UpDateDataListener upDateDataListener) {
        Map<String, String> data = new HashMap<>();
        data.put("companyId", sessionManager.getCompanyId() + "");

        apiInterface.getPolicyFile(data).enqueue(new Callback<PolicyResponse>() {
            @Override
            public void onResponse(Call<PolicyResponse> call, final Response<PolicyResponse> response) {
                Log.e("getPolicyFileRequest", response.raw().request().toString());

                if (response.isSuccessful()) {
                    // This response type exposes its flag through getSucess and, as in login,
                    // compares it with the text "Yes".
                    if (response.body().getSucess().equals("Yes"))
                        upDateDataListener.onResponse(response.body().getPdfLink());
                    else
                        upDateDataListener.onResponse("");
                } else
                    upDateDataListener.onResponse("");
            }

            @Override
            public void onFailure(Call<PolicyResponse> call, Throwable t) {
                Log.e("getPolicyFileFailure", String.valueOf(t.getMessage()));
                upDateDataListener.onResponse("");
            }
        });
    }

    /**
     * Takes the employee id from the caller and keeps it as a boxed long in a map of Object
     * values, rather than turning it into text as the other calls do. Success here is the text
     * "true", not "Yes", and the result goes to setAlternativeEmployeeResponse on the same
     * LoginListener type used by login.
     */
    public void getAlternativeEmployee(long employeeId, LoginListener loginListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("employeeId", employeeId);

        apiInterface.getAlternativeEmployee(data).enqueue(new Callback<AlternativeEmployeeResponse>() {
            @Override
            public void onResponse(Call<AlternativeEmployeeResponse> call, final Response<AlternativeEmployeeResponse> response) {
                Log.e("getAlternativeEmployee", response.raw().request().toString());

                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("true"))
                        loginListener.setAlternativeEmployeeResponse(response.body());
                    else {
                        if (LocalHelper.getLanguage(context).equals("ar"))
                            loginListener.onError(response.body().getArabicMessage());
                        else
                            loginListener.onError(response.body().getEnglishMessage());
                    }
                } else
                    loginListener.onError(context.getResources().getString(R.string.error_server));
            }

            @Override
            public void onFailure(Call<AlternativeEmployeeResponse> call, Throwable t) {
                Log.e("getAlternativeEmployee", String.valueOf(t.getMessage()));
                // Every transport failure is reported as error_network here, whatever its type,
                // unlike login, which checks for IOException.
                loginListener.onError(context.getResources().getString(R.string.error_network));
            }
        });
    }
}
