/*
 * Reads and writes MediaSessionInfo as an 11-element structure with lower-case wire keys from
 * "isvalid" to "mexport". The descriptor fixes each element's index, and serialize, deserialize
 * and childSerializers all rely on that same order, so a reorder in one must be repeated in all.
 * The suppressions give access to internal library members such as BooleanSerializer,
 * StringSerializer and throwMissingFieldException. Decoding records each element it sees in a
 * bitmask and rejects input that lacks any element other than isvalid.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ValidateResponseSerializer : GeneratedSerializer<MediaSessionInfo> {
    /**
     * The second addElement argument marks an element optional, and only isvalid has it set to
     * true.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.mex.data.remote.entity.ValidateResponseEntity", this, 11).apply {
            addElement("isvalid", true)
            addElement("entitykey", false)
            addElement("token", false)
            addElement("entityid", false)
            addElement("fingerprint", false)
            addElement("userid", false)
            addElement("bandwidth", false)
            addElement("turn", false)
            addElement("mexip", false)
            addElement("icepwd", false)
            addElement("mexport", false)
        }

    override fun serialize(encoder: Encoder, value: MediaSessionInfo) {
        val output = encoder.beginStructure(descriptor)
        // isValid is written only when true or when the format asks for defaults; this is lossless
        // because deserialize starts isValid at false.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.isValid) output.encodeBooleanElement(descriptor, 0, value.isValid)
        // Null values are still passed to the encoder, so how a null appears depends on the
        // format, not on this serializer.
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.entityKey)
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.token)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.entityId)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.fingerprint)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.userId)
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.bandwidth)
        // turn is a nested object that TurnSerializer writes, unlike the other elements, which are
        // plain strings.
        output.encodeNullableSerializableElement(descriptor, 7, TurnSerializer, value.turn)
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.mexIp)
        output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.icePwd)
        output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.mexPort)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MediaSessionInfo {
        var progress = true
        // Bit i is set when element i is read: entitykey sets 2 and mexport sets 1024.
        var fieldMask = 0
        // Starting at false makes an absent isvalid decode as false, which matches the omission
        // rule in serialize.
        var isValid = false
        var entityKey: String? = null
        var token: String? = null
        var entityId: String? = null
        var fingerprint: String? = null
        var userId: String? = null
        var bandwidth: String? = null
        var turn: TurnCredentials? = null
        var mexIp: String? = null
        var icePwd: String? = null
        var mexPort: String? = null

        val input = decoder.beginStructure(descriptor)
        while (progress) {
            // -1 ends the loop as the decoder's done marker; an index outside 0..10 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> progress = false
                0 -> {
                    fieldMask = fieldMask or 1
                    isValid = input.decodeBooleanElement(descriptor, 0)
                }
                1 -> {
                    fieldMask = fieldMask or 2
                    // The current value is passed as the previous value, which matters if the same
                    // key appears twice.
                    entityKey = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, entityKey)
                }
                2 -> {
                    fieldMask = fieldMask or 4
                    token = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, token)
                }
                3 -> {
                    fieldMask = fieldMask or 8
                    entityId = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, entityId)
                }
                4 -> {
                    fieldMask = fieldMask or 16
                    fingerprint = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, fingerprint)
                }
                5 -> {
                    fieldMask = fieldMask or 32
                    userId = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, userId)
                }
                6 -> {
                    fieldMask = fieldMask or 64
                    bandwidth = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, bandwidth)
                }
                7 -> {
                    fieldMask = fieldMask or 128
                    turn = input.decodeNullableSerializableElement(descriptor, 7, TurnSerializer, turn)
                }
                8 -> {
                    fieldMask = fieldMask or 256
                    mexIp = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, mexIp)
                }
                9 -> {
                    fieldMask = fieldMask or 512
                    icePwd = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer, icePwd)
                }
                10 -> {
                    fieldMask = fieldMask or 1024
                    mexPort = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, mexPort)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Every element but isvalid is required.
        if (2046 != (fieldMask and 2046)) kotlinx.serialization.internal.throwMissingFieldException(fieldMask, 2046, descriptor)
        // Arguments are positional and follow element order, so a swap between two String elements
        // would compile but mix up the values.
        return MediaSessionInfo(
            isValid, entityKey, token, entityId, fingerprint, userId,
            bandwidth, turn, mexIp, icePwd, mexPort
        )
    }

    /**
     * The array must follow the descriptor's index order; only element 0 is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        TurnSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )
}
