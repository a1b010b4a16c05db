/*
 * Holds one reminder option that pairs a minutes value, stored as text, with a label.
 */
package app.organization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The minutes property is written and read under the JSON key mins, not under its Kotlin name.
 */
@Serializable
@SerialName("zohomeetingbase.Base.Domain.DataModels.Organization.OrganizationReminderValues")
public data class OrganizationReminderValues(
    @SerialName("mins")
    public var minutes: String,
    public var label: String,
)
