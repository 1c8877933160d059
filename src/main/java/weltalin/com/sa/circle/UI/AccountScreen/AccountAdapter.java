/*
 * Binds a list of MainScreen entries to grid rows that show a localized label and an icon, and
 * opens the matching account sub-screen when a row's icon area is tapped. onCreateViewHolder
 * inflates row_main_activity and AccountScreenView caches its three views. onBindViewHolder fills
 * those views and attaches two listeners: a click listener for navigation and a touch listener for
 * a pressed highlight. The list and context are kept from construction, so getItemCount reflects
 * the same list object the caller passed in.
 */
package weltalin.com.sa.circle.UI.AccountScreen;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_Account_Screen;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.AddressScreen.AddressActivity;
import weltalin.com.sa.circle.UI.ContactsScreen.ContactsActivity;
import weltalin.com.sa.circle.UI.DocumentScreen.DocumentActivity;
import weltalin.com.sa.circle.UI.MedicalInsurance.MedicalInsuranceActivity;
import weltalin.com.sa.circle.UI.QualificationScreen.EducationActivity;
import weltalin.com.sa.circle.UI.SocialInsuranceScreen.SocialInsuranceActivity;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountScreenView> {

    /**
     * Held by reference and read on each bind and count. If the caller later changes this list, a
     * notify call is needed before the grid shows it.
     */
    List<MainScreen> accountScreens;
    /**
     * Used to inflate rows, read the language setting, load drawables and start the target
     * activities.
     */
    private Context context;

    public AccountAdapter(Context context, List<MainScreen> accountScreens) {
        this.context = context;
        this.accountScreens = accountScreens;
    }

    @Override
    public AccountScreenView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_main_activity, parent, false);
        return new AccountScreenView(view);
    }

    @Override
    public void onBindViewHolder(final AccountScreenView holder, final int position) {
        final MainScreen screen = accountScreens.get(position);
        // Only the exact code "ar" shows the Arabic label. Every other value, including "en",
        // shows the English name.
        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.name.setText(screen.getArabicName());
        } else {
            holder.name.setText(screen.getEnglishName());
        }

        holder.icon.setImageResource(screen.getIcon());

        // Routing compares the English name, not the displayed text, against the EN_Account_Screen
        // values, so it behaves the same in either language. A name that matches none of the six
        // values does nothing on tap.
        holder.iconLL.setOnClickListener(view -> {
            if (screen.getEnglishName().equals(EN_Account_Screen.AddressEN.getValue())) {
                Intent intent = new Intent(context, AddressActivity.class);
                context.startActivity(intent);
            } else if (screen.getEnglishName().equals(EN_Account_Screen.SkillEN.getValue())) {
                Intent intent = new Intent(context, EducationActivity.class);
                context.startActivity(intent);
            } else if (screen.getEnglishName().equals(EN_Account_Screen.ContactEN.getValue())) {
                Intent intent = new Intent(context, ContactsActivity.class);
                context.startActivity(intent);
            } else if (screen.getEnglishName().equals(EN_Account_Screen.MedicalInsEN.getValue())) {
                Intent intent = new Intent(context, MedicalInsuranceActivity.class);
                context.startActivity(intent);
            } else if (screen.getEnglishName().equals(EN_Account_Screen.SocialInsEN.getValue())) {
                Intent intent = new Intent(context, SocialInsuranceActivity.class);
                context.startActivity(intent);
            } else if (screen.getEnglishName().equals(EN_Account_Screen.DocumentEN.getValue())) {
                Intent intent = new Intent(context, DocumentActivity.class);
                context.startActivity(intent);
            }
        });
        // Gives press feedback. ACTION_DOWN sets icon_background, and both ACTION_UP and
        // ACTION_CANCEL clear it with resource 0, so a touch that is dragged off or cancelled does
        // not leave the row highlighted.
        holder.iconLL.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackground(context.getDrawable(R.drawable.icon_background));
                    break;
                case MotionEvent.ACTION_UP:
                    view.setBackgroundResource(0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    view.setBackgroundResource(0);
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own handling still runs
            // and the click listener above still fires.
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return accountScreens.size();
    }

    /**
     * Looks up the row's views once per inflated row, so each later bind reuses them instead of
     * calling findViewById again.
     */
    class AccountScreenView extends RecyclerView.ViewHolder {
        AppCompatTextView name;
        AppCompatImageView icon;
        LinearLayoutCompat iconLL;

        private AccountScreenView(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.TV_name);
            icon = itemView.findViewById(R.id.IV_icon);
            iconLL = itemView.findViewById(R.id.LL_icon);
        }
    }
}
