/*
 * Shows a dialog for adding or editing an employee hobby with a name and a grade, and saves it
 * through HobbyDialogPresenter. addHobby builds the dialog and starts a grade fetch through
 * GradePresenter; setGradeList later fills the spinner, preselects the stored grade when editing,
 * and records the chosen grade in hobbyDegreeId and hobbyDegree. The save button checks the
 * network, the name and the grade before calling the presenter, then swaps itself for a progress
 * bar until a success or error callback dismisses the dialog or restores the button. deleteHobby
 * reuses the same presenter call with the deleted flag set.
 */
package weltalin.com.sa.circle.UI.QualificationScreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fourhcode.forhutils.FUtilsValidation;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.EmployeeExtraInformation.HobbyList;
import weltalin.com.sa.circle.Data.Network.Model.Grade.AllGrade;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_hobbyActionType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;

public class AddHobbyDialog implements AddHobbyView,GradeInterface{

    /**
     * The last requested action, compared with EN_hobbyActionType values. addHobby sets it and the
     * save click sets it again; setGradeList and the success callback read it.
     */
    private int Flag_Action_type=0;
    private Dialog addHobbyDialog;
    private Context context;
    private AppResources appResources;
    private SessionManager sessionManager;
    private Spinner gradeSpinner;
    private ProgressBar progressBar;
    private HobbyDialogPresenter hobbyDialogPresenter;
    private GradePresenter gradePresenter;
    private AppCompatButton saveBtn;
    private AppCompatEditText hobbyName;
    /**
     * The grade name in the current language, copied into the degree of the saved hobby.
     */
    private String hobbyDegree;
    private long gradeId;
    /**
     * Grade id taken from the spinner selection. It starts at -1, only onItemSelected changes it,
     * and a value of -1 blocks the save.
     */
    long hobbyDegreeId=-1;
    /**
     * The hobby being edited. addHobby replaces it with its argument, and setGradeList uses it to
     * preselect that hobby's grade.
     */
    private HobbyList hobby=new HobbyList();

