/*
 * Models one organization member as a mutable serializable record holding identity, contact
 * details, integer status and role codes, and meeting and webinar flags.
 */
package app.organization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import meeting.request.EntityState

/**
 * No property has a default value, so kotlinx.serialization needs every field present when
 * decoding.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Organization.OrganizationMember")
public data class OrganizationMember(
    public var zuid: String,
    public var entityState: EntityState,
    public var ZSOID: String,
    public var name: String,
    public var email: String,
    public var status: Int,
    public var role: Int,
    public var isMeeting: Boolean,
    public var isWebinar: Boolean
)
