/*
 * Gson-mapped guest identifier and access token, both defaulting to empty strings.
 */
package app.canvas.event

import com.google.gson.annotations.SerializedName

data class AnonUserInfo(
    @SerializedName("collabUserId")
    val guestId: String = "",
    @SerializedName("accessToken")
    val accessToken: String = ""
)
