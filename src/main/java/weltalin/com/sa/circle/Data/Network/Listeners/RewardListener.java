/*
 * Callback that passes a RewardsResponse object to onResponse, or a String message to onError.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsResponse;

public interface RewardListener {
    public void onResponse(RewardsResponse rewardsResponse);

    public void onError(String message);
}
