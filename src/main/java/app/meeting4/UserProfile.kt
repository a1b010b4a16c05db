/*
 * Serializable user profile in which sessionId is the only non-null field. emailId, orgId and rsId
 * use the lowercase serial names emailid, orgid and rsid.
 */
package app.meeting4

import kotlinx.serialization.SerialName

import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    @SerialName("emailid") val emailId: String?,
    val displayName: String?,
    @SerialName("orgid") val orgId: String?,
    @SerialName("rsid") val rsId: String?,
    val sessionId: String,
    val token: String?,
    val userId: String?,
    val userName: String?,
    val extraAccount: String?,
    val accountUserId: String?,
) {
    /**
     * Uses shortened labels, such as nName for displayName and zuId for accountUserId.
     */
    override fun toString(): String =
        "{emailId=$emailId, nName=$displayName, orgId=$orgId, rsID=$rsId, sId=$sessionId, t=$token, uId=$userId, uName=$userName, xa=$extraAccount, zuId=$accountUserId}"
}
