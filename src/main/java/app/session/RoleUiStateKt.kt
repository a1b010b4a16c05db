/*
 * Supplies the session configuration for a call role, maps layout indexes to layout types, and
 * offers a default configuration plus two flags that always return false.
 */
package app.session

import meeting.CallRole
import meeting.SessionLayoutType
import app.meeting4.FeatureOptions

/**
 * Delegates to modeOf, so both names give the same layout for any index.
 */
fun modeFromIndex(i: Int): SessionLayoutType {
    return modeOf(i)
}

fun isFeatureEnabled() = false

fun defaultState() = SessionConfig()

/**
 * Only self-directed actions (unmute, video, rename, push asset, snapshot, message, reactions and
 * notes) depend on the role, and they are enabled when it is not admin; every other control is
 * fixed off, except Q&A and settings, which show for every role.
 */
fun stateForRole(role: CallRole): SessionConfig {
    return SessionConfig(
        canUnmuteSelf = role.isNotAdmin(),
        canVideoSelf = role.isNotAdmin(),
        canRequestTakeover = false,
        canSelfRename = role.isNotAdmin(),
        canPushAsset = role.isNotAdmin(),
        canChatDM = false,
        canChatGroup = false,

        showMuteAll = false,
        showUnmuteAll = false,
        showSetGlobalTime = false,
        sessionOptions = SessionOptions(0),
        featureOptions = FeatureOptions(0),

        showRecordOn = false,
        showRecordOff = false,

        showStartStop = false,
        showSnapshot = role.isNotAdmin(),
        showMessage = role.isNotAdmin(),
        showReactions = role.isNotAdmin(),
        showRequestControl = false,
        showLibrary = false,
        showAutoRecord = false,
        showSaveDco = false,
        showAllowInspect = false,
        showPolls = false,
        showQna = true,
        showWhiteboard = false,
        showNotes = role.isNotAdmin(),
        showTimer = false,
        showCaptions = false,
        showTranscript = false,
        showLayout = false,
        showInvite = false,
        showSettings = true,
        showHelp = false
    )
}

/**
 * Indexes 0 and 1 give SINGLE; every other value, negatives included, gives TILED, so both 2 and
 * -1 give TILED.
 */
fun modeOf(i: Int): SessionLayoutType {
    return when (i) {
        0, 1 -> SessionLayoutType.SINGLE
        else -> SessionLayoutType.TILED
    }
}

fun isDebugMode() = false
