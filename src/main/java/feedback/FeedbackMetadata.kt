package feedback

/**
 * What the feedback form was opened with (its intent extras): the device orientation, the screen
 * it was opened from, the report type ("1" feedback, "0" bug) and the source; sent with the report.
 */
data class FeedbackMetadata(
    val orientation: String,
    val screenName: String,
    val type: String,
    val source: String
)
