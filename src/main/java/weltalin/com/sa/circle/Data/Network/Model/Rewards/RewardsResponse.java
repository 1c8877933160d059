/*
 * Carries the reply for a reward list: the array under the JSON key spelled rewardes, and a
 * success string. Both getters return null when their key is missing.
 */
package weltalin.com.sa.circle.Data.Network.Model.Rewards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardsResponse {

    @SerializedName("rewardes")
    @Expose
    public List<Reward> rewardes = null;
    @SerializedName("success")
    @Expose
    public String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<Reward> getRewardes() {
        return rewardes;
    }

    public void setRewardes(List<Reward> rewardes) {
        this.rewardes = rewardes;
    }
}
