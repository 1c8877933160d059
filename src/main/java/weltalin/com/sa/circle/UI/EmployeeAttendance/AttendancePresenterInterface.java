/*
 * Request side of the attendance presenter: load records between two dates.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

public interface AttendancePresenterInterface {

    void getEmployeeAttendance(String fromDate, String toDate);
}
