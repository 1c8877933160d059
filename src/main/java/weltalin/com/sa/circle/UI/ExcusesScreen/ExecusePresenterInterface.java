/*
 * Lets a screen ask its presenter to load excuse requests for an integer state.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

public interface ExecusePresenterInterface {
    void getEmployeeExecuses(int state);
}
