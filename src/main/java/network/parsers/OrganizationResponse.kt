/*
 * Holds a decoded organization record and its members for kotlinx.serialization.
 */
package network.parsers

import kotlinx.serialization.Serializable

/**
 * Only orgName may be missing from input, defaulting to null.
 */
@Serializable
data class OrganizationResponse(
    var zsoid: Int,
    var orgName: String? = null,
    var adminZuid    : Int,
    var licence  : String,
    var edition  : String,
    var userCount    : Int,
    var participantCount    : Int,
    var daysLeft : Int,
    var members : Array<OrganizationMemberResponse>
)
