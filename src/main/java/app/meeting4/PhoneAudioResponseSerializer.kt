/*
 * Converts IxvaLorInfo to and from any kotlinx.serialization format as a structure of seven named
 * elements. serialize writes every element in index order, while deserialize accepts the elements
 * in whatever order the decoder reports them and collects them before building the object.
 * childSerializers hands the format the element serializers up front. All three methods read the
 * list and map serializers from IxvaLorInfo.childSerializers through value and cast them to their
 * element types. The file-level suppressions let it use the plugin's internal GeneratedSerializer
 * and PluginGeneratedSerialDescriptor and allow those unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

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

/**
 * Hand-written kotlinx.serialization serializer for IxvaLorInfo; element indices 0..6 here must
 * match the order used in serialize, deserialize and childSerializers.
 */
object PhoneAudioResponseSerializer : GeneratedSerializer<IxvaLorInfo> {

    /**
     * The element count 7 sizes the descriptor, so it must equal the number of addElement calls
     * below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.rtcplatform.meetingsclient.data.remote.entities.PhoneAudioResponse",
            this, 7
        ).apply {

            // These names are the keys on the wire, so countryCode is read and written as
            // countrycode and numberTypes as types. The false argument marks no element as
            // optional, yet the decode loop still accepts any subset of keys.
            addElement("pin", false)
            addElement("countrycode", false)
            addElement("accesscode", false)
            addElement("countryname", false)
            addElement("countryList", false)
            addElement("numbers", false)
            addElement("types", false)
        }

    /**
     * Elements 0 to 5 go through the nullable encoder, so a null property is handed to the format
     * as null. Element 6 uses the non-null form, so numberTypes is always written as a map.
     */
    override fun serialize(encoder: Encoder, value: IxvaLorInfo) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = IxvaLorInfo.childSerializers

        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.pin)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.countryCode)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.accessCode)
        composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.countryName)
        // List and map serializers come from IxvaLorInfo.childSerializers by index, so indices 4, 5
        // and 6 there must stay aligned with this descriptor.
        composite.encodeNullableSerializableElement(descriptor, 4, serializers[4].value as KSerializer<List<String>>, value.countryList)
        composite.encodeNullableSerializableElement(descriptor, 5, serializers[5].value as KSerializer<List<IxvaLorInfo.Number>>, value.numbers)
        composite.encodeSerializableElement(descriptor, 6, serializers[6].value as KSerializer<Map<String, String>>, value.numberTypes)

        composite.endStructure(descriptor)
    }

    /**
     * Each field starts as null and is replaced only when its key arrives; the current value is
     * passed back to the decoder, so a key that appears twice is decoded again on top of the
     * earlier value. When the decoder reports DECODE_DONE, the loop ends.
     */
    override fun deserialize(decoder: Decoder): IxvaLorInfo {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = IxvaLorInfo.childSerializers

        var pin = null as String?
        var countryCode = null as String?
        var accessCode = null as String?
        var countryName = null as String?
        var countryList = null as List<String>?
        var numbers = null as List<IxvaLorInfo.Number>?
        var numberTypes = null as Map<String, String>?

        var readAll = true
        // Each decoded element sets its own bit, for example pin and types give 0x1 or 0x40 =
        // 0x41; IxvaLorInfo receives this mask as its first argument.
        var bitMask = 0

        while (readAll) {
            // An index outside 0..6 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    pin = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), pin)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    countryCode = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), countryCode)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    accessCode = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), accessCode)
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    countryName = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), countryName)
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    countryList = composite.decodeNullableSerializableElement(descriptor, 4, serializers[4].value as KSerializer<List<String>>, countryList)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    numbers = composite.decodeNullableSerializableElement(descriptor, 5, serializers[5].value as KSerializer<List<IxvaLorInfo.Number>>, numbers)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    // As in serialize and childSerializers, element 6 is decoded with the non-null
                    // form, so types is read as a map and not as null.
                    numberTypes = composite.decodeSerializableElement(descriptor, 6, serializers[6].value as KSerializer<Map<String, String>>, numberTypes)
                    bitMask = bitMask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // A field whose key never arrived stays null and keeps its bit clear. For example, input
        // holding only numbers gives mask 0x20 and nulls for the other six values.
        return IxvaLorInfo(bitMask, pin, countryCode, accessCode, countryName, countryList, numbers, numberTypes)
    }

    /**
     * Returns the serializers in element order. Every entry except index 6 is wrapped as nullable,
     * which matches the nullable calls in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = IxvaLorInfo.childSerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (serializers[4].value as KSerializer<List<String>>).nullable,
            (serializers[5].value as KSerializer<List<IxvaLorInfo.Number>>).nullable,
            serializers[6].value
        )
    }
}
