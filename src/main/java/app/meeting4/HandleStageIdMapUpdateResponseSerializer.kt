/*
 * Converts stage events to and from a five-field structure by hand. The descriptor fixes each
 * key's name and index, serialize writes the payload's properties at those indexes, and
 * deserialize reads keys in whatever order the decoder reports them into local variables before
 * building one payload. Every field is nullable, and a key absent from the input just stays null.
 * The file-level suppression lets the code here reach library-internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object HandleStageIdMapUpdateResponseSerializer :
    KSerializer<StageEventPayload> {
    /**
     * Element order sets the indexes 0 to 4 used in both directions; reordering here without
     * changing serialize and deserialize would put values under the wrong keys.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.wms.entities.HandleStageIdMapUpdateResponse") {
            element("conferenceId", String.serializer().descriptor.nullable)
            element("messageTime", Long.serializer().descriptor.nullable)
            element("module", String.serializer().descriptor.nullable)
            element("stageIdMap", stageIdMapSerializer().descriptor.nullable)
            // The wire key is all lower case while the property is actionId, so input must spell
            // it actionid.
            element("actionid", String.serializer().descriptor.nullable)
        }

    override fun serialize(encoder: Encoder, value: StageEventPayload) =
        encoder.encodeStructure(descriptor) {
            val stageIdMapSerializer = stageIdMapSerializer()

            // Each property is handed over with its serializer even when null, so the encoder
            // decides how a null is written.
            encodeNullableSerializableElement(
                descriptor = descriptor,
                serializer = String.serializer(),
                value = value.conferenceId,
                index = 0
            )

            encodeNullableSerializableElement(
                descriptor = descriptor,
                serializer = Long.serializer(),
                value = value.messageTime,
                index = 1
            )

            encodeNullableSerializableElement(
                descriptor = descriptor,
                serializer = String.serializer(),
                value = value.module,
                index = 2
            )

            encodeNullableSerializableElement(
                descriptor = descriptor,
                serializer = stageIdMapSerializer,
                value = value.stageIdMap,
                index = 3
            )

            encodeNullableSerializableElement(
                descriptor = descriptor,
                serializer = String.serializer(),
                value = value.actionId,
                index = 4
            )
        }

    /**
     * Each local starts null and is overwritten only when its key is read.
     */
    override fun deserialize(decoder: Decoder): StageEventPayload =
        decoder.decodeStructure(descriptor) {
            val stageIdMapSerializer = stageIdMapSerializer()
            var conferenceId: String? = null
            var messageTime: Long? = null
            var module: String? = null
            // Holds the map as decoded, with Long stage id keys and String values.
            var stageIdMap: Map<Long, String>? = null
            var actionId: String? = null

            // Loops until the decoder reports DECODE_DONE; e.g.
            // {"stageIdMap":{"7":"u9"},"conferenceId":"c1"} yields index 3 then 0, giving
            // stageIdMap {7=u9}, conferenceId c1 and the other three null.
            while (true) {
                // Any index outside 0 to 4 fails the decode with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    // previousValue passes the value read so far for this index on to the decoder.
                    0 -> conferenceId =
                        decodeNullableSerializableElement(
                            descriptor = descriptor,
                            deserializer = String.serializer(),
                            index = 0,
                            previousValue = conferenceId
                        )

                    1 -> messageTime =
                        decodeNullableSerializableElement(
                            descriptor = descriptor,
                            deserializer = Long.serializer(),
                            index = 1,
                            previousValue = messageTime
                        )

                    2 -> module =
                        decodeNullableSerializableElement(
                            descriptor = descriptor,
                            deserializer = String.serializer(),
                            index = 2,
                            previousValue = module
                        )

                    3 -> stageIdMap =
                        decodeNullableSerializableElement(
                            descriptor = descriptor,
                            deserializer = stageIdMapSerializer,
                            index = 3,
                            previousValue = stageIdMap
                        )

                    4 -> actionId =
                        decodeNullableSerializableElement(
                            descriptor = descriptor,
                            deserializer = String.serializer(),
                            index = 4,
                            previousValue = actionId
                        )

                    else -> throw UnknownFieldException(index = index)
                }
            }

            // No field is checked for presence, so an empty object produces a payload with all
            // five properties null.
            StageEventPayload(
                conferenceId = conferenceId,
                messageTime = messageTime,
                module = module,
                stageIdMap = stageIdMap,
                actionId = actionId
            )
        }

    /**
     * The stage map's serializer: stage ids (Long keys, quoted in JSON) to user ids.
     */
    private fun stageIdMapSerializer() = MapSerializer(Long.serializer(), String.serializer())
}
