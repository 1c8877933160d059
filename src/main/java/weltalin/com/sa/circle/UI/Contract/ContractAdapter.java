/*
 * Feeds a list of MainScreen entries into a RecyclerView, one row per entry with a localized name
 * and an icon. Each bound row gets a click handler that reads the entry's English name to choose
 * which contract screen to open.
 */
package weltalin.com.sa.circle.UI.Contract;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Main.MainScreen;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.MainScreenView> {

    private Context context;
    List<MainScreen> mainScreens;

    public ContractAdapter(Context context, List<MainScreen> mainScreens) {

        this.context = context;
        this.mainScreens = mainScreens;

    }

    @NonNull
    @Override
    public MainScreenView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // inflating the layout for recycler view
        View view = LayoutInflater.from(context).inflate(R.layout.row_main_activity, parent, false);
        return new MainScreenView(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final MainScreenView holder, final int position) {

        final MainScreen mainScreen = mainScreens.get(position);

        // Only the code "ar" shows the Arabic name; any other language code shows the English
        // name.
        if (LocalHelper.getLanguage(context).equals("ar")) {

            holder.name.setText(mainScreen.getArabicName());

        } else {

            holder.name.setText(mainScreen.getEnglishName());

        }

        holder.icon.setImageResource(mainScreen.getIcon());
        // The listener is set on every bind, replacing the one left by the entry this recycled
        // holder showed before.
        holder.iconLL.setOnClickListener(v -> {

            // The English name is the key whatever the display language: "Information" opens the
            // information screen, "Vacations" the vacations screen, and any other name starts
            // nothing. Both must match exactly, including case.
            if (mainScreen.getEnglishName().equals("Information")) {

                Intent intent = new Intent(context, ContractInformationActivity.class);
                // Starting an activity this way without FLAG_ACTIVITY_NEW_TASK requires context to
                // be an Activity.
                context.startActivity(intent);

            } else if (mainScreen.getEnglishName().equals("Vacations")) {

                Intent intent = new Intent(context, ContractVacationsActivity.class);
                context.startActivity(intent);

            }

        });

    }

    @Override
    public int getItemCount() {
        return mainScreens.size();
    }

    class MainScreenView extends RecyclerView.ViewHolder {

        AppCompatTextView name;
        AppCompatImageView icon;
        LinearLayoutCompat iconLL;

        private MainScreenView(View itemView) {

            super(itemView);
            name = itemView.findViewById(R.id.TV_name);
            icon = itemView.findViewById(R.id.IV_icon);
            iconLL = itemView.findViewById(R.id.LL_icon);

        }

    }

}
