/*
 * Callbacks through which RewardsPresenter delivers a rewards result or an error message to the
 * screen.
 */
package weltalin.com.sa.circle.UI.Rewards;

import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsResponse;

public interface RewardsInterface {
    void  setEmployeeRewards(RewardsResponse rewards);
    void seterrorMessage(String errorMessage);
}
