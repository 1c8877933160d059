/*
 * Sends a from/to date range to the employee attendance API helper and passes the reply on to the
 * AttendanceInterface it was given. A response goes to setEmployeeAttendanceList and a failure's
 * message goes to setErrorMessage, whenever the helper calls back.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.AttendanceListener;
import weltalin.com.sa.circle.Data.Network.Model.Attendance.AttendaceResponse;
import weltalin.com.sa.circle.Data.Remote.EmloyeeAttendanceApiMethod;

public class AttendancePresenter implements AttendancePresenterInterface{

    private Context context;
    private AttendanceInterface attendanceInterface;
    private EmloyeeAttendanceApiMethod emloyeeAttendanceApiMethod;

    public AttendancePresenter(Context context, AttendanceInterface attendanceInterface) {
        this.context = context;
        this.attendanceInterface = attendanceInterface;
        // One API helper per presenter, built with the same context, reused for every request.
        emloyeeAttendanceApiMethod = new EmloyeeAttendanceApiMethod(context);
    }

    @Override
    public void getEmployeeAttendance(String formDate, String toDate) {
        // Returns at once; the matching interface method runs only when the helper invokes one of
        // these callbacks.
        emloyeeAttendanceApiMethod.getEmployeeAttendance(formDate, toDate, new AttendanceListener() {
            @Override
            public void onResponse(AttendaceResponse attendaceResponse) {
                attendanceInterface.setEmployeeAttendanceList(attendaceResponse);
            }

            @Override
            public void onError(String message) {
                attendanceInterface.setErrorMessage(message);
            }
        });
    }
}
