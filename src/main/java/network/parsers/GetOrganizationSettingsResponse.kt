/*
 * Decodes a response body whose required "setting" key holds the organization settings; decoding
 * fails if that key is missing.
 */
package network.parsers

import app.organization.OrganizationSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetOrganizationSettingsResponse(
    @SerialName("setting") var setting: OrganizationSettings
)
