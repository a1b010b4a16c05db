/*
 * Holds token details decoded with kotlinx.serialization; every field defaults to an empty string,
 * so missing keys still decode, and the getters return fields unchanged.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.TokenDetails")
data class TokenDetails(val token:String = "", val wmsUserId:String = "", val name:String = "", val guestAccessToken:String = "") {
    fun getGuestAccess():String = guestAccessToken

    fun getRawToken() = token

    fun getDisplayName() = name

    fun getWmsId() = wmsUserId
}
