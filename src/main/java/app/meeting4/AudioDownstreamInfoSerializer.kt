/*
 * Reads and writes AudioDownstreamInfo values as a structure with one optional string element, v,
 * whose default is "AUDIO_DOWNSTREAM". The descriptor fixes the element name and index that
 * serialize and deserialize both use. The file-level suppression and opt-in let the object
 * implement internal kotlinx.serialization types.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.UnknownFieldException

public typealias AudioDownstreamInfo = AudioDownstreamType
object AudioDownstreamInfoSerializer : GeneratedSerializer<AudioDownstreamInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.rtcplatform.logging.RTCPLog.AdditionalInfo2.AUDIO_DOWNSTREAM", this, 1)
        .apply {
    addElement("v", isOptional = true)
}
     
    /**
     * Writes v only when it differs from the default or the format asks for defaults, so a default
     * value gives an empty structure.
     */
    override fun serialize(encoder: Encoder, value: AudioDownstreamInfo) {
        val compositeOutput = encoder.beginStructure(descriptor)

        if(compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.v != "AUDIO_DOWNSTREAM") {
    compositeOutput.encodeStringElement(descriptor, 0, value.v)
}
        compositeOutput.endStructure(descriptor)
    }
    
    /**
     * Reads elements until DECODE_DONE, and any index other than 0 throws UnknownFieldException.
     * An absent v falls back to the default, so an empty structure still builds a value.
     */
    override fun deserialize(decoder: Decoder): AudioDownstreamInfo {
        val compositeInput = decoder.beginStructure(descriptor)
        var inputMask = 0
        var v: String? = null
        loop@ while (true) {
            when (val elementIndex = compositeInput.decodeElementIndex(descriptor)) {
                 CompositeDecoder.DECODE_DONE-> break@loop
                0 -> {
    v = compositeInput.decodeStringElement(descriptor, 0)
inputMask = 1 
}
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeInput.endStructure(descriptor)
return AudioDownstreamInfo(v ?: "AUDIO_DOWNSTREAM")
    }
    
    /**
     * Lists the element's serializer by index, matching the single entry in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        
        return arrayOf(
            String.serializer(),
        )
    }
    
    }
