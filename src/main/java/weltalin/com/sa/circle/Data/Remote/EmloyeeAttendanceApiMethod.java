/*
 * Requests the signed-in employee's attendance between two dates and reports the result to an
 * AttendanceListener. A Retrofit service is built once in the constructor from the session's
 * server link, and the request is queued asynchronously. Each failure path reports the same
 * null_data string: a negative flag, an HTTP error or a transport failure. The listener cannot
 * tell these apart.
 */
package weltalin.com.sa.circle.Data.Remote;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weltalin.com.sa.circle.Data.Network.Listeners.AttendanceListener;
import weltalin.com.sa.circle.Data.Network.Model.Attendance.AttendaceResponse;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Data.Retrofit.ApiClient;
import weltalin.com.sa.circle.Data.Retrofit.ApiInterface;
import weltalin.com.sa.circle.R;

public class EmloyeeAttendanceApiMethod {
    private Context context;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private SessionManager sessionManager;

    public EmloyeeAttendanceApiMethod(Context context) {
        this.context = context;
        apiClient = new ApiClient();
        sessionManager = new SessionManager(context);
        // The service exists only if a non-empty server link was stored when this object was
        // created; the link is not re-read afterwards.
        if (sessionManager.getServerLink() != null && !sessionManager.getServerLink().equals(""))
            apiInterface = apiClient.getClientUrl(sessionManager.getServerLink()).create(ApiInterface.class);
    }

    public void getEmployeeAttendance(String fromDate, String toDate, final AttendanceListener attendanceListener) {

        Map attendanceMap = new HashMap();
        attendanceMap.put("EmployeeId", "" + sessionManager.getEmployId());
        // Both dates are passed through unchanged. Nothing here checks or converts their format,
        // so callers must supply what the server accepts.
        attendanceMap.put("fromDate", fromDate);
        attendanceMap.put("toDate", toDate);

        apiInterface.getAttendance(attendanceMap).enqueue(new Callback<AttendaceResponse>() {
            @Override
            public void onResponse(Call<AttendaceResponse> call, Response<AttendaceResponse> response) {
                // Logs the full request line at error level on every HTTP reply, before the status
                // is checked.
                Log.e("AttendaceResponse", response.raw().request().toString());
                if (response.isSuccessful()) {
                    // This endpoint signals success with the string "true", not the "Yes" used by
                    // the document and department calls.
                    if (response.body().getSuccess().equals("true")) {
                        attendanceListener.onResponse(response.body());
                    } else {
                        attendanceListener.onError(context.getResources().getString(R.string.null_data));
                    }

                } else {
                    attendanceListener.onError(context.getResources().getString(R.string.null_data));
                }
            }

            @Override
            public void onFailure(Call<AttendaceResponse> call, Throwable t) {
                attendanceListener.onError(context.getResources().getString(R.string.null_data));


            }
        });


    }
}
