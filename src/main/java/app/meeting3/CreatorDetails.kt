package app.meeting3

import kotlinx.serialization.Serializable

/**
 * Creator details
 */
@Serializable
data class CreatorDetails(
    /** Creator ID */
    val id: String?
)
