/*
 * Serializable meeting details. Boolean flags default to false, so an absent key decodes as false.
 * The other fields are nullable but have no default, so under default kotlinx settings they must
 * appear in the input, though their value may be null. The companion holds per-property
 * serializers, with only addressMap needing an explicit one.
 */
package app.meeting4

import app.meeting3.CreatorDetails
import app.meeting3.HostDetails2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class MeetingDetails2(
    val title: String?,
    val isStreaming: Boolean=false,
    val recording: Boolean=false,
    val isRecordingPaused: Boolean=false,
    val layoutType: Int?,
    val isActive: Boolean=false,
    val isScheduled: Boolean=false,
    val type: String?,
    val speakerCount: Int?,
    val mainSpeakerCount: Int?,
    val memberType: String?,
    val creator: CreatorDetails?,
    val mode: String?,
    val waitingRoomEnabled: Boolean = false,
    val confId: String?,
    val confKey: String?,
    val host: HostDetails2?,
    val startTime: Long?,
    val memberConnectionMode: String?,
    val skipWaitingRoom: Boolean = false,
    val gridLayoutSize: Int?,
    val addressMap: Map<String, String>?
) {
    companion object {
        /**
         * Holds one slot per constructor property in declaration order: 21 nulls cover title
         * through gridLayoutSize, and index 21 is addressMap.
         */
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // In PUBLICATION mode, concurrent first accesses may each build a serializer, but
                // only the first result is kept and shared.
                MapSerializer(String.serializer(), String.serializer())
            })
    }

    /**
     * The embedded newline and tab before waitingRoomEnabled split the output across two lines.
     */
    override fun toString(): String =
        "{title=$title, isStreaming=$isStreaming, recording=$recording, isRecordingPaused=$isRecordingPaused, " +
            "layoutType=$layoutType, isActive=$isActive, isScheduled=$isScheduled, type=$type, " +
            "speakerCount=$speakerCount, mainSpeakerCount=$mainSpeakerCount, memberType=$memberType, " +
            "creator=$creator, mode=$mode,\n\twaitingRoomEnabled=$waitingRoomEnabled, confId=$confId, " +
            "confKey=$confKey, host=$host, startTime=$startTime, memberConnectionMode=$memberConnectionMode, " +
            "skipWaitingRoom=$skipWaitingRoom, gridLayoutSize=$gridLayoutSize, addressMap=$addressMap}"
}
