/*
 * RecyclerView adapter that lists excuse requests in row_excuse rows. setExcuseList replaces the
 * backing list. onBindViewHolder fills each row with names in the current language, the date, the
 * times and a status badge, and shows a delete button only for the user's own pending excuses.
 * Delete asks for confirmation, calls ExcuseDeletePresenter and removes the row locally; the
 * adapter itself receives the presenter's success and error callbacks and shows them as toasts.
 * Tapping a row stores in SessionManager whether the viewer acts as a manager and then opens
 * ExcuseAssignmentActivity for that request.
 */
package weltalin.com.sa.circle.UI.ExcusesScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

import weltalin.com.sa.circle.Data.Network.Model.Excuse.ExcuseRequest;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.Enumeration.EN_Employee_Type;
import weltalin.com.sa.circle.Enumeration.EN_statusType;
import weltalin.com.sa.circle.R;

public class ExcuseAdapter extends RecyclerView.Adapter<ExcuseAdapter.LeaveView> implements ExcuseDeleteInterface {
    /**
     * The adapter keeps its own list and copies the caller's items into it, so later changes to
     * the caller's list appear only after another setExcuseList.
     */
    private List<ExcuseRequest> excuseRequests = new LinkedList<>();
    private Context context;
    /**
     * Compared with EN_Employee_Type values: OnlyMe enables deletion, and AllEmployee marks the
     * row tap as a manager assignment.
     */
    private int type;
    private boolean rejectAfterApprove;
    private SessionManager sessionManager;
    private ExcuseDeletePresenter excuseDeletePresenter;
    private AlertDialog.Builder alertDialog;

