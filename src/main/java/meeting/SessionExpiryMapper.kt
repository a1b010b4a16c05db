/*
 * Converts a FeatureAvailability into AvailableFeatures and copies most fields across under the
 * same name.
 */
package meeting

import app.session.model.FeatureAvailability

fun FeatureAvailability.toExpiryState(
    isDialing: Boolean = true,
    pendingJobZ: Boolean = false
): AvailableFeatures {

    // chat comes from isDialing and multiChatAllowed from pendingJobZ, not from the receiver, so
    // with the defaults chat is true and multiChatAllowed is false; isEmojiEnabled reads
    // isEmojiReactionEnabled.
    return AvailableFeatures(
        recording = recording,
        polls = polls,
        chat = isDialing,
        lockMeeting = lockMeeting,
        phoneAudio = phoneAudio,
        chooseDuration = chooseDuration,
        coHostLimit = coHostLimit,
        durationLimit = durationLimit,
        isAdmin = isAdmin,
        isEmojiEnabled = isEmojiReactionEnabled,
        multiChatAllowed = pendingJobZ,
        webinarHandout = webinarHandout
    )
}
