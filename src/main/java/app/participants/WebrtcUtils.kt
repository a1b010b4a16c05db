/*
 * Translates the server's login response into local media state objects, builds the per-room
 * connection config with its ICE server lists, and maps between the session's audio routes and the
 * device manager's audio devices. Each function is a stateless conversion that creates a fresh
 * result, fills it from its input and returns it, so callers may use them in any order. The video
 * and audio feature modes share one encoding: mode 1 permits only the local side, 2 only the
 * remote side and 3 both.
 */
package app.participants

import app.json.json
import app.session.model.AudioRoute
import app.session.model.SessionInfo
import app.session.model.SessionLoginResponse
import app.session.model.SessionLoginResponse.Features.SessionVideo
import app.talk.AudioDeviceManager.AudioDevice
import app.talk.MediaType2 as MediaType
import app.talk.RoomConfig
import com.zoho.meeting.sdk.android.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.decodeFromJsonElement
import meeting.session.presenter.AllowToTalkState
import session.signaling.AudioType as AudioSourceType
import meeting.session.presenter.AudioStateNew as AudioState
import meeting.session.presenter.VideoState
import network.parsers.TurnServer
import org.webrtc.PeerConnection

object  WebrtcUtils{

    /**
     * Starts from the defaults of a new VideoState and only overrides them, so any field not
     * touched below keeps whatever VideoState initialises it to.
     */
    fun toVideoOptions(loginResponse: SessionLoginResponse): VideoState {
        val videoObj = loginResponse.features.video
        val videoState = VideoState()

        // Only the exact string MUTE turns local video off; any other value, including a different
        // letter case, leaves localVideoEnabled at its default.
        val videoMuted = loginResponse.state.videoState == "MUTE"
        if (videoMuted) {
            videoState.localVideoEnabled = false
        }

        if (videoObj != null) {
            // The video feature arrives either as an object with a mode and actions or as a bare
            // boolean; any other JSON shape matches neither branch and leaves the permissions at
            // their defaults.
            when (videoObj) {
                is JsonObject -> {
                    // Decoding throws if the object does not fit SessionVideo, and the exception
                    // propagates to the caller.
                    val sessionVideo = json.decodeFromJsonElement<SessionVideo>(videoObj)
                    // Modes outside 0 to 3 match no branch, so both permissions keep their
                    // defaults; for example, mode 2 gives localVideoAllowed false and
                    // remoteVideoAllowed true.
                    when (sessionVideo.mode) {
                        0 -> {
                            videoState.localVideoAllowed = false
                            videoState.remoteVideoAllowed = false
                        }

                        1 -> {
                            videoState.localVideoAllowed = true
                            videoState.remoteVideoAllowed = false
                        }

                        2 -> {
                            videoState.localVideoAllowed = false
                            videoState.remoteVideoAllowed = true
                        }

                        3 -> {
                            videoState.localVideoAllowed = true
                            videoState.remoteVideoAllowed = true
                        }
                    }
                    val allowedActions = sessionVideo.allowedActions
                    // Clearing first makes the server's list replace the default actions rather
                    // than merge with them.
                    videoState.allowedActions.clear()
                    videoState.allowedActions.addAll(allowedActions)
                }
                is JsonPrimitive -> {
                    // A true value keeps the defaults, and only false disables both directions;
                    // the boolean accessor throws when the primitive is not a boolean literal.
                    if (!videoObj.boolean) {
                        videoState.localVideoAllowed = false
                        videoState.remoteVideoAllowed = false
                    }
                }
            }
        } else {
            // A missing video feature is treated as disabled for the whole organisation, and this
            // is the only path that sets orgLevelVideoDisabled.
            videoState.localVideoAllowed = false
            videoState.remoteVideoAllowed = false
            videoState.orgLevelVideoDisabled = true
        }
        return videoState
    }

    /**
     * Picks the room for the requested media type and attaches three tiers of ICE servers: primary
     * servers without credentials, then secondary and backup servers carrying the username and
     * credential of their TURN entry.
     */
    fun buildSessionDescription(
        meetingData: SessionInfo,
        name: String,
        mediaType: MediaType
    ) : RoomConfig {
        val sessionDescription = RoomConfig()
        sessionDescription.gatewayUrl = meetingData.sessionParams.gatewayUrl
        // AUDIO and VIDEO have their own rooms, and every other media type, SS included, joins the
        // screen room.
        sessionDescription.roomName = when (mediaType) {
            MediaType.AUDIO -> meetingData.sessionParams.audioRoomName
            MediaType.VIDEO -> meetingData.sessionParams.videoRoomName
            else -> meetingData.sessionParams.screenRoomName
        }
        sessionDescription.userId = meetingData.sessionParams.userId
        sessionDescription.userName = name

        // Screen sharing uses its own set of TURN servers, while every non-SS type, audio and
        // video alike, uses the regular set.
        if (mediaType == MediaType.SS) {
            sessionDescription.primaryIceServers = toIceServers(meetingData.sessionParams.ssTurnServer.urls)
            sessionDescription.secondaryIceServers = toIceServersWithAuth(meetingData.sessionParams.ssSecondaryTurn)
            sessionDescription.backupIceServers = toIceServersWithAuth(meetingData.sessionParams.ssBackupTurn)
        } else {
            sessionDescription.primaryIceServers = toIceServers(meetingData.sessionParams.turnServer.urls)
            sessionDescription.secondaryIceServers = toIceServersWithAuth(meetingData.sessionParams.secondaryTurn)
            sessionDescription.backupIceServers = toIceServersWithAuth(meetingData.sessionParams.backupTurn)
        }
        return sessionDescription
    }

