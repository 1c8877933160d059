/*
 * Turns a list of policy strings into RecyclerView rows. Each row is inflated from row_policy, and
 * its text view is filled with the string at the row's position. The item count always matches the
 * list's current size.
 */
package weltalin.com.sa.circle.UI.CompanyPolicy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weltalin.com.sa.circle.R;

public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.PolicyView> {

    /**
     * This is the caller's own list, not a copy.
     */
    private List<String> policies;
    private Context context;

    public PolicyAdapter(Context context, List<String> policies) {
        this.context = context;
        this.policies = policies;
    }

    @Override
    public PolicyView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_policy, parent, false);
        return new PolicyView(view);
    }

    @Override
    public void onBindViewHolder(final PolicyView holder, final int position) {
        // The position runs from 0 to getItemCount() minus one.
        String policy = policies.get(position);
        holder.policy.setText(policy);
    }

    @Override
    public int getItemCount() {
        return policies.size();
    }

    class PolicyView extends RecyclerView.ViewHolder {

        AppCompatTextView policy;

        private PolicyView(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and then reused whenever the row is
            // rebound.
            policy = itemView.findViewById(R.id.TV_name);
        }
    }
}
