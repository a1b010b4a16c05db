/*
 * Explicit kotlinx.serialization serializer for RemoteIceCandidatesResponse, which carries the ICE
 * candidate fields sdpMLineIndex, candidate and sdpMid. The descriptor is built once in init and
 * fixes the element names and indices 0 to 2. deserialize loops over whatever indices the decoder
 * reports and then checks that all three were seen, and serialize writes the three elements in
 * index order. The file-level suppression and opt-in let it use the library's internal serializer
 * classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RemoteIceCandidatesResponseSerializer : GeneratedSerializer<RemoteIceCandidatesResponse> {
  override val descriptor: SerialDescriptor

  init {
    val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "com.zoho.rtcplatform.meetingsclient.data.wms.entities.RemoteIceCandidatesResponse",
      generatedSerializer = this,
      elementsCount = 3
    )
    // Every element is marked non-optional, so if the decoder never reports one of them,
    // deserialize fails instead of defaulting it.
    pluginGeneratedSerialDescriptor.addElement(name = "sdpMLineIndex", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement(name = "candidate", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement(name = "sdpMid", isOptional = false)
    descriptor = pluginGeneratedSerialDescriptor
  }

  /**
   * Every child uses the nullable form, so an explicit null decodes and encodes without error;
   * only a key that is absent entirely is rejected.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(IntSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

  override fun deserialize(decoder: Decoder): RemoteIceCandidatesResponse {
    val descriptor1 = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor = descriptor1);

    var readNext = true
    // The bit values 1, 2 and 4 record sdpMLineIndex, candidate and sdpMid. For example, input
    // holding only candidate and sdpMid leaves the mask at 6.
    var seenMask = 0
    var sdpMLineIndex: Int? = null
    var candidate: String? = null
    var sdpMid: String? = null

    while (readNext) {
      // -1 means the decoder has no more elements. A repeated key is decoded again with the
      // earlier value passed as previousValue, and the result replaces the stored value.
      val index = compositeDecoder.decodeElementIndex(descriptor = descriptor1);

      when (index) {
        -1 -> readNext = false
        0 -> {
          sdpMLineIndex = (compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor1,
              index = 0, deserializer = IntSerializer, previousValue = sdpMLineIndex))
          seenMask = seenMask or 1
        }

        1 -> {
          candidate = (compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor1,
              index = 1, deserializer = StringSerializer, previousValue = candidate))
          seenMask = seenMask or 2
        }

        2 -> {
          sdpMid = (compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor1,
              index = 2, deserializer = StringSerializer, previousValue = sdpMid))
          seenMask = seenMask or 4
        }

        else -> throw UnknownFieldException(index)
      }
    }

    compositeDecoder.endStructure(descriptor = descriptor1)
    // Masking with 7 checks all three bits. With a mask of 6, the result is 6 rather than 7, so
    // the missing sdpMLineIndex is reported through throwMissingFieldException.
    if (7 != (seenMask and 7)) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 7, descriptor)
    return RemoteIceCandidatesResponse(sdpMLineIndex, candidate, sdpMid)
  }

  override fun serialize(encoder: Encoder, value: RemoteIceCandidatesResponse) {
    val descriptor1 = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor = descriptor1)

    // These calls run in the descriptor's index order 0, 1, 2, and each null field goes through
    // the nullable encoder call.
    compositeEncoder.encodeNullableSerializableElement(descriptor = descriptor1, index = 0, serializer = IntSerializer, value = value.sdpMLineIndex)
    compositeEncoder.encodeNullableSerializableElement(descriptor = descriptor1, index = 1, serializer = StringSerializer, value = value.candidate)
    compositeEncoder.encodeNullableSerializableElement(descriptor = descriptor1, index = 2, serializer = StringSerializer, value = value.sdpMid)

    compositeEncoder.endStructure(descriptor = descriptor1)
  }
}
