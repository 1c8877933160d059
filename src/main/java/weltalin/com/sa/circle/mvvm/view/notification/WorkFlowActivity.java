/*
 * Shows the approval history of a request passed in from another screen. The caller sets
 * "activity_name" to one of four keys and "work_flow" to the serialized request. getFromIntent
 * casts the request to the matching type, shows the name in the current language, and passes its
 * work flow list to setWorkFlow. setWorkFlow toggles the empty message and fills the RecyclerView
 * in reversed order. setReferences must run right after setContentView, because the toolbar setup
 * and getFromIntent use the views it finds.
 */
package weltalin.com.sa.circle.mvvm.view.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequest;
import weltalin.com.sa.circle.Data.Network.Model.Notification.NotificationDetail;
import weltalin.com.sa.circle.Data.Network.Model.Notification.WorkFlowList;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.mvvm.model.overtimemodel.EmployeeApprovedOverTime;

public class WorkFlowActivity extends AppCompatActivity {

    private AppCompatTextView empName, employeeName, noWorkFlow, excuseType,excuseFrom,excuseTo,excuseDate ;
    private RecyclerView workFlowRV;
    private WorkFlowAdapter workFlowAdapter;
    /**
     * This adapter, not WorkFlowAdapter, is the one attached to the RecyclerView.
     */
    TimeLineAdapter timeLineAdapter;
    private LinearLayoutCompat containerLL;
    private RelativeLayout backRL,actionsLayout,mainLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_flow);
        // containerLL, empName, noWorkFlow and workFlowRV are used below, so they are looked up
        // before the layout direction and intent handling.
        setReferences();
        ActionBar actionBar = getSupportActionBar();
        View view = getLayoutInflater().inflate(R.layout.custom_toolbar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        backRL = view.findViewById(R.id.RL_back);
        AppCompatTextView appCompatTV = view.findViewById(R.id.TV_title);
        appCompatTV.setText(getResources().getString(R.string.work_flow));
        if (actionBar != null) {
            actionBar.setCustomView(view, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setActionBarBack();
        // As elsewhere in this package, only "en" is left-to-right; any other code flips the
        // layout and rotates the back control 180 degrees.
        if (LocalHelper.getLanguage(this).equals("en")) {
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            containerLL.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            backRL.setRotation(180);
        }
        getFromIntent();
    }

    private void setReferences() {
        employeeName = findViewById(R.id.TV_employeeName);
        workFlowRV = findViewById(R.id.RV_work_flow);
        containerLL = findViewById(R.id.RL_container);
        empName = findViewById(R.id.TV_emp_name);
        noWorkFlow = findViewById(R.id.TV_no_work_flow);
    }

    private void getFromIntent() {
        Serializable workFlow = getIntent().getSerializableExtra("work_flow");
        // The key picks the cast: "notification_detail", "vacation_assignment",
        // "excuse_assignment" or "overtime_assignment". An unmatched key leaves the name and list
        // unset. OverTimeAssignmentActivity sends "overtime_assignment" with an
        // EmployeeApprovedOverTime.
        if (getIntent().getStringExtra("activity_name").equals("notification_detail")) {
            NotificationDetail notificationDetail = (NotificationDetail) workFlow;
            if (LocalHelper.getLanguage(this).equals("en")) {
                empName.setText(notificationDetail.getEnglishName());
            } else {
                empName.setText(notificationDetail.getArabicName());
            }
            setWorkFlow(notificationDetail.getWorkFlowList());
        } else if (getIntent().getStringExtra("activity_name").equals("vacation_assignment")) {
            LeavesRequest leavesRequest = (LeavesRequest) workFlow;
            if (LocalHelper.getLanguage(this).equals("en")) {
                empName.setText(leavesRequest.getEnglishName());
            } else {
                empName.setText(leavesRequest.getArabicName());
            }
            setWorkFlow(leavesRequest.getWorkFlowLists());
        } else if (getIntent().getStringExtra("activity_name").equals("excuse_assignment")) {
            ExcuseRequest excuseRequest = (ExcuseRequest) workFlow;
            if (LocalHelper.getLanguage(this).equals("en")) {
                empName.setText(excuseRequest.getEnglishName());
            } else {
                empName.setText(excuseRequest.getArabicName());
            }
            setWorkFlow(excuseRequest.getWorkFlowLists());
        } else if (getIntent().getStringExtra("activity_name").equals("overtime_assignment")) {
            EmployeeApprovedOverTime overTime = (EmployeeApprovedOverTime) workFlow;
            if (LocalHelper.getLanguage(this).equals("en")) {
                empName.setText(overTime.getEmployeeEnglishName());
            } else {
                empName.setText(overTime.getEmployeeAarabicName());
            }
            setWorkFlow(overTime.getWorkFlowList());
        }
    }

    /**
     * The empty check runs before the null substitution, so both a null list and an empty list
     * show the no-work-flow message.
     */
    private void setWorkFlow(List<WorkFlowList> workFlowLists) {
        if (CollectionUtils.isEmpty(workFlowLists)) {
            noWorkFlow.setVisibility(View.VISIBLE);
        } else {
            noWorkFlow.setVisibility(View.GONE);
        }
        if (workFlowLists == null) {
            // A null list becomes an empty one, so reverse and the adapters always get a list.
            workFlowLists = Collections.emptyList();
        }
        // Reversal happens in place on the request's own list, so [a, b, c] is shown as c, b, a.
        // Reversing an empty list changes nothing.
        Collections.reverse(workFlowLists);
        // Both adapters are built on the same reversed list; only timeLineAdapter is attached
        // below.
        workFlowAdapter = new WorkFlowAdapter(this, workFlowLists);
        timeLineAdapter=new TimeLineAdapter(workFlowLists);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        workFlowRV.setLayoutManager(layoutManager);
        workFlowRV.setAdapter(timeLineAdapter);
        timeLineAdapter.notifyDataSetChanged();
    }

    private void setActionBarBack() {
        backRL.setOnClickListener(v -> onBackPressed());
    }
}
