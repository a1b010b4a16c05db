package com.zoho.meeting.sdk.android.session

import org.webrtc.IceCandidate

internal suspend fun processIceCandidatesForLogCoroutine(
    callback: (List<String>) -> Unit,
    iceCandidates: List<IceCandidate>
) {
    // A candidate line with fewer than 8 space-separated fields throws IndexOutOfBoundsException.
    val iceCandidateSDPList = iceCandidates.map { iceCandidate ->
        // Fields 2 to 7 of the candidate line, without the second and fourth of them
        iceCandidate.sdp.split(" ").subList(2, 8).let { it - it[1] - it[3] }.toString()
    }.toList()
    callback(iceCandidateSDPList)
}
