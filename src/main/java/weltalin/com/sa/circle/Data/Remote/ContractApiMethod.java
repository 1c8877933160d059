/*
 * Fetches the logged-in employee's contract from the server saved in the session and reports it
 * through a ContractListener. getEmployeeContract posts the employee id. In the asynchronous
 * callback, it passes the whole response to onResponse when the success field is "Yes". Unlike the
 * other lookups, a reply with any other success value does not show the server's message. That
 * case, an HTTP error and a network failure all yield the null_data resource.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.ContractListener;
import weltalin.com.sa.circle.Data.Network.Model.Conracts.EmployeeContractResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class ContractApiMethod {
    private Context context;
    private ApiInterface apiInterface;
    private ApiClient apiClient;
    private SessionManager sessionManager;

    public ContractApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        if (sessionManager.getServerLink()!=null&& !sessionManager.getServerLink().equals(""))
            apiInterface = ApiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);

    }

    public void getEmployeeContract(final ContractListener contractListener) {
        Map data=new HashMap();
        // The id becomes text by string concatenation and is sent under EmployeeId; for example,
        // 15 is sent as "15".
        data.put("EmployeeId",sessionManager.getEmployId()+"");
        apiInterface.GetEmployeeContract(data).enqueue(new Callback<EmployeeContractResponse>() {
            @Override
            public void onResponse(Call<EmployeeContractResponse> call, Response<EmployeeContractResponse> response) {
                if (response.isSuccessful())
                {
                   if (response.body().getSuccess().equals("Yes"))
                   {
                      contractListener.onResponse(response.body());
                   }else
                   {
                       // The server's own message is ignored here, so callers get the same text
                       // whatever the reason for the failure.
                       contractListener.onError(context.getResources().getString(R.string.null_data));

                   }
                }else
                {
                    contractListener.onError(context.getResources().getString(R.string.null_data));

                }
            }

            @Override
            public void onFailure(Call<EmployeeContractResponse> call, Throwable t) {
                contractListener.onError(context.getResources().getString(R.string.null_data));

            }
        });
    }
}
