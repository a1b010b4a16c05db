/*
 * Converts UserProfile to and from a structure of ten elements with short wire names. The
 * descriptor fixes each element's index, and serialize, deserialize and childSerializers all rely
 * on that same order. Serialize writes the ten properties by index. Deserialize reads elements in
 * whatever order the decoder gives them and records each index it sees in a bitmask. It then fails
 * unless all ten were present, and builds the profile only after that check passes.
 */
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

object RegisterResponseSerializer : GeneratedSerializer<UserProfile> {
    /**
     * Every element is added with isOptional false, so an input that lacks any of these names
     * fails in deserialize. Reordering them changes the indices and needs matching changes in
     * serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.zoho.rtcplatform.meetingsclient.data.wms.entities.RTCPWMSRegisterMsgResponse",
            generatedSerializer = RegisterResponseSerializer,
            elementsCount = 10,
        ).also {
            // The index order here pairs wire names with properties: nname is displayName, t is
            // token, xa is extraAccount and zuid is accountUserId.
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

    /**
     * Writes all ten elements in index order. Null properties go through the nullable path, so
     * they are written as explicit nulls and are not skipped.
     */
    override fun serialize(
        encoder: Encoder,
        value: UserProfile,
    ) {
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
        // sessionId is the only non-nullable property, so it uses the plain string call, and index
        // 4 is the plain StringSerializer in childSerializers.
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
     * Loops on decodeElementIndex until it returns -1 (end of structure), and any index outside
     * 0..9 throws UnknownFieldException. A key that appears twice is decoded twice, and the later
     * value is assigned.
     */
    override fun deserialize(decoder: Decoder): UserProfile {
        val composite: CompositeDecoder = decoder.beginStructure(this.descriptor)
        var emailId: String? = null
        var displayName: String? = null
        var orgId: String? = null
        var rsId: String? = null
        var sessionId: String? = null
        var token: String? = null
        var userId: String? = null
        var userName: String? = null
        var extraAccount: String? = null
        var accountUserId: String? = null
        // Bit i is set when element i is read, so 0x1 means index 0 and 0x200 means index 9. For
        // example, input missing only "t" (index 5) ends with seen = 0x3ff minus 0x20 = 0x3df.
        var seen = 0

        var loop = true
        while (loop) {
            val index: Int = composite.decodeElementIndex(this.descriptor)
            when (index) {
                0 -> {
                    emailId = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        0,
                        StringSerializer,
                        emailId,
                    )
                    // Each branch sets 1 shl its index, and a branch whose bit doesn't match its
                    // index would make the final check report the wrong field.
                    seen = seen or 0x1
                }
                1 -> {
                    displayName = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        1,
                        StringSerializer,
                        displayName,
                    )
                    seen = seen or 0x2
                }
                2 -> {
                    orgId = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        2,
                        StringSerializer,
                        orgId,
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    rsId = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        3,
                        StringSerializer,
                        rsId,
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    // A null here is rejected by the decoder, so sessionId is only set from a non-null
                    // string.
                    sessionId = composite.decodeStringElement(this.descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    token = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        5,
                        StringSerializer,
                        token,
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    userId = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        6,
                        StringSerializer,
                        userId,
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    userName = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        7,
                        StringSerializer,
                        userName,
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    extraAccount = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        8,
                        StringSerializer,
                        extraAccount,
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    accountUserId = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        9,
                        StringSerializer,
                        accountUserId,
                    )
                    seen = seen or 0x200
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure comes before the missing-field check, so the whole structure is consumed
        // even when the check then throws.
        composite.endStructure(this.descriptor)
        // All ten elements are required.
        if ((seen and 0x3ff) != 0x3ff) {
            // Reports the element names whose bits are clear in seen against the 0x3ff mask. With
            // seen = 0x3df it names "t".
            throwMissingFieldException(seen, 0x3ff, this.descriptor)
        }
        // The mask check guarantees bit 0x10, so sessionId was assigned by decodeStringElement and
        // the !! cannot throw here.
        return UserProfile(
            emailId = emailId,
            displayName = displayName,
            orgId = orgId,
            rsId = rsId,
            sessionId = sessionId!!,
            token = token,
            userId = userId,
            userName = userName,
            extraAccount = extraAccount,
            accountUserId = accountUserId,
        )
    }

    /**
     * Returns one serializer per element in descriptor order. Only index 4 is non-nullable,
     * matching how sessionId is encoded and decoded.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable wrapper instance is reused for all nine nullable slots.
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
