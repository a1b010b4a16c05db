package meeting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Chat is on by default, every other flag is off, and durationLimit starts as null. All fields are
 * var, so holders of an instance can change it in place.
 */
@Parcelize
data class AvailableFeatures(
    var recording: Boolean = false,
    var polls: Boolean = false,
    var chat: Boolean = true,
    var lockMeeting: Boolean = false,
    var phoneAudio: Boolean = false,
    var chooseDuration: Boolean = false,
    var coHostLimit: Int = 0,
    var durationLimit: Long? = null,
    var isAdmin: Boolean = false,
    var isEmojiEnabled: Boolean = false,
    var multiChatAllowed: Boolean = false,
    var webinarHandout: Boolean = false,
) : Parcelable
