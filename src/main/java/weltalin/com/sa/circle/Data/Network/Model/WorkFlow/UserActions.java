/*
 * Maps a small workflow reply with an integer under userActions and a boolean under "Action", with
 * a capital A. Both are boxed and come back null when absent.
 */
package weltalin.com.sa.circle.Data.Network.Model.WorkFlow;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserActions {

    @SerializedName("userActions")
    @Expose
    public Integer userActions;
    @SerializedName("Action")
    @Expose
    public Boolean action;

    public Boolean getAction() {
        return action;
    }

    public void setAction(Boolean action) {
        this.action = action;
    }

    public Integer getUserActions() {
        return userActions;
    }

    public void setUserActions(Integer userActions) {
        this.userActions = userActions;
    }

}
