/*
 * Maps UserConferenceInfo to and from a two-key structure, with dname holding the display name and
 * id holding the list of conference ids. Both directions work by element index: descriptor,
 * childSerializers, serialize and deserialize all use 0 for dname and 1 for id, so changing one
 * means changing all four. The file-level annotations open the library's internal descriptor and
 * serializer types to this code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RequestToJoinResponseSerializer : GeneratedSerializer<UserConferenceInfo> {
    /**
     * elementsCount must equal the number of addElement calls, and an element's index is its
     * position among them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.zoho.rtcplatform.meetingsclient.data.remote.entities.RequestToJoinResponse",
            generatedSerializer = RequestToJoinResponseSerializer,
            elementsCount = 2
        ).apply {
            addElement("dname", isOptional = false)
            addElement("id", isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: UserConferenceInfo
    ) {
        // Every element write sits between beginStructure and endStructure on the same descriptor.
        val outputComposite = encoder.beginStructure(descriptor)
        // Index 1 of the child serializers supplies the list serializer, so both sides
        // use the same list encoding.
        val serializers = childSerializers()
        // The non-null String serializer suffices because encodeNullableSerializableElement
        // handles a null value itself.
        outputComposite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.userDisplayName)
        outputComposite.encodeNullableSerializableElement(descriptor, 1, serializers[1] as SerializationStrategy<List<String>>, value.conferenceIds)
        outputComposite.endStructure(descriptor)
    }

    /**
     * Keys are read in the order the input gives them; an absent key leaves its variable null, and
     * this method raises nothing for it.
     */
    override fun deserialize(decoder: Decoder): UserConferenceInfo {
        val inputComposite = decoder.beginStructure(descriptor)
        val serializers = childSerializers()
        var userDisplayName: String? = null
        var conferenceIds: MutableList<String>? = null
        var elementsSoFar = 0
        var decodeElementIndex = true
        // The loop ends only at DECODE_DONE; any index other than 0 and 1 throws
        // UnknownFieldException.
        while (decodeElementIndex) {
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {  // -1
                    decodeElementIndex = false
                }
                0    -> {
                    // A repeated key is decoded again, and the assignment keeps the last value.
                    userDisplayName = inputComposite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = userDisplayName
                    )
                    elementsSoFar = elementsSoFar or 1
                }
                1    -> {
                    conferenceIds = inputComposite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = serializers[1] as DeserializationStrategy<MutableList<String>>,
                        previousValue = conferenceIds
                    )
                    elementsSoFar = elementsSoFar or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        // The two values go in as decoded; for an input with only dname, conferenceIds is null.
        return UserConferenceInfo(userDisplayName, conferenceIds)
    }

    /**
     * Array position equals element index; index 1 is the entry both directions read.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            ListSerializer(String.serializer()).nullable,
    )
}
