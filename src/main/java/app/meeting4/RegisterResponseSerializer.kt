@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps UserProfile to and from a ten-element structure; element indexes 0..9 fix both the wire
 * order and the bits of the presence mask.
 */
object RegisterResponseSerializer : GeneratedSerializer<UserProfile> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.zoho.rtcplatform.meetingsclient.data.wms.entities.RTCPWMSRegisterMsgResponse",
            generatedSerializer = RegisterResponseSerializer,
            elementsCount = 10,
        ).also {
            // Every element is added as non-optional, so decoding fails unless all ten names
            // appear in the input, even for the nullable ones.
            it.addElement("emailid", false)
            it.addElement("nname", false)
            it.addElement("orgid", false)
            it.addElement("rsid", false)
            it.addElement("sid", false)
            it.addElement("t", false)
            it.addElement("uid", false)
            it.addElement("uname", false)
            it.addElement("xa", false)
            it.addElement("zuid", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: UserProfile,
    ) {
        // Elements are written in index order; an element given as null is still written, as an
        // explicit null, because the nullable path is used.
        val composite: CompositeEncoder = encoder.beginStructure(this.descriptor)
        composite.encodeNullableSerializableElement(
            this.descriptor,
            0,
            StringSerializer,
            value.emailId,
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            1,
            StringSerializer,
            value.displayName,
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            2,
            StringSerializer,
            value.orgId,
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            3,
            StringSerializer,
            value.rsId,
        )
        // Only the session id goes through the non-null string path, matching the non-null
        // serializer at index 4 in childSerializers.
        composite.encodeStringElement(this.descriptor, 4, value.sessionId)
        composite.encodeNullableSerializableElement(
            this.descriptor,
            5,
            StringSerializer,
            value.token,
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            6,
            StringSerializer,
            value.userId,
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            7,
            StringSerializer,
            value.userName,
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            8,
            StringSerializer,
            value.extraAccount,
        )
        composite.encodeNullableSerializableElement(
            this.descriptor,
            9,
            StringSerializer,
            value.accountUserId,
        )
        composite.endStructure(this.descriptor)
    }

    /**
     * Elements may arrive in any order; each is stored in its own local and marked in the seen
     * mask as it is decoded.
     */
    override fun deserialize(decoder: Decoder): UserProfile {
        val composite: CompositeDecoder = decoder.beginStructure(this.descriptor)
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        var str7: String? = null
        var str8: String? = null
        var str9: String? = null
        var str10: String? = null
        // Bit n of seen records that element n was read; ten elements fill the mask 0x3ff.
        var seen = 0

        var loop = true
        while (loop) {
            val index: Int = composite.decodeElementIndex(this.descriptor)
            when (index) {
                0 -> {
                    // The previous value is passed in, so a repeated key is decoded with the
                    // earlier value as its old value.
                    str = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        0,
                        StringSerializer,
                        str,
                    )
                    seen = seen or 0x1
                }
                1 -> {
                    str2 = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        1,
                        StringSerializer,
                        str2,
                    )
                    seen = seen or 0x2
                }
                2 -> {
                    str3 = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        2,
                        StringSerializer,
                        str3,
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    str4 = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        3,
                        StringSerializer,
                        str4,
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    // A null here is rejected by the decoder, so str5 is only set from a non-null
                    // string.
                    str5 = composite.decodeStringElement(this.descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    str6 = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        5,
                        StringSerializer,
                        str6,
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    str7 = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        6,
                        StringSerializer,
                        str7,
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    str8 = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        7,
                        StringSerializer,
                        str8,
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    str9 = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        8,
                        StringSerializer,
                        str9,
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    str10 = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        9,
                        StringSerializer,
                        str10,
                    )
                    seen = seen or 0x200
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the presence check, so a missing field is reported after the
        // whole object has been read.
        composite.endStructure(this.descriptor)
        // All ten elements are required.
        if ((seen and 0x3ff) != 0x3ff) {
            // Passes the actual and expected masks so the exception can name each absent element;
            // for example seen 0x3ef lacks bit 0x10, the sid element.
            throwMissingFieldException(seen, 0x3ff, this.descriptor)
        }
        // The non-null assertion cannot fail here: passing the mask check means index 4 was
        // decoded through decodeStringElement.
        return UserProfile(
            emailId = str,
            displayName = str2,
            orgId = str3,
            rsId = str4,
            sessionId = str5!!,
            token = str6,
            userId = str7,
            userName = str8,
            extraAccount = str9,
            accountUserId = str10,
        )
    }

    /**
     * The order must match the descriptor's element indexes; only index 4 is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializerNullable: KSerializer<*> = StringSerializer.nullable
        return arrayOf(
            stringSerializerNullable,
            stringSerializerNullable,
            stringSerializerNullable,
            stringSerializerNullable,
            StringSerializer,
            stringSerializerNullable,
            stringSerializerNullable,
            stringSerializerNullable,
            stringSerializerNullable,
            stringSerializerNullable,
        )
    }
}
