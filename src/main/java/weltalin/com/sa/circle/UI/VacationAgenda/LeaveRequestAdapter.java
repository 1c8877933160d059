/*
 * Shows leave requests in a RecyclerView in the reverse of the order they were given, with
 * localized names, dates and a status label and icon. Pending requests of the OnlyMe type whose
 * start date is today or later get a delete button. Confirming the delete sends it through
 * DeleteVacationPresenter, which reports back to this adapter as its DeleteVacationInterface,
 * shown as a toast; the row is removed at once. Tapping a row stores in SessionManager whether the
 * viewer assigns as a manager, then opens VacationAssignmentActivity with the request.
 */
package weltalin.com.sa.circle.UI.VacationAgenda;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Leaves.LeavesRequest;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.VocationsScreen.VacationAssignmentActivity;

public class LeaveRequestAdapter extends RecyclerView.Adapter<LeaveRequestAdapter.LeaveView> implements DeleteVacationInterface {

    /**
     * The adapter's own list of rows. setLeavesList replaces its contents rather than keeping the
     * caller's list object.
     */
    private List<LeavesRequest> leavesRequests = new LinkedList<>();
    private Context context;
    /**
     * An EN_Employee_Type value: OnlyMe enables the delete button, and AllEmployee marks row taps
     * as manager assignment.
     */
    private int type;
    private AlertDialog.Builder alertDialog;
    private SessionManager sessionManager;
    private boolean rejectAfterApprove;
    private DeleteVacationPresenter deleteVacationPresenter;


    class LeaveView extends RecyclerView.ViewHolder {

        AppCompatTextView vacationType, vacation, startDate, endDate, statusTv, assign, employeeName;
        AppCompatImageView status, assignImage;
        AppCompatButton delete;
        RelativeLayout asignLL;
        LinearLayoutCompat vacationLL;

        private LeaveView(@NonNull View itemView) {
            super(itemView);
            vacationType = itemView.findViewById(R.id.TV_vocationType);
            vacation = itemView.findViewById(R.id.TV_vocation);
            startDate = itemView.findViewById(R.id.TV_startDate);
            endDate = itemView.findViewById(R.id.TV_endDate);
            status = itemView.findViewById(R.id.IV_status);
            statusTv = itemView.findViewById(R.id.TV_status);
            assign = itemView.findViewById(R.id.TV_assign);
            delete = itemView.findViewById(R.id.BT_delete);
            employeeName = itemView.findViewById(R.id.TV_employeeName);
            assignImage = itemView.findViewById(R.id.IV_assign);
            asignLL = itemView.findViewById(R.id.LL_assign);
            vacationLL = itemView.findViewById(R.id.LL_vacation);


        }
    }

    public LeaveRequestAdapter(Context context, int type) {

        this.context = context;
        this.type = type;
        sessionManager = new SessionManager(context);
        deleteVacationPresenter = new DeleteVacationPresenter(context, this);
    }

