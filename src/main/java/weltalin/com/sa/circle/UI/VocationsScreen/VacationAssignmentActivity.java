/*
 * Shows one leave request, passed in the launching intent as a serialized LeavesRequest, and lets
 * a manager approve or refuse it. onCreate builds the custom toolbar, binds the views and creates
 * the presenters and session helpers. The first connected onResume calls getFromIntent, which
 * fills the views and then calls setUserActions to decide which action buttons are shown. Either
 * button opens a confirmation dialog whose OK sends the decision through
 * AcceptRejectVacationPresenter. The presenter answers through acceptRejectMessage, which flags
 * the agenda for refresh and closes the screen, or through setErrorMessage, which re-enables the
 * buttons for another try.
 */
package weltalin.com.sa.circle.UI.VocationsScreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;
import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Controller.DownloadManager;
import weltalin.com.sa.circle.Data.Network.Model.Department.Department;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequest;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Network.Model.Notification.EmployeeBalanceList;
import weltalin.com.sa.circle.Data.Network.Model.WorkFlow.UserActions;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.ManagerVacationAgendaActivity;
import weltalin.com.sa.circle.UI.VacationAgenda.UserActionsInterface;
import weltalin.com.sa.circle.UI.VacationAgenda.UserActionsPresenter;
import weltalin.com.sa.circle.mvvm.view.notification.BalanceAdapter;
import weltalin.com.sa.circle.mvvm.view.notification.WorkFlowActivity;
import weltalin.com.sa.circle.Enumeration.EN_User_Actions;

/**
 * Both presenters are built with this activity as their callback target, so their results arrive
 * in the interface methods below.
 */