    public ExcuseAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        sessionManager = new SessionManager(context);
        excuseDeletePresenter = new ExcuseDeletePresenter(context, this);
    }

    public void setExcuseList(List<ExcuseRequest> excuseRequests) {
        // A null or empty input clears the rows instead of keeping stale data.
        if (excuseRequests == null || CollectionUtils.isEmpty(excuseRequests)) {
            this.excuseRequests.clear();
            notifyDataSetChanged();

            return;
        }
        if (!CollectionUtils.isEmpty(excuseRequests)) {
            this.excuseRequests.clear();
            this.excuseRequests.addAll(excuseRequests);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeaveView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_excuse, parent, false);
        return new LeaveView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LeaveView holder, final int position) {
        ExcuseRequest ExcuseRequest = excuseRequests.get(position);

        // Arabic uses the Arabic type and employee names; any other language uses the English
        // names and also rotates the assign image by 180 degrees.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.excuseType.setText("" + ExcuseRequest.getExcuseTypeArabicName());
            holder.employeeName.setText(ExcuseRequest.getArabicName());
        } else {
            holder.excuseType.setText("" + ExcuseRequest.getExcuseTypeEnglishName());
            holder.employeeName.setText(ExcuseRequest.getEnglishName());
            holder.assignImage.setRotation(180);
        }
        holder.excuse.setText(ExcuseRequest.getExcuseDate());
        holder.startDate.setText(ExcuseRequest.getFromTime());
        holder.endDate.setText(ExcuseRequest.getToTime());


        // Approved and Pending get their own label and drawable, and every other status id is
        // shown as refused.
        if (ExcuseRequest.getExcuseStatusId().equals(EN_statusType.Approved.getValue())) {
            holder.statusTv.setText(context.getResources().getString(R.string.approved));
            // Context.getDrawable exists only from API 21 (Lollipop), so this branch sets the
            // approved badge only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.status.setBackground(context.getDrawable(R.drawable.approve));
            }
        } else if (ExcuseRequest.getExcuseStatusId().equals(EN_statusType.Pending.getValue())) {
            holder.statusTv.setText(context.getResources().getString(R.string.processing));
            holder.status.setBackground(context.getDrawable(R.drawable.hold));
        } else {
            holder.statusTv.setText(context.getResources().getString(R.string.refused));
            holder.status.setBackground(context.getDrawable(R.drawable.refused));
        }
        // Delete is visible only for a pending excuse, in OnlyMe mode, dated today or later. Each
        // other path sets GONE explicitly, because a recycled holder would otherwise keep VISIBLE
        // from an earlier row.
        if (ExcuseRequest.getExcuseStatusId().equals(EN_statusType.Pending.getValue())) {
            if (type == EN_Employee_Type.OnlyMe.getValue()) {
                if (ifDateIsAfterToday(ExcuseRequest.getExcuseDate())) {
                    holder.delete.setVisibility(View.VISIBLE);
                } else {
                    holder.delete.setVisibility(View.GONE);
                }

            } else {
                holder.delete.setVisibility(View.GONE);
            }

        } else {
            holder.delete.setVisibility(View.GONE);
        }

        // The id and position are captured at bind time and passed to the confirmation dialog.
        holder.delete.setOnClickListener(v -> {
            confirmDeleteExcuse(ExcuseRequest.getId(), position);

        });

        // The manager flag is saved before the activity starts, so the assignment screen can read
        // it from the session.
        holder.excuseLL.setOnClickListener(v -> {
            if (type == EN_Employee_Type.AllEmployee.getValue()) {
                sessionManager.setIsManagerToAssign(true);
            } else {
                sessionManager.setIsManagerToAssign(false);
            }
            Intent intent = new Intent(context, ExcuseAssignmentActivity.class)
                    .putExtra("ExcuseRequest", ExcuseRequest)
                    .putExtra("rejectAfterApprove", ExcuseRequest.getRejectAfterApprove());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return excuseRequests.size();
    }

    /**
     * Called by ExcuseDeletePresenter after a delete succeeds.
     */
    @Override
    public void setSuccessMessage(String Message) {
        FancyToast.makeText(context, Message, FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

    }

    /**
     * Called by ExcuseDeletePresenter with the failure message.
     */
    @Override
    public void setErrorMessage(String Message) {
        FancyToast.makeText(context, Message, FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
    }

    /**
     * Looks up each row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class LeaveView extends RecyclerView.ViewHolder {

        AppCompatTextView employeeName;
        AppCompatTextView excuseType;
        AppCompatTextView assign;
        AppCompatTextView excuse;
        AppCompatTextView startDate;
        AppCompatTextView endDate;
        AppCompatImageView status;
        AppCompatTextView statusTv;
        AppCompatButton delete;
        AppCompatImageView assignImage;
        RelativeLayout assignRL;
        LinearLayoutCompat excuseLL;

        private LeaveView(View itemView) {
            super(itemView);

            excuseType = itemView.findViewById(R.id.TV_exuseType);
            excuse = itemView.findViewById(R.id.TV_excuse);
            startDate = itemView.findViewById(R.id.TV_startDate);
            endDate = itemView.findViewById(R.id.TV_endDate);
            status = itemView.findViewById(R.id.IV_status);
            statusTv = itemView.findViewById(R.id.TV_status);
            assign = itemView.findViewById(R.id.TV_assign);
            delete = itemView.findViewById(R.id.BT_delete);
            employeeName = itemView.findViewById(R.id.TV_employeeName);
            assignImage = itemView.findViewById(R.id.IV_assign);
            assignRL = itemView.findViewById(R.id.LL_assign);
            excuseLL = itemView.findViewById(R.id.LL_excuse);

        }
    }

    /**
     * Formats today as dd/MM/yyyy and parses it back, which drops the time of day so the
     * comparison works on whole days. fromDate must use the same pattern. For example, if fromDate
     * equals today's string, the two dates are equal, before() is false and the method returns
     * true.
     */
    private Boolean ifDateIsAfterToday(String fromDate) {
        Calendar today = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = formatter.format(today.getTime());
        Date todayDateTime = null;
        Date fromDateTime = null;

        try {
            fromDateTime = formatter.parse(fromDate);
            todayDateTime = formatter.parse(todayDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!fromDateTime.before(todayDateTime)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. OK sends the delete request, closes
     * the dialog and removes the row at once, without waiting for the result; the outcome appears
     * only as a toast.
     */
    private void confirmDeleteExcuse(long ExcuseId, int position) {
        alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(context.getResources().getString(R.string.delete_Excuse));
        alertDialog.setPositiveButton(context.getResources().getString(R.string.ok),
                (dialog, which) -> {
                    excuseDeletePresenter.deleteExcuse(ExcuseId);
                    dialog.cancel();
                    excuseRequests.remove(position);
                    notifyDataSetChanged();

                });
        alertDialog.setNegativeButton(context.getResources().getString(R.string.cancel),
                (dialog, which) -> {
                    dialog.cancel();

                });
        alertDialog.show();
    }


    /**
     * Sets the item's highlight flag to 1 and refreshes, then after 3000 ms sets it back to 0 and
     * refreshes again. new Handler() uses the calling thread's looper, so this must be called from
     * a thread that has one, such as the main thread, and pos must still be a valid index when the
     * delayed task runs.
     */
    public void highlightBackGround(int pos) {
        excuseRequests.get(pos).setHighLightLayout(1);
        notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            excuseRequests.get(pos).setHighLightLayout(0);
            notifyDataSetChanged();
        }, 3000);
    }
}
