/*
 * Reads and writes ItemId as a structure with one element, "id", holding a nullable String. The
 * decoder tracks in a bit mask whether "id" appeared and throws a missing-field error when it did
 * not, while an explicit null is accepted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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

object TargetSerializer : GeneratedSerializer<ItemId> {

   @OptIn(InternalSerializationApi::class)
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.TargetResponse", this, 1).apply {
      // Not optional: the key is required even though its value may be null.
      addElement("id", false)
   }

   override fun serialize(encoder: Encoder, value: ItemId) {
      val output = encoder.beginStructure(descriptor)
      // A null id is still encoded, so the key is always present.
      output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
      output.endStructure(descriptor)
   }

   override fun deserialize(decoder: Decoder): ItemId {
      var id: String? = null
      // bit mask of the elements that were read
      var seen = 0
      val input = decoder.beginStructure(descriptor)
      var decoding = true
      while (decoding) {
         when (val index = input.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> decoding = false
            0 -> {
               // A repeated "id" key overwrites earlier values.
               id = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), id)
               seen = 1
            }
            else -> throw UnknownFieldException(index)
         }
      }
      input.endStructure(descriptor)
      // For {} seen stays 0, so it throws; for {"id":null} seen is 1 and ItemId(null) is returned.
      if (1 != (seen and 1)) kotlinx.serialization.internal.throwMissingFieldException(seen, 1, descriptor)
      return ItemId(id)
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      // Nullable String serializer matching element 0.
      return arrayOf(String.serializer().nullable)
   }
}
