/*
 * Serializes IceGatheringNewState as a structure with one optional key "v" whose default is
 * "ICE_GATHERING_NEW". Writing omits the key when the value equals that default, unless the format
 * asks for defaults. Reading supplies the default when the key is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object IceGatheringStateSerializer : kotlinx.serialization.internal.GeneratedSerializer<IceGatheringNewState> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo3.ICE_GATHERING_NEW", this, 1).apply {
    addElement("v", true)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: IceGatheringNewState) {
    val desc = descriptor
    val compositeEncoder = encoder.beginStructure(desc)
    // Example: the value "ICE_GATHERING_NEW" is written as an empty structure when defaults are
    // not encoded. Any other value is always written under "v".
    if (compositeEncoder.shouldEncodeElementDefault(desc, 0) || value.value != "ICE_GATHERING_NEW") {
      compositeEncoder.encodeStringElement(desc, 0, value.value)
    }
    compositeEncoder.endStructure(desc)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): IceGatheringNewState {
    val desc = descriptor
    val compositeDecoder = decoder.beginStructure(desc)
    // Read only when bit 0x1 was set, so it is never accessed uninitialised.
    lateinit var v_: String
    var bitField0 = 0
    var end = false
    while (!end) {
      when (val index = compositeDecoder.decodeElementIndex(desc)) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> end = true
        0 -> {
          v_ = compositeDecoder.decodeStringElement(desc, 0)
          bitField0 = bitField0 or 0x1
        }
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(desc)
    return IceGatheringNewState(
            if ((bitField0 and 0x01) == 0) "ICE_GATHERING_NEW" else v_,
    )
  }

  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(String.serializer())
  }
}
