/*
 * Passes the caller's session result onward, first joining the media stream when WebRTC is enabled
 * and the result is a success. In that case the join request is collected through
 * RtcpCredentialsCollector, which stores the returned credentials and then forwards the same
 * result. Otherwise the result is emitted unchanged.
 */
package meeting.session.presenter

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.session.model.SessionInfo
import app.network3.Result2
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionJoinRequest2
import app.meeting.request.SessionStreamUseCase
import app.meeting.request.SessionTokenRequest
import app.meeting.request.UserType

internal class ConferenceJoinFlow(
    private val session: SessionPresenter,
    private val response: Result2<SessionInfo>,
    private val meetingKey: String,
    private val sessionKey: String?,
    private val sessionTokenRequest: Ref.ObjectRef<SessionTokenRequest?>,
    private val zuid: String,
    private val userType: String,
    private val rtcpResponse: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>
) {

    suspend operator fun invoke(collector: FlowCollector<Result2<SessionInfo>>) {
        val sessionId = sessionKey
        if (session.isWebRtcEnabled && response is Result2.Success) {
            val useCase = SessionStreamUseCase(session.meetingsDataManager)
            // Reads sessionInfo for the session type, so session.sessionInfo must already be set.
            // The token is sessionKey when given, else the stored session token, which must then
            // be non-null.
            val params = SessionJoinRequest2(
                meetingKey = meetingKey,
                token = sessionId ?: sessionTokenRequest.element!!.sessionToken.token,
                zuid = zuid,
                name = userType,
                sessionType = session.sessionInfo.meetingDetails.sessionType,
                userType = UserType.PARTICIPANT
            )
            useCase(params).collect(
                RtcpCredentialsCollector(
                    rtcpCredentials = rtcpResponse,
                    sessionTokenRequest = sessionTokenRequest,
                    session = session,
                    collector = collector,
                    result = response
                )
            )
        } else {
            // Covers both a disabled WebRTC path and any failure; both are passed on without a
            // join request.
            collector.emit(response)
        }
    }
}
