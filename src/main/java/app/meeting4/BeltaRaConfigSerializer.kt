/*
 * Converts BeltaRaConfig to and from a structure of named boolean elements, one per flag. The
 * names list fixes each flag's element index. serialize writes the flags in that order.
 * deserialize fills an array by index, then calls the constructor with a mask of the flags that
 * arrived followed by the 27 values.
 */
package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * BeltaRaConfig's serializer (the client token answer's uipreference, ConferenceInfo2): BeltaRaConfig is a Java class,
 * which the serialization plugin does not see. Its 27 flags by their names, each optional; the ones read set their bit
 * of the mask BeltaRaConfig's first constructor takes, so a missing flag is false.
 */
object BeltaRaConfigSerializer : KSerializer<BeltaRaConfig> {
    /**
     * A name's position is its element index, its place in serialize's flags list and its slot in
     * deserialize's array, so adding or moving a name means changing all three. The Int mask has
     * distinct bits only for indices 0 to 31, because 1 shl 32 wraps to 1.
     */
    private val names = listOf(
        "showBtnPreviewClose", "showBtnScreenShare", "showBtnMuteAudio", "showOptionMakeHost", "showTitleInConference",
        "showOptionPinVideo", "showBtnMinimize", "showBtnStageView", "showBtnDisplayNameInPreview", "showEndBtn",
        "showBtnMuteVideo", "showBtnChat", "showBtnStartStreaming", "allowAssignAndLeave", "showBtnSettings",
        "showBtnGridView", "showOptionMakeCoHost", "editDisplayNameInPreview", "showBackBtn", "showOptionSpotlight",
        "showBtnStartRecording", "showAudioOutputDropdown", "showUserOptionMute", "showBtnParticipants",
        "showActiveSpeakerGridView", "showOptionUpdateRole", "showSmileyBtn",
    )

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.meeting4.BeltaRaConfig") {
        names.forEach { element<Boolean>(it, isOptional = true) }
    }

    override fun serialize(encoder: Encoder, value: BeltaRaConfig) {
        val flags = listOf(
            value.showBtnPreviewClose, value.showBtnScreenShare, value.showBtnMuteAudio, value.showOptionMakeHost,
            value.showTitleInConference, value.showOptionPinVideo, value.showBtnMinimize, value.showBtnStageView,
            value.showBtnDisplayNameInPreview, value.showEndBtn, value.showBtnMuteVideo, value.showBtnChat,
            value.showBtnStartStreaming, value.allowAssignAndLeave, value.showBtnSettings, value.showBtnGridView,
            value.showOptionMakeCoHost, value.editDisplayNameInPreview, value.showBackBtn, value.showOptionSpotlight,
            value.showBtnStartRecording, value.showAudioOutputDropdown, value.showUserOptionMute,
            value.showBtnParticipants, value.showActiveSpeakerGridView, value.showOptionUpdateRole, value.showSmileyBtn,
        )
        val composite = encoder.beginStructure(descriptor)
        // Every flag is written, false ones included, so encoded output always carries all 27
        // elements.
        flags.forEachIndexed { index, flag -> composite.encodeBooleanElement(descriptor, index, flag) }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BeltaRaConfig {
        val composite = decoder.beginStructure(descriptor)
        val v = BooleanArray(names.size)
        // Bit i is set when element i is read. Input holding only showEndBtn (index 9) and
        // showBtnChat (index 11) gives 512 + 2048 = 2560.
        var seen = 0
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Any index outside 0 to 26, such as CompositeDecoder.UNKNOWN_NAME, ends decoding with
            // a SerializationException.
            if (index !in names.indices) throw SerializationException("Unknown element $index")
            // A repeated element overwrites the earlier value, and its bit is already set.
            v[index] = composite.decodeBooleanElement(descriptor, index)
            seen = seen or (1 shl index)
        }
        composite.endStructure(descriptor)
        // Arguments go in constructor order: the seen mask, then v[0] to v[26] in names order.
        return BeltaRaConfig(
            seen,
            v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16],
            v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26],
        )
    }
}
