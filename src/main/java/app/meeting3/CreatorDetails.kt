package app.meeting3

/**
 * Creator details
 */
data class CreatorDetails(
    /** Creator ID */
    val id: String?
)
