/*
 * Fetches all grades through EmployeeExtraInformaionsApiMethod and hands them to a GradeInterface.
 * It first puts a placeholder entry at the top for use as an unselected choice.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.Data.Network.Listeners.GradeListener;
import weltalin.com.sa.circle.Data.Network.Model.Grade.AllGrade;
import weltalin.com.sa.circle.Data.Network.Model.Grade.AllgradeResponse;
import weltalin.com.sa.circle.Data.Remote.EmployeeExtraInformaionsApiMethod;

public class GradePresenter implements GradePresenterInterface{
    private EmployeeExtraInformaionsApiMethod employeeExtraInformaionsApiMethod;
    private Context context;
    private GradeInterface gradeInterface;
    private List<AllGrade> allGradeList = new ArrayList<>();

    public GradePresenter(Context context, GradeInterface gradeInterface) {
        this.context = context;
        this.gradeInterface = gradeInterface;
         employeeExtraInformaionsApiMethod = new EmployeeExtraInformaionsApiMethod(context);
    }

    @Override
    public void getAllGrades() {

        employeeExtraInformaionsApiMethod.getAllGrades(new GradeListener() {
            @Override
            public void onResponse(AllgradeResponse allgradeResponse) {
                // The response's own list is kept and modified in place rather than copied.
                allGradeList = allgradeResponse.getAllGrade();
                // The placeholder has id -1 and a name in both languages, and it is inserted at
                // index 0. For example, 3 grades from the server become 4 entries, with the real
                // grades at positions 1 to 3.
                AllGrade allGrade = new AllGrade();
                allGrade.setId(-1L);
                allGrade.setArabicName("اختر الدرجه");
                allGrade.setEnglishName("Select Degree");
                allGradeList.add(0,allGrade);
                gradeInterface.setGradeList(allGradeList);
            }

            @Override
            public void onError(String msg) {
              gradeInterface.setErrorMessage(msg);
            }
        });
    }
}
