/*
 * Callback with two methods: onResponse takes a RewardsTypesResponse object, and onError takes a
 * String message.
 */
package weltalin.com.sa.circle.Data.Network.Listeners;

import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsTypesResponse;

public interface RewardsTyoesListener {
    public void onResponse(RewardsTypesResponse rewardTypesResponse);

    public void onError(String message);
}
