/*
 * Binds infraction rows to a RecyclerView in the reverse of the order the list held when it was
 * passed in. Each row shows the type and penalty names in Arabic or English, a degree label, the
 * date, the value and the notes. highlightBackGround greys one row for three seconds by setting a
 * flag on the item; onBindViewHolder reads that flag.
 */
package weltalin.com.sa.circle.UI.Punishment;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Punishments.Infractions;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.Enumeration.EN_PunishDegree;
import weltalin.com.sa.circle.R;

public class PunishmentAdapter extends RecyclerView.Adapter<PunishmentAdapter.punishmentView> {
    private Context context;
    private List<Infractions> infractions;

    public PunishmentAdapter(Context context, List<Infractions> infractions) {
        this.context = context;
        this.infractions = infractions;
        // The caller's list object is reversed itself, not a copy, so [A, B, C] is shown as C, B,
        // A. Any other holder of that list also sees the new order.
        Collections.reverse(infractions);
    }

    @NonNull
    @Override
    public punishmentView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_punishment1, parent, false);
        return new punishmentView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final punishmentView holder, final int position) {
        Infractions infraction = infractions.get(position);
        // Only "ar" selects the Arabic fields; every other language shows English. Appending ""
        // turns each value into text, so a null shows as "null".
        if (LocalHelper.getLanguage(context).equals("ar")) {
            holder.punishmentType.setText(infraction.getArabicName()+"");
            holder.penality.setText(infraction.getPenaltyArName()+"");
        } else {
            holder.punishmentType.setText(infraction.getEnglishName()+"");
            holder.penality.setText(infraction.getPenaltyEnName()+"");
        }
        // Any degree that is neither HIGH nor MEDIUM, including unknown values, is shown as the
        // simple label.
        if (infraction.getPenaltyDegree() == EN_PunishDegree.HIGH.getValue()) {
            holder.punishmentDegree.setText(new StringBuilder().append(context.getResources().getString(R.string.high)));
        } else if (infraction.getPenaltyDegree() == EN_PunishDegree.MEDIUM.getValue()) {
            holder.punishmentDegree.setText(new StringBuilder().append(context.getResources().getString(R.string.medium)));
        } else {
            holder.punishmentDegree.setText(new StringBuilder().append(context.getResources().getString(R.string.simple)));
        }
        holder.punishmentDate.setText(infraction.getInfractionDate());
        holder.punishment.setText(infraction.getValue() + "");
        holder.notes.setText(infraction.getNotes() + "");
        // Both branches are needed because holders are recycled. A row that was highlighted must
        // be set back to white when it is bound again.
        if (infractions.get(position).getHighLightLayout() == 0) {
            holder.punishLL.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.punishLL.setBackgroundColor(context.getResources().getColor(R.color.greyed_out));
        }
    }

    @Override
    public int getItemCount() {
        return infractions.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does not search for
     * them again.
     */
    class punishmentView extends RecyclerView.ViewHolder {
        AppCompatTextView punishmentType, punishmentDate, punishmentDegree, punishment, notes, penality;
        LinearLayoutCompat punishLL;

        private punishmentView(@NonNull View itemView) {
            super(itemView);
            punishmentType = itemView.findViewById(R.id.TV_process);
            punishmentDate = itemView.findViewById(R.id.TV_activationDate);
            punishmentDegree = itemView.findViewById(R.id.TV_punishDegree);
            punishment = itemView.findViewById(R.id.TV_punish);
            notes = itemView.findViewById(R.id.TV_notes);
            penality = itemView.findViewById(R.id.TV_penalityName);
            punishLL = itemView.findViewById(R.id.LL_punish);
        }
    }

    /**
     * pos is an index into the reversed list. The flag is cleared after 3000 ms, and both changes
     * rebind every row through notifyDataSetChanged.
     */
    public void highlightBackGround(int pos) {
        infractions.get(pos).setHighLightLayout(1);
        notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            infractions.get(pos).setHighLightLayout(0);
            notifyDataSetChanged();
        }, 3000);
    }

}
