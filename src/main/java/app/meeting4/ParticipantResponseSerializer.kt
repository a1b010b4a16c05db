/*
 * Converts ConferenceAclEntry values to and from a structured format such as JSON through a
 * nine-element descriptor whose element names are the keys on the wire. deserialize takes elements
 * in whatever order the decoder reports them, keeping each in a local and recording it in a bit
 * mask. After the structure ends, it requires every element except skipwaitingroom before building
 * the entry. serialize writes the elements in index order. descriptor, childSerializers and both
 * methods share the index order 0 to 8, so a change to one must be matched in the others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ParticipantResponseSerializer : GeneratedSerializer<ConferenceAclEntry> {
    /**
     * Only skipwaitingroom, at index 6, is marked optional, so it alone may be missing on input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.ParticipantResponse", this, 9).apply {
        addElement("aclname", false)
        addElement("aclvalue", false)
        addElement("dname", false)
        addElement("photourl", false)
        addElement("state", false)
        addElement("userid", false)
        addElement("skipwaitingroom", true)
        addElement("devicetype", false)
        addElement("owner_id", false)
    }

    /**
     * Index 6 is a plain Boolean and cannot decode a null; every other element accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ConferenceAclEntry {
        val bufferedObject = decoder.beginStructure(descriptor)
        // Bit mask of the elements read, one bit per element index
        var seenFields = 0
        // Starts at false, so an absent skipwaitingroom decodes as false.
        var skipWaitingRoom = false
        var aclName: String? = null
        var aclValue: Int? = null
        var displayName: String? = null
        var photoUrl: String? = null
        var state: Int? = null
        var userId: String? = null
        var deviceType: Int? = null
        var ownerId: String? = null
        var reading = 1
        while (reading != 0) {
            // Indexes come in input order, so each branch stores its own value and sets bit 1 shl
            // index.
            val decodeElementIndex = bufferedObject.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> reading = 0
                0 -> {
                    // A repeated key replaces the earlier value and sets the same bit again.
                    aclName = bufferedObject.decodeNullableSerializableElement(descriptor, 0, String.serializer(), aclName)
                    seenFields = seenFields or 1
                }
                1 -> {
                    aclValue = bufferedObject.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), aclValue)
                    seenFields = seenFields or 2
                }
                2 -> {
                    displayName = bufferedObject.decodeNullableSerializableElement(descriptor, 2, String.serializer(), displayName)
                    seenFields = seenFields or 4
                }
                3 -> {
                    photoUrl = bufferedObject.decodeNullableSerializableElement(descriptor, 3, String.serializer(), photoUrl)
                    seenFields = seenFields or 8
                }
                4 -> {
                    state = bufferedObject.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), state)
                    seenFields = seenFields or 16
                }
                5 -> {
                    userId = bufferedObject.decodeNullableSerializableElement(descriptor, 5, String.serializer(), userId)
                    seenFields = seenFields or 32
                }
                6 -> {
                    skipWaitingRoom = bufferedObject.decodeBooleanElement(descriptor, 6)
                    seenFields = seenFields or 64
                }
                7 -> {
                    deviceType = bufferedObject.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), deviceType)
                    seenFields = seenFields or 128
                }
                8 -> {
                    ownerId = bufferedObject.decodeNullableSerializableElement(descriptor, 8, String.serializer(), ownerId)
                    seenFields = seenFields or 256
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        bufferedObject.endStructure(descriptor)
        // 447 is 1+2+4+8+16+32+128+256, every bit but 64 (skipwaitingroom). For example, input
        // lacking ownerId leaves bit 256 unset, so the check fails and names the absent key. A key
        // present with a null value still sets its bit and passes.
        if (447 != (seenFields and 447)) kotlinx.serialization.internal.throwMissingFieldException(seenFields, 447, descriptor)
        return ConferenceAclEntry(aclName, aclValue, displayName, photoUrl, state, userId, skipWaitingRoom, deviceType, ownerId)
    }

    /**
     * All elements but skipwaitingroom are written every time, nulls included.
     */
    override fun serialize(encoder: Encoder, value: ConferenceAclEntry) {
        val bufferedObject = encoder.beginStructure(descriptor)
        bufferedObject.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.aclName)
        bufferedObject.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.aclValue)
        bufferedObject.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.dName)
        bufferedObject.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.photoUrl)
        bufferedObject.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.state)
        bufferedObject.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.userId)
        // false is left out unless the format encodes defaults, and it reads back the same because
        // deserialize starts the flag at false. true is always written.
        if (bufferedObject.shouldEncodeElementDefault(descriptor, 6) || value.skipWaitingRoom) {
            bufferedObject.encodeBooleanElement(descriptor, 6, value.skipWaitingRoom)
        }
        bufferedObject.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.deviceType)
        bufferedObject.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.ownerId)
        bufferedObject.endStructure(descriptor)
    }
}
