/*
 * Callbacks for delivering the loaded reward types, or an error message, to the screen that passed
 * itself to RewardsTypesPresenter.
 */
package weltalin.com.sa.circle.UI.Rewards;

import weltalin.com.sa.circle.Data.Network.Model.Rewards.RewardsTypesResponse;

public interface RewardsTypesInterface {
    void setRewardsTypes(RewardsTypesResponse rewardsTypesResponse);
    void setErrorMesaage(String errorMessage);
}
