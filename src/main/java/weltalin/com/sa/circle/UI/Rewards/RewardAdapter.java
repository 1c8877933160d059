/*
 * Shows rewards as rows in a RecyclerView, each with the type name in the app's language, the
 * reward date and its value. The activity builds a new adapter for every search.
 * highlightBackGround turns one row grey for three seconds by setting a flag on that Reward, and
 * onBindViewHolder reads the flag.
 */
package weltalin.com.sa.circle.UI.Rewards;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import weltalin.com.sa.circle.Data.Network.Model.Rewards.Reward;
import weltalin.com.sa.circle.Data.Prefs.LocalHelper;
import weltalin.com.sa.circle.R;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardView> {
    private Context context;
    private List<Reward> rewards;

    public RewardAdapter(Context context, List<Reward> rewards) {
        this.context = context;
        this.rewards = rewards;
        // Reverses the caller's list in place. Rows appear in the reverse of the order received,
        // and the caller's own list changes order too.
        Collections.reverse(rewards);
    }

    @Override
    public RewardView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_reward1, parent, false);
        return new RewardView(view);
    }

    @Override
    public void onBindViewHolder(final RewardView holder, final int position) {
        Reward reward = rewards.get(position);
        // Only "ar" selects the Arabic name; any other language shows the English name.
        // Concatenating with "" turns the value into text.
        if (LocalHelper.getLanguage(context).equals("ar"))
            holder.rewardType.setText("" + reward.getArabicName());
        else
            holder.rewardType.setText("" + reward.getEnglishName());
        holder.rewardDate.setText(reward.getRewardDate());
        holder.rewardValue.setText("" + reward.getValue());
        // A flag of 0 paints the row white; any other value paints it grey.
        if (rewards.get(position).getHighLightLayout() == 0)
            holder.rewardLL.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            holder.rewardLL.setBackgroundColor(context.getResources().getColor(R.color.greyed_out));
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }


    /**
     * Sets the flag and rebinds every row, then clears it and rebinds again after 3000 ms. pos
     * must be a valid index into this adapter's list.
     */
    public void highlightBackGround(int pos) {
        rewards.get(pos).setHighLightLayout(1);
        notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            rewards.get(pos).setHighLightLayout(0);
            notifyDataSetChanged();
        }, 3000);
    }


    class RewardView extends RecyclerView.ViewHolder {
        private LinearLayoutCompat rewardLL;
        private AppCompatTextView rewardType, rewardDate, rewardValue, code;


        private RewardView(View itemView) {
            super(itemView);
            rewardType = itemView.findViewById(R.id.TV_rewardName);
            rewardDate = itemView.findViewById(R.id.TV_rewardDate);
            rewardValue = itemView.findViewById(R.id.TV_rewardValue);
            rewardLL = itemView.findViewById(R.id.LL_reward);
        }
    }
}
