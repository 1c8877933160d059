/*
 * Callback contract through which hobby save requests report success or failure messages.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

public interface AddHobbyView {
    void setAddHobbySuccessResponse(String msg);
    void setAddHobbyErrorResponse(String errorMsg);
}
