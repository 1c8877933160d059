/*
 * Single operation that a view calls to start loading excuse types.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

public interface ExcuseTypesPresenterInterface {
    void getExcuseTypes();
}
