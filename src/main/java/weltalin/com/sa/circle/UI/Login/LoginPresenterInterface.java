/*
 * Contract for starting a login with a user name and password.
 */
package weltalin.com.sa.circle.UI.Login;

public interface LoginPresenterInterface {

    void login(String userName , String password);


}
