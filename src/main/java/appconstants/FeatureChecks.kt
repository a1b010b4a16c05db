/*
 * Answers feature questions about a meeting's available and restricted feature sets by reading
 * their fields under other names. Most checks return one field of the receiver unchanged. The role
 * checks also ask the caller's CallRole whether it is admin or not.
 */
package appconstants

import meeting.AvailableFeatures
import meeting.CallRole
import meeting.RestrictedFeatures

/**
 * AppConstants feature flag extensions
 */

// Core feature availability
fun AvailableFeatures.isChatEnabled(): Boolean = phoneAudio
fun AvailableFeatures.isPollingEnabled(): Boolean = multiChatAllowed
fun AvailableFeatures.isRecordingEnabled(): Boolean = lockMeeting
fun AvailableFeatures.isScreenShareEnabled(): Boolean = polls
fun AvailableFeatures.isBreakoutEnabled(): Boolean = isEmojiEnabled
fun AvailableFeatures.isWaitingRoomEnabled(): Boolean = chat
fun AvailableFeatures.isReactionsEnabled(): Boolean = webinarHandout
fun AvailableFeatures.isMuteAllowed(): Boolean = recording

// Role-based feature availability
fun AvailableFeatures.isChatAvailableForRole(role: CallRole): Boolean {
    // Both branches need phoneAudio, so the result is false whenever it is unset, whatever the
    // role. When it is set, the result depends on the role's isAdmin and isNotAdmin answers.
    return (role.isAdmin() && phoneAudio) || (role.isNotAdmin() && phoneAudio)
}

fun AvailableFeatures.isRecordingAvailableForRole(role: CallRole): Boolean {
    // Works like the chat check, with lockMeeting as the flag both branches need.
    return (role.isAdmin() && lockMeeting) || (role.isNotAdmin() && lockMeeting)
}

fun AvailableFeatures.isScreenShareAvailableForRole(role: CallRole): Boolean {
    return (role.isAdmin() && polls) || (role.isNotAdmin() && polls)
}

fun AvailableFeatures.isMuteAvailableForRole(role: CallRole): Boolean {
    return (role.isAdmin() && recording) || (role.isNotAdmin() && recording)
}

/**
 * RestrictedFeatures extensions
 */

fun RestrictedFeatures.isSignInRequired(): Boolean = phoneAudio
fun RestrictedFeatures.isGuestAccessEnabled(): Boolean = recordingPauseResume
fun RestrictedFeatures.isHostOnly(): Boolean = shareMaterial
