/*
 * Sends permission, device and video-effect analytics events to ConferenceAnalytics. Bluetooth,
 * camera and microphone each follow a request cycle. Requested logs INITIATED only when its flag
 * is clear, and then sets it. Granted or Denied log COMPLETED or FAILED only when the flag is set,
 * and then clear it. Repeated or unmatched calls therefore log nothing. Device changes, device
 * permission results and video effects log INTERMEDIATE events with no flag check.
 */
package app.streamlog

import app.media.webrtc.UserMedia
import app.meeting4.AudioInputAuto
import app.meeting4.AudioInputUser
import app.meeting4.ChannelState
import app.meeting4.ConferenceAnalytics
import app.meeting4.OtherConferenceType
import app.meeting4.OtherPayload
import app.meeting4.RequestStateFailed
import app.meeting4.StringValue
import app.meeting4.SubCategory
import app.meeting4.SuccessStatus
import app.meeting4.VirtualBackgroundEffect
import app.meeting4.VirtualFilter

/** Logs stream permission requests; each flag marks a pending request until it is reported as granted or denied. */
object PermissionReporter {
    /**
     * These are public vars, so code outside this object can set or clear them and so change
     * whether the next report logs.
     */
    var bluetoothRequested: Boolean = false
    var cameraRequested: Boolean = false
    var micRequested: Boolean = false

    /**
     * Always logs; isUserInitiated only chooses AudioInputUser or AudioInputAuto as the detail,
     * and the source name is passed through as is.
     */
    fun reportAudioDeviceChange(isUserInitiated: Boolean, audioSourceName: String) {
        ConferenceAnalytics.logEvent(
            subCategory = SubCategory.DEVICE_CHANGE,
            channelState = ChannelState.INTERMEDIATE,
            source = OtherPayload(audioSourceName),
            detailPayload = if (isUserInitiated) AudioInputUser() else AudioInputAuto(),
        )
    }

    fun reportBluetoothPermissionDenied() {
        // Without a prior request the denial is dropped. For example, Requested followed by Denied
        // twice logs INITIATED and a single FAILED.
        if (bluetoothRequested) {
            ConferenceAnalytics.logEvent(
                subCategory = SubCategory.STREAM_PERMISSION_BLUETOOTH,
                channelState = ChannelState.FAILED,
                source = OtherPayload("bluetooth"),
                detailPayload = OtherConferenceType("[Permission denied]"),
            )
            // Clearing the flag ends the cycle, so the next request logs INITIATED again.
            bluetoothRequested = false
        }
    }

    fun reportBluetoothPermissionGranted(audioSourceName: String) {
        if (bluetoothRequested) {
            ConferenceAnalytics.logEvent(
                subCategory = SubCategory.STREAM_PERMISSION_BLUETOOTH,
                channelState = ChannelState.COMPLETED,
                source = OtherPayload("bluetooth"),
                detailPayload = OtherConferenceType(audioSourceName),
            )
            bluetoothRequested = false
        }
    }

    fun reportBluetoothPermissionRequested() {
        if (!bluetoothRequested) {
            // The flag is set before logging, so a second request while one is pending logs
            // nothing.
            bluetoothRequested = true
            ConferenceAnalytics.logEvent(
                SubCategory.STREAM_PERMISSION_BLUETOOTH,
                ChannelState.INITIATED,
                source = OtherPayload("bluetooth"),
            )
        }
    }

    fun reportCameraPermissionDenied() {
        // Same guard as the bluetooth denial, with source "video".
        if (cameraRequested) {
            ConferenceAnalytics.logEvent(
                subCategory = SubCategory.STREAM_PERMISSION_CAM,
                channelState = ChannelState.FAILED,
                source = OtherPayload("video"),
                detailPayload = OtherConferenceType("[Permission denied]"),
            )
            cameraRequested = false
        }
    }

    /**
     * The device id is read from UserMedia at the moment of the grant, not when the
     * request was made.
     */
    fun reportCameraPermissionGranted() {
        if (cameraRequested) {
            ConferenceAnalytics.logEvent(
                subCategory = SubCategory.STREAM_PERMISSION_CAM,
                channelState = ChannelState.COMPLETED,
                source = OtherPayload("video"),
                detailPayload = OtherConferenceType(UserMedia.getDeviceId()),
            )
            cameraRequested = false
        }
    }

    /**
     * Calling this again before a grant or denial has no effect, because cameraRequested is still
     * true.
     */
    fun reportCameraPermissionRequested() {
        if (!cameraRequested) {
            cameraRequested = true
            ConferenceAnalytics.logEvent(
                SubCategory.STREAM_PERMISSION_CAM,
                ChannelState.INITIATED,
                source = OtherPayload("video"),
            )
        }
    }

    /**
     * Logs on every call with no flag check. The outcome goes in source, and detailPayload is null
     * when device is null.
     */
    fun reportDevicePermission(isGranted: Boolean, device: String? = null) {
        ConferenceAnalytics.logEvent(
            SubCategory.DEVICE_PERMISSION,
            ChannelState.INTERMEDIATE,
            source = if (isGranted) SuccessStatus() else RequestStateFailed(),
            detailPayload = device?.let { OtherConferenceType(it) },
        )
    }

    fun reportMicPermissionDenied() {
        // Same guard as the bluetooth denial, with source "audio".
        if (micRequested) {
            ConferenceAnalytics.logEvent(
                subCategory = SubCategory.STREAM_PERMISSION_MIC,
                channelState = ChannelState.FAILED,
                source = OtherPayload("audio"),
                detailPayload = OtherConferenceType("[Permission denied]"),
            )
            micRequested = false
        }
    }

    /**
     * Like bluetooth and unlike camera, the detail comes from the caller's audioSourceName.
     */
    fun reportMicPermissionGranted(audioSourceName: String) {
        if (micRequested) {
            ConferenceAnalytics.logEvent(
                subCategory = SubCategory.STREAM_PERMISSION_MIC,
                channelState = ChannelState.COMPLETED,
                source = OtherPayload("audio"),
                detailPayload = OtherConferenceType(audioSourceName),
            )
            micRequested = false
        }
    }

    fun reportMicPermissionRequested() {
        // Same set-then-log order as the other requests, so duplicate mic requests log only one
        // INITIATED.
        if (!micRequested) {
            micRequested = true
            ConferenceAnalytics.logEvent(
                SubCategory.STREAM_PERMISSION_MIC,
                ChannelState.INITIATED,
                source = OtherPayload("audio"),
            )
        }
    }

    fun reportVideoEffect(type: EffectType, name: String) {
        ConferenceAnalytics.logEvent(
            subCategory = SubCategory.VIDEO_EFFECT,
            channelState = ChannelState.INTERMEDIATE,
            source = when (type) {
                EffectType.VirtualFilter -> VirtualFilter()
                EffectType.VirtualBackground -> VirtualBackgroundEffect()
            },
            detailPayload = OtherConferenceType(name.take(100)),
        )
    }

    /**
     * Selects which source payload reportVideoEffect logs; it is not sent itself.
     */
    enum class EffectType {
        VirtualFilter,
        VirtualBackground,
    }
}
