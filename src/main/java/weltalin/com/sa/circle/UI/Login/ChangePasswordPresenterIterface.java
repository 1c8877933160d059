/*
 * Contract for requesting a password change from the old and new passwords.
 */
package weltalin.com.sa.circle.UI.Login;

public interface ChangePasswordPresenterIterface {
    void changePassword(String oldPass , String newPass);
}
