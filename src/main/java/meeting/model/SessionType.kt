/*
 * Meeting and webinar session kinds, each mapped to a lowercase string.
 */
package meeting.model

enum class SessionType(val type : String) {
    MEETING("meeting"), WEBINAR("webinar");
    companion object {
        /**
         * Matching on type is exact and case-sensitive, and an unknown string throws instead of
         * returning null.
         */
        fun fromType(value: String): SessionType =
            values().firstOrNull { it.type == value }
                ?: throw IllegalArgumentException("Invalid Session Type: $value")
    }
}
