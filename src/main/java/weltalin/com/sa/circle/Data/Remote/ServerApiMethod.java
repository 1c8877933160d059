/*
 * Checks whether a given server address answers the connection probe before the app relies on it,
 * and reports either the parsed reply or a localized error through ServerListener. Each call
 * builds its own client for the link it is given, so an address can be tested before it is stored
 * anywhere. Retrofit on Android delivers the callbacks on the main thread, so listeners can update
 * the UI directly.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.ServerListener;
import weltalin.com.sa.circle.Data.Network.Model.Main.CheckConnection;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class ServerApiMethod {

    private ApiClient apiClient;
    private Context context;
            
    

    public ServerApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
    }


    /**
     * Asynchronous. The listener gets exactly one outcome per call. It gets onSuccess only when
     * the status is 2xx and the success field is exactly "Yes". Every other path, including
     * network failure, yields the error_link string.
     */
    public void checkConnection(String serverLink, final ServerListener serverListener){
        ApiInterface apiInterface = ApiClient.getClientUrl(serverLink).create(ApiInterface.class);
        Call<CheckConnection> call = apiInterface.checkConnection();
        call.enqueue(new Callback<CheckConnection>() {
            @Override
            public void onResponse(Call<CheckConnection> call, Response<CheckConnection> response) {
                Log.e("ApiCheck**", response.raw().toString());
                if (response.isSuccessful()){

                    Log.e("CheckConnection**", response.raw().request().toString());
                    // The comparison is case-sensitive, so a body whose success is "yes" or "YES"
                    // is treated as a bad link.
                    if (response.body().getSuccess().equals("Yes")){
                        serverListener.onSuccess(response.body());
                    }else{
                        serverListener.onError(context.getResources().getString(R.string.error_link));
                    }
                }else{
                    serverListener.onError(context.getResources().getString(R.string.error_link));
                }
            }

            @Override
            public void onFailure(Call<CheckConnection> call, Throwable t) {
                Log.e("CheckConnectionFailure", String.valueOf(t.getMessage()));
                serverListener.onError(context.getResources().getString(R.string.error_link));
            }
        });

    }

}
