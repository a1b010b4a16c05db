/*
 * Sends the SDP offer for one media session. If a byeSentDiffered deferred is pending, which
 * ByeSender completes, the offer waits for it. It then appends this session's gathered ICE
 * candidates to the local SDP. It passes the result to sendOffer with a MediaStatus built for the
 * stream type.
 */
package app.participants

import app.audio2.SdkLogger
import app.network3.SdpHelper
import app.session.model.MediaStatus
import app.session.model.StreamType
import org.webrtc.SessionDescription

class OfferSender(
    private val roomDetails: TalkRoomDetails,
    private val otherRoomDetails: TalkRoomDetails,
    private val sessionDescription: SessionDescription,
    private val session: WebrtcSessionHandler
) {
    suspend operator fun invoke() {
        // The apiName is compared with "ss" and "audio" to choose both the candidate filter and
        // the offer branch below.
        val sessionKey = roomDetails.sessionType.apiName

        // A null or already completed deferred lets the offer go out at once; otherwise this
        // suspends until it completes. otherRoomDetails is used only in these log messages.
        roomDetails.byeSentDiffered?.let {
            if (!it.isCompleted) {
                SdkLogger.debug(
                    "WebrtcSessionHandler",
                    "waiting for differed to complete  ${otherRoomDetails.sessionType.apiName}"
                )
                it.await()
            }
        }

        SdkLogger.debug(
            "WebrtcSessionHandler",
            "after differed check ${otherRoomDetails.sessionType.apiName}"
        )
        // Only this session's candidates; screen share also takes the video candidates
        val iceCandidateIps = SdpHelper.appendCandidates(
            sessionDescription.description.toString(),
            roomDetails.iceCandidates.toList()
                .filter { it.sdpMid == sessionKey || (it.sdpMid == "video" && sessionKey == "ss") }
                .map { it.sdp.toString() }
                .toSet()
                .toList()
        )

        // The "ss" branch needs session.screenShareMediaStatus to be set, since the !! throws
        // NullPointerException when it is null. The else branch covers "video" and any other key,
        // sending VIDEO with mic and local video reported off.
        when (sessionKey) {
            "ss" -> {
                // Screen share: use screenShareMediaStatus
                session.sessionCallBacks.sendOffer(
                    StreamType.SCREEN_SHARE,
                    MediaStatus(
                        isReconnect = session.getSessionState().isReconnect,
                        isLocalVideoEnabled = false,
                        callId = roomDetails.callId,
                        screenShareResolution = session.screenShareMediaStatus!!.resolution,
                    ),
                    iceCandidateIps
                )
            }
            "audio" -> {
                // Only the audio offer reports the real mic state, read from the session's local
                // media.
                session.sessionCallBacks.sendOffer(
                    StreamType.AUDIO,
                    MediaStatus(
                        isReconnect = session.getSessionState().isReconnect,
                        isMicEnabled = session.getSessionState().localMedia.audio.enabled,
                        isLocalVideoEnabled = false,
                        callId = roomDetails.callId,
                    ),
                    iceCandidateIps
                )
            }
            else -> {
                session.sessionCallBacks.sendOffer(
                    StreamType.VIDEO,
                    MediaStatus(
                        isReconnect = session.getSessionState().isReconnect,
                        isMicEnabled = false,
                        isLocalVideoEnabled = false,
                        callId = roomDetails.callId,
                    ),
                    iceCandidateIps
                )
            }
        }
    }
}
