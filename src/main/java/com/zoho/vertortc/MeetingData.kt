/*
 * Holds one meeting's connection details (keys, token, URLs, optional identifiers) plus audio,
 * video, hand, broadcast and talk state objects, each defaulting to a new instance.
 */
package com.zoho.vertortc

/**
 * Callers must pass email, params, mediaId and pwd even when null, because they have no defaults;
 * since every property is var, a change after hashing alters equals and hashCode.
 */
data class MeetingData(

    var meetingKey: String,
    var confKey: String,
    var token: String,
    var joinUrl: String,
    var startUrl: String,
    var email: String?,
    var params: MeetingParams?,
    var isReconnect: Boolean = false,
    var mediaId: String?,
    var pwd: String?,
    var audioState: AudioStateNew = AudioStateNew(),
    var videoState: VideoStateNew = VideoStateNew(),
    var handState: HandState = HandState(),
    var startBroadCast: StartBroadCast = StartBroadCast(),
    var allowToTalkState: AllowToTalkState = AllowToTalkState(),
    var secondaryServer: String? = null,
    var uniqueId: String? = null,
    var res:List<String>? = null,
    var statusWhileStarting: String? = null
)
