/*
 * Hand-written kotlinx serializer for ConferenceEvent with eight nullable elements at fixed
 * indices. serialize writes each property by index. deserialize loops on decodeElementIndex and
 * builds the object once the decoder reports the end. childSerializers supplies the serializer for
 * target, a list built on TargetSerializer. The file-level suppression allows use of the internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor types. The indices in the descriptor,
 * serialize, deserialize and childSerializers must stay aligned, or values land in the wrong
 * properties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object EventHolder : GeneratedSerializer<ConferenceEvent> {
    /**
     * The element count of 8 must equal the number of addElement calls below, and the first
     * argument is the serial name the format sees.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.StartRingingResponse", this, 8).apply {
        // These names are the keys read and written, in index order 0 to 7. The false argument
        // marks an element as not optional.
        addElement("conferenceId", false)
        addElement("conferenceHostId", false)
        addElement("module", false)
        addElement("title", false)
        addElement("messageTime", false)
        addElement("target", false)
        addElement("connectionType", false)
        // The key is spelled actionid, in lower case, although the property is actionId, so input
        // must use actionid.
        addElement("actionid", false)
    }

    /**
     * Each of the eight properties is passed to the encoder in index order, even when its value is
     * null.
     */
    override fun serialize(encoder: Encoder, value: ConferenceEvent) {
        val composite = encoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        // childSerializers() builds a new array on each call; only index 5 is used from it here.
        val childSerializers = childSerializers()
        composite.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.conferenceId)
        composite.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.conferenceHostId)
        composite.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.module)
        composite.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.title)
        // messageTime uses the plain Long serializer because the nullable element call itself
        // handles a null value.
        composite.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.messageTime)
        // target uses the serializer at index 5 of childSerializers. The cast is
        // unchecked, so a mismatched serializer there fails only at runtime.
        composite.encodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<List<ItemId>?>, value.target)
        composite.encodeNullableSerializableElement(descriptor, 6, stringSerializer, value.connectionType)
        composite.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.actionId)
        composite.endStructure(descriptor)
    }

    /**
     * Elements are read in whatever order the decoder reports them. A key that never appears
     * leaves its property null.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ConferenceEvent {
        val composite = decoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        val childSerializers = childSerializers()
        var conferenceId: String? = null
        var conferenceHostId: String? = null
        var module: String? = null
        var title: String? = null
        var messageTime: Long? = null
        var target: List<ItemId>? = null
        var connectionType: String? = null
        var actionId: String? = null
        var bitmap = 0
        var decoding = true

        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                // The current value is passed as the previous value, so if a key repeats, the
                // later occurrence replaces the earlier one for these types.
                0 -> { conferenceId = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, conferenceId); bitmap = bitmap or 0x01 }
                1 -> { conferenceHostId = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, conferenceHostId); bitmap = bitmap or 0x02 }
                2 -> { module = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, module); bitmap = bitmap or 0x04 }
                3 -> { title = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, title); bitmap = bitmap or 0x08 }
                4 -> { messageTime = composite.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), messageTime); bitmap = bitmap or 0x10 }
                5 -> { target = composite.decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<List<ItemId>?>, target); bitmap = bitmap or 0x20 }
                6 -> { connectionType = composite.decodeNullableSerializableElement(descriptor, 6, stringSerializer, connectionType); bitmap = bitmap or 0x40 }
                7 -> { actionId = composite.decodeNullableSerializableElement(descriptor, 7, stringSerializer, actionId); bitmap = bitmap or 0x80 }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The arguments are positional, so their order must match ConferenceEvent's constructor
        // parameters.
        return ConferenceEvent(conferenceId, conferenceHostId, module, title, messageTime, target, connectionType, actionId)
    }

    /**
     * The entries follow element index order: nullable Strings at 0 to 3 and at 6 and 7, a
     * nullable Long at 4, and at 5 a nullable list of TargetSerializer elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer().nullable
        val targetSerializer = ListSerializer(TargetSerializer).nullable
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, Long.serializer().nullable, targetSerializer, stringSerializer, stringSerializer,)
    }
}
