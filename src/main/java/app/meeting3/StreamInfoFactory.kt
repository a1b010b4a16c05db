package app.meeting3

/**
 * A member's stored downstream subscription (the member table's downstreamQuality and downstreamPriority codes)
 * read back as its enums; a null or unknown code gives null.
 */
object StreamInfoFactory {
    fun qualityOf(code: Long?): VideoSubscription.VideoQuality? = VideoSubscription.VideoQuality.fromCode(code?.toInt())

    fun priorityOf(code: Long?): VideoSubscription.SubscriptionPriority? =
        VideoSubscription.SubscriptionPriority.fromCode(code?.toInt())
}
