/*
 * Binds a list of attendance records to RecyclerView rows. For each row, onBindViewHolder compares
 * the record's status code with eight EN_Attendance values to pick the indicator colour and label.
 * It then picks the Arabic or English employee name by language and writes the date, day,
 * sign-in/out times, overtime and late time as text. The list is kept by reference, so the row
 * count and the rows are always read from the caller's current list.
 */
package weltalin.com.sa.circle.UI.EmployeeAttendance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Attendance.Attendance;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Attendance;
import weltalin.com.sa.circle.R;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceView> {
    private Context context;
    /**
     * The same list object the caller passed in; changes made to it appear once the adapter is
     * notified.
     */
    private List<Attendance> attendances;

    public AttendanceAdapter(Context context, List<Attendance> attendances) {
        this.context = context;
        this.attendances = attendances;
    }

    @NonNull
    @Override
    public AttendanceView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed so the row's XML layout params apply, but attachToRoot is false
        // because RecyclerView attaches rows itself.
        View rowView = inflater.inflate(R.layout.row_attendance, parent, false);
        return new AttendanceView(rowView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull final AttendanceView holder, final int position) {
        Attendance attendance = attendances.get(position);
        Log.e("attendancePosition", position + "");
        // First match wins. A status equal to none of the eight values falls through to the
        // primary colour and the attendance label.
        if (attendance.getAttendanceStatus() == EN_Attendance.Absent.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.red));
            holder.status.setText(context.getResources().getString(R.string.absent));
        } else if (attendance.getAttendanceStatus() == EN_Attendance.Leave.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.orange));
            holder.status.setText(context.getResources().getString(R.string.leave));
        } else if (attendance.getAttendanceStatus() == EN_Attendance.OfficialHoliday.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.official_leave));
            holder.status.setText(context.getResources().getString(R.string.officialholiday));
        } else if (attendance.getAttendanceStatus() == EN_Attendance.Weekend.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.weekend));
            holder.status.setText(context.getResources().getString(R.string.weekend));
        } else if (attendance.getAttendanceStatus() == EN_Attendance.Excuse.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.excuse));
            holder.status.setText(context.getResources().getString(R.string.excuse));
        } else if (attendance.getAttendanceStatus() == EN_Attendance.outOfShift.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.out_shift));
            holder.status.setText(context.getResources().getString(R.string.outOfShift));
        } else if (attendance.getAttendanceStatus() == EN_Attendance.noTimeTable.getValue()) {
            // No-timetable rows reuse the late colour rather than a colour of their own.
            holder.statusIV.setColor(context.getResources().getColor(R.color.late));
            holder.status.setText(context.getResources().getString(R.string.noTimeTable));
        } else if (attendance.getAttendanceStatus() == EN_Attendance.RestDay.getValue()) {
            holder.statusIV.setColor(context.getResources().getColor(R.color.rest_day));
            holder.status.setText(context.getResources().getString(R.string.rest_day));
        } else {
            holder.statusIV.setColor(context.getResources().getColor(R.color.colorPrimary));
            holder.status.setText(context.getResources().getString(R.string.attendence));
        }

        // Only "ar" selects the Arabic name; any other language code gets the English name. The
        // activity's direction check keys on "en" instead.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.employeName.setText(attendance.getEmployeeArName());
        }else {
            holder.employeName.setText(attendance.getEmployeeEnName());
        }
        holder.date.setText(attendance.getDate());
        // The view named code shows the record's day value.
        holder.code.setText(attendance.getDay());
        holder.signIn.setText(attendance.getActualSignIn());
        holder.signOut.setText(attendance.getActualSignOut());
        // Concatenating with "" forces the String overload of setText; an int argument would
        // instead be looked up as a string resource id.
        holder.overTime.setText("" + attendance.getOverTime());
        holder.lateTime.setText("" + attendance.getLateIn());
    }

    @Override
    public int getItemCount() {
        // Reads the size live from the shared list, so it must match the list as it was at the
        // last notify call.
        return attendances.size();
    }

    /**
     * Looks each row's views up once, when the holder is created, so rebinding a recycled row only
     * sets values.
     */
    class AttendanceView extends RecyclerView.ViewHolder {
        AppCompatTextView date, code, signIn, signOut, overTime, lateTime,
                employeName, status;
        /**
         * A CircleButton whose colour is set per row to show the status.
         */
        CircleButton statusIV;

        private AttendanceView(View rowView) {
            super(rowView);
            date = rowView.findViewById(R.id.TV_date);
            code = rowView.findViewById(R.id.TV_code);
            signIn = rowView.findViewById(R.id.TV_signIn);
            signOut = rowView.findViewById(R.id.TV_signOut);
            overTime = rowView.findViewById(R.id.TV_overTime);
            lateTime = rowView.findViewById(R.id.TV_late);
            employeName = rowView.findViewById(R.id.TV_empName);
            status = rowView.findViewById(R.id.TV_status);
            statusIV = rowView.findViewById(R.id.IV_status);
        }

    }
}
