package app.meeting3

/**
 * Video subscription for a user's stream
 */
data class VideoSubscription(
    /** User ID */
    val userId: String,
    /** Video quality preference */
    val quality: VideoQuality = VideoQuality.MEDIUM,
    /** Stream priority */
    val priority: SubscriptionPriority = SubscriptionPriority.MEDIUM
) {
    /** Subscription priority */
    enum class SubscriptionPriority(val code: Int) {
        /**
         * Codes rise with priority and equal the ordinals, but lookups use code, so reordering
         * entries keeps the mapping.
         */
        LOW(0),
        MEDIUM(1),
        HIGH(2);

        companion object {
            /**
             * Matches on code, not ordinal. Null or any code outside 0..2 returns null rather than
             * a default.
             */
            fun fromCode(value: Int?): SubscriptionPriority? = entries.find { it.code == value }
        }
    }

    /** Video quality levels */
    enum class VideoQuality(val code: Int) {
        LOW(0),
        MEDIUM(1),
        HIGH(2);

        companion object {
            /**
             * Returns null for a null or unmatched code, so callers must pick a fallback. MEDIUM
             * is only the constructor default.
             */
            fun fromCode(value: Int?): VideoQuality? = entries.find { it.code == value }
        }
    }
}
