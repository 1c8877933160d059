/*
 * Callbacks the attendance view implements to receive a loaded response or an error message.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

import weltalin.com.sa.circle.Data.Network.Model.Attendance.AttendaceResponse;

public interface AttendanceInterface {

    void setEmployeeAttendanceList(AttendaceResponse attendaceResponse);

    void setErrorMessage(String message);
}
