/*
 * Defines the closed set of actions a meeting screen can dispatch, covering session start and
 * join, polls, permissions, active-speaker updates and picture-in-picture controls; since the
 * interface is sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.content.Context
import meeting.AudioOutputDevice
import meeting.SessionPreferences
import presentation.util.PipRemoteActionState

sealed interface MeetingAction {

    /**
     * Unlike JoinSession, this carries a topic and an audio-only flag; audioOutputDevice may be
     * null.
     */
    data class StartMeeting(
        val meetingTopic: String,
        val userName: String,
        val isAudioEnabled: Boolean,
        val isVideoEnabled: Boolean,
        val audioOutputDevice: AudioOutputDevice?,
        val isFrontCamera: Boolean,
        val isAudioOnlyMeeting: Boolean
    ) : MeetingAction

    /**
     * Unless overridden, isSilentMember is false and navigateToInSession is true.
     */
    data class JoinSession(
        val userName: String,
        val isAudioEnabled: Boolean,
        val isVideoEnabled: Boolean,
        val audioOutputDevice: AudioOutputDevice?,
        val isFrontCamera: Boolean,
        val isSilentMember: Boolean = false,
        val navigateToInSession: Boolean = true
    ) : MeetingAction

    data class OnStartOrJoinSession(
        val preferences: SessionPreferences,
    ) : MeetingAction

    /**
     * forceShow defaults to false, so callers opt in explicitly.
     */
    data class ShowPollResultBottomSheet(
        val pollId: String,
        val forceShow: Boolean = false
    ) : MeetingAction

    data class UpdatePipControls(val actionState: PipRemoteActionState) : MeetingAction

    data class ShowPollDetailBottomSheet(val pollId: String, val forceShow: Boolean = false) : MeetingAction

    data object OnPollRefresh : MeetingAction
    /**
     * As a data class, its equality and toString include the held Context.
     */
    data class RequestInitialPermissions(val context: Context) : MeetingAction

    data class OnPublishPollResult(val pollId: String, val showPublic: Boolean) : MeetingAction
    data object SubscribeActiveSpeaker : MeetingAction

    /** The picture-in-picture window's controls (PipRemoteActions): mic, camera, self view, leave. */
    data object ToggleMicAction : MeetingAction
    data object ToggleCameraAction : MeetingAction
    data object ToggleSelfAction : MeetingAction
    data object ExitAction : MeetingAction
}
