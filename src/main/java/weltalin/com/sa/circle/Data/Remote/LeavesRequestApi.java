/*
 * Handles leave requests already on the server: listing them, approving or rejecting one, and
 * deleting one. Each is an asynchronous Retrofit call whose result goes to its own listener. The
 * constructor builds the ApiInterface from the stored server link, which must therefore be saved
 * before any method runs. Listing and approving take the employee id from SessionManager rather
 * than from a parameter. The three calls read success differently: listing expects "Yes", while
 * approval and deletion expect "true".
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.AcceptOrRejectVacationListener;
import weltalin.com.sa.circle.Data.Network.Listeners.DeleteVacationListener;
import weltalin.com.sa.circle.Data.Network.Listeners.LeaveListener;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequestResponse;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class LeavesRequestApi {

    private Context context;
    private SessionManager sessionManager;
    private ApiClient apiClient;
    private ApiInterface apiInterface;

    public LeavesRequestApi(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // With a null or empty link apiInterface stays null.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals("")) {
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }
    }

    public void getLeavesRequest(int type, final LeaveListener listener) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("EmployeeId", "" + sessionManager.getEmployId());
        // type is sent unchanged as the returnType form value, so 2 becomes "2"; this method gives
        // it no meaning of its own.
        stringMap.put("returnType", "" + type);
        Call<LeavesRequestResponse> leavesRequestResponseCall = apiInterface.getLeavesRequest(stringMap);
        // call.request() builds the outgoing request without sending it, so it can be logged
        // before enqueue.
        Log.e("getLeavesRequest", leavesRequestResponseCall.request().toString());
        leavesRequestResponseCall.enqueue(new Callback<LeavesRequestResponse>() {
                                              @Override
                                              public void onResponse(Call<LeavesRequestResponse> call, Response<LeavesRequestResponse> response) {
                                                  if (response.isSuccessful()) {
                                                      Log.e("getLeavesRequest", "" + response.raw().request().toString());
                                                      // Listing treats only "Yes" as success, so a body
                                                      // reporting "true" here goes to onError.
                                                      if (response.body().getSuccess().equals("Yes")) {
                                                          listener.onResponse(response.body());
                                                      } else {
                                                          // A non-"Yes" result and a network failure both
                                                          // report the localized null_data text, as does a
                                                          // non-2xx status.
                                                          listener.onError(context.getResources().getString(R.string.null_data));
                                                      }
                                                  } else {
                                                      listener.onError(context.getResources().getString(R.string.null_data));
                                                  }
                                              }

                                              @Override
                                              public void onFailure(Call<LeavesRequestResponse> call, Throwable t) {
                                                  listener.onError(context.getResources().getString(R.string.null_data));
                                                  Log.e("getLeavesRequestFail", String.valueOf(t.getMessage()));
                                              }
                                          }
        );
    }


    /**
     * Sends a decision on one leave request, made by the session's employee. statusId carries the
     * chosen status, and rejectAfterApprove is sent under SecondUpdate as "true" or "false".
     */
    public void acceptOrRejectVacation(long requestId, long statusId, boolean rejectAfterApprove, String notes, final AcceptOrRejectVacationListener acceptOrRejectVacationListener) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("employeeId", "" + sessionManager.getEmployId());
        stringMap.put("requestId", "" + requestId);
        stringMap.put("statusId", "" + statusId);
        stringMap.put("SecondUpdate", "" + rejectAfterApprove);
        stringMap.put("notes", notes);

        Call<GeneralResponse> generalResponseCall = apiInterface.acceptOrRejectVacation(stringMap);
        generalResponseCall.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    // On "true" the listener gets the whole body. On any other value it gets the
                    // server's message, in English for language "en" and in Arabic otherwise. A
                    // non-2xx status or a network failure gives null_data.
                    if (response.body().getSuccess().equals("true")) {
                        acceptOrRejectVacationListener.onResponse(response.body());
                    } else {
                        if (LocalHelper.getLanguage(context).equals("en")) {
                            acceptOrRejectVacationListener.onError(response.body().getEnglishMessage());
                        } else {
                            acceptOrRejectVacationListener.onError(response.body().getArabicMessage());
                        }
                    }
                } else {
                    acceptOrRejectVacationListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                acceptOrRejectVacationListener.onError(context.getResources().getString(R.string.null_data));
            }
        });

    }

    /**
     * Deletes one leave request by id. Unlike the other calls, both the success and the error
     * branch hand the listener the server's own localized message. Only a non-2xx status or a
     * network failure falls back to null_data.
     */
    public void deleteVacation(long requestId,final DeleteVacationListener deleteVacationListener) {

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("leaveReqestId", "" + requestId);
        Call<GeneralResponse> generalResponseCall = apiInterface.deleteVacation(stringMap);
        generalResponseCall.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess().equals("true")) {
                        if (LocalHelper.getLanguage(context).equals("en")) {
                            deleteVacationListener.onResponse(response.body().getEnglishMessage());
                        } else {
                            deleteVacationListener.onResponse(response.body().getArabicMessage());
                        }
                    } else {
                        if (LocalHelper.getLanguage(context).equals("en")) {
                            deleteVacationListener.setError(response.body().getEnglishMessage());
                        } else {
                            deleteVacationListener.setError(response.body().getArabicMessage());
                        }
                    }
                } else {
                    deleteVacationListener.setError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                deleteVacationListener.setError(context.getResources().getString(R.string.null_data));
            }
        });
    }
}
