/*
 * Serializer that maps MeetingActionEvent to and from a five-element structure: conferenceId,
 * messageTime, module, deniedUserId and actionid. The descriptor fixes the element order, and
 * serialize, deserialize and childSerializers all rely on the same indices 0 to 4. Reordering one
 * of them without the others would pair values with the wrong fields and types. Every element may
 * hold null, but each key must be present in the input. Deserialize records which keys it has seen
 * in a bit mask and fails if any is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object DeniedSpeakerRequestSerializer : GeneratedSerializer<MeetingActionEvent> {

    /**
     * Each addElement call's position is its index, and the false flag marks the element as not
     * optional, which is why an absent key is an error rather than a default. The last serial name
     * is spelled actionid in lower case, so input must use that spelling.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleDeniedSpeakerRequestResponse", this, 5).apply {
            addElement("conferenceId", false)
            addElement("messageTime", false)
            addElement("module", false)
            addElement("deniedUserId", false)
            addElement("actionid", false)
        }

    /**
     * All five elements are written in index order, nulls included, so the output always carries
     * every key that deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: MeetingActionEvent) {
        encoder.beginStructure(descriptor).apply {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
            encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.messageTime)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.module)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.deniedUserId)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.actionId)

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): MeetingActionEvent {
        val dec = decoder.beginStructure(descriptor)
        // Bit i of seen is set once element i has been read, e.g. conferenceId sets 1 and actionid
        // sets 0x10.
        var seen = 0
        var conferenceId: String? = null
        var messageTime: Long? = null
        var module: String? = null
        var deniedUserId: String? = null
        var actionId: String? = null

        loop@ while (true) {
            // Elements may arrive in any order. A key that appears twice is decoded again, and the
            // later value replaces the earlier one.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    conferenceId =
                        dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), conferenceId)
                    seen = seen or 1
                }

                1 -> {
                    messageTime =
                        dec.decodeNullableSerializableElement(descriptor, i, Long.serializer(), messageTime)
                    seen = seen or 2
                }

                2 -> {
                    module = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), module)
                    seen = seen or 4
                }

                3 -> {
                    deniedUserId =
                        dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), deniedUserId)
                    seen = seen or 8
                }

                4 -> {
                    actionId = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), actionId)
                    seen = seen or 0x10
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // All five elements are required.
        if (seen != 0x1f) {
            // Example: input without module leaves seen at 0x1b, so bit 4 is missing and module is
            // reported as the absent field.
            throwMissingFieldException(seen, 0x1f, descriptor)
        }

        return MeetingActionEvent(
            conferenceId = conferenceId,
            messageTime = messageTime,
            module = module,
            deniedUserId = deniedUserId,
            actionId = actionId
        )
    }

    /**
     * These are listed in descriptor order, all nullable, matching the element serializers used in
     * serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
}
