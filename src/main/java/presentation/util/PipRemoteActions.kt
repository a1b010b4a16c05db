/*
 * Turns a PipRemoteActionState into picture-in-picture RemoteActions and turns control broadcasts
 * back into MeetingAction callbacks. buildRemoteActions picks which buttons apply, and each
 * builder fills a PipActionDetail. toRemoteAction then wraps that detail in a broadcast
 * PendingIntent to PipActionReceiver, carrying the action string in EXTRA_PIP_ACTION. On the
 * return path, PipControlReceiver listens for local PIP_CONTROL broadcasts and maps the same
 * action strings to onAction. registerReceiver must run before those broadcasts can arrive, and
 * unregisterReceiver, guarded by registered, removes the receiver again.
 */
package presentation.util

import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.meeting.sdk.android.R
import app.session.FeatureFlags
import app.session.model.ConferenceType
import meeting.MediaKind
import com.zoho.meeting.sdk.android.meeting.presentation.MeetingAction
import com.zoho.meeting.sdk.android.meeting.presentation.util.PipActionReceiver

/**
 * Builds the picture-in-picture remote actions.
 *
 * Responsible for:
 * 1. Building action metadata (pure logic)
 * 2. Converting to RemoteAction (Android framework)
 * 3. Handling the control broadcast
 */
