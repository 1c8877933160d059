/*
 * Requests the department employee list for the signed-in employee, filtered by a request type
 * from the caller, and passes the outcome to an EmployeeDepartListener. The Retrofit service is
 * built once in the constructor from the server link stored in the session. Any outcome other than
 * an HTTP-successful reply whose flag is exactly "Yes" is reported with the generic null_data
 * string. The server's own message is never shown.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.EmployeeDepartListener;
import weltalin.com.sa.circle.Data.Network.Model.Department.EmployeeDepartmentResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class EmployeDepartmentApiMethod {
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private Context context;
    private SessionManager sessionManager;

    public EmployeDepartmentApiMethod(Context context)
    {
        this.context=context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // The service is created only when a non-empty link is stored at construction time, so the
        // link must be saved before this object is made.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals(""))
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);

    }

    public void getDepartmentEmployee(int requestType, final EmployeeDepartListener employeeDepartListener)
    {
        Map departmentMap = new HashMap();
        departmentMap.put("EmployeeId", "" + sessionManager.getEmployId());
        // requestType is sent as decimal text, so 2 becomes "2"; no range check is made here.
        departmentMap.put("requestType",""+ requestType);
        apiInterface.getDepartmentEmployee(departmentMap).enqueue(new Callback<EmployeeDepartmentResponse>() {
            @Override
            public void onResponse(Call<EmployeeDepartmentResponse> call, Response<EmployeeDepartmentResponse> response) {
                if (response.isSuccessful()) {
                    // A negative flag is reported with the same generic text as an HTTP error, so
                    // the listener cannot tell the two apart.
                    if (response.body().getSuccess().equals("Yes")) {

                        employeeDepartListener.onResponse(response.body());
                    } else {
                        employeeDepartListener.onError(context.getResources().getString(R.string.null_data));
                    }
                } else {
                    employeeDepartListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<EmployeeDepartmentResponse> call, Throwable t) {
                employeeDepartListener.onError(context.getResources().getString(R.string.null_data));
            }
        });
    }

}
