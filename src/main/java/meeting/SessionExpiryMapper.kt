package meeting

import app.session.model.FeatureAvailability2

/**
 * isDialing defaults to true, so callers that omit it get a dialing state.
 */
fun FeatureAvailability2.toExpiryState(
    isDialing: Boolean = true,
    pendingJobZ: Boolean = false
): AvailableFeatures {

    // Copies the receiver's fields one to one; only isDialing and pendingJobZ come from the
    // caller.
    return AvailableFeatures(
        recording = recording,
        polls = polls,
        isDialing = isDialing,
        lockMeeting = lockMeeting,
        phoneAudio = phoneAudio,
        chooseDuration = chooseDuration,
        coHostLimit = coHostLimit,
        durationLimit = durationLimit,
        isAdmin = isAdmin,
        isEmojiReactionEnabled = isEmojiReactionEnabled,
        pendingJobZ = pendingJobZ,
        webinarHandout = webinarHandout
    )
}
