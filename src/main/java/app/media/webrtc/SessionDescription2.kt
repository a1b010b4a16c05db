/*
 * Holds an SDP type with its text; toString labels it SessionDescription.
 */
package app.media.webrtc

public data class SessionDescription2(
    public val type: SdpType,
    public val sdp: String
) {
    override fun toString(): String = "SessionDescription(type=$type, sdp=$sdp)"
}
