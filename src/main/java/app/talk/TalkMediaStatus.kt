/*
 * Holds mutable settings for one talk session: publish and subscribe flags for audio and video,
 * capture size and frame rate, screen-share objects, bitrates, session and room ids, and header
 * lists per operation. Callers read and write the fields directly, and nothing here keeps them
 * consistent with each other.
 */
package app.talk

import android.content.Intent


import java.util.ArrayList

import org.webrtc.ScreenCapturerAndroid

class TalkMediaStatus(connectionParams: RoomConfig) {

    var publishAudio = true
    var publishVideo = true
    var subscribeAudio = true
    var subscribeVideo = true
    var recording = false
    var sharing = false
    /**
     * Width first, then height; kept apart from width and height below, which both start at zero.
     */
    var resolution = Pair(1440, 720)
    var frameRate = 20
    /**
     * Stored as the strings made from true, not as booleans.
     */
    var echoCancellation = true.toString()
    var noiseSuppression = true.toString()
    var mediaProjectionIntent: Intent? = null
    var screenCapturer: ScreenCapturerAndroid? = null
    var width = 0
    var height = 0
    var audioBitrate = 0
    var videoBitrate = 0
    var sessionId: String? = null
    var roomId: String? = null
    var maxRetries = 0
    var index = 0
    var sendHeaders: ArrayList<Pair<String, String>> = arrayListOf()
    var receiveHeaders: ArrayList<Pair<String, String>> = arrayListOf()
    var publishHeaders: ArrayList<Pair<String, String>> = arrayListOf()
    var unpublishHeaders: ArrayList<Pair<String, String>> = arrayListOf()
    var subscribeHeaders: ArrayList<Pair<String, String>> = arrayListOf()
    var unsubscribeHeaders: ArrayList<Pair<String, String>> = arrayListOf()
    /**
     * Starts as the constructor argument but can be replaced afterwards.
     */
    var talkMediaParams: RoomConfig = connectionParams
    var videoSourceType = CameraSource.CAMERA_FRONT_SOURCE

    /**
     * Only the flags, the params and the source type appear here; headers, ids, sizes and the
     * screen capturer are left out.
     */
    override fun toString(): String {
        return "TalkMediaStatus(publishAudio=$publishAudio, publishVideo=$publishVideo, subscribeAudio=$subscribeAudio, subscribeVideo=$subscribeVideo, talkMediaParams=$talkMediaParams, videoSourceType=$videoSourceType)"
    }
}
