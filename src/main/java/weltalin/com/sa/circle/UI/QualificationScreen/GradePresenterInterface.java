/*
 * Contract for requesting the full grade list.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

public interface GradePresenterInterface {
    void getAllGrades();
}
