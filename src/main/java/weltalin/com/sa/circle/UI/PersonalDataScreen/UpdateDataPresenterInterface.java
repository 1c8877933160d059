/*
 * Declares the one call the personal-data screen uses to submit its edits.
 */
package weltalin.com.sa.circle.UI.PersonalDataScreen;

public interface UpdateDataPresenterInterface {


    void updateEmployeeData(String arabicName, String englishName, String email, String imagePath);



}
