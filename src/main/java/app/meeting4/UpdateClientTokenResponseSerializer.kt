/*
 * Reads and writes AccessControlInfo as a five-element structure: three token fields followed by
 * useracl and clientaccesstoken. Decoding gathers each value in a local and builds a bitmask of
 * the keys that appeared. It hands both the mask and the values to AccessControlInfo's
 * constructor. No missing-field check is made here, so absent keys stay null with their bit clear.
 * Encoding delegates elements 0 to 2 to writeTokenFields and writes elements 3 and 4 itself.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UpdateClientTokenResponseSerializer : GeneratedSerializer<AccessControlInfo> {
    /**
     * Indices 0 and 4 have names differing only by letter case, clientAccessToken and
     * clientaccesstoken, and are separate elements with separate slots; the first three are
     * flagged optional and the last two are not.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.remote.entities.UpdateClientTokenResponse", this, 5).apply {
            addElement("clientAccessToken", true)
            addElement("refreshToken", true)
            addElement("expiresIn", true)
            addElement("useracl", false)
            addElement("clientaccesstoken", false)
        }

    /**
     * Order must follow the descriptor: two strings, a Long, an Int, then a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AccessControlInfo {
        val descriptor: SerialDescriptor = this.descriptor
        // This local shadows the decoder parameter and holds the composite decoder for the rest of
        // the method.
        val decoder = decoder.beginStructure(descriptor)
        var clientAccessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null
        var userAcl: Int? = null
        var ucla: String? = null

        var flag = true
        // Bit n of i records that element n appeared: 1, 2, 4, 8 and 16 for indices 0 to 4.
        var i = 0
        while (flag) {
            val decodeElementIndex = decoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // A repeated key overwrites the earlier value because the current value is
                    // passed as the previous one.
                    clientAccessToken = decoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        clientAccessToken

                    )
                    i = i or 1
                }

                1 -> {
                    refreshToken = decoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        refreshToken

                    )
                    i = i or 2
                }

                2 -> {
                    expiresIn = decoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Long.serializer(),
                        expiresIn

                    )
                    i = i or 4
                }

                3 -> {
                    userAcl = decoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Int.serializer(),
                        userAcl
                    )
                    i = i or 8
                }

                4 -> {
                    ucla = decoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        ucla
                    )
                    i = i or 16
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decoder.endStructure(descriptor)
        // For input holding only useracl and clientaccesstoken, i is 8|16 = 24 and the three token
        // fields arrive as null.
        return AccessControlInfo(i, clientAccessToken, refreshToken, expiresIn, userAcl, ucla)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AccessControlInfo) {
        val descriptor: SerialDescriptor = this.descriptor
        val cval = encoder.beginStructure(descriptor)
        // Elements 0..2 are written by the inherited token fields
        writeTokenFields(value, cval, descriptor)
        // Elements 3 and 4 are handed to the encoder even when null.
        cval.encodeNullableSerializableElement(
            descriptor,
            3,
            Int.serializer(),
            value.useracl
        )
        cval.encodeNullableSerializableElement(
            descriptor,
            4,
            String.serializer(),
            value.clientaccesstoken
        )
        cval.endStructure(descriptor)
    }

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()
}
