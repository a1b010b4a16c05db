/*
 * Edits WebRTC session descriptions as text: it pulls candidate lines out into IceCandidate
 * objects, puts filtered candidates back after a=rtcp lines, adds stereo flags to the payload 111
 * fmtp line, and checks single candidate strings against address and marker rules. No method keeps
 * state between calls.
 */
package session.signaling

import app.audio2.SdkLogger
import app.network3.IpAddressValidator
import java.util.LinkedList
import java.util.regex.Pattern
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import u2.Joiner

object SdpMunger {
    private const val ZERO_VALUE = 0

    fun isAllowedCandidate(
        iceCandidate: String,
        restricted: Boolean = false
    ): Boolean {
        return try {
            val iceValue: List<String> = iceCandidate.split(" ")
            val candSub = iceValue.get(4)
            if (IpAddressValidator.isIpv6(candSub) || IpAddressValidator.isIpv6Cidr(candSub)) {
                return false
            }
            // Candidates without any of the B, C or E markers pass only in restricted mode
            if (!iceCandidate.contains(BannerFoldPathBuilder.Patterns.Markers.patternB)
                && !iceCandidate.contains(BannerFoldPathBuilder.Patterns.Markers.patternC)
                && !iceCandidate.contains(BannerFoldPathBuilder.Patterns.Markers.patternE)
            ) {
                // Outside restricted mode such a candidate fails; inside it, it needs the F and D
                // markers and no G marker.
                if (!restricted) return false
                if (!iceCandidate.contains(BannerFoldPathBuilder.Patterns.Markers.patternF)) {
                    return false
                }
                if (!iceCandidate.contains(BannerFoldPathBuilder.Patterns.Markers.patternD)) {
                    return false
                }
                if (iceCandidate.contains(BannerFoldPathBuilder.Patterns.Markers.patternG)) {
                    return false
                }
            }
            // The H marker rejects a candidate in every mode.
            if (iceCandidate.contains(BannerFoldPathBuilder.Patterns.Markers.patternH)) return false
            true
        } catch (ex: Exception) {
            SdkLogger.log("TAG", ex.toString())
            false
        }
    }
    fun splitCandidates(sdp: SessionDescription): SdpWrapper {
        var iceCandidates = LinkedList<IceCandidate>()
        var sdpMedia = "none"
        // Group 1 keeps the candidate text without the "a=" prefix and the CRLF.
        val pattern = Pattern.compile("m=audio|m=video|a=(candidate.*)\\r\\n")
        val regMatcher = pattern.matcher(sdp.description)
        while (regMatcher.find()) {
            // The last media line seen labels the candidates after it; those before any m= line
            // get "none", and all get index 0.
            if (regMatcher.group(0) == "m=audio") {
                sdpMedia = "audio"
            } else {
                if (regMatcher.group(0) == "m=video") {
                    sdpMedia = "video"
                    continue
                }
                val cand = regMatcher.group(1)
                iceCandidates.add(IceCandidate(sdpMedia, ZERO_VALUE, cand))
            }
        }
        // Removes every candidate line, so the returned description keeps only the rest, paired
        // with the extracted list.
        val newSdp = SessionDescription(sdp.type, sdp.description.replace("a=candidate.*?\\r\\n".toRegex(), ""))
        return SdpWrapper(newSdp, iceCandidates)
    }
    fun insertRtcpCandidates(
        sdp: SessionDescription?,
        iceCandidates: List<IceCandidate>
    ): String {
        var audioCandidates = ""
        var videoCandidates = ""
        for (iceCandidate in iceCandidates) {
            val sdpVal: List<String> = iceCandidate.sdp.split(" ")
            val cand = sdpVal.get(4)
            if ((iceCandidate.sdpMid == "audio" || iceCandidate.sdpMid == "sdparta_0") && !cand.contains(
                    "::"
                ) && !cand.contains("127.0.0.1")
            ) {
                audioCandidates = Joiner.join(
                    audioCandidates, "a=", iceCandidate.sdp, "\r\n"
                )
            }
            if ((iceCandidate.sdpMid == "video" || iceCandidate.sdpMid == "sdparta_1") && !cand.contains(
                    "::"
                ) && !cand.contains("127.0.0.1")
            ) {
                videoCandidates = Joiner.join(
                    videoCandidates, "a=", iceCandidate.sdp, "\r\n"
                )
            }
        }
        val regex = "(a=rtcp:.*?\\r\\n)"
        val ptn = Pattern.compile(regex)
        // sdp must be non-null, as the matcher cannot take a null description.
        val match = ptn.matcher(sdp?.description)
        var counter = 0
        val sb = StringBuffer()
        val audio: Boolean = audioCandidates.isEmpty()
        // The first rtcp line gets the audio candidates (if any), the others the video candidates
        while (match.find()) {
            // With three rtcp lines and audio candidates, the first gets audio and the other two
            // video; with no audio candidates every rtcp line, the first included, gets the video
            // ones.
            if (counter == 0 && !audio) match.appendReplacement(sb, "$1" + audioCandidates)
            else match.appendReplacement(sb, "$1" + videoCandidates)
            counter++
        }
        match.appendTail(sb)
        return sb.toString()
    }
    // Appends the stereo parameters to the a=fmtp:111 line
    fun addStereoFmtp(prevSdpDescription: String): String {
        val pattern = Pattern.compile("a=fmtp:111")
        val b111 = pattern.matcher(prevSdpDescription)
        if (b111.find()) {
            val b111Matched = b111.group()
            val b111Start = b111.start()
            val b111End = b111.end()
            val preRestStr = prevSdpDescription.substring(0, b111Start)
            val postRestStr = prevSdpDescription.substring(b111End)
            val restStrTrimmed = postRestStr.trim()
            // Only the first match changes and the rest is trimmed, so "a=fmtp:111 minptime=10"
            // becomes "a=fmtp:111 stereo=1;sprop-stereo=1;minptime=10", and whitespace at the very
            // end of the description is dropped too.
            return preRestStr + b111Matched + " stereo=1;sprop-stereo=1" + (if (restStrTrimmed.length > 0) ";" else "") + restStrTrimmed
        }
        return prevSdpDescription
    }
}
