/*
 * Reads and writes SpotLightModeResponse values as a six-element structure: the acting user id,
 * three boolean flags, a time and a list of user ids. Serialize and deserialize share the element
 * indexes set by the descriptor and the serializers returned by childSerializers, so all three
 * must keep the same order. Decoding takes fields in whatever order they arrive, then checks the
 * required ones through a bit mask.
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
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.UnknownFieldException

public typealias SpotLightModeResponse = ParticipantSettings
object SpotLightModeResponseSerializer : GeneratedSerializer<SpotLightModeResponse> {
    /**
     * Indexes 1 to 3 are optional and default to false. actionUserId, time and userIds must
     * appear, though each may hold null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleOfferSDPResponse.SpotLightModeResponse", this, 6)
        .apply {
    addElement("actionUserId", isOptional = false)
    addElement("enabled", isOptional = true)
    addElement("restrictSpeakersAudio", isOptional = true)
    addElement("restrictSpeakersVideo", isOptional = true)
    addElement("time", isOptional = false)
    addElement("userIds", isOptional = false)
}
     
    /**
     * Nullable fields are always handed to the encoder, null included. Each flag is written only
     * when it is true or when the format asks for defaults, so false flags are normally left out.
     */
    override fun serialize(encoder: Encoder, value: SpotLightModeResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.actionUserId)
if(compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.enabled) {
    compositeOutput.encodeBooleanElement(descriptor, 1, value.enabled)
}
if(compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.restrictSpeakersAudio) {
    compositeOutput.encodeBooleanElement(descriptor, 2, value.restrictSpeakersAudio)
}
if(compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.restrictSpeakersVideo) {
    compositeOutput.encodeBooleanElement(descriptor, 3, value.restrictSpeakersVideo)
}
        compositeOutput.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.time)
        // userIds uses the child serializer at slot 5.
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<List<String>?>, value.userIds)

        compositeOutput.endStructure(descriptor)
    }
    
    /**
     * Any index outside 0 to 5 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): SpotLightModeResponse {
        val compositeInput = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        // Each decoded field sets its bit; for example, reading fields 0, 1 and 5 gives 1|2|32 =
        // 35. The mask tells missing required fields from ones that were present.
        var inputMask = 0
        var actionUserId: String? = null
var enabled = false
var restrictSpeakersAudio = false
var restrictSpeakersVideo = false
var time: Long? = null
var userIds: List<String>? = null
        // Elements are taken in the order the format yields them, and a repeated element
        // overwrites the earlier value.
        loop@ while (true) {
            when (val elementIndex = compositeInput.decodeElementIndex(descriptor)) {
                 CompositeDecoder.DECODE_DONE-> break@loop
                0 -> {
    actionUserId = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), actionUserId)
inputMask = inputMask or 1 
}
                 1 -> {
    enabled = compositeInput.decodeBooleanElement(descriptor, 1)
inputMask = inputMask or 2 
}
                  2 -> {
    restrictSpeakersAudio = compositeInput.decodeBooleanElement(descriptor, 2)
inputMask = inputMask or 4 
}
                  3 -> {
    restrictSpeakersVideo = compositeInput.decodeBooleanElement(descriptor, 3)
inputMask = inputMask or 8 
}
                  4 -> {
    time = compositeInput.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), time)
inputMask = inputMask or 16 
}
                  5 -> {
    userIds = compositeInput.decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<List<String>?>, userIds)
inputMask = inputMask or 32 
}
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeInput.endStructure(descriptor)
// Absent booleans stay false and absent nullable fields stay null; the mask is used to
// check the required ones here.
if (49 != (inputMask and 49)) kotlinx.serialization.internal.throwMissingFieldException(inputMask, 49, descriptor)
return SpotLightModeResponse(actionUserId, enabled, restrictSpeakersAudio, restrictSpeakersVideo, time, userIds)
    }
    
    /**
     * The order matches the descriptor. Index 5, the nullable string list, is the entry that
     * serialize and deserialize take from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
Boolean.serializer(),
Boolean.serializer(),
Boolean.serializer(),
Long.serializer().nullable,
ListSerializer(String.serializer()).nullable,
        )
    }
    
    }
