/*
 * Maps ScreenShareInfo to and from a twelve-key structure with kotlinx.serialization. serialize
 * writes the eleven required keys unconditionally, nulls included, and writes the optional
 * "actionid" only when needed. deserialize collects keys in any order into locals and a bit mask,
 * and checks for the eleven required bits after the structure closes. It then passes the values to
 * the constructor in descriptor order. Indices in the descriptor, in both methods and in
 * childSerializers must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object ScreenShareDetailsResponseSerializer : GeneratedSerializer<ScreenShareInfo> {
    /**
     * Elements 0 to 10 are non-optional and element 11, "actionid", is optional; only index 3 is a
     * Boolean, and every other value is a String.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.ScreenShareDetailsResponse", this, 12).apply {
            addElement("conferenceId", false)
            addElement("ssrc", false)
            addElement("streamId", false)
            addElement("isDownStreamRestricted", false)
            addElement("shareType", false)
            addElement("screenType", false)
            addElement("screenSharerId", false)
            addElement("previousScreenSharerId", false)
            addElement("screenShareStartTime", false)
            addElement("screenHeight", false)
            addElement("screenWidth", false)
            addElement("actionid", true)
        }

    override fun serialize(encoder: Encoder, value: ScreenShareInfo) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.ssrc)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.streamId)
        composite.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isDownStreamRestricted)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.shareType)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.screenType)
        // Index 6 takes its value from getScreenSharerId() rather than from a property read.
        composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.getScreenSharerId())
        composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.previousScreenSharerId)
        composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.screenShareStartTime)
        composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.screenHeight)
        composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.screenWidth)
        // A null actionId is dropped from the output unless the format asks for default values to
        // be encoded; a non-null one is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.actionId != null) composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.actionId)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ScreenShareInfo {
        val composite = decoder.beginStructure(descriptor)
        // seen gets bit n for element n, from 1 for index 0 up to 0x800 for index 11.
        var seen = 0
        var id: String? = null
        // Several locals are named differently from their keys: sources holds "ssrc", peerId holds
        // "streamId", shareMode holds "screenType" and senderId holds "screenSharerId".
        var sources: String? = null
        var peerId: String? = null
        var downstream: Boolean? = null
        var shareType: String? = null
        var shareMode: String? = null
        var senderId: String? = null
        var previousSenderId: String? = null
        var startTime: String? = null
        var height: String? = null
        var width: String? = null
        var actionId: String? = null
        var input = true
        while (input) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> input = false                                                                       // DONE
                 // Each branch passes the current local as the previous value, so a repeated key
                 // overwrites the earlier one.
                 0 -> { id = composite.decodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), id); seen = seen or 1 }
                 1 -> { sources = composite.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), sources); seen = seen or 2 }
                 2 -> { peerId = composite.decodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), peerId); seen = seen or 4 }
                 // A JSON null here leaves downstream null but still sets bit 0x08, so it is
                 // presence, not value, that satisfies the check.
                 3 -> { downstream = composite.decodeNullableSerializableElement<Boolean>(descriptor, 3, Boolean.serializer(), downstream); seen = seen or 8 }
                 4 -> { shareType = composite.decodeNullableSerializableElement<String>(descriptor, 4, String.serializer(), shareType); seen = seen or 0x10 }
                 5 -> { shareMode = composite.decodeNullableSerializableElement<String>(descriptor, 5, String.serializer(), shareMode); seen = seen or 0x20 }
                 6 -> { senderId = composite.decodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), senderId); seen = seen or 0x40 }
                 7 -> { previousSenderId = composite.decodeNullableSerializableElement<String>(descriptor, 7, String.serializer(), previousSenderId); seen = seen or 0x80 }
                 8 -> { startTime = composite.decodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), startTime); seen = seen or 0x100 }
                 9 -> { height = composite.decodeNullableSerializableElement<String>(descriptor, 9, String.serializer(), height); seen = seen or 0x200 }
                10 -> { width = composite.decodeNullableSerializableElement<String>(descriptor, 10, String.serializer(), width); seen = seen or 0x400 }
                // This is the only bit outside the required mask, so "actionid" may be missing.
                11 -> { actionId = composite.decodeNullableSerializableElement<String>(descriptor, 11, String.serializer(), actionId); seen = seen or 0x800 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // 2047 is bits 0 to 10. A payload without "actionid" gives seen = 2047 and passes with
        // actionId null. One without "screenWidth" gives 2047 minus 0x400 = 1023, which fails and
        // throws the missing-field exception.
        if (2047 != (seen and 2047)) kotlinx.serialization.internal.throwMissingFieldException(seen, 2047, descriptor)
        // Arguments follow descriptor index order, from conferenceId through actionid.
        return ScreenShareInfo(id, sources, peerId, downstream, shareType, shareMode, senderId, previousSenderId, startTime, height, width, actionId)
    }

    /**
     * Twelve nullable serializers in index order, with the Boolean at position 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
}