public class VacationAssignmentActivity extends AppCompatActivity implements AcceptRejectVacationInterface,
        UserActionsInterface {


    private AppResources appResources;
    private  int Flag_Not_Resume_Activity = 0;
    /**
     * Set to 1 on the first offline resume, so ErrorActivity is opened at most once per instance
     * of this activity; nothing here resets it to 0.
     */
    private int FLAG_TO_SHOW_NO_NET_Dialog = 0 ;

    private RelativeLayout backRL;
    private LinearLayoutCompat containerRL;

    private AppCompatTextView  vacationCount, vacationType, vacationName, employeeName,
            fromDate, toDate, attachmentTV,departmentName,alternativeEmployeeText;
    private AppCompatEditText notes;
    private AppCompatButton acceptBT, rejectBT;
    private LinearLayoutCompat attachmentLL,alternativeEmployeeLayout;
    private AppCompatImageView attachImage;
    /**
     * Id of the loaded request, filled by getFromIntent and sent with every approve or refuse
     * call.
     */
    private long vacationRequestId;
    private AcceptRejectVacationPresenter acceptRejectVacationPresenter;
    private ProgressBar acceptPB, rejectPB;
    private BalanceAdapter balanceAdapter;
    private ExpansionLayout balanceHeaderLL;
    private LinearLayoutCompat balanceLL;
    private RecyclerView balanceRV;
    private Boolean isAttachmentRequired ;
    private ScrollView scrollView;
    private AppCompatImageView workFlowLL;
    private RelativeLayout actionRL;
    /**
     * Compared against the EN_User_Actions values in setUserActions to pick the button layout.
     */
    private int userActionsStatus = 0 ;
    private List<Department> departments = new ArrayList<>();
    private DepartmentSpinnerAdapter departmentSpinnerAdapter;
    private long departmentId = 0;
    private int departmentSpinnerPos ;
    private UserActionsPresenter userActionsPresenter;
    /**
     * -1 stands for a request with no direct manager; ifUserActionNotWorkFlow then lets any
     * qualifying manager act.
     */
    private long directManagerId = -1;
    /**
     * rejectAfterApprove comes from the intent extra, not from the request, and is also forwarded
     * with a refusal; lastAction true means no buttons are offered.
     */
    private Boolean rejectAfterApprove = false , lastAction =false;
    private SessionManager sessionManager;
    private DownloadManager downloadManager;
    private List<String> attachments = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout and the strings read
        // later use the chosen language.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        setContentView(R.layout.activity_vacation_assignment);
        // Keeps the soft keyboard closed when the screen opens, even though the notes field is
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ActionBar actionBar = getSupportActionBar();

        // The toolbar is inflated with no parent, so the layoutParams passed to setCustomView are
        // what size it.
        @SuppressLint("InflateParams") final View v = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = v.findViewById(R.id.RL_back);
        AppCompatTextView TV_title = v.findViewById(R.id.TV_title);
        TV_title.setText(getResources().getString(R.string.vacancies));

        if (actionBar != null) {
            actionBar.setCustomView(v, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // setReferences must run before the listener setup and before containerRL is used below,
        // because both read the fields it assigns.
        setReferences();
        setActionBarBack();
        setOnClickListeners();

        // Any language other than "en" is laid out right to left, and the back control is turned
        // 180 degrees so its arrow points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            v.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            backRL.setRotation(180);
            v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerRL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // These helpers are created here because onResume reaches getFromIntent and
        // setUserActions, which use appResources and sessionManager.
        appResources = new AppResources(this);
        acceptRejectVacationPresenter = new AcceptRejectVacationPresenter(this, this);
        userActionsPresenter = new UserActionsPresenter(this, this);
        downloadManager = new DownloadManager();
        sessionManager = new SessionManager(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is loaded from the intent on the first connected resume, after which
        // Flag_Not_Resume_Activity is 1. Returning from WorkFlowActivity or ErrorActivity
        // therefore keeps the views, including typed notes, as they were.
        if (appResources.isConnectedNetwork()) {
            if (Flag_Not_Resume_Activity == 0) {
                    getFromIntent();
                    Flag_Not_Resume_Activity = 1;
            }
        }
        else {
            if(FLAG_TO_SHOW_NO_NET_Dialog != 1) {
                FLAG_TO_SHOW_NO_NET_Dialog = 1 ;
                Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                startActivity(intent);
            }
        }

    }

    private void setReferences() {

        containerRL = findViewById(R.id.RL_container);

        vacationCount = findViewById(R.id.TV_vocationCount);
        vacationType = findViewById(R.id.TV_vocationType);
        vacationName = findViewById(R.id.TV_vocation);
        fromDate = findViewById(R.id.TV_from);
        toDate = findViewById(R.id.TV_to);
        notes = findViewById(R.id.TV_notes);
        acceptBT = findViewById(R.id.BT_accept);
        rejectBT = findViewById(R.id.BT_reject);
        employeeName = findViewById(R.id.TV_employeeName);
        attachmentTV = findViewById(R.id.TV_attachment);
        acceptPB = findViewById(R.id.acceptPB);
        rejectPB = findViewById(R.id.rejectPB);
        attachmentLL= findViewById(R.id.LL_attachment);
        attachImage= findViewById(R.id.IV_attachment);
        balanceHeaderLL = findViewById(R.id.expansionLayout);
        balanceLL = findViewById(R.id.LL_balance);
        balanceRV = findViewById(R.id.RV_balance);
        scrollView = findViewById(R.id.sv_container);
        workFlowLL= findViewById(R.id.IV_work_flow);
        actionRL = findViewById(R.id.RL_action);
        departmentName = findViewById(R.id.SP_department);
        alternativeEmployeeLayout = findViewById(R.id.LL_alternative_employee);
        alternativeEmployeeText = findViewById(R.id.tv_alternative_employee);

    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void acceptRejectMessage(GeneralResponse generalResponse) {
        if (LocalHelper.getLanguage(this).equals("en")) {
            FancyToast.makeText(this,generalResponse.getEnglishMessage(), FancyToast.LENGTH_SHORT,
                    FancyToast.SUCCESS,false).show();

        } else {
            FancyToast.makeText(this,generalResponse.getArabicMessage(), FancyToast.LENGTH_SHORT,
                    FancyToast.SUCCESS,false).show();

        }
        acceptBT.setClickable(true);
        rejectBT.setClickable(true);
        acceptPB.setVisibility(View.INVISIBLE);
        rejectPB.setVisibility(View.INVISIBLE);

        ManagerVacationAgendaActivity.FLAG_REFRESH_Vacation_AGENDA = 1;
        finish();
    }


    @Override
    public void setUserActions(UserActions userActions) {


    }

    @Override
    public void setUserActionsErrorMessage(String error) {
       FancyToast.makeText(this,error, FancyToast.LENGTH_SHORT,
                FancyToast.ERROR,false).show();
    }


    @Override
    public void setErrorMessage(String s) {

        FancyToast.makeText(this,s, FancyToast.LENGTH_SHORT,
                FancyToast.ERROR,false).show();
        acceptBT.setClickable(true);
        rejectBT.setClickable(true);
        acceptPB.setVisibility(View.INVISIBLE);
        rejectPB.setVisibility(View.INVISIBLE);
    }

    private void setOnClickListeners() {

        // Both buttons go through the same confirmation dialog, which branches on the status value
        // passed here.
        acceptBT.setOnClickListener(v -> alertMessage(EN_statusType.Approved.getValue()));

        rejectBT.setOnClickListener(v -> alertMessage(EN_statusType.Refused.getValue()));

        attachImage.setOnClickListener(v->
        {
            downloadAttachment();
        });
    }

    private void getFromIntent()
    {
        // The "LeavesRequest" extra is read as a serializable object; every field used on this
        // screen comes from it or from the "rejectAfterApprove" extra.
        LeavesRequest leavesRequest =(LeavesRequest) getIntent().getSerializableExtra("LeavesRequest");
        vacationRequestId = leavesRequest.getId();
        isAttachmentRequired = leavesRequest.getDocumentRequired();
        attachments = leavesRequest.getAttatchments();
        rejectAfterApprove = getIntent().getBooleanExtra("rejectAfterApprove",false);
        lastAction = leavesRequest.getLastAction();
        userActionsStatus = leavesRequest.getUserActions();

        // The alternative-employee row is shown only when both the Arabic and the English names
        // are non-empty, although only one of them is displayed.
        if(!TextUtils.isEmpty(leavesRequest.getAlternativeEmployeeArabicName())
                && !TextUtils.isEmpty(leavesRequest.getAlternativeEmployeeEnglishName()))
        {
            alternativeEmployeeLayout.setVisibility(View.VISIBLE);

        }else{
            alternativeEmployeeLayout.setVisibility(View.GONE);

        }

        // A null manager id is stored as -1, the value ifUserActionNotWorkFlow treats as having no
        // direct manager.
        if(leavesRequest.getManagerId() !=null)
        {
            directManagerId = leavesRequest.getManagerId();
        }
        else
        {
            directManagerId = -1;
        }


        // Runs after rejectAfterApprove, lastAction, userActionsStatus and directManagerId are
        // assigned, since setUserActions reads all of them.
        setUserActions(leavesRequest);

        if (LocalHelper.getLanguage(this).equals("en")) {

            vacationType.setText(leavesRequest.getLeaveTypeEnglishName());
            vacationName.setText(leavesRequest.getLeaveEnglishName());
            employeeName.setText(leavesRequest.getEnglishName());
            alternativeEmployeeText.setText(leavesRequest.getAlternativeEmployeeEnglishName());
            departmentName.setText(leavesRequest.getDepartmentEnglishName());
        }
        else {
            vacationType.setText(leavesRequest.getLeaveTypeArabicName());
            vacationName.setText(leavesRequest.getLeaveArabicName());
            employeeName.setText(leavesRequest.getArabicName());
            departmentName.setText(leavesRequest.getDepartmentArabicName());
            alternativeEmployeeText.setText(leavesRequest.getAlternativeEmployeeArabicName());
        }

        fromDate.setText(leavesRequest.getFromDate());
        toDate.setText(leavesRequest.getToDate());
        notes.setText(leavesRequest.getNotes());
        // Appending "" turns the day count into a String, so the text overload of setText is used.
        vacationCount.setText(leavesRequest.getNumOfDays() + "");
        departmentId = leavesRequest.getDepartmentId();
        // With the flag true and two attachments, the label reads the attachment string, then "
        // (", then 2, then the file string, then ")"; otherwise the attachment row is hidden.
        if (isAttachmentRequired == true &&attachments.size()>0)
        {
                attachmentLL.setVisibility(View.VISIBLE);
                attachmentTV.setText(getResources().getString(R.string.attachment)+" ("+attachments.size()+
                        getResources().getString(R.string.file)+")");

        }
        else
        {
            attachmentLL.setVisibility(View.GONE);
        }
        setVacationBalanceList(leavesRequest.getEmployeeBalanceLists());

        if(leavesRequest!=null)
        {
            // The work-flow icon is shown only when the request carries a non-empty work-flow
            // list.
            if(!CollectionUtils.isEmpty(leavesRequest.getWorkFlowLists()))
            {
                workFlowLL.setVisibility(View.VISIBLE);
            }
            else
            {
                workFlowLL.setVisibility(View.GONE);
            }

        }
        else
        {
            workFlowLL.setVisibility(View.GONE);
        }
        // The whole request is handed to WorkFlowActivity under "work_flow", with "activity_name"
        // telling it which screen opened it.
        workFlowLL.setOnClickListener(v->
        {

            if(leavesRequest!=null)
            {
                Intent intent = new Intent(VacationAssignmentActivity.this, WorkFlowActivity.class);
                intent.putExtra("activity_name","vacation_assignment");
                intent.putExtra("work_flow",leavesRequest);
                startActivity(intent);

            }
        });

    }

    /**
     * Downloads the attachments one after another, naming each by its index, so the second entry
     * is saved as "file1"; one toast per file reports the boolean returned by downloadFile.
     */
    private void downloadAttachment()
    {
        for (int i=0;i<attachments.size() ; i++)
        {
            if(downloadManager.downloadFile(VacationAssignmentActivity.this,"https://"
                    +attachments.get(i),"file"+i))
            {

                FancyToast.makeText(VacationAssignmentActivity.this,
                        getResources().getString(R.string.download_success), FancyToast.LENGTH_SHORT,
                        FancyToast.SUCCESS,false).show();
            }
            else
            {
                FancyToast.makeText(VacationAssignmentActivity.this,
                        getResources().getString(R.string.download_failed), FancyToast.LENGTH_SHORT,
                        FancyToast.ERROR,false).show();
            }
        }
    }


    /**
     * Shows only the reject button, stretched across the action row with 100-pixel side margins.
     * It is used both for the reject-after-approve case and for the Reject action code.
     */
    private void setRejectAfterApprove()
    {
        actionRL.setVisibility(View.VISIBLE);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(100,0,100,0);
        rejectBT.setLayoutParams(layoutParams);
        acceptBT.setVisibility(View.GONE);

    }
    /**
     * Mirror of setRejectAfterApprove: only the accept button is shown, stretched with the same
     * 100-pixel margins.
     */
    private void setOnlyApprove()
    {
        actionRL.setVisibility(View.VISIBLE);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(100,0,100,0);
        acceptBT.setLayoutParams(layoutParams);
        rejectBT.setVisibility(View.GONE);



    }
    /**
     * Makes the row and both buttons visible; it does not reset layout parameters set by the
     * single-button layouts.
     */
    private void setRejectAndApprove()
    {
        actionRL.setVisibility(View.VISIBLE);
        rejectBT.setVisibility(View.VISIBLE);
        acceptBT.setVisibility(View.VISIBLE);
    }

    // Only the direct manager may act, unless the request has no direct manager.
    private void ifUserActionNotWorkFlow()
    {
       // For example, a logged-in employee 42 viewing a request whose manager id is 42, or whose
       // manager id was null and so is -1, gets both buttons; any other employee gets none.
       if(sessionManager.getEmployId()==directManagerId || directManagerId ==-1)
        {
         setRejectAndApprove();
        }
       else{

           actionRL.setVisibility(View.GONE);
           rejectBT.setVisibility(View.GONE);
           acceptBT.setVisibility(View.GONE);
           // The notes become read-only so a viewer who cannot act cannot edit them either.
           disableEditText(notes);

       }
    }

    /**
     * Used when the viewer may not act: the notes are locked and the action row is removed. With
     * actionRL gone, the invisible buttons take no space.
     */
    private void setNoAction()
    {
        disableEditText(notes);
        actionRL.setVisibility(View.GONE);
        rejectBT.setVisibility(View.INVISIBLE);
        acceptBT.setVisibility(View.INVISIBLE);
    }

    /**
     * Buttons appear only when the session allows assignment, the employer data marks a manager,
     * and the request is Pending or flagged reject-after-approve. Inside that, the intent extra
     * wins first, then lastAction true gives no buttons, then the action code picks approve only,
     * reject only, both, or the direct-manager check.
     */
    private void setUserActions(LeavesRequest leavesRequest)
    {
        if(sessionManager.isManagerToAssign() && sessionManager.getEmployerData().getManger()
                && (leavesRequest.getStatusId().equals(EN_statusType.Pending.getValue()) || leavesRequest.getRejectAfterApprove()==true))
        {
            if(rejectAfterApprove)
            {
                setRejectAfterApprove();
            }
            else {
                if(!lastAction)
                {
                    if(userActionsStatus ==EN_User_Actions.Accept.getValue())
                    {
                        setOnlyApprove();
                    }
                    else if(userActionsStatus ==EN_User_Actions.Reject.getValue())
                    {
                        setRejectAfterApprove();
                    }
                    else if(userActionsStatus ==EN_User_Actions.Both.getValue())
                    {
                        setRejectAndApprove();
                    }
                    else
                    {
                        ifUserActionNotWorkFlow();
                    }

                }
                else
                {
                    setNoAction();
                }
            }
        }
        else
        {
            setNoAction();
        }
    }

    /**
     * The status comes from the tapped button and picks both the dialog message and the branch
     * taken on OK.
     */
    private void alertMessage(long status) {
        AlertDialog.Builder alertMessage = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through its OK or Cancel button.
        alertMessage.setCancelable(false);
        alertMessage.setMessage(getResources().getString(
                status==EN_statusType.Approved.getValue() ? R.string.confirm_assignment :
                        R.string.delete_assignment ));
        alertMessage.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, which) -> {

                    if(status == EN_statusType.Approved.getValue())
                    {
                        // Connectivity is checked again when OK is tapped because it may have
                        // dropped since the screen loaded.
                        if (appResources.isConnectedNetwork())
                        {
                            // Approval always sends false for reject-after-approve; the typed
                            // notes go with the decision.
                            acceptRejectVacationPresenter.acceptRejectVacation(vacationRequestId,
                                    EN_statusType.Approved.getValue() ,false, notes.getText().toString() );
                            // Both buttons stay unclickable until a presenter callback re-enables
                            // them, so one decision cannot be sent twice; only the accept spinner
                            // is shown.
                            acceptBT.setClickable(false);
                            rejectBT.setClickable(false);
                            acceptPB.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            Intent intent = new Intent(VacationAssignmentActivity.this, ErrorActivity.class);
                            intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                            startActivity(intent);
                        }
                    }
                    else
                    {
                        if (appResources.isConnectedNetwork())
                        {
                            // A refusal forwards the rejectAfterApprove extra read in
                            // getFromIntent, together with the notes.
                            acceptRejectVacationPresenter.acceptRejectVacation(vacationRequestId, EN_statusType.Refused.getValue(),
                                    rejectAfterApprove,notes.getText().toString()  );
                            acceptBT.setClickable(false);
                            rejectBT.setClickable(false);
                            // Only the reject spinner is shown, matching the button that was
                            // pressed.
                            rejectPB.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            Intent intent = new Intent(VacationAssignmentActivity.this, ErrorActivity.class);
                            intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                            startActivity(intent);
                        }
                    }

                    // The dialog is closed in every branch, including when ErrorActivity was
                    // opened because there was no network.
                    dialog.cancel();
                });

        alertMessage.setNegativeButton(getResources().getString(R.string.cancel),
                (dialog, which) -> dialog.cancel());

        alertMessage.show();
    }

    /**
     * Shows the employee balances when the list is non-empty and hides the section otherwise.
     */
    private void setVacationBalanceList(List<EmployeeBalanceList> balanceList)
    {
        if(!CollectionUtils.isEmpty(balanceList))
        {
            balanceLL.setVisibility(View.VISIBLE);
            balanceAdapter = new BalanceAdapter(this ,balanceList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            balanceRV.setLayoutManager(layoutManager);
            balanceRV.setAdapter(balanceAdapter);
            balanceAdapter.notifyDataSetChanged();
            // On every expand or collapse, the scroll view waits 200 ms and then scrolls to y =
            // 800 so the opened list comes into view.
            balanceHeaderLL.addListener((expansionLayout, expanded) -> scrollView.postDelayed(() ->
                    scrollView.smoothScrollTo(0, 800),200));
        }
        else
        {
            balanceLL.setVisibility(View.GONE);
        }

    }

    /**
     * Clearing the key listener as well as disabling the field stops typing even if the view gets
     * focus again.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

}
