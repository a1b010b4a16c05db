/*
 * Decodes the meeting token response with kotlinx.serialization. clientID and token are required,
 * while presenterDetails, tokenDetails and eSysId default to null when their keys are absent.
 */
package meeting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Meeting.GetMeetingTokenNetworkResponse")
data class GetMeetingTokenNetworkResponse(
    @SerialName("clientid")
    var clientID: String,
    var token: String,
    @SerialName("presenter_details")
    var presenterDetails: PresenterDetails? = null,
    val tokenDetails: TokenDetails? = null,
    @SerialName("eSysID")
    var eSysId: String? = null
){
    /**
     * Getters return current property values; all but tokenDetails are var and can be reassigned
     * after decoding.
     */
    fun getClientIdentifier() = clientID

    fun getTokenValue() = token

    fun getTokenInfo() = tokenDetails

    fun getPresenter() = presenterDetails

    fun getESysIdValue() = eSysId
}
