/*
 * Serializes IceGatheringStart as a single optional element named v that holds its state string,
 * with ICE_GATHERING_START as the default. Encoding drops the element when it equals that default
 * unless the format asks for defaults, and decoding restores the default when the key is absent,
 * so both directions must use the same literal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object IceGatheringStartInfoSerializer : GeneratedSerializer<IceGatheringStart> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.ICE_GATHERING_START", this, 1).apply {
    // True marks v as optional, which lets input omit it without a missing-field error.
    addElement("v", true)
  }

  public override fun serialize(encoder: Encoder, `value`: IceGatheringStart) {
    val output = encoder.beginStructure(descriptor)
    val shouldEncode = output.shouldEncodeElementDefault(descriptor, 0)
    // For example, state ICE_GATHERING_START is omitted in a format that skips defaults, while any
    // other state is always written.
    if(shouldEncode || !value.state.equals("ICE_GATHERING_START")) output.encodeStringElement(descriptor, 0, value.state)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): IceGatheringStart {
    val input = decoder.beginStructure(descriptor)
    var state : String? = null
    var isNotSerializationCompleted = true
    while(isNotSerializationCompleted) {
      val index = input.decodeElementIndex(descriptor)
      when(index) {
        CompositeDecoder.DECODE_DONE -> isNotSerializationCompleted = false
        0 -> state = input.decodeStringElement(descriptor, index)
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // An empty structure decodes to the default state.
    return IceGatheringStart(state ?: "ICE_GATHERING_START")
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
  serializer<String>())
}
