/*
 * Passes a rewards request to RewardsApiMethod and forwards the outcome to the RewardsInterface
 * given at construction.
 */
package weltalin.com.sa.circle.UI.Rewards;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.RewardListener;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsResponse;
import weltalin.com.sa.circle.Data.Remote.RewardsApiMethod;

public class RewardsPresenter {
    private Context context;
    private RewardsApiMethod rewardsApiMethod;
    private RewardsInterface rewardsInterface;

    public RewardsPresenter(Context context , RewardsInterface rewardsInterface) {
        this.context = context;
        this.rewardsInterface = rewardsInterface;
        rewardsApiMethod = new RewardsApiMethod(context);
    }

    /**
     * Each call starts a new request. A response goes to setEmployeeRewards and a failure message
     * goes to seterrorMessage, unchanged.
     */
    public void getRewards(){
        rewardsApiMethod.getRewards(new RewardListener() {
            @Override
            public void onResponse(RewardsResponse rewards) {
                rewardsInterface.setEmployeeRewards(rewards);
            }

            @Override
            public void onError(String errorMessage) {
                rewardsInterface.seterrorMessage(errorMessage);
            }
        });
    }
}
