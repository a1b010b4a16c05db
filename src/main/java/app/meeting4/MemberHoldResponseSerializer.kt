/*
 * Maps a StatusResponse to and from a structure with one nullable string element, status, using
 * kotlinx.serialization. The file-level suppression gives access to internal classes such as
 * GeneratedSerializer and PluginGeneratedSerialDescriptor. The descriptor, serialize, deserialize
 * and childSerializers all refer to the element by index 0, so they must stay in step if elements
 * are added.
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

@OptIn(InternalSerializationApi::class)
public object MemberHoldResponseSerializer : GeneratedSerializer<StatusResponse> {
    /**
     * The element count of 1 passed to the constructor must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleOfferSDPResponse.MembersResponse.MemberHoldResponse", this, 1).apply {
            addElement("status", false)
        }

    override fun serialize(
        encoder: Encoder,
        `value`: StatusResponse
    ) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor,
                0, String.serializer(), value.status)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StatusResponse {
        val composite = decoder.beginStructure(descriptor)
        var status: String? = null
        var shouldContinue = true
        // Reads element indices until DECODE_DONE. Input with no status key leaves status null,
        // and any index other than 0 throws UnknownFieldException.
        LOOP@ while(shouldContinue) {
            when (val index =
                    composite.decodeElementIndex(descriptor)) {
                0 -> status =
                        composite.decodeNullableSerializableElement(
                                descriptor, 0,
                                String.serializer(), status)
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return StatusResponse(status)
    }

    /**
     * Returns one nullable String serializer, matching element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer().nullable)
}
