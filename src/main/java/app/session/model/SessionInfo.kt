package app.session.model

import meeting.model.ChatParams
import meeting.model.IxvaLorNumber
import meeting.model.MeetingParams
import meeting.model.SessionToken
import meeting.session.presenter.AllowToTalkState
import meeting.session.presenter.AudioStateNew
import meeting.session.presenter.HandState
import meeting.session.presenter.VideoState

/**
 * Equality, hashCode and copy cover every constructor property, including the mutable vars, so two
 * instances stop being equal once any state such as audioState or mediaId changes. Only the
 * defaulted fields may be left out when constructing.
 */
data class SessionInfo(
    val sessionKey: String,
    val tokenParams: SessionToken,
    var sessionParams: MeetingParams,
    val sessionId: String, // meeting session id
    val user: User,// contains details of user at this session
    val deviceInfo: DeviceInfo, // device info of user at this session
    var isReconnect: Boolean, // reconnecting attempt or new
    var mediaId: String? = null, // media session id
    var conferenceType: ConferenceType = ConferenceType.VIDEO_CONFERENCE,
    var audioState: AudioStateNew = AudioStateNew(), // holds state of user audio
    var videoState: VideoState = VideoState(), // holds state of user video
    var handState: HandState = HandState(), // holds state of hand raising
    var allowToTalkState: AllowToTalkState = AllowToTalkState(), // holds state of permission to talk
    var meetingDetails: MeetingDetails,// meeting details
    var ixvalorNumbers: List<IxvaLorNumber>? = null, // dial in numbers
    var inSessionJoinedTime: Long? = null,
    var rtcpSessionSettings: RtcpSessionSettings? = null, // settings available in session
    var chatParams: ChatParams? = null,
    var wmsParam: WMSParam? = null
) {


    /**
     * Returns false when rtcpSessionSettings has not been set.
     */
    fun isRtcpEnabled(): Boolean {
        // Null settings, or a null breakout room detail, count as disabled because "== true"
        // treats null as false. Either flag alone turns this on.
        return (rtcpSessionSettings?.isJBH==true||rtcpSessionSettings?.breakOutRoomDetails?.isRoomEnabled==true)
    }


}
