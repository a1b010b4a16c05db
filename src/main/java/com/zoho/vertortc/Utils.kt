/*
 * Prepares WebRTC session descriptions and ICE candidates for signalling. It filters candidate
 * strings, splits candidate lines out of an SDP into IceCandidate objects, and writes chosen
 * candidates back after rtcp lines to build a SIP body. It also adds stereo parameters to the
 * first a=fmtp:111 line. Each method is standalone, works on plain SDP text and shares no state.
 */
package com.zoho.vertortc

import app.network3.IpAddressValidator
import app.util3.MeetingConstants.IceCandidateTypes
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import java.util.LinkedList
import java.util.regex.Pattern

object Utils {

    // Accepts only non-IPv6 srflx/prflx/relay candidates (or UDP host candidates when allowed)
    fun candidateIsValid(iceCandidate: String, iceLiteProvider: Boolean = false): Boolean {
        return try {
            val arr = iceCandidate.split(" ")
            // Index 4 is the address field of a candidate line. Fewer than five fields throws, and
            // the catch turns that into false.
            val ipAddressRaw = arr[4]
            (
                (!IpAddressValidator.isIpv6(ipAddressRaw) && !IpAddressValidator.isIpv6Cidr(
                    ipAddressRaw
                ))
                        && (
                        iceCandidate.contains(IceCandidateTypes.srflx) ||
                                iceCandidate.contains(IceCandidateTypes.prflx) ||
                                iceCandidate.contains(IceCandidateTypes.relay) ||
                                (iceLiteProvider && iceCandidate.contains(IceCandidateTypes.host)
                                        && iceCandidate.contains(IceCandidateTypes.udp)
                                        && !iceCandidate.contains(IceCandidateTypes.loopback))
                        )
                        && !iceCandidate.contains(IceCandidateTypes.passiveGeneration)
                    )
        } catch (e: Exception) {
            e.toString()
            // Any parse failure counts as an invalid candidate.
            false
        }
    }

    /**
     * Each candidate takes the last m=audio or m=video line seen as its sdpMid ("none" before
     * either) and always gets index 0. For example, "m=audio…\r\na=candidate:1
     * …\r\nm=video…\r\na=candidate:2 …\r\n" gives ("audio", 0, "candidate:1 …") and ("video", 0,
     * "candidate:2 …"). Only lines ending in \r\n are matched.
     */
    fun extractCandidates(sdp: SessionDescription): SdpWrapper {
        val candidateList = LinkedList<IceCandidate>()
        var m = Pattern.compile("m=audio|m=video|a=(candidate.*)\r\n")
            .matcher(sdp.description)
        var sdpMLineIndex = "none"
        while (m.find()) {
            if (m.group(0) == "m=audio") {
                sdpMLineIndex = "audio"
            } else if (m.group(0) == "m=video") {
                sdpMLineIndex = "video"
            } else {
                val candidate = IceCandidate(sdpMLineIndex, 0, m.group(1))
                candidateList.add(candidate)
            }
        }

        //Removes the candidate lines from the SDP
        val newSdp = SessionDescription(
            sdp.type,
            Pattern.compile("a=candidate.*?\r\n").matcher(sdp.description)
                .replaceAll(""))
        return SdpWrapper(newSdp, candidateList)
    }

    fun generateSipSdp(
        description: SessionDescription?,
        iceCandidates: List<IceCandidate>
    ): String {
        var audioCandidates = ""
        var videoCandidates = ""
        for (iceCandidate in iceCandidates) {
            val sdpParts = iceCandidate.sdp.split(" ")
            val ipAddress = sdpParts[4]

            if (iceCandidate.sdpMid == "audio" || iceCandidate.sdpMid == "sdparta_0") {
                if (!ipAddress.contains("::") && !ipAddress.contains("127.0.0.1")) {
                    audioCandidates += "a=" + iceCandidate.sdp + "\r\n"
                }
            }

            if (iceCandidate.sdpMid == "video" || iceCandidate.sdpMid == "sdparta_1") {
                if (!ipAddress.contains("::") && !ipAddress.contains("127.0.0.1")) {
                    videoCandidates += "a=" + iceCandidate.sdp + "\r\n"
                }
            }
        }

        // A null description makes matcher throw.
        val m = Pattern.compile("(a=rtcp:.*?\r\n)")
            .matcher(description?.description)

        // isAudio is true when no audio candidates survived. Then count starts at 1, so every rtcp
        // line gets the video block. Otherwise the first rtcp line gets audio and each later one
        // gets video.
        val isAudio = audioCandidates.isEmpty()
        val sb = StringBuffer()

        // Without audio candidates the first rtcp line already gets the video candidates
        var count = if (isAudio) 1 else 0
        while (m.find()) {
            if (isAudio) {
                if (count == 0) {
                    // $1 writes the matched rtcp line back, so the candidates follow it.
                    m.appendReplacement(sb, "\$1" + audioCandidates)
                } else {
                    m.appendReplacement(sb, "\$1" + videoCandidates)
                }
                count++
            } else {
                if (count == 0) {
                    m.appendReplacement(sb, "\$1" + audioCandidates)
                } else {
                    m.appendReplacement(sb, "\$1" + videoCandidates)
                }
                count++
            }
        }
        // Copies the text after the last rtcp line. With no rtcp line, the description comes back
        // unchanged.
        m.appendTail(sb)

        return sb.toString()
    }

    /**
     * Only the first a=fmtp:111 is edited. For example, "a=fmtp:111 minptime=10" becomes
     * "a=fmtp:111 stereo=1;sprop-stereo=1;minptime=10". Without a match the input is returned as
     * is.
     */
    fun setStereo(prevSdpDescription: String): String {

        val audioMediaTypePattern = "a=fmtp:111"

        val m = Pattern.compile(audioMediaTypePattern)
            .matcher(prevSdpDescription)

        val ResultSDP: String = if (m.find()) {

            val audioFlag = m.group()
            val startPosition = m.start()
            val endPosition = m.end()

            val extensionsleft = prevSdpDescription.substring(0, startPosition)
            val extensionsRight = prevSdpDescription.substring(endPosition)

            val extError =
                if (extensionsRight.isNotEmpty()) extensionsRight.trimStart() else ""
            // The ";" is added only when something follows the match after trimming.
            extensionsleft + audioFlag + " stereo=1;sprop-stereo=1" + (if (extError.length > 0) ";" else "") + extError
        } else prevSdpDescription

        return ResultSDP
    }
}
