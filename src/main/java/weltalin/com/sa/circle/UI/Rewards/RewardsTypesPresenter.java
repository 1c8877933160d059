/*
 * Connects a rewards-types screen to the network layer. The constructor builds a RewardsApiMethod
 * from the given context. getRewardsTypes then starts a request whose listener passes either the
 * parsed RewardsTypesResponse or an error message to the RewardsTypesInterface view.
 */
package weltalin.com.sa.circle.UI.Rewards;

import android.content.Context;

import weltalin.com.sa.circle.Data.Network.Listeners.RewardsTyoesListener;
import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsTypesResponse;
import weltalin.com.sa.circle.Data.Remote.RewardsApiMethod;

public class RewardsTypesPresenter {
    private Context context;
    private RewardsTypesInterface rewardsTypesInterface;
    private RewardsApiMethod rewardsApiMethod;

    public RewardsTypesPresenter(Context context,RewardsTypesInterface rewardsTypesInterface) {
        this.context = context;
        this.rewardsTypesInterface = rewardsTypesInterface;
        rewardsApiMethod = new RewardsApiMethod(context);
    }
    /**
     * Returns at once. The result arrives later through one of the two listener callbacks, never
     * as a return value.
     */
    public void getRewardsTypes(){
        rewardsApiMethod.getRewardsTypes(new RewardsTyoesListener() {
            @Override
            public void onResponse(RewardsTypesResponse rewardsTypesResponse) {
                rewardsTypesInterface.setRewardsTypes(rewardsTypesResponse);
            }

            @Override
            public void onError(String message) {
                rewardsTypesInterface.setErrorMesaage(message);
            }
        });
    }
}
