/*
 * Contract for a presenter that starts loading leaves and leave types for one employee id.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

public interface LeavesAndTypesPresenterinterface {

    void getLeavesAndTypes(long employeeId);
}
