/*
 * Explicit kotlinx.serialization serializer that reads and writes PageCountInfo under a video grid
 * page details descriptor name. PageCountInfo has a nullable count and a nullable pages map, keyed
 * by Int, whose values are String-to-String maps. init fixes element indices 0 and 1. deserialize
 * collects elements in whatever order the decoder reports them and requires both, and serialize
 * writes count and then pages. The unchecked casts depend on childSerializers placing the map
 * serializer at position 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object VideoGridPageDetailsResponseSerializer : GeneratedSerializer<PageCountInfo> {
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
   * Index 1 must stay the nested map serializer. Both deserialize and serialize cast array[1] to
   * that map type without a check, so a different serializer there would fail only when it is
   * used.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(IntSerializer.nullable,
      MapSerializer(IntSerializer, MapSerializer(StringSerializer, StringSerializer)).nullable)

  override fun deserialize(decoder: Decoder): PageCountInfo {
    val descriptor1 = descriptor
    val compositeDecoder = decoder.beginStructure(descriptor = descriptor1);

    // Each call builds a fresh array, and only its second entry is used here.
    val array = childSerializers()
    var readNext = true
    // Bit 1 records count and bit 2 records pages; for example, seeing only pages leaves the mask
    // at 2; both are required.
    var seenMask = 0
    var count: Int? = null
    var pages: Map<Int, Map<String, String>>? = null

    while (readNext) {
      // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException. A repeated
      // key overwrites the earlier value.
      val index = compositeDecoder.decodeElementIndex(descriptor = descriptor1);

      when (index) {
        -1 -> readNext = false
        0 -> {
          count = (compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor1,
              index = 0, deserializer = IntSerializer, previousValue = count))
          seenMask = seenMask or 1
        }

        1 -> {
          // The map serializer comes from the childSerializers list, so encoding and
          // decoding both use the same instance.
          pages = (compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor1,
              index = 1, deserializer = array[1] as DeserializationStrategy<Map<Int, Map<String, String>>>,
              previousValue = pages))
          seenMask = seenMask or 2
        }

        else -> throw UnknownFieldException(index)
      }
    }

    compositeDecoder.endStructure(descriptor = descriptor1)
    // If only count was seen, the mask is 1, so 1 and 3 gives 1 rather than 3, and the missing
    // pages field is reported. An explicit null still sets its bit and passes the check.
    if (3 != (seenMask and 3)) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 3, descriptor1)
    return PageCountInfo(count, pages)
  }

  override fun serialize(encoder: Encoder, value: PageCountInfo) {
    val descriptor1 = descriptor
    val compositeEncoder = encoder.beginStructure(descriptor = descriptor1)
    val array = childSerializers()
    // count is written before pages, matching descriptor indices 0 and 1, and a null value goes
    // through the nullable encoder call.
    compositeEncoder.encodeNullableSerializableElement(descriptor = descriptor1, index = 0, serializer = IntSerializer, value = value.count)
    compositeEncoder.encodeNullableSerializableElement(descriptor = descriptor1, index = 1,
        serializer = array[1] as SerializationStrategy<Map<Int, Map<String, String>>>, value = value.pages)

    compositeEncoder.endStructure(descriptor = descriptor1)
  }
}
