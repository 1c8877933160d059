/*
 * Lists the home-screen features as a grid of icons and opens the matching screen when an item is
 * tapped. Each MainScreen item gives a name in two languages, an icon, a numeric id and an allow
 * flag. onBindViewHolder picks the name by the stored language and draws a disabled overlay on
 * items that are not allowed. It also wires a click listener that maps the id to an activity, and
 * a touch listener that shows pressed feedback. Items that are not allowed, or whose id matches no
 * known feature, only show a short toast.
 */
package weltalin.com.sa.circle.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Main_Icons;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AccountScreen.MyAccountActivity;
import weltalin.com.sa.circle.UI.Contract.ContractActivity;
import weltalin.com.sa.circle.UI.EmployeeAttendance.AttendaceActivity;
import weltalin.com.sa.circle.UI.ExcusesScreen.ExcusesActivity;
import weltalin.com.sa.circle.UI.Expenses.ExpensesActivity;
import weltalin.com.sa.circle.UI.Loan.LoanActivity;
import weltalin.com.sa.circle.UI.MedicalNetwork.MedicalNetworkActivity;
import weltalin.com.sa.circle.UI.Punishment.PunishmentActivity;
import weltalin.com.sa.circle.UI.Rewards.RewardActivity;
import weltalin.com.sa.circle.UI.SalaryScreen.SalaryActivity;
import weltalin.com.sa.circle.UI.Training.TrainingActivity;
import weltalin.com.sa.circle.UI.VocationsScreen.VoctionsActivity;
import weltalin.com.sa.circle.mvvm.view.checkinout.CheckInOutActivity;
import weltalin.com.sa.circle.mvvm.view.overtime.OverTimeActivity;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainScreenView> {


    /**
     * Backing list, used as given. Its size drives getItemCount and each position indexes into it.
     */
    private List<MainScreen> mainScreens;
    private Context context;

    /**
     * The context is used to inflate rows, read the language, load resources and start activities
     * from the click handler.
     */
    public MainAdapter(Context context, List<MainScreen> mainScreens) {
        this.context = context;
        this.mainScreens = mainScreens;
    }

    @NonNull
    @Override
    public MainAdapter.MainScreenView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_main_activity, parent, false);
        return new MainScreenView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainAdapter.MainScreenView holder, final int position) {
        final MainScreen item = mainScreens.get(position);
        // Only the exact code "ar" selects the Arabic name. Every other language, including an
        // unset one, falls back to the English name.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.name.setText(item.getArabicName());
        } else {
            holder.name.setText(item.getEnglishName());
        }
        // getDrawable() is used as a drawable resource id for the main icon.
        holder.icon.setImageResource(item.getDrawable());
        // The listener is replaced on every bind, so it always captures the item now shown in this
        // recycled holder.
        holder.iconLL.setOnClickListener(view -> {
            // Every branch needs both a matching id and isAllow(). A disallowed item of any id
            // skips all branches and reaches the final else.
            if (item.getId() == EN_Main_Icons.MyAccount.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, MyAccountActivity.class);
                context.startActivity(intent);
            } else if (item.getId() == EN_Main_Icons.Vacations.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, VoctionsActivity.class);
                context.startActivity(intent);
                // Passing 0 clears the disabled overlay image and the highlight background of this
                // row. The MyAccount branch above leaves them as they are.
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.Excuses.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, ExcusesActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.AttendanceRecord.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, AttendaceActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.Loans.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, LoanActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.Contract.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, ContractActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.Penalties.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, PunishmentActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.MedicalNetwork.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, MedicalNetworkActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.MyExpenses.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, ExpensesActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.MyTraining.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, TrainingActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.Reward.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, RewardActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else if (item.getId() == EN_Main_Icons.Salary.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, SalaryActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            }else if (item.getId() == EN_Main_Icons.OverTime.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, OverTimeActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            }else if (item.getId() == EN_Main_Icons.CHECKINOUT.getValue() && item.isAllow()) {
                Intent intent = new Intent(context, CheckInOutActivity.class);
                context.startActivity(intent);
                holder.notActive.setImageResource(0);
                holder.iconRL.setBackgroundColor(0);
            } else {
                // Reached for disallowed items and for ids outside the listed features. It shows
                // the under-construction text in the SUCCESS toast style.
                FancyToast.makeText(context, context.getResources().getString(R.string.under_construction), FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
            }
        });
        // Both states are set on every bind because holders are reused. Without the else branch, a
        // recycled row could keep the overlay and highlight of an earlier disabled item.
        if (!item.isAllow()) {
            holder.notActive.setImageResource(item.getIcon2());
            holder.iconRL.setBackgroundColor(context.getResources().getColor(R.color.highlight));
        } else {
            holder.notActive.setImageResource(0);
            holder.iconRL.setBackgroundColor(0);
        }

        // This runs beside the click listener and handles only the pressed look: ACTION_DOWN sets
        // a background, and ACTION_UP or ACTION_CANCEL removes it.
        holder.iconLL.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    view.setBackground(context.getDrawable(R.drawable.icon_background));
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    view.setBackgroundResource(0);
                    break;

                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs and the click listener above still fires.
            return false;
        });

    }

    @Override
    public int getItemCount() {
        return mainScreens.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so binding does no repeated
     * findViewById calls.
     */
    class MainScreenView extends RecyclerView.ViewHolder {

        AppCompatTextView name;
        AppCompatImageView icon;
        LinearLayoutCompat iconLL;
        AppCompatImageView notActive;
        RelativeLayout iconRL;

        private MainScreenView(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.TV_name);
            icon = itemView.findViewById(R.id.IV_icon);
            iconLL = itemView.findViewById(R.id.LL_icon);
            notActive = itemView.findViewById(R.id.IV_disable);
            iconRL = itemView.findViewById(R.id.RL_icon);
        }
    }
}
