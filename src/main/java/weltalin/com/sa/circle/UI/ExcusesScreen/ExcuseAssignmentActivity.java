/*
 * Shows one employee's excuse request to a manager and lets them approve or refuse it. onCreate
 * builds a custom action bar, sets the layout direction from the saved language and binds the
 * views. getFromIntent then fills the screen from the ExcuseRequest extra, and setUserActions
 * decides which of the accept and reject buttons appear. A button tap opens a confirmation dialog;
 * when online, it hands the request id, status and notes to AcceptRejectExcusePresenter and locks
 * both buttons. The presenter reports back through acceptRejectMessage, which closes the screen,
 * or through setErrorMessage, which unlocks it for another try.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.mvvm.view.notification.WorkFlowActivity;
import weltalin.com.sa.circle.Enumeration.EN_User_Actions;

/**
 * Implements AcceptRejectExcuseInterface so the presenter, created with this activity as its
 * callback, can deliver success or error results here.
 */
public class ExcuseAssignmentActivity extends AppCompatActivity implements AcceptRejectExcuseInterface {
    private AppCompatTextView ExcuseType, startTime, endTime, excuseDate, employeeName, departmentName;
    private AppCompatButton acceptBT, rejectBT;
    private RelativeLayout backRL, actionRL;
    private AppCompatEditText notes;
    private AcceptRejectExcusePresenter acceptRejectExcusePresenter;
    private AppResources appResources;
    private SessionManager sessionManager;
    /**
     * -1 marks a request whose manager id is null; ifUserActionNotWorkFlow then shows both buttons
     * to any manager who reaches that branch.
     */
    private  long   directManagerId=-1;
    private LinearLayoutCompat containerRL;
    private long excuseRequestId;
    /**
     * Copied from the intent extra. When true, only the reject button is offered, and a refusal is
     * sent with this flag set.
     */
    private boolean rejectAfterApprove=false;
    private ProgressBar acceptPB, rejectPB;
    private  AppCompatImageView workFlowLL;
    /**
     * When true, setUserActions shows no buttons whatever userActionsStatus holds.
     */
    private boolean lastAction=false;
    /**
     * Compared against EN_User_Actions values in setUserActions; it stays 0 until getFromIntent
     * reads it from the request.
     */
    private  int userActionsStatus=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale change it makes is already in place when the
        // layout inflates.
        LocalHelper.setLocale(ExcuseAssignmentActivity.this, LocalHelper.getLanguage(ExcuseAssignmentActivity.this));
        setContentView(R.layout.activity_excuse_assignment);
        // Keeps the keyboard closed on entry even though the notes field is editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View view = null;
        ActionBar actionBar = getSupportActionBar();// Extract the ActionBar from our activity
        // Inflated with no parent and attached only when an action bar exists; the back view still
        // gets its listener either way.
        view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);// inflate (i.e. setup) the appearance of the ActionBar by associating our previously created xml file with it
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView titleTV = view.findViewById(R.id.TV_title);
        titleTV.setText(getResources().getString(R.string.excuse));
        if (actionBar != null) {
            actionBar.setCustomView(view, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);


        }


        // Must run before the direction block and getFromIntent below, which both use the views
        // these calls bind.
        setReferences();
        setActionBarBack();
        setOnClickListeners();
        // Any language other than "en" gets right-to-left, and the back control is rotated 180
        // degrees to point the other way.
        if (LocalHelper.getLanguage(ExcuseAssignmentActivity.this).equals("en")) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }

        appResources = new AppResources(ExcuseAssignmentActivity.this);
        sessionManager = new SessionManager(ExcuseAssignmentActivity.this);
        acceptRejectExcusePresenter = new AcceptRejectExcusePresenter(this, ExcuseAssignmentActivity.this);
        // Read once, after sessionManager is made, so returning from the workflow or error screen
        // keeps the notes typed so far.
        getFromIntent();

    }

    private void setReferences() {
        containerRL = findViewById(R.id.RL_container);
        ExcuseType = findViewById(R.id.TV_excuseType);
        startTime = findViewById(R.id.TV_from);
        endTime = findViewById(R.id.TV_to);
        notes = findViewById(R.id.TV_notes);
        acceptBT = findViewById(R.id.BT_accept);
        rejectBT = findViewById(R.id.BT_reject);
        excuseDate = findViewById(R.id.TV_date);
        acceptPB = findViewById(R.id.acceptPB);
        rejectPB = findViewById(R.id.rejectPB);
        workFlowLL = findViewById(R.id.IV_work_flow);
        actionRL = findViewById(R.id.RL_action);
        departmentName = findViewById(R.id.tv_department);
        employeeName = findViewById(R.id.TV_employeeName);
    }

    private void setOnClickListeners() {
        acceptBT.setOnClickListener(view -> {
            alertMessage(EN_statusType.Approved.getValue());
        });
        rejectBT.setOnClickListener(view -> {
            alertMessage(EN_statusType.Refused.getValue());
        });
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void getFromIntent() {
        // The same request object is later handed whole to WorkFlowActivity.
        ExcuseRequest excuseRequest = (ExcuseRequest) getIntent().getSerializableExtra("ExcuseRequest");
        rejectAfterApprove = getIntent().getBooleanExtra("rejectAfterApprove", false);
        Log.e("AfterApprove", "" + rejectAfterApprove);
        if (LocalHelper.getLanguage(ExcuseAssignmentActivity.this).equals("en")) {
            ExcuseType.setText(excuseRequest.getExcuseTypeEnglishName());
            employeeName.setText(excuseRequest.getEnglishName());
            departmentName.setText(excuseRequest.getDepartmentEnglishName());
        } else {
            ExcuseType.setText(excuseRequest.getExcuseTypeArabicName());
            employeeName.setText(excuseRequest.getArabicName());
            departmentName.setText(excuseRequest.getDepartmentArabicName());
        }
        // Hides accept early; setUserActions below sets the final button state and may change
        // this.
        if (rejectAfterApprove) setRejectAfterApprove();
        lastAction=excuseRequest.getLastAction();
        userActionsStatus=excuseRequest.getUserActions();


        // The manager id is a boxed value that may be null; null maps to the -1 marker.
        if (excuseRequest.getManagerId()!=null) {
            directManagerId=excuseRequest.getManagerId();
        }
        else{
            directManagerId=-1;
        }

                // Relies on lastAction, userActionsStatus and directManagerId having been assigned
                // just above.
                setUserActions(excuseRequest);


        startTime.setText(excuseRequest.getFromTime());
        endTime.setText(excuseRequest.getToTime());
        notes.setText(excuseRequest.getNotes());
        excuseDate.setText(excuseRequest.getExcuseDate());
        excuseRequestId = excuseRequest.getId();

        // CollectionUtils.isEmpty treats null as empty, so the workflow icon shows only when the
        // list has at least one entry.
        if (excuseRequest != null &&
                !CollectionUtils.isEmpty(excuseRequest.getWorkFlowLists())) {
            workFlowLL.setVisibility(View.VISIBLE);
        } else {
            workFlowLL.setVisibility(View.GONE);
        }

        // The "activity_name" extra tells WorkFlowActivity which screen opened it.
        workFlowLL.setOnClickListener(view -> {
            if (excuseRequest != null) {
                Intent intent = new Intent(this, WorkFlowActivity.class);
                intent.putExtra("activity_name", "excuse_assignment");
                intent.putExtra("work_flow", excuseRequest);
                startActivity(intent);
            }
        });
    }

    /**
     * Success callback: it shows a toast in the current language, unlocks both buttons, hides both
     * spinners and closes the screen.
     */
    @Override
    public void acceptRejectMessage(GeneralResponse generalResponse) {
        if (LocalHelper.getLanguage(ExcuseAssignmentActivity.this).equals("en")) {
            FancyToast.makeText(ExcuseAssignmentActivity.this, generalResponse.getEnglishMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        } else {
            FancyToast.makeText(ExcuseAssignmentActivity.this, generalResponse.getArabicMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        }
        acceptBT.setClickable(true);
        rejectBT.setClickable(true);
        acceptPB.setVisibility(View.INVISIBLE);
        rejectPB.setVisibility(View.INVISIBLE);
        // Static flag on ManagerExcuseAgendaActivity, set to 1 before this screen finishes.
        ManagerExcuseAgendaActivity.FLAG_REFRESH_AGENDA=1;
        finish();

    }

    /**
     * Failure callback: the screen stays open and both buttons become clickable again, so the
     * manager can retry.
     */
    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(ExcuseAssignmentActivity.this, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        acceptBT.setClickable(true);
        rejectBT.setClickable(true);
        acceptPB.setVisibility(View.INVISIBLE);
        rejectPB.setVisibility(View.INVISIBLE);

    }

/**
 * Leaves reject as the only choice by removing accept with GONE; it does not touch actionRL's
 * visibility.
 */
private  void setRejectAfterApprove(){
    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
    params.setMargins(100, 0, 100, 0);
    acceptBT.setVisibility(View.GONE);

}
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
/**
 * Buttons show only if the session is a manager-to-assign, the employer data marks a manager, and
 * the excuse is Pending or flagged rejectAfterApprove; every other case falls to setNoAction.
 * Inside that gate, the intent flag forces reject-only, lastAction hides everything, and
 * userActionsStatus picks accept-only, reject-only or both. Any other status value falls back to
 * the direct-manager check. Example: Pending, intent flag false, lastAction false and
 * userActionsStatus equal to Both gives both buttons.
 */
private  void setUserActions(ExcuseRequest excuseRequest){

    if (sessionManager.isManagerToAssign()) {
        if (sessionManager.getEmployerData().getManger() &&
                (excuseRequest.getExcuseStatusId().equals(EN_statusType.Pending.getValue())||excuseRequest.getRejectAfterApprove())) {
            if (rejectAfterApprove) setRejectAfterApprove();
            else {
                if (!lastAction) {
                    if (userActionsStatus==EN_User_Actions.Accept.getValue()){
                        setOnlyApprove();
                    }
                    else if (userActionsStatus==EN_User_Actions.Reject.getValue()) {
                        setRejectAfterApprove();
                    }
                    else if (userActionsStatus==EN_User_Actions.Both.getValue()){
                        setRejectAndApprove();
                    }
                    else{
                        ifUserActionNotWorkFlow();
                    }
                } else {

                    setNoAction();
                }

            }


        } else {
            setNoAction();
        }
    } else {
        setNoAction();
    }

}
    /**
     * Shows the action row and stretches accept to fill it with 100-pixel side margins, while
     * reject is removed with GONE.
     */
    private  void setOnlyApprove(){
        actionRL.setVisibility(View.VISIBLE);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        params.setMargins(100, 0, 100, 0);
        acceptBT.setLayoutParams(params);
        rejectBT.setVisibility(View.GONE);
    }
    private  void setRejectAndApprove(){
        actionRL.setVisibility(View.VISIBLE);
        rejectBT.setVisibility(View.VISIBLE);
        acceptBT.setVisibility(View.VISIBLE);

    }
    /**
     * Fallback when userActionsStatus matches no EN_User_Actions value. Example: with a manager id
     * of 42, employee 42 sees both buttons and employee 7 sees none, with the notes locked; a null
     * manager id (-1) shows both to anyone reaching here.
     */
    private  void ifUserActionNotWorkFlow(){

            if (sessionManager.getEmployId() == directManagerId||directManagerId==-1) {
                rejectBT.setVisibility(View.VISIBLE);
                acceptBT.setVisibility(View.VISIBLE);
                actionRL.setVisibility(View.VISIBLE);
            } else {
                actionRL.setVisibility(View.GONE);
                rejectBT.setVisibility(View.GONE);
                acceptBT.setVisibility(View.GONE);
                disableEditText(notes);

            }

    }


    /**
     * Removes the action row with GONE but only hides the buttons with INVISIBLE, and makes the
     * notes read-only.
     */
    private  void setNoAction(){
        disableEditText(notes);
        actionRL.setVisibility(View.GONE);
        rejectBT.setVisibility(View.INVISIBLE);
        acceptBT.setVisibility(View.INVISIBLE);
    }
    /**
     * Asks for confirmation before sending the decision, where type is an EN_statusType value.
     */
    private void alertMessage(long type) {
        AlertDialog.Builder Exitalert = new AlertDialog.Builder(ExcuseAssignmentActivity.this);
        // The dialog can only be closed through its OK or cancel buttons, not by back or an
        // outside tap.
        Exitalert.setCancelable(false);

        // Any type other than Approved gets the delete_assignment text.
        Exitalert.setMessage((type == EN_statusType.Approved.getValue()) ? getResources().getString(R.string.confirm_assignment) : getResources().getString(R.string.delete_assignment));
        Exitalert.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            if (type == EN_statusType.Approved.getValue()) {
                if (appResources.isConnectedNetwork()) {
                    // Approvals always send false for the reject-after-approve argument, whatever
                    // the intent said.
                    acceptRejectExcusePresenter.AcceptRejectExcuse(excuseRequestId, EN_statusType.Approved.getValue(), false, notes.getText().toString());
                    // Both buttons stay locked until acceptRejectMessage or setErrorMessage
                    // unlocks them.
                    acceptBT.setClickable(false);
                    rejectBT.setClickable(false);
                    acceptPB.setVisibility(View.VISIBLE);
                } else {
                    // Offline: nothing is sent, ErrorActivity opens with the NoNet flag, and this
                    // screen stays on the back stack.
                    Intent intent = new Intent(ExcuseAssignmentActivity.this, ErrorActivity.class);
                    intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                    startActivity(intent);
                }

            } else {
                if (appResources.isConnectedNetwork()) {
                    // Refusals pass the intent's rejectAfterApprove flag together with the current
                    // notes text.
                    acceptRejectExcusePresenter.AcceptRejectExcuse(excuseRequestId, EN_statusType.Refused.getValue(), rejectAfterApprove, notes.getText().toString());
                    acceptBT.setClickable(false);
                    rejectBT.setClickable(false);
                    rejectPB.setVisibility(View.VISIBLE);
                } else {
                    Intent intent = new Intent(ExcuseAssignmentActivity.this, ErrorActivity.class);
                    intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                    startActivity(intent);
                }

            }
            dialog.cancel();
        });
        Exitalert.setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> {
            dialog.cancel();
        });

        Exitalert.show();


    }

    /**
     * Makes the field read-only: it is not focusable, it is disabled, the cursor is hidden and the
     * key listener is removed. Its text is still read and sent when a decision is made.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }
}
