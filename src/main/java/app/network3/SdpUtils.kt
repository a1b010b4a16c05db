/*
 * Reads ICE candidate lines out of an SDP text and writes extra candidates into one. The candidate
 * helpers are used to leave out loopback, localhost and passive entries.
 */
package app.network3

object SdpUtils {
    /**
     * The callback runs synchronously, before this method returns.
     */
    fun parseCandidates(sdpString: String, callback: (List<List<String>>) -> Unit) {
        // Splits on "\n" only, so with CRLF SDP a trailing "\r" stays on each line's last field;
        // e.g. "a=candidate:1 1 udp" becomes ["a=candidate:1", "1", "udp"].
        val candidates =
            sdpString
                .split("\n")
                .filter { it.startsWith("a=candidate:") }
                .map { it.split(" ") }
        callback(candidates)
    }

    /**
     * Inserts an "a=" line for each usable entry of [iceServers] in front of the
     * ice-ufrag attribute of [sdp].
     */
    fun addCandidates(
        sdp: String,
        iceServers: List<String>,
    ): String {
        val additionString =
            iceServers.fold(StringBuilder()) { sdpInfo, server ->
                val address = server.candidateAddress()
                if (
                    address.isLoopbackCandidate() ||
                    address.contains("127.0.0.1") ||
                    server.contains("passive generation")
                ) {
                    sdpInfo
                } else {
                    sdpInfo.appendLine(
                        "a=" + server,
                    )
                }
            }
        // The lines go in front of the first ice-ufrag attribute; if there is none, indexOf
        // returns -1 and insert throws StringIndexOutOfBoundsException.
        return StringBuilder(sdp)
            .insert(sdp.indexOf("a=ice-ufrag"), additionString)
            .toString()
    }
}
