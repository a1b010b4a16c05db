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

object ParticipantsResponseSerializer : GeneratedSerializer<ParticipantsDetailsResponse> {

   @OptIn(InternalSerializationApi::class)
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.remote.entities.GetParticipantsDetailsResponse", this, 1).apply {
      // Element 0 is marked required, and serialize writes it even when the list is null, so the
      // key is always emitted.
      addElement("participantlist", false)
   }

   override fun serialize(encoder: Encoder, value: ParticipantsDetailsResponse) {
      val output = encoder.beginStructure(descriptor)
      // Goes through the nullable path, so a null list is written as an explicit null and the key
      // is not dropped.
      output.encodeNullableSerializableElement(descriptor, 0, zg0.f_2.a, value.participantList)
      output.endStructure(descriptor)
   }

   override fun deserialize(decoder: Decoder): ParticipantsDetailsResponse {
      var participantlist: zg0.d_2? = null
      // bit mask of the elements that were read
      var seen = 0
      val input = decoder.beginStructure(descriptor)
      var decoding = true
      while (decoding) {
         when (val index = input.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> decoding = false
            0 -> {
               // The earlier value is passed back in, so a repeated key decodes with the previous
               // list as its old value.
               participantlist = input.decodeNullableSerializableElement(descriptor, index, zg0.f_2.a, participantlist)
               // Bit 0 marks element 0 as read; the mask stays 0 when the key is absent, and the
               // constructor receives it.
               seen = 1
            }
            else -> throw UnknownFieldException(index)
         }
      }
      input.endStructure(descriptor)
      return ParticipantsDetailsResponse(seen, participantlist)
   }

   override fun childSerializers(): Array<KSerializer<*>> {
      // Array order must match the descriptor indices: slot 0 is the nullable list.
      return arrayOf(zg0.f_2.a.nullable)
   }
}
