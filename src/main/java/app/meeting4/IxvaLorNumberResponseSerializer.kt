/*
 * Reads and writes PhoneNumber as a structure of six named elements through kotlinx.serialization.
 * The descriptor set in init gives the element names and indexes 0 to 5, which childSerializers,
 * deserialize and serialize repeat in the same order. Decoding fills a local and sets a bit in a
 * mask for each element it reads. It then requires all six bits before building the PhoneNumber.
 * Encoding writes the six properties in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

@OptIn(InternalSerializationApi::class)
object IxvaLorNumberResponseSerializer : GeneratedSerializer<PhoneNumber> {
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.remote.entities.PhoneAudioResponse.IxvaLorNumberResponse",
            this, 6)
        // Serial names differ from property names in places: countryCode is read and written as
        // "countrycode". None is optional, so each key must be present.
        pluginDescriptor.addElement("countrycode", false)
        pluginDescriptor.addElement("country", false)
        pluginDescriptor.addElement("number", false)
        pluginDescriptor.addElement("type", false)
        pluginDescriptor.addElement("region", false)
        pluginDescriptor.addElement("status", false)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val countryCode = stringSerializer.nullable
        val country = stringSerializer.nullable
        val number = stringSerializer.nullable
        val intSerializer = Int.serializer()
        // Position matters: type (index 3) and status (index 5) take Int, the other four take
        // String, and every one is nullable.
        return arrayOf(countryCode, country, number, intSerializer.nullable, stringSerializer.nullable, intSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): PhoneNumber {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var mask = 0
        var countryCode: String? = null
        var country: String? = null
        var number: String? = null
        var type: Int? = null
        var region: String? = null
        var status: Int? = null
        var reading = true
        // The loop takes elements in whatever order the decoder yields them; DECODE_DONE ends it
        // and an index above 5 throws UnknownFieldException.
        while (reading) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    countryCode = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), countryCode)
                    // The bit is set whenever the element appears, so an explicit null still
                    // counts as present.
                    mask = mask or 1
                }
                1 -> {
                    country = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), country)
                    mask = mask or 2
                }
                2 -> {
                    number = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), number)
                    mask = mask or 4
                }
                3 -> {
                    type = composite.decodeNullableSerializableElement(desc, 3, Int.serializer(), type)
                    mask = mask or 8
                }
                4 -> {
                    region = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), region)
                    mask = mask or 0x10
                }
                5 -> {
                    status = composite.decodeNullableSerializableElement(desc, 5, Int.serializer(), status)
                    mask = mask or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // 63 has the six low bits set. Example: input with every key but status gives mask
        // 1+2+4+8+16 = 31; 31 and 63 is 31, not 63, so the missing-field exception is thrown and
        // no PhoneNumber is built.
        if (63 != (mask and 63)) kotlinx.serialization.internal.throwMissingFieldException(mask, 63, descriptor)
        return PhoneNumber(countryCode, country, number, type, region, status)
    }

    override fun serialize(encoder: Encoder, value: PhoneNumber) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val stringSerializer = String.serializer()
        composite.encodeNullableSerializableElement(desc, 0, stringSerializer, value.countryCode)
        composite.encodeNullableSerializableElement(desc, 1, stringSerializer, value.country)
        composite.encodeNullableSerializableElement(desc, 2, stringSerializer, value.number)
        // One Int serializer instance serves both Int elements, type and status.
        val intSerializer = Int.serializer()
        composite.encodeNullableSerializableElement(desc, 3, intSerializer, value.type)
        composite.encodeNullableSerializableElement(desc, 4, stringSerializer, value.region)
        composite.encodeNullableSerializableElement(desc, 5, intSerializer, value.status)
        composite.endStructure(desc)
    }
}
