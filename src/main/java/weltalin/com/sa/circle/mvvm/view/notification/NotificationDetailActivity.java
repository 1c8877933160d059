/*
 * Shows the detail of one notification process and, for vacation, excuse and overtime requests,
 * lets a manager approve or reject it. onCreate binds the views, then getFromIntent asks
 * NotificationDetailViewModel for the detail by process id and type. Its observer picks one
 * set...Actions method by process type; that method fills the matching panel and records the
 * request id, actionType and the permission fields that setUserActions turns into visible buttons.
 * Accept and reject open a confirmation dialog in alertMessage, which sends the decision through a
 * presenter for excuses and vacations or through MyOverTimeViewModel for overtime. Replies come
 * back through acceptRejectMessage and setErrorMessage or through the overtime observers, which
 * restore the screen and close the activity on success.
 */
package weltalin.com.sa.circle.mvvm.view.notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import com.github.florent37.expansionpanel.ExpansionHeader;
import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import weltalin.com.sa.circle.Controller.AppResources;
import weltalin.com.sa.circle.Controller.DownloadManager;
import weltalin.com.sa.circle.Data.Network.Model.Department.Department;
import weltalin.com.sa.circle.Data.Network.Model.Login.GeneralResponse;
import weltalin.com.sa.circle.Data.Network.Model.Notification.EmployeeBalanceList;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationData;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDetail;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Error;
import weltalin.com.sa.circle.Enumeration.EN_Notification;
import weltalin.com.sa.circle.Enumeration.EN_PunishDegree;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Error.ErrorActivity;
import weltalin.com.sa.circle.UI.ExcusesScreen.AcceptRejectExcuseInterface;
import weltalin.com.sa.circle.UI.ExcusesScreen.AcceptRejectExcusePresenter;
import weltalin.com.sa.circle.UI.Loan.InstallmentActivity;
import weltalin.com.sa.circle.UI.VocationsScreen.AcceptRejectVacationInterface;
import weltalin.com.sa.circle.UI.VocationsScreen.AcceptRejectVacationPresenter;
import weltalin.com.sa.circle.mvvm.viewmodel.MyOverTimeViewModel;
import weltalin.com.sa.circle.mvvm.viewmodel.NotificationDetailViewModel;
import weltalin.com.sa.circle.Enumeration.EN_User_Actions;

/**
 * Implements both presenter callback interfaces, and both presenters are built with this activity
 * as their view, so excuse and vacation results reach the same acceptRejectMessage and
 * setErrorMessage methods.
 */
public class NotificationDetailActivity extends AppCompatActivity implements AcceptRejectExcuseInterface, AcceptRejectVacationInterface {

    private AppCompatTextView title;
    private RelativeLayout backRL;
    private NotificationDetailViewModel viewModel;
    /**
     * Latest detail posted by the view model. It stays null until the first result arrives, which
     * is why the work-flow click listener checks it before opening WorkFlowActivity.
     */
    private NotificationDetail notificationDetails;
    private SessionManager sessionManager;
    private AppResources appResources;
    private DownloadManager downloadManager;

    //excuse
    private AppCompatTextView excuseType;
    private AppCompatTextView excuseDate;
    private AppCompatTextView excuseFrom;
    private AppCompatTextView excuseTo;
    private AppCompatEditText excuseNotes;
    private LinearLayoutCompat excuseLayout;

    //vacation
    private AppCompatTextView vocationType;
    private AppCompatTextView vocationName;
    private AppCompatTextView vocationFrom;
    private AppCompatTextView vocationTo;
    private AppCompatEditText vocationNote;
    private LinearLayoutCompat vacationlayout;
    private AppCompatTextView vacationDaysNo;

    //loan
    private LinearLayoutCompat loanLL;
    //reward
    private LinearLayoutCompat rewardLL;
    //punish
    private LinearLayoutCompat penaltyLL;
    //OverTime
    private LinearLayoutCompat overtimeLayout;


    private AppCompatButton acceptBT;
    private AppCompatButton rejectBT;
    private RelativeLayout actionsLayout;
    private LinearLayoutCompat loadingLayout;
    private LinearLayoutCompat containerLL;
    /**
     * True when an approved excuse or vacation whose date is today or later may still be refused.
     * setRejectAfterApproveAction sets it, setUserActions then shows only the reject button, and
     * alertMessage passes it to the presenter on refusal.
     */
    private boolean rejectAfterApprove = false;
    private AcceptRejectExcusePresenter acceptRejectExcusePresenter;
    private AcceptRejectVacationPresenter acceptRejectVacationPresenter;

    private AppCompatTextView attachmentTV;
    private LinearLayoutCompat attachmentLL;
    /**
     * Copied from the vacation detail; together with a non-empty attachments list it decides
     * whether the attachment row is shown.
     */
    private boolean isAttachmentRequired;
    private List<String> attachments = new ArrayList<>();
    private List<Department> departments = new ArrayList<>();
    /**
     * From the detail's isLastAction. When true, and reject-after-approve does not apply,
     * setUserActions hides both buttons.
     */
    private boolean lastAction = false;
    /**
     * Manager id from the detail, or -1 when the detail reports zero or less. With -1,
     * ifUserActionNotWorkFlow does not limit the buttons to that manager.
     */
    private long directManagerId = -1;
    /**
     * EN_Notification value of the request on screen. It is read when OK is pressed in the
     * confirmation dialog, to choose which service receives the decision.
     */
    private int actionType;
    private MyOverTimeViewModel myOverTimeViewModel;
    /**
     * EN_User_Actions value from the detail saying whether this user may accept, reject or do
     * both. Any other value falls through to the direct-manager check.
     */
    private int userActionsStatus = 0;

