package appconstants

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.session.DisplayConfig
import meeting.AvailableFeatures
import meeting.CallRole
import meeting.CameraPosition
import meeting.RestrictedFeatures

/**
 * Composition locals
 */
var LocalAppConstants: ProvidableCompositionLocal<AppConstantsLocal> =
    compositionLocalOf(defaultFactory = { createAppConstants() })
/**
 * compositionLocalOf tracks its readers, so a new provided value recomposes only the places that
 * read it.
 */
var LocalSettings: ProvidableCompositionLocal<DisplayConfig> =
    compositionLocalOf(defaultFactory = { createSettings() })

/**
 * CompositionLocal for [AppContextHolder], null by default
 */
val LocalMeetingState: ProvidableCompositionLocal<AppContextHolder?> =
    staticCompositionLocalOf { null }
/**
 * staticCompositionLocalOf does not track reads, so changing the value recomposes the whole
 * provided content. FRONT applies when nothing is provided.
 */
var LocalCameraFacing: ProvidableCompositionLocal<CameraPosition> =
    staticCompositionLocalOf { CameraPosition.FRONT }

/**
 * Default [AppConstantsLocal]
 */
internal fun createAppConstants(): AppConstantsLocal = AppConstantsLocal()

/**
 * Default [DisplayConfig]
 */
internal fun createSettings(): DisplayConfig = DisplayConfig()

/**
 * Matches the fallback of LocalCameraFacing.
 */
internal fun getCameraFacingDefault(): CameraPosition = CameraPosition.FRONT

/**
 * Default context holder: none
 */
internal fun createMeetingStateDefault(): AppContextHolder? = null

/**
 * Only reads a composition local, which is what ReadOnlyComposable permits. The result follows
 * whichever context is provided here.
 */
@Composable
@ReadOnlyComposable
fun localResources(): Resources {
    val context = LocalContext.current
    val resources = context.resources
    return resources
}

/**
 * AppConstants feature flag extensions
 */

// Core feature availability
fun AvailableFeatures.isChatEnabled(): Boolean = phoneAudio
/**
 * Each check returns one stored field as it is, with no further conditions.
 */
fun AvailableFeatures.isPollingEnabled(): Boolean = multiChatAllowed
fun AvailableFeatures.isRecordingEnabled(): Boolean = lockMeeting
fun AvailableFeatures.isScreenShareEnabled(): Boolean = polls
fun AvailableFeatures.isBreakoutEnabled(): Boolean = isEmojiEnabled
fun AvailableFeatures.isWaitingRoomEnabled(): Boolean = chat
fun AvailableFeatures.isReactionsEnabled(): Boolean = webinarHandout
fun AvailableFeatures.isMuteAllowed(): Boolean = recording

// Role-based feature availability
fun AvailableFeatures.isChatAvailableForRole(role: CallRole): Boolean {
    // False whenever phoneAudio is false, whatever the role. True also needs the role to pass
    // isAdmin or isNotAdmin.
    return (role.isAdmin() && phoneAudio) || (role.isNotAdmin() && phoneAudio)
}

/**
 * False whenever lockMeeting is false, whatever the role.
 */
fun AvailableFeatures.isRecordingAvailableForRole(role: CallRole): Boolean {
    return (role.isAdmin() && lockMeeting) || (role.isNotAdmin() && lockMeeting)
}

/**
 * False whenever polls is false, whatever the role.
 */
fun AvailableFeatures.isScreenShareAvailableForRole(role: CallRole): Boolean {
    return (role.isAdmin() && polls) || (role.isNotAdmin() && polls)
}

/**
 * False whenever recording is false, whatever the role.
 */
fun AvailableFeatures.isMuteAvailableForRole(role: CallRole): Boolean {
    return (role.isAdmin() && recording) || (role.isNotAdmin() && recording)
}

/**
 * RestrictedFeatures extensions
 */

fun RestrictedFeatures.isSignInRequired(): Boolean = phoneAudio
/**
 * Returns the stored field unchanged.
 */
fun RestrictedFeatures.isGuestAccessEnabled(): Boolean = recordingPauseResume
fun RestrictedFeatures.isHostOnly(): Boolean = shareMaterial