    /**
     * A null or empty list clears the rows. Otherwise the rows become a reversed copy, so the
     * input [A, B, C] is shown as C, B, A.
     */
    public void setLeavesList(List<LeavesRequest> leavesRequests) {
        if(leavesRequests == null || CollectionUtils.isEmpty(leavesRequests)){
            this.leavesRequests.clear();
            notifyDataSetChanged();
            return;
        }
        if (!CollectionUtils.isEmpty(leavesRequests)) {
            this.leavesRequests.clear();
            this.leavesRequests.addAll(leavesRequests);
            Collections.reverse(this.leavesRequests);
        }

        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public LeaveView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_vocation, parent, false);
        return new LeaveView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LeaveView holder, final int position) {
        final LeavesRequest leavesRequest = leavesRequests.get(position);

        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.vacation.setText("" + leavesRequest.getLeaveArabicName());
            holder.vacationType.setText("" + leavesRequest.getLeaveTypeArabicName());
            holder.employeeName.setText(leavesRequest.getArabicName());
        } else {
            holder.vacation.setText("" + leavesRequest.getLeaveEnglishName());
            holder.vacationType.setText("" + leavesRequest.getLeaveTypeEnglishName());
            holder.employeeName.setText(leavesRequest.getEnglishName());
            // Rotates the assign arrow 180 degrees for every language except "ar". The Arabic
            // branch does not touch the rotation.
            holder.assignImage.setRotation(180);

        }
        holder.startDate.setText(leavesRequest.getFromDate());
        holder.endDate.setText(leavesRequest.getToDate());

        // Maps getStatusId() to a label and icon. A value other than Approved, Pending or Refused
        // leaves the reused row's previous status views.
        if (leavesRequest.getStatusId().equals(EN_statusType.Approved.getValue())) {
            holder.statusTv.setText(context.getResources().getString(R.string.approved));
            holder.status.setBackground(context.getDrawable(R.drawable.approve));
        } else if (leavesRequest.getStatusId().equals(EN_statusType.Pending.getValue())) {
            holder.statusTv.setText(context.getResources().getString(R.string.processing));
            holder.status.setBackground(context.getDrawable(R.drawable.hold));

        } else if (leavesRequest.getStatusId().equals(EN_statusType.Refused.getValue())) {
            holder.statusTv.setText(context.getResources().getString(R.string.refused));
            holder.status.setBackground(context.getDrawable(R.drawable.refused));
        }

        // The delete button shows only when three conditions hold: the status is Pending, type is
        // OnlyMe, and the start date is not before today. For example, a pending request starting
        // today shows the button, while one that started yesterday hides it.
        if (leavesRequest.getStatusId().equals(EN_statusType.Pending.getValue())) {
            if (type != EN_Employee_Type.OnlyMe.getValue() || !ifDateIsAfterToday(leavesRequest.getFromDate())) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        // position is captured when the row is bound, and it is the index the confirm dialog later
        // removes.
        holder.delete.setOnClickListener(v -> {
            confirmDeleteVacation(leavesRequest.getId(), position);

        });

        holder.vacationLL.setOnClickListener(v -> {
            Intent intent;
            // The manager flag is written to the session before the activity starts; each tap
            // overwrites the previous value.
            if (type == EN_Employee_Type.AllEmployee.getValue()) {
                sessionManager.setIsManagerToAssign(true);

            } else {
                sessionManager.setIsManagerToAssign(false);
            }
            // Passes the request and its rejectAfterApprove value as extras under the keys
            // "LeavesRequest" and "rejectAfterApprove". Putting the object in an Intent requires
            // LeavesRequest to be Serializable or Parcelable.
            intent = new Intent(context, VacationAssignmentActivity.class).putExtra("LeavesRequest", leavesRequest).putExtra("rejectAfterApprove", leavesRequest.getRejectAfterApprove());

            context.startActivity(intent);


        });

    }

    @Override
    public int getItemCount() {
        return leavesRequests.size();
    }

    /**
     * Called through DeleteVacationPresenter when the delete succeeds; shows the response text as
     * a short success toast.
     */
    @Override
    public void setSuccessMessage(String message) {
        FancyToast.makeText(context, message, FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

    }

    /**
     * Called through DeleteVacationPresenter when the delete fails; shows the error text as a
     * short error toast.
     */
    @Override
    public void setErrorMessage(String message) {
        FancyToast.makeText(context, message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();

    }

    /**
     * Formats today as dd/MM/yyyy and parses it back, which drops the time of day. It then
     * compares that with the start date, which must use the same pattern. A start equal to today
     * returns true, and the day before returns false.
     */
    private Boolean ifDateIsAfterToday(String startDate) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = dateFormat.format(calendar.getTime());
        Date final_startDate = null;
        Date today = null;

        try {
            final_startDate = dateFormat.parse(startDate);
            today = dateFormat.parse(todayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!final_startDate.before(today)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Builds a confirm dialog that cannot be dismissed by tapping outside; only the OK button
     * sends the delete.
     */
    private void confirmDeleteVacation(long leaveId, int position) {
        alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(context.getResources().getString(R.string.delete_vacation));

        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok), (dialog, id) -> {
            // The row is removed and the list redrawn right after the request is sent, without
            // waiting for the result. The result only shows up as a toast.
            deleteVacationPresenter.deleteVacation(leaveId);
            dialog.cancel();
            leavesRequests.remove(position);
            notifyDataSetChanged();
        });

        alertDialog.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, id) -> {
            dialog.cancel();
        });

        alertDialog.show();
    }

    /**
     * Sets the highlight flag of the item at pos to 1 and redraws. After 3000 milliseconds it sets
     * the flag back to 0 and redraws again. new Handler() posts to the calling thread's looper, so
     * this must be called from a thread that has one, such as the main thread.
     */
    public void highlightBackGround(int pos) {
        leavesRequests.get(pos).setHighLightLayout(1);
        notifyDataSetChanged();

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            leavesRequests.get(pos).setHighLightLayout(0);
            notifyDataSetChanged();

        }, 3000);

    }


}