internal class PipRemoteActions(
    val activity: Activity,
    val onAction: (MeetingAction) -> Unit,
) {

    /**
     * The four action strings are shared between the outgoing intents and PipControlReceiver, so
     * changing one changes both ends.
     */
    companion object {
        const val ACTION_NAME = "meeting.pip.ACTION"

        const val CONTROL_FILTER = "PIP_CONTROL"

        const val EXTRA_PIP_ACTION = "PIP_ACTION"

        const val TOGGLE_MIC_ACTION = "TOGGLE_MIC"
        const val TOGGLE_VIDEO_ACTION = "TOGGLE_VIDEO"
        const val TOGGLE_SELF_ACTION = "TOGGLE_SELF"
        const val EXIT_ACTION = "EXIT"
    }

    // -------------------------------------------------------------------------
    // Build Actions
    // -------------------------------------------------------------------------

    private fun buildAudioAction(isAudioOn: Boolean): PipActionDetail {

        val icon = if (isAudioOn) {
            R.drawable.ic_pip_audio_enabled
        } else {
            R.drawable.ic_pip_audio_disabled
        }

        // Request codes 101 to 106 are all distinct because the intents differ only in their
        // extra, which PendingIntent matching ignores; a shared code would make two buttons
        // resolve to one PendingIntent.
        val requestCode = if (isAudioOn) 101 else 102

        return PipActionDetail(
            description = "Audio",
            iconDrawable = icon,
            requestCode = requestCode,
            action = TOGGLE_MIC_ACTION)
    }

    private fun buildVideoAction(isVideoOn: Boolean): PipActionDetail {

        val icon = if (isVideoOn) {
            R.drawable.ic_pip_video_enabled
        } else {
            R.drawable.ic_pip_video_disabled
        }

        // Same scheme as audio: 103 when video is on, 104 when it is off.
        val requestCode = if (isVideoOn) 103 else 104

        return PipActionDetail(
            description = "Video",
            iconDrawable = icon,
            requestCode = requestCode,
            action = TOGGLE_VIDEO_ACTION)
    }

    private fun buildSelfVideoAction(): PipActionDetail =
        PipActionDetail(
            description = "SelfVideo",
            iconDrawable = R.drawable.ic_pip_self_video,
            requestCode = 105,
            action = TOGGLE_SELF_ACTION)

    private fun buildExitAction(): PipActionDetail =
        PipActionDetail(
            description = "Exit",
            iconDrawable = R.drawable.ic_pip_exit,
            requestCode = 106,
            action = EXIT_ACTION)

    // -------------------------------------------------------------------------
    // Convert → RemoteAction
    // -------------------------------------------------------------------------

    private fun PipActionDetail.toRemoteAction(): RemoteAction {

        val flags = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                PendingIntent.FLAG_MUTABLE

            else ->
                PendingIntent.FLAG_ONE_SHOT
        }

        val intent = Intent(activity, PipActionReceiver::class.java).apply {
            action = ACTION_NAME
            putExtra(EXTRA_PIP_ACTION, this@toRemoteAction.action)
        }

        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            requestCode,
            intent,
            flags
        )

        // The description serves as both the title and the content description of the button.
        return RemoteAction(
            Icon.createWithResource(activity, iconDrawable),
            description,
            description,
            pendingIntent
        )
    }

    // -------------------------------------------------------------------------
    // Generate Actions
    // -------------------------------------------------------------------------

    // Priority logic:
    // 1. If state.showExit -> Only Exit
    // 2. Else, unless the user is silent -> Audio + Video + SelfVideo
    fun buildRemoteActions(state: PipRemoteActionState): ArrayList<RemoteAction> {

        // Worked example: showExit false, a non-silent user, the permission check on,
        // selfMediaPermissions {AUDIO}, a VIDEO_CONFERENCE and canShowSelfVideo true yield Audio
        // then SelfVideo, with Video dropped for lack of VIDEO permission. A silent user without
        // showExit gets an empty list.
        val actions = ArrayList<RemoteAction>()

        // Suppress all controls for silent users. When the feature flag is set,
        // only show the track controls the user has media permission for.
        if (state.showExit) {
            // Exit short-circuits, so the list then holds exactly one action whatever the other
            // fields say.
            actions.add(buildExitAction().toRemoteAction())
            return actions
        }

        if (!state.userType.isSilentUser()) {
            // With the media permission check off, both controls are allowed whatever
            // selfMediaPermissions holds.
            val allowAudio = !FeatureFlags.current().mediaPermissionCheckEnabled ||
                    state.selfMediaPermissions.contains(MediaKind.AUDIO)
            val allowVideo = !FeatureFlags.current().mediaPermissionCheckEnabled ||
                    state.selfMediaPermissions.contains(MediaKind.VIDEO)

            if (allowAudio) {
                actions.add(buildAudioAction(state.isAudioEnabled).toRemoteAction())
            }

            // The video toggle also needs a video conference, so other conference types never get
            // it, even with VIDEO permission.
            if (allowVideo && state.conferenceType == ConferenceType.VIDEO_CONFERENCE) {
                actions.add(buildVideoAction(state.isVideoEnabled).toRemoteAction())
            }

            // The self-video button depends only on canShowSelfVideo, not on media permissions or
            // the feature flag.
            if (state.canShowSelfVideo) {
                actions.add(buildSelfVideoAction().toRemoteAction())
            }
        }

        return actions
    }

    // BroadcastReceiver:
    // Receives the PIP_CONTROL local broadcast and triggers onAction
    inner class PipControlReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            // Broadcasts with any other action are ignored.
            if (intent.action != CONTROL_FILTER) return

            // A missing or unrecognised extra matches no branch, so onAction is not called.
            when (intent.getStringExtra(EXTRA_PIP_ACTION)) {
                TOGGLE_MIC_ACTION ->
                    onAction(MeetingAction.ToggleMicAction)
                TOGGLE_VIDEO_ACTION ->
                    onAction(MeetingAction.ToggleCameraAction)
                TOGGLE_SELF_ACTION ->
                    onAction(MeetingAction.ToggleSelfAction)
                EXIT_ACTION ->
                    onAction(MeetingAction.ExitAction)
            }
        }
    }

    /**
     * A single receiver instance is kept so that unregisterReceiver removes the same object
     * registerReceiver added.
     */
    private val pipControlReceiver = PipControlReceiver()

    private var registered = false

    fun registerReceiver() {
        val filter = IntentFilter(CONTROL_FILTER)
        LocalBroadcastManager.getInstance(activity).registerReceiver(pipControlReceiver, filter)
        registered = true
    }

    fun unregisterReceiver() {
        // The flag makes a second call, or a call before registration, do nothing.
        if (registered) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(pipControlReceiver)
            registered = false
        }
    }
}
