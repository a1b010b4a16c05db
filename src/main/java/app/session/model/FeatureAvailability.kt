/*
 * Mutable holder of feature flags and limits; a no-argument instance has every flag false,
 * coHostLimit zero and durationLimit null.
 */
package app.session.model

data class FeatureAvailability(
    var recording: Boolean = false,
    var polls: Boolean = false,
    var lockMeeting: Boolean = false,
    var phoneAudio: Boolean = false,
    var chooseDuration: Boolean = false,
    var coHostLimit: Int = 0,
    var durationLimit: Long? = null,
    var isAdmin: Boolean = false,
    var isEmojiReactionEnabled: Boolean = false,
    var webinarHandout: Boolean = false
)
