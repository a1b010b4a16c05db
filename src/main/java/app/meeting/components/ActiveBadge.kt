/*
 * Lists the badges a meeting screen can mark as active. Each entry's type string is the same as
 * its own name.
 */
package app.meeting.components

enum class ActiveBadge(val type: String) {
    CAMERA("CAMERA"),
    MIC("MIC"),
    CHAT("CHAT"),
    PARTICIPANTS("PARTICIPANTS"),
    HAND_RAISE("HAND_RAISE"),
    SCREEN_SHARE("SCREEN_SHARE"),
    MORE("MORE"),
    DEV_OPTIONS("DEV_OPTIONS"),
    POLLS("POLLS"),
    DIAL_IN("DIAL_IN"),
    QA("QA"),
    DETAILS("DETAILS"),
    END("END"),
    REACTION("REACTION"),
    EVERYONE_CHAT("EVERYONE_CHAT"),
    ORGANIZER_CHAT("ORGANIZER_CHAT"),
    WEBINAR_HANDOUT("WEBINAR_HANDOUT");

    companion object {
        /**
         * Compares type exactly against every entry, so any unmatched or differently cased string
         * returns null instead of throwing.
         */
        fun fromType(type: String): ActiveBadge? = values().find { it.type == type }
    }
}
