@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object VideoGridPageDetailsResponseSerializer : GeneratedSerializer<VideoGridPageDetailsResponse> {
  override val descriptor: SerialDescriptor

  init {
    val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
      serialName = "com.zoho.rtcplatform.meetingsclient.data.wms.entities.VideoGridPageDetailsResponse",
      generatedSerializer = this,
      elementsCount = 2
    )
    pluginGeneratedSerialDescriptor.addElement(name = "count", isOptional = false)
    pluginGeneratedSerialDescriptor.addElement(name = "pages", isOptional = false)
    descriptor = pluginGeneratedSerialDescriptor
  }

  /**
   * Order must match the descriptor's element order: count at 0, pages at 1. Both are nullable, so
   * an explicit JSON null decodes to null.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(IntSerializer.nullable,
      (VideoGridPageDetailsResponse.childSerializers[1].value as KSerializer<Map<*, *>>).nullable)

  /**
   * Elements may arrive in any order; -1 ends the loop and any other unknown index throws
   * UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): VideoGridPageDetailsResponse {
    val descriptor1 = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor = descriptor1);

    val array = VideoGridPageDetailsResponse.childSerializers
    var readNext = true
    // Bit 1 records count and bit 2 records pages; for example, seeing only pages leaves the mask
    // at 2. The constructor receives the mask along with the values.
    var seenMask = 0
    var count: Int? = null
    var pages: Map<*, *>? = null

    while (readNext) {
      val index = compositeDecoder.decodeElementIndex(descriptor = descriptor1);

      when (index) {
        -1 -> readNext = false
        0 -> {
          count = (compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor1,
              index = 0, deserializer = IntSerializer, previousValue = count))
          seenMask = seenMask or 1
        }

        1 -> {
          // The map serializer comes from the class's own childSerializers list, so encoding and
          // decoding both use the same instance.
          pages = (compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor1,
              index = 1, deserializer = array[1].value as DeserializationStrategy<Map<*, *>>,
              previousValue = pages))
          seenMask = seenMask or 2
        }

        else -> throw UnknownFieldException(index)
      }
    }

    compositeDecoder.endStructure(descriptor = descriptor1)
    return VideoGridPageDetailsResponse(seenMask, count, pages)
  }

  override fun serialize(encoder: Encoder, value: VideoGridPageDetailsResponse) {
    val descriptor1 = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor = descriptor1)
    val array = VideoGridPageDetailsResponse.childSerializers
    compositeEncoder.encodeNullableSerializableElement(descriptor = descriptor1, index = 0, serializer = IntSerializer, value = value.count)
    compositeEncoder.encodeNullableSerializableElement(descriptor = descriptor1, index = 1,
        serializer = array[1].value as SerializationStrategy<Map<*, *>>, value = value.pages)

    compositeEncoder.endStructure(descriptor = descriptor1)
  }
}
