/*
 * Contract for a presenter that starts loading leave requests of a given type.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

public interface LeaveRequestPresenterInterface {

    void getLeaveRequests(int type);
}
