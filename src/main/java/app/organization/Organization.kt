/*
 * Defines a serializable, mutable record that groups an organization's identifiers, entity state,
 * licence, edition, counts and settings.
 */
package app.organization

import kotlinx.serialization.Serializable
import meeting.request.EntityState

/**
 * When decoding, orgName is the only optional field and falls back to an empty string if absent;
 * every other property must be present in the input.
 */
@Serializable
data class Organization (
    var zuid       	: String,
    var entityState : EntityState,
    var ZSOID     	: String,
    var orgName     : String? = "",
    var adminID     : String,
    var licence    	: OrganizationLicence,
    var edition    	: String,
    var userCount   : Int,
    var participantCount   : Int,
    var daysLeftTillExpiry   : Int,
    var settings    : OrganizationSettings
)
