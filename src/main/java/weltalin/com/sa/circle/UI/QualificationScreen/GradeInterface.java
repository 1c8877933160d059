/*
 * Receives the grade list or an error message from GradePresenter.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Grade.AllGrade;

public interface GradeInterface {
    void setGradeList(List<AllGrade> allGradeList);

    void setErrorMessage(String errorMessage);
}
