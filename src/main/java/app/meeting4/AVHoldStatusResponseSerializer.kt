/*
 * Serializes and deserializes SessionState as a structure with one nullable string element named
 * "state". The descriptor is built once in init and shared by both directions. Decoding reads
 * element indices until the end marker, stores index 0 and rejects any other index. Encoding
 * writes element 0 and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AVHoldStatusResponseSerializer : GeneratedSerializer<SessionState> { public override val descriptor: SerialDescriptor

  /**
   * The descriptor holds one element, and passing false marks "state" as not optional. The decoder
   * still leaves it null when the input omits it, because the loop never enforces its presence.
   */
  init { this.descriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleAVStatusResponse.AVHoldStatusResponse", this, 1).apply { this.addElement("state", false) }; }
  /**
   * The element serializers line up with the descriptor's indices, so index 0 is a nullable
   * String.
   */
  public override fun childSerializers(): Array<KSerializer<*>> { return arrayOf(String.serializer().nullable); }
  public override fun deserialize(decoder: Decoder): SessionState { val descriptor: SerialDescriptor = this.descriptor; val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor); var state: String? = null; var omitFlag: Boolean = true; var index: Int
    // Indices can arrive in any order and can repeat, so the loop runs until the decoder reports
    // that the structure is finished.
    omitLoop@while (omitFlag) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      // -1 is the decoder's end-of-structure value and stops the loop.
      when (index) {
        -1 -> { omitFlag = false; }
        // The previous value is passed in, so a repeated "state" key overwrites it and the last
        // occurrence wins.
        0 -> { state = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), state); }
        else -> { throw UnknownFieldException(index); }
      } }
    // endStructure must run before building the result, or the decoder is left inside the
    // structure.
    compositeDecoder.endStructure(descriptor)
    return SessionState(state); }
  public override fun serialize(encoder: Encoder, value: SessionState) { val descriptor: SerialDescriptor = this.descriptor; val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor); compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.state); compositeEncoder.endStructure(descriptor); }

}
