/*
 * Callback that hands an AttendaceResponse object to onResponse, or a String message to onError.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Attendance.AttendaceResponse;

public interface AttendanceListener {
    public void onResponse(AttendaceResponse attendaceResponse);

    public void onError(String message);
}
