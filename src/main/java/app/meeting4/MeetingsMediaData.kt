/*
 * Immutable bundle describing one media operation. Only the ConnectionStatus is required. The
 * optional payloads include SDP, stream and user ids, grid page mappings, an ICE candidate, a
 * custom message and a reaction. These default to null, and the two flags default to false, so
 * callers set only what their operation uses.
 */
package app.meeting4

import app.media.webrtc.ReportStates
import app.meeting3.CustomMessage
import rtcp.meetings.result.Reaction

internal data class MeetingsMediaData(
  val mediaOperation: ConnectionStatus,
  val sdp: String? = null,
  val screenShareStreamId: String? = null,
  val reconnection: Boolean = false,
  val retry: Boolean = false,
  val gridPageNumber: Int? = null,
  val userIds: List<String>? = null,
  val streamIds: List<String>? = null,
  val streamIdUserId: Map<String, String>? = null,
  val streamIdTimestamp: Map<String, Long?>? = null,
  val gridPageDetails: Map<Int, Map<String, String>>? = null,
  val iceCandidate: IceCandidate2? = null,
  // Never set by any caller, so it always stays null
  val iceConnectionState: ReportStates? = null,
  val customMessage: CustomMessage? = null,
  val userReaction: Reaction? = null,
) {
  /**
   * Prints every field, but labels the output RTCPMeetingsMediaData rather than with this class's
   * name.
   */
  override fun toString(): String =
    "RTCPMeetingsMediaData(mediaOperation=" + mediaOperation + ", sdp=" + sdp +
      ", screenShareStreamId=" + screenShareStreamId + ", reconnection=" + reconnection +
      ", retry=" + retry + ", gridPageNumber=" + gridPageNumber + ", userIds=" + userIds +
      ", streamIds=" + streamIds + ", streamIdUserId=" + streamIdUserId +
      ", streamIdTimestamp=" + streamIdTimestamp + ", gridPageDetails=" + gridPageDetails +
      ", iceCandidate=" + iceCandidate + ", iceConnectionState=" + iceConnectionState +
      ", customMessage=" + customMessage + ", userReaction=" + userReaction + ")"
}
