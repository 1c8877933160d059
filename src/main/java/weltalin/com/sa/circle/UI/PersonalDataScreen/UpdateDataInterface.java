/*
 * Callbacks through which the update presenter reports success or failure to the screen.
 */
package weltalin.com.sa.circle.UI.PersonalDataScreen;

public interface UpdateDataInterface {
    void setSuccessMessage(String message);

    void seterrorMessage(String message);

    void pdfFile(String filePathURL);
}
