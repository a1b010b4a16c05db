/*
 * Builds the SessionInfo for joining a meeting from the fetched auth params, the shared session
 * status and token, and the user's media choices, then stores it on the presenter and emits it.
 * Values come from three shared references written elsewhere, so the status, the token and a
 * successful params result must all be present before invoke runs. The RTCP user id replaces the
 * media user id only when WebRTC is enabled. Otherwise the id from the params is pushed into the
 * token's session.
 */
package meeting.session.presenter

import config.ClientConfig
import app.meeting.api.MeetingUrls
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.session.model.AudioRoute
import app.session.model.DeviceInfo
import model.MeetingDetails2
import app.session.model.MuteAction
import app.session.model.ParticipantRole
import app.session.model.SessionInfo
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import app.network3.Result2
import app.meeting.request.MeetingParamsState
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionStatus
import app.meeting.request.SessionTokenRequest

internal class MeetingStateBuilder(
    private val session: SessionPresenter,
    private val paramResponse: Ref.ObjectRef<Result2<MeetingParamsState>>,
    private val sessionTokenRequest: Ref.ObjectRef<SessionTokenRequest?>,
    private val audioOn: Boolean,
    private val videoOn: Boolean,
    private val sessionStatus: Ref.ObjectRef<SessionStatus?>,
    private val displayName: String,
    private val audioDeviceType: AudioRoute,
    private val zuid: String,
    private val emailId: String?,
    private val rtcpResponse: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
    private val conferenceId: String?,
    private val sessionKey: String,
) {

    suspend operator fun invoke(collector: FlowCollector<Result2<SessionInfo>>) {
        // The cast assumes a success. AuthParamsFetcher creates this builder only in its success
        // branch, and any other value would throw a ClassCastException.
        val response = (paramResponse.element as Result2.Success<MeetingParamsState>).data
        session.logAuthParams(response)

        if (!session.isWebRtcEnabled) {
            sessionTokenRequest.element?.let { it.session.updateUserId(response.mediaUser.userId) }
        }

        // Each medium starts unmuted when its flag is on. For example, audioOn false gives MUTE
        // with false as the third value.
        val audioMedia = UserMediaInfo(
            StreamType.AUDIO, if (audioOn) MuteAction.UNMUTE else MuteAction.MUTE, audioOn
        )
        val videoMedia = UserMediaInfo(
            StreamType.VIDEO, if (videoOn) MuteAction.UNMUTE else MuteAction.MUTE, videoOn
        )
        // A missing status fails with UninitializedPropertyAccessException, the same error a
        // lateinit read would raise.
        val sessionDetails = sessionStatus.element
            ?: throw UninitializedPropertyAccessException(
                "lateinit property sessionDetailsResponse has not been initialized"
            )
        val sessionConferenceId = sessionDetails.session!!.conferenceId
        val sessionToken      = sessionTokenRequest.element!!.session
        val mediaUser         = response.mediaUser

        if (session.isWebRtcEnabled) {
            // This changes the same object that meetingDetails receives below as
            // response.mediaUser. With no stored credentials the id becomes the text "null".
            mediaUser.userId = rtcpResponse.element?.rtcpUserid.toString()
        }

        val sessionId = sessionDetails.session?.id.toString()

        val userInfo = User(
            displayName = displayName,
            role = ParticipantRole.PARTICIPANT,
            audioMedia = audioMedia,
            videoMedia = videoMedia,
            audioDeviceType = audioDeviceType,
            userId = zuid,
            emailId = emailId
        )

        val deviceInfo  = DeviceInfo(ClientConfig.appName, ClientConfig.appVersion,
            ClientConfig.deviceName, ClientConfig.osVersion, ClientConfig.platform, ClientConfig.versionCode
        )
        val details = sessionDetails.session!!
        // Falls back to the token session's token when no conferenceId was passed in.
        val converId = conferenceId
            ?: sessionTokenRequest.element!!.session.token

        // The join link is the base URL plus "/join?key=" and the session key, so key abc ends in
        // /join?key=abc. Presenter and message start as null.
        val meetingDetails = MeetingDetails2(
            key                 = sessionKey,
            token               = details.token,
            startTime           = details.startTime,
            topic               = details.topic,
            durationInMinutes   = details.durationInMinutes,
            endTime             = details.durationInMinutes + details.startTime,
            timeZone            = details.timeZone,
            sessionId           = details.sessionId,
            conferenceId        = converId,
            joinLink            = MeetingUrls.baseUrl + "/join?key=" + sessionKey,
            mediaUser           = response.mediaUser,
            presenter           = null,
            licenseId           = details.licenseId,
            message             = null,
            shortShareLink      = details.shortShareLink,
            accountId           = details.accountId.toString(),
            isInstant           = details.isInstant,
            isMeetingLocked     = details.isMeetingLocked,
            allowMultiStreamTx  = details.allowMultiStreamTx,
            sessionType         = details.sessionType
        )

        // Stored before removeInvalidServers runs and read back afterwards, so the emitted value
        // is whatever sessionInfo holds after that call.
        session.sessionInfo = SessionInfo(
            conferenceId = sessionConferenceId,
            sessionToken = sessionToken,
            mediaUser = mediaUser,
            sessionId = sessionId,
            userInfo = userInfo,
            deviceInfo = deviceInfo,
            dataExchange = false,
            meetingDetails = meetingDetails
        )
        session.removeInvalidServers()
        val currentSessionInfo = session.sessionInfo
        collector.emit(Result2.Success(currentSessionInfo))
    }
}
