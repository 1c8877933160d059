/*
 * Gson reply giving how many days are allowed. numberOfDayAllowed is a boxed Integer, so it is
 * null rather than 0 when the server leaves it out.
 */
package weltalin.com.sa.circle.Data.Network.Model.Leaves;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllowedDaysResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("numberOfDayAllowed")
    @Expose
    private Integer numberOfDayAllowed;

    public String getSuccess() {
        return success;
    }

    public Integer getNumberOfDayAllowed() {
        return numberOfDayAllowed;
    }
}
