/*
 * Serializes ConferenceLayoutInfo as a structure of three elements: conferenceId, preferredLayout
 * and datamode. Each is nullable but none is optional. Writing emits all three in index order,
 * nulls included. Reading accepts the elements in any order and marks each one seen in a bitmask.
 * It then throws a missing-field exception unless all three appeared. Internal
 * kotlinx.serialization APIs are used, which the file-level suppress and opt-in permit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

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

internal object HandleLayoutPreferenceResponseSerializer : GeneratedSerializer<ConferenceLayoutInfo> {
    /**
     * Element order fixes the indices shared by serialize, deserialize and childSerializers. The
     * wire key "datamode" feeds the property dataMode.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleLayoutPreferenceResponse", this, 3).apply {
            addElement("conferenceId", isOptional = false)
            addElement("preferredLayout", isOptional = false)
            addElement("datamode", isOptional = false)
        }
    override fun serialize(encoder: Encoder, value: ConferenceLayoutInfo) {
        val output_ = encoder.beginStructure(descriptor)
        // Nulls are passed to encodeNullableSerializableElement rather than skipped here, so all
        // three keys are written unless the format itself drops nulls.
        output_.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
        output_.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.preferredLayout)
        output_.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.dataMode)
        output_.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConferenceLayoutInfo {
        var bitMask0_= 0
        val input_ = decoder.beginStructure(descriptor)
        var field0_: String? = null
        var field1_: Int? = null
        var field2_: String? = null
        l1_@while(true){
            val index_ = input_.decodeElementIndex(descriptor)
            when(index_){
                CompositeDecoder.DECODE_DONE -> break@l1_
                0 -> {
                    field0_ = input_.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0_)
                    // Bits 0, 1 and 2 stand for conferenceId, preferredLayout and datamode. A key
                    // present with a null value still sets its bit, which satisfies the required
                    // check.
                    bitMask0_ = bitMask0_ or (1 shl 0)
                }
                1 -> {
                    field1_ = input_.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), field1_)
                    bitMask0_ = bitMask0_ or (1 shl 1)
                }
                2 -> {
                    field2_ = input_.decodeNullableSerializableElement(descriptor, 2, String.serializer(), field2_)
                    bitMask0_ = bitMask0_ or (1 shl 2)
                }
                else -> throw UnknownFieldException(index_)
            }
        }
        // For example, input with only conferenceId and datamode leaves the mask at 0b101 = 5
        // instead of 7. The check below then fails and reports preferredLayout as missing.
        input_.endStructure(descriptor)
        // all three elements are required
        if (bitMask0_ != 7) throwMissingFieldException(bitMask0_, 7, descriptor)
        return ConferenceLayoutInfo(conferenceId=field0_, preferredLayout=field1_, dataMode=field2_)
    }

    /**
     * Nullable serializers in element order, matching the types used when encoding and decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable)
    }

}
