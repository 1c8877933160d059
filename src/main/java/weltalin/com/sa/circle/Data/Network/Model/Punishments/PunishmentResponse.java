/*
 * Gson envelope for punishments: the success string plus the infractions list of Infractions
 * items, which is null if the JSON has no infractions key.
 */
package weltalin.com.sa.circle.Data.Network.Model.Punishments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PunishmentResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("infractions")
    @Expose
    private List<Infractions> infractions = null;

    public String getSuccess() {
        return success;
    }

    public List<Infractions> getInfractions() {
        return infractions;
    }
}
