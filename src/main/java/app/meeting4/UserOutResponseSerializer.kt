/*
 * Reads and writes the user-out event as a ten-element structure. It covers the conference, the
 * message time, the user who left, the module, the acting user, an end reason, previous and
 * assigned host details, and an action id. Serialize hands every element to the encoder in index
 * order. Deserialize gathers them in whatever order they arrive and then checks through a bit mask
 * that all ten were seen. Host details go through UserDetailsResponseSerializer in both
 * directions, so its shape governs elements 7 and 8.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.UnknownFieldException

internal object UserOutResponseSerializer : GeneratedSerializer<MeetingEvent> {
    /**
     * Every element is marked required, so each key must be present even though any value may be
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleUserOutResponse", this, 10)
        .apply {
    addElement("conferenceId", isOptional = false)
    addElement("messageTime", isOptional = false)
    addElement("userName", isOptional = false)
    addElement("userId", isOptional = false)
    addElement("module", isOptional = false)
    addElement("actionUserId", isOptional = false)
    addElement("endreason", isOptional = false)
    addElement("previousHost", isOptional = false)
    addElement("assignedHost", isOptional = false)
    addElement("actionid", isOptional = false)
}
     
    /**
     * Each element is passed to the encoder in index order, null values included.
     */
    override fun serialize(encoder: Encoder, value: MeetingEvent) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.conferenceId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.messageTime)
        compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.userName)
        compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.userId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.module)
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.actionUserId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.endReason)
        compositeOutput.encodeNullableSerializableElement(descriptor, 7, UserDetailsResponseSerializer, value.previousHost)
        compositeOutput.encodeNullableSerializableElement(descriptor, 8, UserDetailsResponseSerializer, value.assignedHost)
        compositeOutput.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.actionId)

        compositeOutput.endStructure(descriptor)
    }
    
    /**
     * Each decoded index sets bit 2^index in inputMask, from 1 for conferenceId to 512 for
     * actionid. A repeated element overwrites the earlier value, and an unknown index throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): MeetingEvent {
        val compositeInput = decoder.beginStructure(descriptor)
        var inputMask = 0
        var conferenceId: String? = null
var messageTime: Long? = null
var userName: String? = null
var userId: String? = null
var module: String? = null
var actionUserId: String? = null
var endReason: Int? = null
var previousHost: MeetingAccessInfo? = null
var assignedHost: MeetingAccessInfo? = null
var actionId: String? = null
        loop@ while (true) {
            when (val elementIndex = compositeInput.decodeElementIndex(descriptor)) {
                 CompositeDecoder.DECODE_DONE-> break@loop
                0 -> {
    conferenceId = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), conferenceId)
inputMask = inputMask or 1 
}
                 1 -> {
    messageTime = compositeInput.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), messageTime)
inputMask = inputMask or 2 
}
                  2 -> {
    userName = compositeInput.decodeNullableSerializableElement(descriptor, 2, String.serializer(), userName)
inputMask = inputMask or 4 
}
                  3 -> {
    userId = compositeInput.decodeNullableSerializableElement(descriptor, 3, String.serializer(), userId)
inputMask = inputMask or 8 
}
                  4 -> {
    module = compositeInput.decodeNullableSerializableElement(descriptor, 4, String.serializer(), module)
inputMask = inputMask or 16 
}
                  5 -> {
    actionUserId = compositeInput.decodeNullableSerializableElement(descriptor, 5, String.serializer(), actionUserId)
inputMask = inputMask or 32 
}
                  6 -> {
    endReason = compositeInput.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), endReason)
inputMask = inputMask or 64 
}
                  7 -> {
    // Previous and assigned host use the same serializer, so both decode as MeetingAccessInfo.
    previousHost = compositeInput.decodeNullableSerializableElement(descriptor, 7, UserDetailsResponseSerializer, previousHost)
inputMask = inputMask or 128 
}
                  8 -> {
    assignedHost = compositeInput.decodeNullableSerializableElement(descriptor, 8, UserDetailsResponseSerializer, assignedHost)
inputMask = inputMask or 256 
}
                  9 -> {
    actionId = compositeInput.decodeNullableSerializableElement(descriptor, 9, String.serializer(), actionId)
inputMask = inputMask or 512 
}
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeInput.endStructure(descriptor)
// Every element is required.
if (1023 != (inputMask and 1023)) kotlinx.serialization.internal.throwMissingFieldException(inputMask, 1023, descriptor)
// The constructor takes the fields by position, so its parameter order must match the order of the
// decoded variables.
return MeetingEvent(conferenceId, messageTime, userName, userId, module, actionUserId, endReason, previousHost, assignedHost, actionId)
    }
    
    /**
     * The order mirrors the descriptor, and every entry is nullable to match fields that may hold
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
Long.serializer().nullable,
String.serializer().nullable,
String.serializer().nullable,
String.serializer().nullable,
String.serializer().nullable,
Int.serializer().nullable,
UserDetailsResponseSerializer.nullable,
UserDetailsResponseSerializer.nullable,
String.serializer().nullable,
        )
    }
    
    }
