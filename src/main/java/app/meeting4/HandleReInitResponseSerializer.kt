/*
 * Converts ConferenceEvent3 to and from a seven-element structure with kotlinx.serialization. The
 * descriptor fixes each element's name and index. The deserialize, serialize and childSerializers
 * methods all rely on those same indices, 0 to 6, in the same order. Decoding accepts the elements
 * in whatever order the decoder reports them and records each one it sees in a bit mask. Only
 * after the structure ends does it require that all seven were present, although any of them may
 * be null. Encoding writes all seven in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object HandleReInitResponseSerializer : GeneratedSerializer<ConferenceEvent3> {
    /**
     * Every element is added as not optional, so decoded input must contain each key. The last
     * element's serial name is "actionid", not the property name actionId, and that is the key
     * read and written.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleReInitResponse", this, 7).apply {
        addElement("conferenceId", false)
        addElement("module", false)
        addElement("upStream", false)
        addElement("downStream", false)
        addElement("sessionId", false)
        addElement("messageTime", false)
        addElement("actionid", false)
    }

    override fun deserialize(decoder: Decoder): ConferenceEvent3 {
        // Declared outside the with block so that the mask collected inside it is still available
        // for the presence check after endStructure.
        var bitMask0: Int
        var conferenceId: String?
        var module: String?
        var upStream: MediaConfig?
        var downStream: MediaState?
        var sessionId: String?
        var messageTime: Long?
        var actionId: String?
        with(decoder.beginStructure(descriptor)) {
            var done = false
            // Bit i is set when element i is decoded, so seeing all seven gives 0x7F. A key that
            // appears twice only sets its bit again.
            var bitMask = 0
            conferenceId = null
            module = null
            upStream = null
            downStream = null
            sessionId = null
            messageTime = null
            actionId = null
            while (!done) {
                // -1 is the decoder's signal that the structure has no more elements. Any other
                // index outside 0 to 6 raises UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The value read so far is passed in as the previous value, and the
                        // returned value replaces it.
                        conferenceId = decodeNullableSerializableElement(descriptor, 0, StringSerializer, conferenceId)
                        bitMask = bitMask or 0x1
                    }
                    1 -> {
                        module = decodeNullableSerializableElement(descriptor, 1, StringSerializer, module)
                        bitMask = bitMask or 0x2
                    }
                    2 -> {
                        upStream = decodeNullableSerializableElement(descriptor, 2, UpStreamResponseSerializer, upStream)
                        bitMask = bitMask or 0x4
                    }
                    3 -> {
                        downStream = decodeNullableSerializableElement(descriptor, 3, DownStreamResponseSerializer, downStream)
                        bitMask = bitMask or 0x8
                    }
                    4 -> {
                        sessionId = decodeNullableSerializableElement(descriptor, 4, StringSerializer, sessionId)
                        bitMask = bitMask or 0x10
                    }
                    5 -> {
                        messageTime = decodeNullableSerializableElement(descriptor, 5, LongSerializer, messageTime)
                        bitMask = bitMask or 0x20
                    }
                    6 -> {
                        actionId = decodeNullableSerializableElement(descriptor, 6, StringSerializer, actionId)
                        bitMask = bitMask or 0x40
                    }
                    -1 -> done = true
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            bitMask0 = bitMask
        }
        // This checks that each key is present, not that it is non-null: a key given as null still
        // sets its bit. For example, input without messageTime leaves the mask at 0x5F. 0x7F and
        // 0x5F is 0x5F, which differs from 0x7F, so throwMissingFieldException reports element 5
        // as missing.
        if (0x7F != (0x7F and bitMask0)) throwMissingFieldException(bitMask0, 0x7F, descriptor)
        return ConferenceEvent3(conferenceId, module, upStream, downStream, sessionId, messageTime, actionId)
    }

    override fun serialize(encoder: Encoder, value: ConferenceEvent3) {
        with(encoder.beginStructure(descriptor)) {
            // Each element is written even when null, so the format always receives all seven
            // elements in descriptor order.
            encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.conferenceId)
            encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.module)
            encodeNullableSerializableElement(descriptor, 2, UpStreamResponseSerializer, value.upStream)
            encodeNullableSerializableElement(descriptor, 3, DownStreamResponseSerializer, value.downStream)
            encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.sessionId)
            encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.messageTime)
            encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.actionId)
            endStructure(descriptor)
        }
    }

    /**
     * Listed in descriptor index order, each wrapped as nullable to match the nullable decode and
     * encode calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            UpStreamResponseSerializer.nullable,
            DownStreamResponseSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
        )
    }
}
