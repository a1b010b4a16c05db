/*
 * Reads and writes GetParticipantsDetailsResponse as a structure with one element,
 * "participantlist", holding a nullable JsonArray. deserialize loops over element indices, records
 * in a bit mask which ones appeared, and throws when the key was never seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonArray

internal object ParticipantsResponseSerializer : GeneratedSerializer<GetParticipantsDetailsResponse> {

   @OptIn(InternalSerializationApi::class)
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.remote.entities.GetParticipantsDetailsResponse", this, 1).apply {
      // Marked not optional, so the key must appear even though its value may be null.
      addElement("participantlist", false)
   }

   override fun serialize(encoder: Encoder, value: GetParticipantsDetailsResponse) {
      val output = encoder.beginStructure(descriptor)
      // Encodes null as well, so the key is always written.
      output.encodeNullableSerializableElement(descriptor, 0, JsonArray.serializer(), value.participantList)
      output.endStructure(descriptor)
   }

   override fun deserialize(decoder: Decoder): GetParticipantsDetailsResponse {
      var participantlist: JsonArray? = null
      // bit mask of the elements that were read
      var seen = 0
      val input = decoder.beginStructure(descriptor)
      var decoding = true
      while (decoding) {
         when (val index = input.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> decoding = false
            0 -> {
               // The previous value is passed in; a repeated key keeps the last decoded value.
               participantlist = input.decodeNullableSerializableElement(descriptor, index, JsonArray.serializer(), participantlist)
               // Bit 0 marks element 0 as read; the mask stays 0 when the key is absent.
               seen = 1
            }
            else -> throw UnknownFieldException(index)
         }
      }
      // The structure is closed before the presence check, so a missing key still throws only
      // after the whole input is read.
      input.endStructure(descriptor)
      // Input {} leaves seen at 0, 0 and 1 is 0, so it throws; {"participantlist":null} sets seen
      // to 1 and returns a response with a null list.
      if (1 != (seen and 1)) kotlinx.serialization.internal.throwMissingFieldException(seen, 1, descriptor)
      return GetParticipantsDetailsResponse(participantlist)
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      // Matches element 0: a nullable JsonArray.
      return arrayOf(JsonArray.serializer().nullable)
   }
}
