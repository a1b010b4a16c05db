/*
 * Groups one meeting's keys, links, credentials and per-feature state into a mutable data class
 * with generated equality and copy.
 */
package session.signaling

/**
 * email, params, mediaId and pwd are nullable but have no default, so callers must pass them;
 * copy() shares the state objects rather than cloning them.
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
    var audioState: AudioState2 = AudioState2(),
    var videoState: VideoState2 = VideoState2(),
    var handState: HandState = HandState(),
    var startBroadCast: StartBroadcastState = StartBroadcastState(),
    var allowToTalkState: AllowToTalkState = AllowToTalkState(),
    var secondaryServer: String?=null,
    var uniqueId: String?=null,
    var res:List<String>?=null,
    var statusWhileStarting:String?=null
)
