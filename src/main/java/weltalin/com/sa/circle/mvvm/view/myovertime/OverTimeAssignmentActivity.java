/*
 * Shows one overtime request received in the intent under "OverTimeRequest" and lets a manager
 * approve or refuse it. onCreate builds the binding and view model first, then sets up the custom
 * action bar and layout direction, and then reads the request, registers observers and sets click
 * listeners, in that order. setUserActions picks which accept and reject buttons appear from
 * session flags, the pending status, lastAction, userActionsStatus and directManagerId. A button
 * tap opens a confirmation dialog, and confirming while online calls
 * viewModel.acceptOrRejectOverTime and locks both buttons. The buttons stay locked until the view
 * model's success or error LiveData emits, and success sets FLAG_REFRESH_OVER_TIME and closes the
 * screen.
 */
package weltalin.com.sa.circle.mvvm.view.myovertime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.databinding.ActivityOverTimeAssignmentBinding;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime;
import weltalin.com.sa.circle.mvvm.view.notification.WorkFlowActivity;
import weltalin.com.sa.circle.mvvm.viewmodel.MyOverTimeViewModel;
import weltalin.com.sa.circle.Enumeration.EN_User_Actions;

public class OverTimeAssignmentActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and outlives this activity; it is set to 1 after a
     * successful accept or refuse, and nothing in this class sets it back.
     */
    public static int FLAG_REFRESH_OVER_TIME;

    private RelativeLayout backRL;
    private ActivityOverTimeAssignmentBinding binding;
    /**
     * Copied from the request; when true, setUserActions shows no buttons whatever the other flags
     * say.
     */
    private boolean lastAction = false;
    /**
     * Compared against the Accept, Reject and Both values of EN_User_Actions; any other value
     * falls through to ifUserActionNotWorkFlow.
     */
    private int userActionsStatus = 0;
    private AppResources appResources;
    /**
     * Request id sent with the accept or refuse call.
     */
    private long overTimeId;
    /**
     * Stays -1 unless the request carries a manager id above zero; -1 lets any manager who reaches
     * ifUserActionNotWorkFlow see both buttons.
     */
    private long directManagerId = -1;
    private MyOverTimeViewModel viewModel;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        appResources = new AppResources(this);
        // Must run before anything touches binding or viewModel, including the layout direction
        // calls and getFromIntent below.
        initDataBinding();
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));

        ActionBar actionBar = getSupportActionBar();
        // Inflated with no parent, so the WRAP_CONTENT params are passed explicitly to
        // setCustomView.
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView appCompatTV = view.findViewById(R.id.TV_title);
        appCompatTV.setText(getResources().getString(R.string.over_time));
        if (actionBar != null) {
            actionBar.setCustomView(view, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setActionBarBack();
        // Only "en" gets left-to-right; every other language code gets right-to-left, and the back
        // control is rotated 180 degrees so it points the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            binding.layoutOvertime.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.layoutOvertime.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        // getFromIntent fills the fields that setUserActions and the dialog read, so it runs
        // before listeners can fire.
        getFromIntent();
        observers();
        setOnClickListeners();

    }

    private void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_over_time_assignment);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(MyOverTimeViewModel.class);
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The cast assumes the caller put an EmployeeApprovedOverTime under this key.
     */
    private void getFromIntent() {
        EmployeeApprovedOverTime overTime = ((EmployeeApprovedOverTime) getIntent().getSerializableExtra("OverTimeRequest"));
        if (LocalHelper.getLanguage(this).equals("en")) {
            binding.TVOvertimeEmployee.setText(overTime.getEmployeeEnglishName());
            binding.TVOvertimeDescription.setText(overTime.getEnglishName());
        } else {
            binding.TVOvertimeEmployee.setText(overTime.getEmployeeAarabicName());
            binding.TVOvertimeDescription.setText(overTime.getArabicName());
        }
        lastAction = overTime.isLastAction();
        userActionsStatus = overTime.getUserActions();
        // A manager id of 0 or below is stored as -1; for example, 0 gives -1, and 57 gives 57.
        if (overTime.getManagerId() > 0) {
            directManagerId = overTime.getManagerId();
        } else {
            directManagerId = -1;
        }
        // Runs after lastAction, userActionsStatus and directManagerId are set, because it reads
        // all three.
        setUserActions(overTime);
        binding.TVOvertimeFrom.setText(overTime.getTimeFrom());
        binding.TVOvertimeTo.setText(overTime.getTimeTo());
        binding.TVOvertimeNotes.setText(overTime.getNotes());
        binding.TVOvertimeDate.setText(overTime.getRequestOverTimeDate());
        overTimeId = overTime.getId();
        // The work flow icon appears only when the request has at least one work flow entry.
        if (overTime != null && !CollectionUtils.isEmpty(overTime.getWorkFlowList())) {
            binding.IVWorkFlow.setVisibility(View.VISIBLE);
        } else {
            binding.IVWorkFlow.setVisibility(View.GONE);
        }
        binding.IVWorkFlow.setOnClickListener(v -> {
            if (overTime != null) {
                Intent goToWorkFlow = new Intent(this, WorkFlowActivity.class);
                // "overtime_assignment" selects the EmployeeApprovedOverTime branch in
                // WorkFlowActivity.getFromIntent.
                goToWorkFlow.putExtra("activity_name", "overtime_assignment");
                goToWorkFlow.putExtra("work_flow", overTime);
                startActivity(goToWorkFlow);
            }
        });

    }

    /**
     * Buttons are offered only when the session allows assigning, the employee is a manager and
     * the status equals Pending. When lastAction is true, or any of those checks fails, nothing is
     * offered. Otherwise Accept shows approve only, Reject hides approve, Both shows both, and any
     * other value defers to the direct-manager check.
     */
    private void setUserActions(EmployeeApprovedOverTime overTimeRequest) {
        if (sessionManager.isManagerToAssign() && sessionManager.getEmployerData().getManger() &&
                overTimeRequest.getStatusId() == EN_statusType.Pending.getValue().longValue()) {
            if (!lastAction) {
                if (userActionsStatus == EN_User_Actions.Accept.getValue()) {
                    setOnlyApprove();
                } else if (userActionsStatus == EN_User_Actions.Reject.getValue()) {
                    setRejectAfterApprove();
                } else if (userActionsStatus == EN_User_Actions.Both.getValue()) {
                    setRejectAndApprove();
                } else {
                    ifUserActionNotWorkFlow();
                }
            } else {
                setNoAction();
            }
        } else {
            setNoAction();
        }
    }

    private void setOnlyApprove() {
        binding.RLAction.setVisibility(View.VISIBLE);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The margins are in pixels, 100 on each side, around the stretched accept button.
        params.setMargins(100, 0, 100, 0);
        binding.BTAccept.setLayoutParams(params);
        binding.BTReject.setVisibility(View.GONE);
    }

    private void setRejectAndApprove() {
        binding.RLAction.setVisibility(View.VISIBLE);
        binding.BTReject.setVisibility(View.VISIBLE);
        binding.BTAccept.setVisibility(View.VISIBLE);
    }

    /**
     * Example: if the session employee id is 12 and directManagerId is 12 or -1, both buttons
     * show; if directManagerId is 30, both hide and the notes are locked.
     */
    private void ifUserActionNotWorkFlow() {
        if (sessionManager.getEmployId() == directManagerId || directManagerId == -1) {
            binding.BTReject.setVisibility(View.VISIBLE);
            binding.BTAccept.setVisibility(View.VISIBLE);
            binding.RLAction.setVisibility(View.VISIBLE);
        } else {
            binding.RLAction.setVisibility(View.GONE);
            binding.BTReject.setVisibility(View.GONE);
            binding.BTAccept.setVisibility(View.GONE);
            disableEditText(binding.TVOvertimeNotes);
        }
    }

    /**
     * The notes are locked so they cannot be edited when no decision can be sent.
     */
    private void setNoAction() {
        disableEditText(binding.TVOvertimeNotes);
        binding.RLAction.setVisibility(View.GONE);
        binding.BTReject.setVisibility(View.INVISIBLE);
        binding.BTAccept.setVisibility(View.INVISIBLE);
    }

    /**
     * Any type other than Approved takes the refuse path. For example, Refused shows the
     * delete_assignment message and sends Refused with the current notes text.
     */
    private void alertMessage(long type) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getResources().getString(type == EN_statusType.Approved.getValue() ? R.string.confirm_assignment : R.string.delete_assignment));
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            if (type == EN_statusType.Approved.getValue()) {
                if (appResources.isConnectedNetwork()) {
                    viewModel.acceptOrRejectOverTime(overTimeId, EN_statusType.Approved.getValue(), binding.TVOvertimeNotes.getText().toString());
                    // Both buttons stop taking clicks so a second request cannot be sent; the
                    // observers in observers() turn clicks back on.
                    binding.BTAccept.setClickable(false);
                    binding.BTReject.setClickable(false);
                    binding.acceptPB.setVisibility(View.VISIBLE);
                } else {
                    // Error Activity
                    // Internet Error
                    Intent intent = new Intent(this, ErrorActivity.class);
                    intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                    startActivity(intent);
                }
            } else {
                if (appResources.isConnectedNetwork()) {
                    viewModel.acceptOrRejectOverTime(overTimeId, EN_statusType.Refused.getValue(), binding.TVOvertimeNotes.getText().toString());
                    binding.BTAccept.setClickable(false);
                    binding.BTReject.setClickable(false);
                    binding.rejectPB.setVisibility(View.VISIBLE);
                } else {
                    // Error Activity
                    // Internet Error
                    Intent intent = new Intent(this, ErrorActivity.class);
                    intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                    startActivity(intent);
                }
            }
            // The dialog closes in every branch, including the offline one.
            dialog.cancel();
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    /**
     * Focus, enabled state, cursor and key listener are all switched off, so the field is
     * read-only and no keyboard input reaches it.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

    /**
     * Only the accept button is hidden; the reject button and RLAction keep whatever visibility
     * the layout gives them.
     */
    private void setRejectAfterApprove() {
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(100, 0, 100, 0);
        binding.BTAccept.setVisibility(View.GONE);
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private void observers() {
        viewModel.getSuccessMessage().observe(this, s -> {
            FancyToast.makeText(this, s, Toast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
            binding.BTReject.setClickable(true);
            binding.BTAccept.setClickable(true);
            binding.rejectPB.setVisibility(View.INVISIBLE);
            binding.acceptPB.setVisibility(View.INVISIBLE);
            FLAG_REFRESH_OVER_TIME = 1; // 1 means the overtime data should be refreshed when coming back
            finish();
        });

        // On error the buttons are restored and the screen stays open, so the user can try again.
        viewModel.getErrorMessage().observe(this, s -> {
            FancyToast.makeText(this, s, Toast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            binding.BTReject.setClickable(true);
            binding.BTAccept.setClickable(true);
            binding.rejectPB.setVisibility(View.INVISIBLE);
            binding.acceptPB.setVisibility(View.INVISIBLE);
        });

    }

    /**
     * Neither button sends anything directly; both go through the confirmation dialog.
     */
    private void setOnClickListeners() {
        binding.BTAccept.setOnClickListener(v -> alertMessage(EN_statusType.Approved.getValue()));
        binding.BTReject.setOnClickListener(v -> alertMessage(EN_statusType.Refused.getValue()));
    }

}
