/*
 * Handles each RTCP credentials result from the stream join request. A success is stored in the
 * shared credentials reference, and its user id is copied into the token's session and the media
 * user. The meeting details are then replaced with a copy carrying the credentials, and only after
 * that is the original session result forwarded to the outer collector. A failure is logged and
 * thrown, which ends the collection.
 */
package meeting.session.presenter

import app.meeting.api.AnalyticsLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.session.model.SessionInfo
import app.network3.Result2
import app.meeting.request.RtcpMeetingCredentialsResponse
import app.meeting.request.SessionTokenRequest

internal class RtcpCredentialsCollector(
    private val rtcpCredentials: Ref.ObjectRef<RtcpMeetingCredentialsResponse?>,
    private val sessionTokenRequest: Ref.ObjectRef<SessionTokenRequest?>,
    private val session: SessionPresenter,
    private val collector: FlowCollector<Result2<SessionInfo>>,
    private val result: Result2<SessionInfo>
) : FlowCollector<Result2<RtcpMeetingCredentialsResponse>> {

    override suspend fun emit(value: Result2<RtcpMeetingCredentialsResponse>) {
        onRtcpCredentials(value)
    }

    suspend fun onRtcpCredentials(value: Result2<RtcpMeetingCredentialsResponse>) {
        if (value is Result2.Success) {
            rtcpCredentials.element = value.response
            // The password is masked before the response is logged
            AnalyticsLogger.FeatureLogger.log(
                AnalyticsLogger.LogLevel.INFO,
                "GET_RTCP_MEETING_CREDENTIALS",
                "Response " + value.response.copy(clientOtp = "****")
            )

            sessionTokenRequest.element?.let {
                it.session.userId = rtcpCredentials.element?.rtcpUserid.toString()
            }

            val sessionInfo = session.sessionInfo
            val meetingDetails = session.sessionInfo.meetingDetails
            val credentials = rtcpCredentials.element
            // The media user is changed in place, then meetingDetails is replaced by a copy that
            // also carries the credentials. With no media user, the copy gets null.
            val mediaUser = session.sessionInfo.meetingDetails.mediaUser?.apply {
                userId = rtcpCredentials.element?.rtcpUserid.toString()
            }
            sessionInfo.meetingDetails = meetingDetails.copy(
                mediaUser = mediaUser,
                rtcpDetails = credentials
            )

            // The forwarded value is the result given at construction, not a rebuilt one.
            collector.emit(result)
        } else if (value is Result2.Failure) {
            AnalyticsLogger.FeatureLogger.log(
                AnalyticsLogger.LogLevel.FAILURE,
                "GET_CONF_API",
                "Failed : " + value.errorMessage.message
            )
            throw value.errorMessage
        }
    }
}
