/*
 * Handles excuse requests against the server: listing an employee's requests, loading the
 * company's excuse types, submitting a new request, accepting or rejecting one, and deleting one.
 * The constructor builds one Retrofit service from the server link stored in the session, and each
 * method queues an asynchronous call that reports through its own listener. Endpoints differ in
 * how they flag success, some with "Yes" and some with "true". The listing calls return the whole
 * body or the generic null_data text. The submit, decide and delete calls pass on the server's
 * English or Arabic message. Submission failures use excuse_fail instead of null_data.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.AcceptRejectExcuseListener;
import weltalin.com.sa.circle.Data.Network.Listeners.DeleteExcuseListener;
import weltalin.com.sa.circle.Data.Network.Listeners.ExcuseTypeListener;
import weltalin.com.sa.circle.Data.Network.Listeners.ExecuseListener;
import weltalin.com.sa.circle.Data.Network.Listeners.SendExcuseListener;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseTypesResponse;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExecuseRequestResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.LoginResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class ExecuseApiMethod {
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private Context context;
    private SessionManager sessionManager;


    public ExecuseApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // The service is built only for a non-empty stored link. The link is read once, so it must
        // be saved before this object is created.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals(""))
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
    }

    public void getExecuseRequest(int type, final ExecuseListener execuseListener) {
        Map execuseMap = new HashMap<>();
        execuseMap.put("EmployeeId", "" + sessionManager.getEmployId());
        // The caller's type goes under the key returnType as decimal text, so 1 becomes "1"; the
        // employee id comes from the session.
        execuseMap.put("returnType", "" + type);
        apiInterface.getEmployeeExcuse(execuseMap).enqueue(new Callback<ExecuseRequestResponse>() {
            @Override
            public void onResponse(Call<ExecuseRequestResponse> call, Response<ExecuseRequestResponse> response) {
                if (response.isSuccessful()) {
                    // Any flag other than exactly "Yes" gives the generic text, and the server's
                    // message is not passed on.
                    if (response.body().getSuccess().equals("Yes")) {

                        execuseListener.onResponse(response.body());
                    } else {
                        execuseListener.onError(context.getResources().getString(R.string.null_data));
                    }
                } else {
                    execuseListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<ExecuseRequestResponse> call, Throwable t) {
                execuseListener.onError(context.getResources().getString(R.string.null_data));
            }
        });

    }

    public void getExecuseTypes(final ExcuseTypeListener excuseTypeListener) {
        Map typeMap = new HashMap<>();
        // Excuse types are requested per company, using the company id stored in the session
        // rather than the employee id.
        typeMap.put("companyId", "" + sessionManager.getCompanyId());
        apiInterface.getExcuseTypes(typeMap).enqueue(new Callback<ExcuseTypesResponse>() {
            @Override
            public void onResponse(Call<ExcuseTypesResponse> call, Response<ExcuseTypesResponse> response) {
                if (response.isSuccessful()) {
                    // This endpoint uses "true" as its success marker, unlike the listing call
                    // above, which expects "Yes".
                    if (response.body().getSuccess().equals("true")) {
                        excuseTypeListener.onResponse(response.body());
                    } else {
                        excuseTypeListener.onError(context.getResources().getString(R.string.null_data));
                    }
                } else {
                    excuseTypeListener.onError(context.getResources().getString(R.string.null_data));

                }
            }

            @Override
            public void onFailure(Call<ExcuseTypesResponse> call, Throwable t) {
                excuseTypeListener.onError(context.getResources().getString(R.string.null_data));


            }
        });

    }

    public void sendExcuseRequest(ExcuseRequest excuseRequest, final SendExcuseListener sendExcuseListener) {
        Gson gson = new Gson();
        JsonElement element = gson.toJsonTree(excuseRequest);
        // Logs the serialized request body at error level before the call is queued.
        Log.e("ExcuseJson", gson.toJson(element));

        apiInterface.sendExcuseRequest(element).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // The request line is logged only for HTTP-successful replies.
                    Log.e("sendExcuseRequest", response.raw().request().toString());
                    if (response.body().getSuccess().equals("Yes")) {
                        // "en" selects the English text and any other code gets Arabic. On success
                        // the listener receives the server's message rather than the body.
                        if (LocalHelper.getLanguage(context).equals("en"))
                            sendExcuseListener.onResponse(response.body().getEnglishMessage());
                        else
                            sendExcuseListener.onResponse(response.body().getArabicMessage());
                    } else {
                        if (LocalHelper.getLanguage(context).equals("en"))
                            sendExcuseListener.onError(response.body().getEnglishMessage());
                        else
                            sendExcuseListener.onError(response.body().getArabicMessage());
                    }
                } else {
                    // HTTP errors and transport failures both report the excuse_fail string rather
                    // than null_data.
                    sendExcuseListener.onError(context.getResources().getString(R.string.excuse_fail));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                sendExcuseListener.onError(context.getResources().getString(R.string.excuse_fail));
            }
        }
        );


    }

    /**
     * Posts a status change for an excuse request. Every value is sent as text, so requestId 15,
     * statusId 2 and rejectAfterApprove true become "15", "2" and "true". The acting employee's id
     * comes from the session.
     */
    public void acceptOrRejectExcuse(long requestId, long statusId, boolean rejectAfterApprove, String notes, final AcceptRejectExcuseListener acceptRejectExcuseListener) {
        Map acceptExcuseMap = new HashMap<>();
        acceptExcuseMap.put("employeeId", "" + sessionManager.getEmployId());
        acceptExcuseMap.put("requestId", "" + requestId);
        acceptExcuseMap.put("statusId", "" + statusId);
        // rejectAfterApprove is sent under the key SecondUpdate.
        acceptExcuseMap.put("SecondUpdate", "" + rejectAfterApprove);
        acceptExcuseMap.put("notes", notes);

        apiInterface.acceptOrRejectExcuse(acceptExcuseMap).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                if (response.isSuccessful()) {

                    if (response.body().getSuccess().equals("true")) {
                        // On a "true" flag the whole GeneralResponse is passed on; otherwise the
                        // listener gets the server's message in the app language.
                        acceptRejectExcuseListener.onResponse(response.body());
                    } else {
                        if (LocalHelper.getLanguage(context).equals("en"))
                            acceptRejectExcuseListener.onError(response.body().getEnglishMessage());
                        else
                            acceptRejectExcuseListener.onError(response.body().getArabicMessage());

                    }
                } else {
                    acceptRejectExcuseListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                acceptRejectExcuseListener.onError(context.getResources().getString(R.string.null_data));

            }
        });
    }

    public void deleteExcuse(long excuseId, final DeleteExcuseListener deleteExcuseListener) {
        Map deleteMap = new HashMap<>();
        // The key is spelled ExcuseReqestId and must match the server's field name exactly, so the
        // spelling has to stay as written.
        deleteMap.put("ExcuseReqestId", "" + excuseId);
        apiInterface.deleteExcuse(deleteMap).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body().getSuccess().equals("true")) {
                        if (LocalHelper.getLanguage(context).equals("en"))
                            deleteExcuseListener.onResponse(response.body().getEnglishMessage());
                        else
                            deleteExcuseListener.onResponse(response.body().getArabicMessage());
                    } else {
                        // This listener reports errors through setError rather than onError.
                        if (LocalHelper.getLanguage(context).equals("en"))
                            deleteExcuseListener.setError(response.body().getEnglishMessage());
                        else
                            deleteExcuseListener.setError(response.body().getArabicMessage());

                    }
                } else {
                    deleteExcuseListener.setError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                deleteExcuseListener.setError(context.getResources().getString(R.string.null_data));

                // The failure is logged under the tag acceptOrRejectFail after the listener has
                // been told.
                Log.e("acceptOrRejectFail", String.valueOf(t.getMessage()));

            }
        });
    }
}
