/*
 * Gson model of a reply holding a nested BoardData under data and a status string, each null when
 * absent.
 */
package app.canvas.event

import com.google.gson.annotations.SerializedName

data class CreateWbResponse(

    @SerializedName("data")
    val data: BoardData? = null,

    @SerializedName("status")
    val status: String? = null,

) {
    override fun toString(): String {
        return "CreateWBResponse(" +
                "data=$data, " +
                "status=$status)"
    }
}
