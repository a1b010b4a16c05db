/*
 * Converts CreatorDetails to and from a structure with a single "id" key through
 * kotlinx.serialization. The descriptor is built once on this object and shared by serialize,
 * deserialize and childSerializers, so index 0 has to mean "id" in all three. deserialize walks
 * the keys in the order the format reports them and builds the object only after the structure is
 * closed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import app.meeting3.CreatorDetails
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object CreatorDetailsResponseSerializer : GeneratedSerializer<CreatorDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.remote.entities.CreatorDetailsResponse", this, 1).apply {
            addElement("id", false)
        }

    override fun serialize(encoder: Encoder, value: CreatorDetails) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null id is written as an explicit null element rather than left out.
        composite.encodeNullableSerializableElement(this.descriptor, 0, String.serializer(), value.id)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CreatorDetails {
        val composite: CompositeDecoder = decoder.beginStructure(this.descriptor)
        var id: String? = null
        // Bit 0 records that "id" was present; the data class takes no mask, so an absent id is null.
        var seen = 0
        var input = true
        while (input) {
            // -1 ends the loop; any index other than 0, such as a key the descriptor lacks,
            // throws.
            when (val index = composite.decodeElementIndex(this.descriptor)) {
                -1 -> input = false                                                                       // DONE
                 // The current id is passed as the previous value, so if "id" appears twice the
                 // last one wins.
                 0 -> { id = composite.decodeNullableSerializableElement(this.descriptor, 0, String.serializer(), id); seen = 1 } // ID
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // With no "id" key id stays null.
        return CreatorDetails(id)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)
}