    public AddHobbyDialog(Context context)
    {
        this.context=context;
        sessionManager=new SessionManager(context);
        hobbyDialogPresenter=new HobbyDialogPresenter(context,this);
        gradePresenter=new GradePresenter(context,this);
        appResources=new AppResources(context);
    }
    public void addHobby(final int actinType,final long hobbyId,final HobbyList hobbyList)
    {
        Flag_Action_type=actinType;
        hobby=hobbyList;
        // The grade fetch starts first. Its result arrives in setGradeList, which fills the
        // spinner that is looked up further down in this method.
        gradePresenter.getAllGrades();

        addHobbyDialog = new Dialog(context);
        addHobbyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addHobbyDialog.setContentView(R.layout.dialog_add_hobby);
        // Copies the window's current attributes so that only the size and gravity change: the
        // dialog wraps its content and sits centred.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(addHobbyDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        addHobbyDialog.getWindow().setAttributes(lp);
        addHobbyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayoutCompat container=addHobbyDialog.findViewById(R.id.container);;
        // Arabic switches the container to right-to-left; every other language uses left-to-right.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            container.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            container.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }
        saveBtn= addHobbyDialog.findViewById(R.id.BT_login);
        hobbyName= addHobbyDialog.findViewById(R.id.ET_hobbyName);
        gradeSpinner = addHobbyDialog.findViewById(R.id.SP_grade);
        progressBar=addHobbyDialog.findViewById(R.id.PB_loadingPort);


        if (actinType==EN_hobbyActionType.Add.getValue())
        {
            saveBtn.setText(context.getResources().getString(R.string.add));
        }else
        {
            saveBtn.setText(context.getResources().getString(R.string.edit));
            // Edit mode prefills only the name here. The grade is preselected once the grade list
            // arrives.
            hobbyName.setText(hobbyList.getName());


        }

        // Click flow: when offline, it opens ErrorActivity with the NoNet flag. When online, it
        // builds a HobbyList from the fields and saves only when the name is not empty and a grade
        // has been chosen.
        saveBtn.setOnClickListener(view -> {
            if (appResources.isConnectedNetwork())
            {
                if (actinType==EN_hobbyActionType.Add.getValue())
                {
                    // A null ID marks a new record, while the edit branch sends hobbyId. Both
                    // branches call the same addHobby presenter method.
                    HobbyList hobby=new HobbyList();
                    hobby.setID(null);
                    hobby.setEmployeeId(sessionManager.getEmployId());
                    hobby.setName(hobbyName.getText().toString());
                    hobby.setDegree(hobbyDegree);
                    hobby.setActive(true);
                    hobby.setDeleted(false);
                    hobby.setGradeId(hobbyDegreeId);
                    // The name must be non-empty before the grade check is even reached.
                    if (!FUtilsValidation.isEmpty(hobbyName,context.getResources().getString(R.string.hobby_name_hint)))
                    {
                       if (hobbyDegreeId!=-1){

                           hobbyDialogPresenter.addHobby(hobby);
                           Flag_Action_type=EN_hobbyActionType.Add.getValue();
                           // Hiding the button while the request runs stops a second submit. The
                           // error callback shows it again.
                           saveBtn.setVisibility(View.GONE);
                           progressBar.setVisibility(View.VISIBLE);
                       }

                    }

                }else
                {
                    HobbyList hobby=new HobbyList();
                    hobby.setID(hobbyId);
                    hobby.setEmployeeId(sessionManager.getEmployId());
                    hobby.setName(hobbyName.getText().toString());
                    hobby.setDegree(hobbyDegree);
                    hobby.setActive(true);
                    hobby.setGradeId(hobbyDegreeId);
                    hobby.setDeleted(false);
                    if (!FUtilsValidation.isEmpty(hobbyName,context.getResources().getString(R.string.hobby_name_hint)))
                    {
                        if (hobbyDegreeId!=-1){

                            hobbyDialogPresenter.addHobby(hobby);
                            Flag_Action_type=EN_hobbyActionType.Edit.getValue();
                            saveBtn.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }

                    }

                }
                // This check runs after either branch, so a missing grade shows its warning even
                // when the name check also failed.
                if (hobbyDegreeId==-1){

                    FancyToast.makeText(context, context.getResources().getString(R.string.hobby_grade_hint),
                            FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();

                }
            }else {
                Intent intent=new Intent(context, ErrorActivity.class);
                intent.putExtra("flagCheck",EN_Error.NoNet.getValue());
                context.startActivity(intent);
            }
        });

        // Touch feedback only: the colour changes on press and resets on release or cancel.
        // Returning false lets the click listener still fire.
        saveBtn.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundColor(context.getResources().getColor(R.color.lightGreen));
                    break;
                case MotionEvent.ACTION_UP:
                    view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    break;
                // reset drawable
                case MotionEvent.ACTION_CANCEL: {
                    view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));

                }
            }
            return false;
        });



        addHobbyDialog.show();


    }
    /**
     * The null check covers calls that come from deleteHobby, where no dialog has been built. The
     * method ends by casting the context to EducationActivity and calling its onResume, so the
     * context must be that activity.
     */
    @Override
    public void setAddHobbySuccessResponse(String msg) {
        if (addHobbyDialog!=null)
            addHobbyDialog.dismiss();
        // Both branches show the same success toast with the server message.
        if (Flag_Action_type==EN_hobbyActionType.Add.getValue())
        {
            FancyToast.makeText(context,msg,
                    FancyToast.LENGTH_SHORT,FancyToast.SUCCESS,false).show();
        }else
        {
            FancyToast.makeText(context,msg,
                    FancyToast.LENGTH_SHORT,FancyToast.SUCCESS,false).show();
        }
      ((EducationActivity)context).onResume();
    }

    @Override
    public void setAddHobbyErrorResponse(String errorMsg) {

        FancyToast.makeText(context,errorMsg,
                FancyToast.LENGTH_SHORT,FancyToast.ERROR,false).show();
        // These null checks cover the delete path, where the views are never looked up.
        if (progressBar!=null)
            progressBar.setVisibility(View.GONE);
        if (saveBtn!=null)
            saveBtn.setVisibility(View.VISIBLE);

    }
    /**
     * Deletion is a save of a copy of the hobby with deleted set to true, sent through the same
     * presenter call, so its result arrives in the callbacks above.
     */
    public void deleteHobby(HobbyList hobby)
    {
        HobbyList hobby1=new HobbyList();
        hobby1.setID(hobby.getID());
        hobby1.setEmployeeId(sessionManager.getEmployId());
        hobby1.setName(hobby.getName());
        hobby1.setDegree(hobby.getDegree());
        hobby1.setActive(true);
        hobby1.setDeleted(true);
        hobby1.setGradeId(hobby.getGradeId());
        hobbyDialogPresenter.addHobby(hobby1);
    }

    /**
     * Errors from the grade fetch are dropped, so the spinner stays empty and the save stays
     * blocked unless a grade was chosen earlier.
     */
    @Override
    public void setErrorMessage(String msg) {
    }

    @Override
    public void setGradeList(final List<AllGrade> gradeList) {
        // A null or empty list leaves the spinner with no adapter and no listener, so
        // hobbyDegreeId cannot change from this list.
        if ((gradeList!=null)&&!(gradeList.isEmpty()))
        {
            GradeSpinnerAdapter adapter=new GradeSpinnerAdapter(context,R.layout.custom_spinner,gradeList);
            gradeSpinner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (Flag_Action_type==EN_hobbyActionType.Edit.getValue())
            {
                for (int i=0;i<gradeList.size();i++)
                {

                              // Matches by grade id, or by the stored degree text against the
                              // English name. The loop does not stop early, so the last match
                              // wins. A null gradeId skips every row, even when the degree text
                              // would match.
                              if (hobby.getGradeId()!=null && (hobby.getGradeId().equals(gradeList.get(i).getId())
                                ||hobby.getDegree().equals(gradeList.get(i).getEnglishName())))
                                    gradeSpinner.setSelection(i);

                }

            }

            // Setting an adapter makes the spinner report its initial selection, so onItemSelected
            // normally fills hobbyDegreeId with position 0 or the preselected index before any
            // click.
            gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                  // Example: choosing position 2 stores gradeList.get(2)'s id, plus its Arabic
                  // name when the language is "ar" and its English name otherwise.
                  hobbyDegreeId=  gradeList.get(i).getId();
                    if (LocalHelper.getLanguage(context).equals("ar")) {
                        hobbyDegree=gradeList.get(i).getArabicName();
                    }else {
                        hobbyDegree=gradeList.get(i).getEnglishName();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }

    }
}
