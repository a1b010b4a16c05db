/*
 * Turns a set of meeting-state supplier lambdas into fetch methods that return
 * MeetingsClientResult. Every public fetch runs through valueOrError, which first asks
 * fetchInactiveReason; a non-null reason becomes a failure carrying that message, and otherwise
 * the requested block runs. The private getters turn a null supplier value into a
 * MeetingsClientException with guidance text, so a value that is not ready yet also comes back as
 * a failure instead of a null. The suppliers are called again on every fetch and nothing is
 * cached, so results always reflect the state at call time.
 */
package app.meeting4

import app.meeting3.ConnectionState
import app.meeting3.StreamType
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.MeetingsClientResult
import rtcp.meetings.result.toResult

/**
 * Exposes meeting state lookups as [MeetingsClientResult]s that fail while the meeting is inactive
 * or while the requested value is not available yet.
 */
internal class MeetingStateAccessor(
    private val fetchInactiveReason: () -> String?,
    private val fetchMediaServerIp: () -> String?,
    private val fetchConferenceId: () -> String?,
    private val fetchUserId: () -> String?,
    private val fetchConferenceKey: () -> String?,
    private val fetchIsInitialSessionConnected: () -> Boolean,
    private val fetchIsConnected: () -> Boolean,
    private val fetchRecordingStartTime: () -> Long?,
    private val fetchIsRecordingEnabled: () -> Boolean,
    private val fetchIsAudioMuted: () -> Boolean,
    private val fetchIsVideoMuted: () -> Boolean,
    private val fetchIsSpotLightEnabled: () -> Boolean,
    private val fetchIsSpeakersVideoAllowedInSpotLight: () -> Boolean,
    private val fetchIsUserScreenSharer: () -> Boolean,
    private val fetchStageLayoutStreamId: () -> String?,
    private val fetchStageStreamIdSsrcMap: () -> Map<String, Boolean>?,
    private val fetchGridStreamIdSsrcMap: () -> Map<String, Boolean>?,
    private val fetchAudioStreamIdSsrcMap: () -> Map<String, Boolean>?,
    private val fetchLatestStats: () -> Map<*, *>?,
    private val fetchConnectionState: (StreamType) -> ConnectionState,
    private val fetchScreenShareUserId: () -> String?
) {

    /**
     * Catches Throwable, so any exception from the block becomes Result.failure and is then
     * converted by toResult. That includes the getters' own MeetingsClientException and also JVM
     * Errors.
     */
    private fun <T> valueOrError(block: () -> T): MeetingsClientResult<T> {
        val result: Result<T> = try {
            // The inactive check runs before the block. While the meeting is inactive, the block
            // is never invoked, even if its value is available.
            val inactiveMessage = fetchInactiveReason()
            if (inactiveMessage != null) {
                throw MeetingsClientException(inactiveMessage)
            }
            Result.success(block())
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.toResult()
    }

    /**
     * The Boolean fetches return their supplier's value as is. They fail only when the meeting is
     * inactive or the supplier throws, never because the value is "not available".
     */
    fun fetchAudioMuted(): MeetingsClientResult<Boolean> = valueOrError { fetchIsAudioMuted() }

    fun fetchVideoDownstreamConnected(): MeetingsClientResult<Boolean> =
        valueOrError { isVideoDownstreamConnected() }

    fun fetchVideoMuted(): MeetingsClientResult<Boolean> = valueOrError { fetchIsVideoMuted() }

    fun fetchUserScreenSharer(): MeetingsClientResult<Boolean> =
        valueOrError { fetchIsUserScreenSharer() }

    fun fetchRecordingEnabled(): MeetingsClientResult<Boolean> =
        valueOrError { fetchIsRecordingEnabled() }

    fun fetchSpotLightEnabled(): MeetingsClientResult<Boolean> =
        valueOrError { fetchIsSpotLightEnabled() }

    fun fetchSpeakersVideoAllowedInSpotLight(): MeetingsClientResult<Boolean> =
        valueOrError { fetchIsSpeakersVideoAllowedInSpotLight() }

    fun fetchConferenceId(): MeetingsClientResult<String> = valueOrError { getConferenceId() }

    fun fetchConferenceKey(): MeetingsClientResult<String> = valueOrError { getConferenceKey() }

    fun fetchMediaServerIp(): MeetingsClientResult<String> = valueOrError { getMediaServerIp() }

    fun fetchLatestStats(): MeetingsClientResult<Map<*, *>> = valueOrError { getLatestStats() }

    fun fetchUserId(): MeetingsClientResult<String> = valueOrError { getUserId() }

    fun fetchConnected(): MeetingsClientResult<Boolean> = valueOrError { fetchIsConnected() }

    fun fetchInitialSessionConnected(): MeetingsClientResult<Boolean> =
        valueOrError { fetchIsInitialSessionConnected() }

    /**
     * The result is the text from describeSsrcMaps, not the maps themselves.
     */
    fun fetchSsrcMaps(): MeetingsClientResult<String> = valueOrError { describeSsrcMaps() }

    fun fetchStageLayoutStreamId(): MeetingsClientResult<String> = valueOrError { getStageLayoutStreamId() }

    fun fetchRecordingStartTime(): MeetingsClientResult<Long> = valueOrError { getRecordingStartTime() }

    /**
     * The result is a newline-separated text of seven flags, not a structured object.
     */
    fun fetchConnectionSummary(): MeetingsClientResult<String> = valueOrError { describeConnections() }

    fun fetchScreenShareDownstreamActive(): MeetingsClientResult<Boolean> =
        valueOrError { isScreenShareDownstreamActive() }

    /**
     * Only CONNECTED counts as connected; every other ConnectionState gives false.
     */
    private fun isVideoDownstreamConnected(): Boolean {
        return fetchConnectionState(StreamType.VIDEO_DOWN_STREAM) == ConnectionState.CONNECTED
    }

    /**
     * Each stream type is queried once per call. mapOf keeps insertion order, so the lines always
     * appear in the order written below, for example "isAudioUpstreamConnected=true" followed by a
     * newline and then "isVideoUpstreamConnected=false".
     */
    private fun describeConnections(): String {
        val isAudioUpstreamConnected = fetchConnectionState(StreamType.AUDIO_UP_STREAM) == ConnectionState.CONNECTED
        val isVideoUpstreamConnected = fetchConnectionState(StreamType.VIDEO_UP_STREAM) == ConnectionState.CONNECTED
        val isScreenUpstreamConnected =
            fetchConnectionState(StreamType.SCREEN_SHARE_UP_STREAM) == ConnectionState.CONNECTED
        val isAudioDownstreamConnected = fetchConnectionState(StreamType.AUDIO_DOWN_STREAM) == ConnectionState.CONNECTED
        val isVideoDownstreamConnected = fetchConnectionState(StreamType.VIDEO_DOWN_STREAM) == ConnectionState.CONNECTED
        // This uses the broader screen-share rule below, so it can read true while
        // SCREEN_SHARE_DOWN_STREAM itself is not CONNECTED.
        val isScreenDownstreamConnected = isScreenShareDownstreamActive()
        val isDataChannelConnected = fetchConnectionState(StreamType.DATA_CHANNEL) == ConnectionState.CONNECTED
        return mapOf(
            "isAudioUpstreamConnected" to isAudioUpstreamConnected,
            "isVideoUpstreamConnected" to isVideoUpstreamConnected,
            "isScreenShareUpstreamConnected" to isScreenUpstreamConnected,
            "isAudioDownstreamConnected" to isAudioDownstreamConnected,
            "isVideoDownstreamConnected" to isVideoDownstreamConnected,
            "isScreenShareDownstreamConnected" to isScreenDownstreamConnected,
            "isDataChannelConnected" to isDataChannelConnected
        )
            .entries
            .joinToString(separator = "\n") { formatEntry(it) }
    }

    /**
     * True when the screen share downstream is CONNECTED, or when another user is sharing and the
     * audio downstream is CONNECTED. Example: sharer "u2", self "u1", audio down CONNECTED and
     * screen down not connected gives true.
     */
    private fun isScreenShareDownstreamActive(): Boolean {
        val isScreenShareStreamConnected =
            fetchConnectionState(StreamType.SCREEN_SHARE_DOWN_STREAM) == ConnectionState.CONNECTED
        val screenShareUserId = fetchScreenShareUserId()
        // This reads the raw supplier rather than getUserId, so a missing user id does not throw
        // here. A null user id compares unequal to any non-null sharer id.
        val userId = fetchUserId.invoke()
        // Another participant is sharing and the audio downstream is up.
        val isRemoteShareActive = screenShareUserId != null &&
                screenShareUserId != userId &&
                fetchConnectionState(StreamType.AUDIO_DOWN_STREAM) == ConnectionState.CONNECTED
        return isScreenShareStreamConnected || isRemoteShareActive
    }

    /**
     * This fails only when all three maps are null or empty. If any map has entries, the whole
     * text is returned.
     */
    private fun describeSsrcMaps(): String {
        val stage = fetchStageStreamIdSsrcMap()
        val grid = fetchGridStreamIdSsrcMap()
        val audio = fetchAudioStreamIdSsrcMap()
        if (stage.isNullOrEmpty() && grid.isNullOrEmpty() && audio.isNullOrEmpty()) {
            throw MeetingsClientException(
                "SSRC mappings are not available yet. These are populated after startMeeting() or " +
                    "joinMeeting() and media streams are negotiated."
            )
        }
        // orEmpty prints a null map as {} instead of "null". For example, stage {a=true}, grid
        // null and audio {} give "stage:{a=true} grid:{} audio:{}".
        return "stage:${stage.orEmpty()} grid:${grid.orEmpty()} audio:${audio.orEmpty()}"
    }

    /**
     * This getter and the ones below all follow one pattern: a null from the supplier becomes a
     * thrown MeetingsClientException, which valueOrError then turns into a failure.
     */
    private fun getStageLayoutStreamId(): String {
        return fetchStageLayoutStreamId.invoke() ?: throw MeetingsClientException(
            "Stage layout stream ID is not available. This value is populated once the media server " +
                "sends stage layout info after startMeeting() or joinMeeting()."
        )
    }

    /**
     * The supplier returns null whenever recording is not running, so this fetch fails outside
     * recording even when the meeting is active.
     */
    private fun getRecordingStartTime(): Long {
        return fetchRecordingStartTime.invoke() ?: throw MeetingsClientException(
            "Recording start time is not available. This value is set when recording begins and cleared " +
                "when recording stops. Ensure recording is currently active (isRecordingEnabled() == true)."
        )
    }

    private fun getMediaServerIp(): String {
        return fetchMediaServerIp.invoke() ?: throw MeetingsClientException(
            "Media server IP is not available yet. This value is set after the SDP negotiation during " +
                "startMeeting() or joinMeeting()."
        )
    }

    private fun getConferenceKey(): String {
        return fetchConferenceKey.invoke() ?: throw MeetingsClientException(
            "Conference key is not available yet. This value is set only after startMeeting() or " +
                "joinMeeting() has been called and the offer SDP is received. Ensure startMeeting() or " +
                "joinMeeting() has completed successfully."
        )
    }

    private fun getLatestStats(): Map<*, *> {
        return fetchLatestStats.invoke() ?: throw MeetingsClientException(
            "Stats are not available yet. Stats are collected after the peer connection is established. " +
                "Ensure startMeeting() or joinMeeting() has completed and the connection is active."
        )
    }

    /**
     * This throws on a null id, unlike the raw supplier read in isScreenShareDownstreamActive.
     */
    private fun getUserId(): String {
        return fetchUserId.invoke() ?: throw MeetingsClientException(
            "User ID is not available yet. This value is populated from the session configuration " +
                "after initMeetingSession() succeeds."
        )
    }

    private fun getConferenceId(): String {
        return fetchConferenceId.invoke() ?: throw MeetingsClientException(
            "Conference ID is not available yet. This value is set after initMeetingSession() completes. " +
                "Ensure initMeetingSession() has been called and succeeded."
        )
    }

    companion object {
        /** One connection flag as its "name=value" line (EntryFormatter is this lambda's Java form). */
        @JvmStatic
        fun formatEntry(entry: Map.Entry<String, Boolean>): String = "${entry.key}=${entry.value}"
    }
}