    /**
     * Creates one IceServer per URL in the given order, with no username or password; an empty
     * list yields an empty result.
     */
    fun toIceServers(urls: List<String>): ArrayList<PeerConnection.IceServer> {
        val iceServers = ArrayList<PeerConnection.IceServer>()
        urls.forEach { iceServers.add(PeerConnection.IceServer(it)) }
        return iceServers
    }

    /**
     * Every URL of the entry gets the same username and credential, so one TurnServer expands into
     * as many IceServer objects as it has URLs.
     */
    fun toIceServersWithAuth(turnServer: TurnServer): ArrayList<PeerConnection.IceServer> {
        val iceServers = ArrayList<PeerConnection.IceServer>()
        turnServer.urls.forEach {
            iceServers.add(PeerConnection.IceServer(it, turnServer.username, turnServer.credential))
        }
        return iceServers
    }

    /**
     * Builds audio permissions the same way toVideoOptions builds video ones, plus the audio
     * source type; unlike video, a missing audio feature disables mic and speaker without setting
     * any organisation-level flag.
     */
    fun toJoinConfig(loginResponse: SessionLoginResponse): AudioState {
        val audioState = AudioState()
        val audioMuted = loginResponse.state.micState == "MUTE"
        if (audioMuted) {
            audioState.micEnabled = false
        }
        val audioObj = loginResponse.features.audio
        if (audioObj != null) {
            // Same mode encoding as video: 0 allows neither, 1 only the mic, 2 only the speaker
            // and 3 both, and any other value keeps the defaults.
            when (audioObj.mode) {
                0 -> {
                    audioState.micAllowed = false
                    audioState.speakerAllowed = false
                }

                1 -> {
                    audioState.micAllowed = true
                    audioState.speakerAllowed = false
                }

                2 -> {
                    audioState.micAllowed = false
                    audioState.speakerAllowed = true
                }

                3 -> {
                    audioState.micAllowed = true
                    audioState.speakerAllowed = true
                }
            }
            val allowedActions = audioObj.allowedActions
            audioState.allowedActions.clear()
            audioState.allowedActions.addAll(allowedActions)
        } else {
            audioState.micAllowed = false
            audioState.speakerAllowed = false
        }
        // Unrecognised or absent audio type strings fall back to COMPUTER_AND_PHONE, so both
        // sources are offered unless the server names a narrower one.
        audioState.audioType = when (loginResponse.features.audioType) {
            "computer_only" -> AudioSourceType.COMPUTER_ONLY
            "phone_only" -> AudioSourceType.PHONE_ONLY
            "no_audio" -> AudioSourceType.NO_AUDIO
            else -> AudioSourceType.COMPUTER_AND_PHONE
        }
        return audioState
    }

    /**
     * Both flags are exact, case-sensitive string matches: the state must read true and the
     * feature must read ENABLE, and any other value, including null, yields false.
     */
    fun toAudioConfig(loginResponse: SessionLoginResponse): AllowToTalkState {
        val audioState = AllowToTalkState()
        audioState.allowToTalkEnabled = loginResponse.state.allowToTalk == "true"
        audioState.allowToTalkAllowed = loginResponse.features.allowToTalk == "ENABLE"
        if (loginResponse.state.allowToTalk != null) {
            audioState.allowToTalkEnabled = loginResponse.state.allowToTalk == "true"
        }
        return audioState
    }

    /**
     * This and toRouteType are exhaustive when expressions with no else branch, so adding a
     * constant to either enum stops compilation until it is mapped here.
     */
    fun toAudioDevice(type: AudioRoute): AudioDevice {
        return when(type) {
            AudioRoute.SPEAKER_PHONE -> AudioDevice.SPEAKER_PHONE
            AudioRoute.BLUETOOTH -> AudioDevice.BLUETOOTH
            AudioRoute.EARPIECE -> AudioDevice.EARPIECE
            AudioRoute.WIRED_HEADSET -> AudioDevice.WIRED_HEADSET
            // This route has no device of its own and is sent to Bluetooth, so toRouteType on the
            // result gives BLUETOOTH rather than SELECT_AVAILABLE_DEVICE.
            AudioRoute.SELECT_AVAILABLE_DEVICE -> AudioDevice.BLUETOOTH
            AudioRoute.NONE -> AudioDevice.NONE
        }
    }

    fun toRouteType(type: AudioDevice): AudioRoute {
        return when(type) {
            AudioDevice.SPEAKER_PHONE -> AudioRoute.SPEAKER_PHONE
            AudioDevice.BLUETOOTH -> AudioRoute.BLUETOOTH
            AudioDevice.EARPIECE -> AudioRoute.EARPIECE
            AudioDevice.WIRED_HEADSET -> AudioRoute.WIRED_HEADSET
            AudioDevice.NONE -> AudioRoute.NONE
        }
    }

    /**
     * Returns the R.string constant used as the label for each audio device; NONE has its own
     * entry rather than lacking a label.
     */
    fun audioDeviceLabelRes(type: AudioDevice): Int {
        return when(type) {
            AudioDevice.SPEAKER_PHONE -> R.string.audio_device_speaker_phone
            AudioDevice.BLUETOOTH -> R.string.audio_device_bluetooth
            AudioDevice.EARPIECE -> R.string.audio_device_earpiece
            AudioDevice.WIRED_HEADSET -> R.string.audio_device_wired_headset
            AudioDevice.NONE -> R.string.audio_device_none
        }
    }

}
