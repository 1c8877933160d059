/*
 * Asks the server which workflow actions the signed-in employee may take on a given request, and
 * passes the parsed UserActions or a null_data error text to the listener. The Retrofit service is
 * built once in the constructor from the stored server link, so a link must be saved before the
 * instance is created.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.UserActionsListener;
import weltalin.com.sa.circle.Data.Network.Model.WorkFlow.UserActions;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class UserActionsApiMethod {
    private ApiClient apiClient;
    private Context context;
    private ApiInterface apiInterface;
    private SessionManager sessionManager;

    public UserActionsApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager=new SessionManager(context);
        if (sessionManager.getServerLink()!=null&&!sessionManager.getServerLink().equals("")){
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
        }
    }

    /**
     * All three values are sent as strings in the request body map, serialized by the client's
     * converter. For example, requestId 1005 and requestType 2 become "1005" and "2", and the
     * employee id is taken from the session.
     */
    public void getUserActions(long requestId,int requestType, final UserActionsListener userActionsListener) {
        Map<String,String> map = new HashMap<>();
        map.put("employeeId",sessionManager.getEmployId()+"");
        map.put("requestId",requestId+"");
        map.put("requestType",requestType+"");

        Call<UserActions> call = apiInterface.CheckActions(map);
        call.enqueue(new Callback<UserActions>() {
            @Override
            public void onResponse(Call<UserActions> call, Response<UserActions> response) {
                // Any 2xx response is handed over as is, with no success-flag check. Judging
                // whether actions are allowed is left to the listener.
                if (response.isSuccessful()){
                    userActionsListener.setUserActions(response.body());
                } else {
                    userActionsListener.setErrorMessage(context.getResources().getString(R.string.null_data));
                }
            }

            // A non-2xx status and a transport failure produce the same message, so the listener
            // cannot tell them apart.
            @Override
            public void onFailure(Call<UserActions> call, Throwable t) {
                userActionsListener.setErrorMessage(context.getResources().getString(R.string.null_data));
            }
        });
    }
}
