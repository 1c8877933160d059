/*
 * Gson model of the check endpoints' reply: a success flag plus English and Arabic messages, the
 * Arabic text filled from whichever of two key spellings the JSON carries.
 */
package weltalin.com.sa.circle.mvvm.model.check

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckResponse {
    @SerializedName("success")
    @Expose
    var success: String? = null

    @SerializedName("englishMessage")
    @Expose
    var englishMessage: String? = null

    @SerializedName("arbicMessage" )
    @Expose
    var arbicMessage: String? = null

    @SerializedName("arabicMessage")
    @Expose
    var arabicMessage: String? = null
}