    private AppCompatTextView vacationEmployeeName;
    private AppCompatTextView excuseEmpName;
    private AppCompatTextView excuseDepartment;
    private AppCompatTextView vacationDepartment;
    private AppCompatImageView attachImage;
    private AppCompatTextView overtimeDate;
    private AppCompatTextView overtimedescription;
    private AppCompatTextView overtimeFrom;
    private AppCompatTextView overtimeTo;
    private AppCompatEditText overTimeNotes;
    private AppCompatTextView overTimeEmpName;

    private LinearLayoutCompat mainLL;

    /**
     * Request ids kept for alertMessage, which sends the one matching actionType. Each is set by
     * its own set...Actions method.
     */
    private long vacationRequestId;
    private long excuseRequestId;
    private long overTimeId = 0;

    private CircleButton loanStatus;
    private AppCompatTextView loanName;
    private LinearLayoutCompat installmentLL;
    private AppCompatTextView loanValue;
    private AppCompatTextView installmentNo;
    private AppCompatTextView loanDate;
    private AppCompatTextView rewardName;
    private AppCompatTextView rewardDate;
    private AppCompatTextView rewardValue;
    private AppCompatTextView penaltyDegree;
    private AppCompatTextView punishDate;
    private AppCompatTextView punishValue;
    private AppCompatTextView punishNote;
    private AppCompatTextView punishName;
    private AppCompatImageView workFlow;
    private RecyclerView balanceRV;
    private LinearLayoutCompat balanceLL;
    private ExpansionHeader balanceHeaderLL;
    /**
     * Created only when a vacation detail carries a non-empty balance list.
     */
    private BalanceAdapter balanceAdapter;
    private ScrollView scrollView;
    private AppCompatTextView punishTitle;
    private LinearLayoutCompat errorLL;
    private AppCompatTextView alternativeEmployee;
    private LinearLayoutCompat alternativeEmployeeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate and setContentView so the layout inflates
        // with the chosen language's resources.
        LocalHelper.setLocale(this, LocalHelper.getLanguage(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        viewModel = new ViewModelProvider(this).get(NotificationDetailViewModel.class);
        sessionManager = new SessionManager(this);
        appResources = new AppResources(this);
        acceptRejectExcusePresenter = new AcceptRejectExcusePresenter(this, this);
        acceptRejectVacationPresenter = new AcceptRejectVacationPresenter(this, this);
        downloadManager = new DownloadManager();
        myOverTimeViewModel = new ViewModelProvider(this).get(MyOverTimeViewModel.class);
        // setReferences must run before getFromIntent, which uses loadingLayout, workFlow, title
        // and the panels right away.
        setReferences();
        getFromIntent();
        ActionBar actionBar = getSupportActionBar();
        // The custom toolbar is inflated without a parent and attached through setCustomView. The
        // default title is turned off so only the custom title text shows.
        View viewActionBar = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = viewActionBar.findViewById(R.id.RL_back);
        ((AppCompatTextView) viewActionBar.findViewById(R.id.TV_title)).setText(getResources().getString(R.string.notifications));
        if (actionBar != null) {
            actionBar.setCustomView(viewActionBar, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Must follow the toolbar inflation, because backRL is only assigned from the inflated
        // toolbar view.
        setActionBarBack();

        // Any language other than "en" gets right-to-left layout on both the content and the
        // toolbar, and the back control is rotated 180 degrees to point the other way.
        if (LocalHelper.getLanguage(this).equals("en")) {
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            viewActionBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            viewActionBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        // Listeners and the overtime observers are registered last, after every view field they
        // touch has been bound.
        setClickListeners();
        observers();
    }

    private void setReferences() {
        title = findViewById(R.id.TV_title);
        excuseType = findViewById(R.id.TV_excuse_type);
        excuseDate = findViewById(R.id.TV_excuse_date);
        excuseFrom = findViewById(R.id.TV_excuse_from);
        excuseTo = findViewById(R.id.TV_excuse_to);
        excuseNotes = findViewById(R.id.TV_excuse_notes);
        vocationType = findViewById(R.id.TV_vocationType);
        vocationName = findViewById(R.id.TV_vocation);
        vocationFrom = findViewById(R.id.TV_from);
        vocationTo = findViewById(R.id.TV_to);
        vocationNote = findViewById(R.id.TV_notes);
        vacationDaysNo = findViewById(R.id.TV_vocationCount);
        vacationlayout = findViewById(R.id.LL_vacation);
        excuseLayout = findViewById(R.id.LL_excuse);
        actionsLayout = findViewById(R.id.RL_actions);
        loadingLayout = findViewById(R.id.LL_loading);
        containerLL = findViewById(R.id.RL_container);
        acceptBT = findViewById(R.id.BT_accept);
        rejectBT = findViewById(R.id.BT_reject);
        attachmentLL = findViewById(R.id.LL_attachment);
        attachmentTV = findViewById(R.id.TV_attachment);
        vacationEmployeeName = findViewById(R.id.TV_vacation_employee);
        excuseEmpName = findViewById(R.id.tv_excuse_employee_name);
        excuseDepartment = findViewById(R.id.tv_excuse_department);
        vacationDepartment = findViewById(R.id.TV_vacation_department);
        attachImage = findViewById(R.id.IV_attachment);
        mainLL = findViewById(R.id.RL_main);
        loanStatus = findViewById(R.id.IV_status);
        loanName = findViewById(R.id.TV_loanName);
        installmentLL = findViewById(R.id.LL_openIstallment);
        loanName = findViewById(R.id.TV_loanName);
        loanValue = findViewById(R.id.TV_loanValue);
        installmentNo = findViewById(R.id.TV_installmentValue);
        loanDate = findViewById(R.id.TV_loanDate);
        loanLL = findViewById(R.id.LL_loan);
        rewardLL = findViewById(R.id.LL_reward);
        rewardName = findViewById(R.id.TV_rewardName);
        rewardValue = findViewById(R.id.TV_rewardValue);
        rewardDate = findViewById(R.id.TV_rewardDate);
        penaltyLL = findViewById(R.id.LL_penalty);
        penaltyDegree = findViewById(R.id.TV_punishDegree);
        punishValue = findViewById(R.id.TV_punish_value);
        punishName = findViewById(R.id.TV_penalityName);
        punishNote = findViewById(R.id.TV_Punish_notes);
        punishDate = findViewById(R.id.TV_punishDate);
        punishTitle = findViewById(R.id.TV_punish_name);
        workFlow = findViewById(R.id.IV_work_flow);
        balanceLL = findViewById(R.id.LL_balance);
        balanceRV = findViewById(R.id.RV_balance);
        scrollView = findViewById(R.id.SV_container);
        balanceHeaderLL = findViewById(R.id.LL_balance_header);
        errorLL = findViewById(R.id.LL_error);
        overtimeLayout = findViewById(R.id.LL_over_time);
        overtimeDate = findViewById(R.id.TV_overtime_date);
        overtimedescription = findViewById(R.id.TV_overtime_description);
        overtimeFrom = findViewById(R.id.TV_overtime_from);
        overtimeTo = findViewById(R.id.TV_overtime_to);
        overTimeNotes = findViewById(R.id.TV_overtime_notes);
        overTimeEmpName = findViewById(R.id.TV_overtime_employee);
        alternativeEmployee = findViewById(R.id.tv_alternative_employee);
        alternativeEmployeeLayout = findViewById(R.id.LL_alternative_employee);
    }


    /**
     * Reads the NotificationData passed under "notification_object", asks for its detail when the
     * network is up, and registers the detail and error observers that drive the rest of the
     * screen.
     */
    private void getFromIntent() {
        NotificationData notificationData = (NotificationData) getIntent().getSerializableExtra("notification_object");
        // The loading view stays visible until the detail or the error observer hides it. With no
        // network, ErrorActivity is started with the NoNet flag and no request is made.
        loadingLayout.setVisibility(View.VISIBLE);
        if (appResources.isConnectedNetwork()) {
            viewModel.getNotificationDetail(notificationData.getProcessId(), notificationData.getProcessType());
        } else {
            Intent intent = new Intent(NotificationDetailActivity.this, ErrorActivity.class);
            intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
            startActivity(intent);
        }

        // Opens the work-flow screen with the whole detail as an extra, but only once a detail has
        // arrived.
        workFlow.setOnClickListener(v -> {
            if (notificationDetails != null) {
                Intent intent = new Intent(NotificationDetailActivity.this, WorkFlowActivity.class);
                intent.putExtra("activity_name", "notification_detail");
                intent.putExtra("work_flow", notificationDetails);
                startActivity(intent);
            }
        });

        // Runs each time the view model posts a detail. It stores the detail, hides loading and
        // updates the work-flow icon before choosing a panel.
        viewModel.getNotificationDetail().observe(NotificationDetailActivity.this, notificationDetails -> {
            this.notificationDetails = notificationDetails;
            loadingLayout.setVisibility(View.GONE);
            setWorkFlowAction();
            // The process type chooses the panel: 1 vacation, 2 excuse, 9 loan, 11 reward, 12 and
            // 13 penalty, 27 overtime. Any other value leaves the panels as laid out. The balance
            // panel is hidden for every listed type except 1, where setVacationBalanceList
            // decides.
            switch (notificationData.getProcessType()) {
                case 1:
                    setVacationActions(notificationDetails);
                    title.setText(getString(R.string.vacation_detail));
                    break;
                case 2:
                    setExcuseActions(notificationDetails);
                    title.setText(getString(R.string.excuse_detail));
                    balanceLL.setVisibility(View.GONE);
                    break;
                case 11:
                    setRewardActions(notificationDetails);
                    title.setText(getString(R.string.reward_detail));
                    balanceLL.setVisibility(View.GONE);
                    break;
                case 12:
                case 13:
                    setPunishmentActions(notificationDetails);
                    title.setText(getString(R.string.penalty_detail));
                    balanceLL.setVisibility(View.GONE);
                    break;
                case 9:
                    setLoanActions(notificationDetails);
                    title.setText(getString(R.string.loan_detail));
                    balanceLL.setVisibility(View.GONE);
                    break;
                case 27:
                    setOverTimeActions(notificationDetails);
                    title.setText(getString(R.string.over_time));
                    balanceLL.setVisibility(View.GONE);
                    break;
            }
        });

        // A true error flag swaps loading for the error panel and hides the action bar. A false
        // value changes nothing.
        viewModel.getErrorMessage().observe(NotificationDetailActivity.this, aBoolean -> {
            if (aBoolean) {
                loadingLayout.setVisibility(View.GONE);
                errorLL.setVisibility(View.VISIBLE);
                actionsLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the overtime panel with time range, date and notes. It records the ids and permission
     * fields that alertMessage and setUserActions use, and starts with both buttons hidden until
     * setUserActions decides.
     */
    private void setOverTimeActions(NotificationDetail notificationDetails) {
        overtimeLayout.setVisibility(View.VISIBLE);
        loanLL.setVisibility(View.GONE);
        vacationlayout.setVisibility(View.GONE);
        excuseLayout.setVisibility(View.GONE);
        rejectBT.setVisibility(View.GONE);
        acceptBT.setVisibility(View.GONE);

        // String concatenation turns each value into text. A null value shows as the text "null"
        // instead of failing in setText.
        overtimeTo.setText("" + notificationDetails.getTimeTo());
        overtimeFrom.setText("" + notificationDetails.getTimeFrom());
        overtimeDate.setText("" + notificationDetails.getRequestOverTimeDate());
        overTimeNotes.setText("" + notificationDetails.getNotes());

        // Only "ar" picks the Arabic names here; every other language gets the English ones.
        if (LocalHelper.getLanguage(NotificationDetailActivity.this).equals("ar")) {
            overTimeEmpName.setText(notificationDetails.getEmployeeAarabicName());
            overtimedescription.setText(notificationDetails.getArabicName());
        } else {
            overtimedescription.setText(notificationDetails.getEnglishName());
            overTimeEmpName.setText(notificationDetails.getEmployeeEnglishName());
        }

        // lastAction, userActionsStatus and directManagerId must be set before setUserActions
        // below, which reads all three.
        lastAction = notificationDetails.isLastAction();
        userActionsStatus = notificationDetails.getUserActions();
        if (notificationDetails.getManagerId() > 0) {
            directManagerId = notificationDetails.getManagerId();
        } else {
            directManagerId = -1;
        }
        // Only a session flagged as manager gets a button decision. Everyone else sees no buttons
        // and read-only note fields.
        if (sessionManager.getEmployerData().getManger()) {
            setUserActions();
        } else {
            rejectBT.setVisibility(View.GONE);
            acceptBT.setVisibility(View.GONE);
            disableEditText(vocationNote);
            disableEditText(excuseNotes);
            disableEditText(overTimeNotes);
        }
        // actionType and overTimeId are set after the buttons, but both are read only when OK is
        // pressed in the dialog.
        actionType = EN_Notification.OVERTIME.getValue();
        overTimeId = notificationDetails.getId();
    }

    /**
     * Fills the vacation panel, records the request id, attachments and permission fields, decides
     * reject-after-approve, sets the buttons, then builds the balance list.
     */
    private void setVacationActions(NotificationDetail notificationDetails) {
        vacationlayout.setVisibility(View.VISIBLE);
        excuseLayout.setVisibility(View.GONE);

        vacationRequestId = notificationDetails.getId();
        isAttachmentRequired = notificationDetails.isDocumentRequired();
        attachments = notificationDetails.getAttatchments();
        lastAction = notificationDetails.isLastAction();
        userActionsStatus = notificationDetails.getUserActions();
        if (notificationDetails.getManagerId() > 0) {
            directManagerId = notificationDetails.getManagerId();
        } else {
            directManagerId = -1;
        }

        // The alternative-employee row is hidden only when both names are empty or null. If either
        // name is present the row shows, even if the current language's name is blank.
        if (TextUtils.isEmpty(notificationDetails.getAlternativeEmployeeArabicName()) && TextUtils.isEmpty(notificationDetails.getAlternativeEmployeeEnglishName())){
            alternativeEmployeeLayout.setVisibility(View.GONE);
        }else {
            alternativeEmployeeLayout.setVisibility(View.VISIBLE);
        }

        // Must run before setUserActions, which reads the rejectAfterApprove flag it sets.
        setRejectAfterApproveAction(notificationDetails, EN_Notification.LeaveRequest.getValue());

        if (sessionManager.getEmployerData().getManger()) {
            setUserActions();
        } else {
            rejectBT.setVisibility(View.GONE);
            acceptBT.setVisibility(View.GONE);
            disableEditText(vocationNote);
            disableEditText(excuseNotes);
            disableEditText(overTimeNotes);
        }


        if (LocalHelper.getLanguage(NotificationDetailActivity.this).equals("en")) {
            vocationType.setText(notificationDetails.getLeaveTypeEnglishName());
            vocationName.setText(notificationDetails.getLeaveEnglishName());
            vacationEmployeeName.setText(notificationDetails.getEnglishName());
            vacationDepartment.setText(notificationDetails.getDepartmentEnglishName());
            alternativeEmployee.setText(notificationDetails.getAlternativeEmployeeEnglishName());
        } else {
            vocationType.setText(notificationDetails.getLeaveTypeArabicName());
            vocationName.setText(notificationDetails.getLeaveArabicName());
            vacationEmployeeName.setText(notificationDetails.getArabicName());
            vacationDepartment.setText(notificationDetails.getDepartmentArabicName());
            alternativeEmployee.setText(notificationDetails.getAlternativeEmployeeArabicName());
        }
        // Dates and notes are shown as received. setRejectAfterApproveAction parses the same from
        // date as dd/MM/yyyy.
        vocationFrom.setText(notificationDetails.getFromDate());
        vocationTo.setText(notificationDetails.getToDate());
        vocationNote.setText(notificationDetails.getNotes());
        vacationDaysNo.setText("" + notificationDetails.getNumOfDays());

        // Example: a required document with two paths shows the attachment string, then " (", then
        // 2, then the file string, then ")". If there are no paths, the row is hidden even when a
        // document is required.
        if (isAttachmentRequired && attachments.size() > 0) {
            attachmentLL.setVisibility(View.VISIBLE);
            attachmentTV.setText(getResources().getString(R.string.attachment) + " (" + attachments.size() + getResources().getString(R.string.file) + ")");
        } else {
            attachmentLL.setVisibility(View.GONE);
        }

        // The click downloads every path in attachments, which at this point holds this detail's
        // list.
        attachImage.setOnClickListener(v -> downloadAttachment());
        actionType = EN_Notification.LeaveRequest.getValue();
        // actionType is set before the balance list, so the dialog routes to the vacation
        // presenter even when the list is empty.
        setVacationBalanceList(notificationDetails.getEmployeeBalanceList());

    }

    /**
     * Fills the excuse panel, decides reject-after-approve from the excuse status and date, sets
     * the buttons, then records the excuse id and actionType.
     */
    private void setExcuseActions(NotificationDetail notificationDetails) {
        excuseLayout.setVisibility(View.VISIBLE);
        vacationlayout.setVisibility(View.GONE);
        if (LocalHelper.getLanguage(NotificationDetailActivity.this).equals("en")) {
            excuseType.setText(notificationDetails.getExcuseTypeEnglishName());
            excuseDepartment.setText(notificationDetails.getDepartmentEnglishName());
            excuseEmpName.setText(notificationDetails.getEnglishName());
        } else {
            excuseType.setText(notificationDetails.getExcuseTypeArabicName());
            excuseDepartment.setText(notificationDetails.getDepartmentArabicName());
            excuseEmpName.setText(notificationDetails.getArabicName());
        }
        // Must run before the manager checks below, which read rejectAfterApprove.
        setRejectAfterApproveAction(notificationDetails, EN_Notification.ExuseRequest.getValue());

        if (sessionManager.getEmployerData().getManger()) {
            // For managers with rejectAfterApprove set, setRejectAfterApprove runs here and again
            // inside setUserActions. Both calls apply the same layout, so the final state is the
            // reject-only button.
            if (rejectAfterApprove) {
                setRejectAfterApprove();
            }
        }
        // Permission fields are read after the early reject-only call but before setUserActions,
        // which needs them when rejectAfterApprove is false.
        lastAction = notificationDetails.isLastAction();
        userActionsStatus = notificationDetails.getUserActions();
        if (notificationDetails.getManagerId() > 0) {
            directManagerId = notificationDetails.getManagerId();
        } else {
            directManagerId = -1;
        }
        if (sessionManager.getEmployerData().getManger()) {
            setUserActions();
        } else {
            rejectBT.setVisibility(View.GONE);
            acceptBT.setVisibility(View.GONE);
            disableEditText(vocationNote);
            disableEditText(excuseNotes);
            disableEditText(overTimeNotes);
        }
        // The same notes field is later read by alertMessage as the comment sent with the
        // decision, unless it was made read-only above.
        excuseFrom.setText(notificationDetails.getFromTime());
        excuseTo.setText(notificationDetails.getToTime());
        excuseNotes.setText(notificationDetails.getNotes());
        excuseDate.setText(notificationDetails.getExcuseDate());
        excuseRequestId = notificationDetails.getId();
        actionType = EN_Notification.ExuseRequest.getValue();
    }

    /**
     * Loan notifications are view-only, so both buttons are hidden and no actionType is set. The
     * panel shows value, installment count, date and type name, and links to the installment list.
     */
    private void setLoanActions(NotificationDetail notificationDetails) {

        loanLL.setVisibility(View.VISIBLE);
        vacationlayout.setVisibility(View.GONE);
        excuseLayout.setVisibility(View.GONE);
        rejectBT.setVisibility(View.GONE);
        acceptBT.setVisibility(View.GONE);

        // Concatenating with "" converts the numbers to text; a null date shows as "null".
        loanValue.setText("" + notificationDetails.getLoanValue());
        installmentNo.setText("" + notificationDetails.getInstallmentsCount());
        loanDate.setText("" + notificationDetails.getLoanDate());

        if (LocalHelper.getLanguage(NotificationDetailActivity.this).equals("ar")) {
            loanName.setText(notificationDetails.getLoanTypeArabicName());
        } else {
            loanName.setText(notificationDetails.getLoanTypeEnglishName());
        }

        // Approved is green, pending uses the pending color and refused is red. Any other status
        // id leaves the CircleButton's existing color.
        if (notificationDetails.getStatusId() == EN_statusType.Approved.getValue().longValue())
            loanStatus.setColor(getResources().getColor(R.color.lightGreen));
        else if (notificationDetails.getStatusId() == EN_statusType.Pending.getValue().longValue())
            loanStatus.setColor(getResources().getColor(R.color.pending));
        else if (notificationDetails.getStatusId() == EN_statusType.Refused.getValue().longValue())
            loanStatus.setColor(getResources().getColor(R.color.red));

        // The listener captures this detail. InstallmentActivity receives its id cast to long,
        // both type names and the loan code.
        installmentLL.setOnClickListener(v -> {
            Intent intent = new Intent(NotificationDetailActivity.this, InstallmentActivity.class);
            intent.putExtra("loanId", (long) notificationDetails.getId())
                    .putExtra("loanArabicName", notificationDetails.getLoanTypeArabicName())
                    .putExtra("loanEnglishName", notificationDetails.getLoanTypeEnglishName())
                    .putExtra("loanCode", notificationDetails.getCode());
            startActivity(intent);
        });

    }

    /**
     * Reward notifications are view-only: the reward panel shows a localized name, date and value,
     * and both buttons are hidden.
     */
    private void setRewardActions(NotificationDetail notificationDetails) {

        rewardLL.setVisibility(View.VISIBLE);
        loanLL.setVisibility(View.GONE);
        vacationlayout.setVisibility(View.GONE);
        excuseLayout.setVisibility(View.GONE);
        rejectBT.setVisibility(View.GONE);
        acceptBT.setVisibility(View.GONE);

        if (LocalHelper.getLanguage(NotificationDetailActivity.this).equals("ar")) {
            rewardName.setText("" + notificationDetails.getArabicName());
        } else {
            rewardName.setText("" + notificationDetails.getEnglishName());
        }
        rewardDate.setText(notificationDetails.getRewardDate());
        rewardValue.setText("" + notificationDetails.getValue());

    }

    /**
     * Penalty notifications, types 12 and 13, are view-only. The penalty panel shows title,
     * penalty name, degree, infraction date, value and notes, and both buttons are hidden.
     */
    private void setPunishmentActions(NotificationDetail notificationDetails) {
        rewardLL.setVisibility(View.GONE);
        loanLL.setVisibility(View.GONE);
        vacationlayout.setVisibility(View.GONE);
        excuseLayout.setVisibility(View.GONE);
        rejectBT.setVisibility(View.GONE);
        acceptBT.setVisibility(View.GONE);
        penaltyLL.setVisibility(View.VISIBLE);

        if (LocalHelper.getLanguage(NotificationDetailActivity.this).equals("ar")) {
            punishTitle.setText("" + notificationDetails.getArabicName());
            punishName.setText("" + notificationDetails.getPenaltyArName());
        } else {
            punishTitle.setText("" + notificationDetails.getEnglishName());
            punishName.setText("" + notificationDetails.getPenaltyEnName());
        }

        // Only HIGH and MEDIUM get their own label. Any other degree value shows the "simple"
        // label.
        if (notificationDetails.getPenaltyDegree() == EN_PunishDegree.HIGH.getValue()) {
            penaltyDegree.setText(getResources().getString(R.string.high));
        } else if (notificationDetails.getPenaltyDegree() == EN_PunishDegree.MEDIUM.getValue()) {
            penaltyDegree.setText(getResources().getString(R.string.medium));
        } else {
            penaltyDegree.setText(getResources().getString(R.string.simple));
        }

        punishDate.setText(notificationDetails.getInfractionDate());
        punishValue.setText("" + notificationDetails.getValue());
        punishNote.setText("" + notificationDetails.getNotes());
    }

    /**
     * Both listeners read actionType at click time, so they work for whichever panel the later
     * detail filled.
     */
    private void setClickListeners() {
        acceptBT.setOnClickListener(v -> alertMessage(EN_statusType.Approved.getValue(), actionType));
        rejectBT.setOnClickListener(v -> alertMessage(EN_statusType.Refused.getValue(), actionType));
    }

    /**
     * The back control in the custom toolbar behaves like the system back action.
     */
    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }

    /**
     * rejectAfterApprove takes precedence over every other rule. After it, a last action hides the
     * buttons; otherwise userActionsStatus chooses accept-only, reject-only or both, and any other
     * value falls back to the direct-manager check.
     */
    private void setUserActions() {
        if (rejectAfterApprove) {
            setRejectAfterApprove();
            return;
        }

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

    }

    /**
     * acceptBT gets new layout params that fill the parent, with 100-pixel side margins, and
     * rejectBT is removed. This leaves one wide accept button.
     */
    private void setOnlyApprove() {
        actionsLayout.setVisibility(View.VISIBLE);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        params.setMargins(100, 0, 100, 0);
        acceptBT.setLayoutParams(params);
        rejectBT.setVisibility(View.GONE);
    }

    /**
     * Shows the action bar with both buttons.
     */
    private void setRejectAndApprove() {
        actionsLayout.setVisibility(View.VISIBLE);
        rejectBT.setVisibility(View.VISIBLE);
        acceptBT.setVisibility(View.VISIBLE);
    }

    /**
     * Example: managerId 0 gives directManagerId -1, so both buttons show. With managerId 5 and a
     * session employee id of 7, the buttons are hidden and every note field becomes read-only.
     */
    private void ifUserActionNotWorkFlow() {
        if (sessionManager.getEmployId() != directManagerId && (directManagerId != -1)) {
            actionsLayout.setVisibility(View.GONE);
            rejectBT.setVisibility(View.GONE);
            acceptBT.setVisibility(View.GONE);
            disableEditText(vocationNote);
            disableEditText(excuseNotes);
            disableEditText(overTimeNotes);
        } else {
            actionsLayout.setVisibility(View.VISIBLE);
            rejectBT.setVisibility(View.VISIBLE);
            acceptBT.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Buttons are set INVISIBLE rather than GONE, but the enclosing actionsLayout is GONE, so
     * nothing shows. All three note fields become read-only.
     */
    private void setNoAction() {
        actionsLayout.setVisibility(View.GONE);
        disableEditText(vocationNote);
        disableEditText(excuseNotes);
        disableEditText(overTimeNotes);
        rejectBT.setVisibility(View.INVISIBLE);
        acceptBT.setVisibility(View.INVISIBLE);
    }

    /**
     * Asks for confirmation with a message chosen by the action. On OK it sends the decision for
     * the current actionType; action is the EN_statusType value for approve or refuse.
     */
    private void alertMessage(long action, int actionType) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Not cancelable: a back press or a tap outside does not dismiss it, only OK or Cancel.
        alert.setCancelable(false);
        alert.setMessage(action == EN_statusType.Approved.getValue() ? getResources().getString(R.string.confirm_assignment) : getResources().getString(R.string.delete_assignment));

        alert.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            // Approval sends false for the reject-after-approve flag. Refusal in the else branch
            // sends the current rejectAfterApprove value.
            if (action == EN_statusType.Approved.getValue()) {
                if (appResources.isConnectedNetwork()) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    // The form is hidden behind the loading view until a callback or an overtime
                    // observer restores mainLL.
                    mainLL.setVisibility(View.GONE);
                    if (actionType == EN_Notification.ExuseRequest.getValue()) {
                        acceptRejectExcusePresenter.AcceptRejectExcuse(excuseRequestId, EN_statusType.Approved.getValue(), false, excuseNotes.getText().toString());
                    } else if (actionType == EN_Notification.LeaveRequest.getValue()) {
                        acceptRejectVacationPresenter.acceptRejectVacation(vacationRequestId, EN_statusType.Approved.getValue(), false, vocationNote.getText().toString());
                    } else if (actionType == EN_Notification.OVERTIME.getValue()) {
                        myOverTimeViewModel.acceptOrRejectOverTime(overTimeId, EN_statusType.Approved.getValue(), overTimeNotes.getText().toString());
                    }
                    // Both buttons stay unclickable until a success or error callback turns them
                    // back on. This keeps a decision from being sent twice while one is pending.
                    acceptBT.setClickable(false);
                    rejectBT.setClickable(false);
                } else {
                    Intent intent = new Intent(NotificationDetailActivity.this, ErrorActivity.class);
                    intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                    startActivity(intent);
                }
            } else {
                if (appResources.isConnectedNetwork()) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    mainLL.setVisibility(View.GONE);
                    if (actionType == EN_Notification.ExuseRequest.getValue()) {
                        // The typed note text is sent with the refusal along with the current
                        // rejectAfterApprove flag. Overtime refusals go to the view model without
                        // that flag.
                        acceptRejectExcusePresenter.AcceptRejectExcuse(excuseRequestId, EN_statusType.Refused.getValue(), rejectAfterApprove, excuseNotes.getText().toString());
                    } else if (actionType == EN_Notification.LeaveRequest.getValue()) {
                        acceptRejectVacationPresenter.acceptRejectVacation(vacationRequestId, EN_statusType.Refused.getValue(), rejectAfterApprove, vocationNote.getText().toString());
                    } else if (actionType == EN_Notification.OVERTIME.getValue()) {
                        myOverTimeViewModel.acceptOrRejectOverTime(overTimeId, EN_statusType.Refused.getValue(), overTimeNotes.getText().toString());
                    }
                    acceptBT.setClickable(false);
                    rejectBT.setClickable(false);
                } else {
                    Intent intent = new Intent(NotificationDetailActivity.this, ErrorActivity.class);
                    intent.putExtra("flagCheck", EN_Error.NoNet.getValue());
                    startActivity(intent);
                }
            }
            // The dialog is closed after the request is started or ErrorActivity is launched.
            dialog.cancel();
        });
        alert.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        alert.show();
    }

    /**
     * Mirror of setOnlyApprove: rejectBT fills the width with 100-pixel side margins and acceptBT
     * is removed.
     */
    private void setRejectAfterApprove() {
        actionsLayout.setVisibility(View.VISIBLE);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        params.setMargins(100, 0, 100, 0);
        rejectBT.setLayoutParams(params);
        acceptBT.setVisibility(View.GONE);
    }


    /**
     * Success callback from the excuse or vacation presenter. It restores the form, shows the
     * English message for "en" and the Arabic one otherwise, then finishes the activity.
     */
    @Override
    public void acceptRejectMessage(GeneralResponse generalResponse) {
        loadingLayout.setVisibility(View.GONE);
        mainLL.setVisibility(View.VISIBLE);
        if (LocalHelper.getLanguage(NotificationDetailActivity.this).equals("en")) {
            FancyToast.makeText(NotificationDetailActivity.this, generalResponse.getEnglishMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        } else {
            FancyToast.makeText(NotificationDetailActivity.this, generalResponse.getArabicMessage(), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        }
        acceptBT.setClickable(true);
        rejectBT.setClickable(true);
        finish();
    }

    /**
     * Failure callback from either presenter. It shows the message, restores the form and
     * re-enables the buttons, and the activity stays open so the user can try again.
     */
    @Override
    public void setErrorMessage(String errorMessage) {
        mainLL.setVisibility(View.VISIBLE);
        FancyToast.makeText(NotificationDetailActivity.this, errorMessage, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        acceptBT.setClickable(true);
        rejectBT.setClickable(true);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Sets rejectAfterApprove only for excuse and leave types. Any other type leaves the flag
     * unchanged.
     */
    private void setRejectAfterApproveAction(NotificationDetail notificationDetails, int type) {

        if (type == EN_Notification.ExuseRequest.getValue()) {
            // The excuse status is compared with equals on boxed values, and the excuse date is
            // checked. The leave branch compares long status ids and checks the from date.
            if (notificationDetails.getExcuseStatusId().equals(EN_statusType.Approved.getValue())) {
                if (ifDateIsAfterToday(notificationDetails.getExcuseDate()))
                    rejectAfterApprove = true;
                else
                    rejectAfterApprove = false;

            } else
                rejectAfterApprove = false;

        } else if (type == EN_Notification.LeaveRequest.getValue()) {
            if (notificationDetails.getStatusId() == EN_statusType.Approved.getValue().longValue()) {
                if (ifDateIsAfterToday(notificationDetails.getFromDate()))
                    rejectAfterApprove = true;
                else
                    rejectAfterApprove = false;


            } else
                rejectAfterApprove = false;

        }
    }

    /**
     * Both dates go through the same dd/MM/yyyy format. Today is formatted and parsed again, which
     * drops the time of day, so the method returns true when startDate is today or later. A start
     * date equal to today parses to the same midnight, before is false, and the result is true.
     * Yesterday's date returns false.
     */
    private Boolean ifDateIsAfterToday(String startDate) {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = sdf.format(c.getTime());
        Date firstDate = null;
        Date secondDate = null;
        try {
            firstDate = sdf.parse(startDate);
            secondDate = sdf.parse(todayDate);
        } catch (ParseException e) {
            // A parse failure only prints the stack trace; the comparison below then runs with
            // whatever was parsed.
            e.printStackTrace();
        }
        return !firstDate.before(secondDate);
    }


    private void downloadAttachment() {
        for (int i = 0; i < attachments.size(); i++) {
            boolean result = downloadManager.downloadFile(NotificationDetailActivity.this, "http://" + attachments.get(i), "file" + i);
            if (result)
                FancyToast.makeText(NotificationDetailActivity.this, getResources().getString(R.string.download_success), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
            else
                FancyToast.makeText(NotificationDetailActivity.this, getResources().getString(R.string.download_failed), FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        }
    }


    /**
     * With a non-empty balance list, this shows the balance panel, binds a new vertical
     * BalanceAdapter and adds an expansion listener. A null or empty list hides the panel.
     */
    private void setVacationBalanceList(List<EmployeeBalanceList> employeeBalanceList) {
        if (!CollectionUtils.isEmpty(employeeBalanceList)) {
            balanceLL.setVisibility(View.VISIBLE);
            balanceAdapter = new BalanceAdapter(NotificationDetailActivity.this, employeeBalanceList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationDetailActivity.this);
            balanceRV.setLayoutManager(layoutManager);
            balanceRV.setAdapter(balanceAdapter);
            balanceAdapter.notifyDataSetChanged();

            // On each expand or collapse of the balance header, waits 200 ms and then
            // smooth-scrolls the page to a vertical offset of 800 pixels.
            balanceHeaderLL.addListener((expansionLayout, expanded) -> scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, 800), 200));

        } else {
            balanceLL.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the field read-only: no focus, disabled, no cursor, and a null key listener so
     * keyboard input is ignored.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

    /**
     * The work-flow icon is shown only when a detail exists and its work-flow list is non-empty.
     */
    private void setWorkFlowAction() {
        if (notificationDetails != null && !CollectionUtils.isEmpty(notificationDetails.getWorkFlowList())) {
            workFlow.setVisibility(View.VISIBLE);
        } else {
            workFlow.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the results of overtime decisions sent through MyOverTimeViewModel. Both observers
     * re-enable the buttons and restore the form; only the success observer finishes the activity,
     * so an error leaves the screen open for another try.
     */
    private void observers() {

        myOverTimeViewModel.getSuccessMessage().observe(NotificationDetailActivity.this, s -> {
            FancyToast.makeText(NotificationDetailActivity.this, s, FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
            rejectBT.setClickable(true);
            acceptBT.setClickable(true);
            loadingLayout.setVisibility(View.GONE);
            mainLL.setVisibility(View.VISIBLE);
            finish();
        });

        myOverTimeViewModel.getErrorMessage().observe(NotificationDetailActivity.this, s -> {
            FancyToast.makeText(NotificationDetailActivity.this, s, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            rejectBT.setClickable(true);
            acceptBT.setClickable(true);
            loadingLayout.setVisibility(View.GONE);
            mainLL.setVisibility(View.VISIBLE);
        });

    }


}
