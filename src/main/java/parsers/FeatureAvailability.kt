/*
 * Holds a set of meeting and webinar feature flags and limits, and serializes them through a
 * hand-written kotlinx.serialization serializer instead of a plugin-generated one. The descriptor
 * defines fourteen elements in constructor order. childSerializers, deserialize and serialize all
 * address those elements by the same positions, 0 to 13, so adding, removing or reordering a
 * property means changing all four places together. Decoding fills locals that start at the class
 * defaults and then builds the object, so absent keys come back as null, 0 or false. Encoding
 * skips any element still at its default unless the format asks for defaults.
 */
package parsers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The with binding makes this nested object the serializer for the class, so serializer lookups
 * and annotated usages elsewhere go through FeatureAvailabilitySerializer rather than a generated
 * one.
 */
@Serializable(with = FeatureAvailability.FeatureAvailabilitySerializer::class)
data class FeatureAvailability(

    var meetingRecording: Boolean? = null,

    var meetingPolls: Boolean? = null,

    var lockMeeting: Boolean? = null,

    var meetingPhoneAudio: Boolean? = null,

    var chooseMeetingDuration: Boolean? = null,

    var coHostLimit: Int = 0,

    var sessionDurationLimit: Long? = null,

    var webinarRecording: Boolean? = null,

    var webinarPolls: Boolean? = null,

    var webinarPhoneAudio: Boolean? = null,

    var chooseWebinarDuration: Boolean? = null,

    var emoji: Boolean = false,

    var useEmojiReactions: Boolean = false,

    var webinarHandout: Boolean = false
) {
    /**
     * GeneratedSerializer is marked internal in kotlinx.serialization, which is why the opt-in is
     * required. Implementing it exposes childSerializers and typeParametersSerializers alongside
     * the usual descriptor, serialize and deserialize.
     */
    @OptIn(InternalSerializationApi::class)
    object FeatureAvailabilitySerializer : GeneratedSerializer<FeatureAvailability> {
        /**
         * The order of the element calls fixes the indices used everywhere else: 0 to 4 are the
         * meeting flags, 5 is coHostLimit, 6 is sessionDurationLimit, 7 to 10 are the webinar
         * flags, and 11 to 13 are the non-null booleans. Every element is marked optional, so
         * input that omits any key still decodes.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
            "zohomeetingbase.Base.Data.Network.Parsers.FeatureAvailability"
        ) {
            element("meetingRecording", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("meetingPolls", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("lockMeeting", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("meetingPhoneAudio", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("chooseMeetingDuration", Boolean.serializer().nullable.descriptor, isOptional = true)
            // coHostLimit uses a non-nullable Int descriptor, which matches the decodeIntElement
            // and encodeIntElement calls at index 5 rather than the nullable-element calls.
            element("coHostLimit", Int.serializer().descriptor, isOptional = true)
            element("sessionDurationLimit", Long.serializer().nullable.descriptor, isOptional = true)
            element("webinarRecording", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("webinarPolls", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("webinarPhoneAudio", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("chooseWebinarDuration", Boolean.serializer().nullable.descriptor, isOptional = true)
            // Indices 11 to 13 are declared as non-nullable Boolean and are read and written with
            // decodeBooleanElement and encodeBooleanElement, unlike the nullable flags.
            element("emoji", Boolean.serializer().descriptor, isOptional = true)
            element("useEmojiReactions", Boolean.serializer().descriptor, isOptional = true)
            element("webinarHandout", Boolean.serializer().descriptor, isOptional = true)
        }

        /**
         * Must return exactly one serializer per descriptor element, in descriptor order. The
         * single nullable Boolean instance is reused for all nine nullable flag slots.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val booleanSerializer: KSerializer<Boolean?> =
                Boolean.serializer().nullable
            return arrayOf(
                booleanSerializer,
                booleanSerializer,
                booleanSerializer,
                booleanSerializer,
                booleanSerializer,
                Int.serializer(),
                Long.serializer().nullable,
                booleanSerializer,
                booleanSerializer,
                booleanSerializer,
                booleanSerializer,
                Boolean.serializer(),
                Boolean.serializer(),
                Boolean.serializer()
            )
        }

        /**
         * Reads element indices from the decoder until it signals the end, stores each decoded
         * value in a matching local, then builds the object from those locals. Elements may arrive
         * in any order or not at all.
         */
        override fun deserialize(decoder: Decoder): FeatureAvailability {
            val desc = descriptor
            val composite = decoder.beginStructure(desc)

            // Each local starts at the same default as the constructor parameter, so a key missing
            // from the input leaves the property at its declared default.
            var meetingRecording: Boolean? = null
            var meetingPolls: Boolean? = null
            var lockMeeting: Boolean? = null
            var meetingPhoneAudio: Boolean? = null
            var chooseMeetingDuration: Boolean? = null
            var coHostLimit = 0
            var sessionDurationLimit: Long? = null
            var webinarRecording: Boolean? = null
            var webinarPolls: Boolean? = null
            var webinarPhoneAudio: Boolean? = null
            var chooseWebinarDuration: Boolean? = null
            var emoji = false
            var useEmojiReactions = false
            var webinarHandout = false

            // Stays true until decodeElementIndex reports that the structure is finished.
            var reading = true

            while (reading) {
                // A key that appears twice returns the same index twice, and the second decode
                // overwrites the local.
                val index = composite.decodeElementIndex(desc)

                // -1 is CompositeDecoder.DECODE_DONE. Any index outside -1 to 13, such as
                // UNKNOWN_NAME (-3), falls into the else branch and throws a
                // SerializationException.
                when (index) {
                    -1 -> reading = false

                    // The current local is passed as the previous value. For a plain Boolean
                    // serializer the newly decoded value, which may be null, replaces it.
                    0 -> {
                        meetingRecording = composite.decodeNullableSerializableElement(
                            desc, 0, Boolean.serializer(), meetingRecording
                        )
                    }

                    1 -> {
                        meetingPolls = composite.decodeNullableSerializableElement(
                            desc, 1, Boolean.serializer(), meetingPolls
                        )
                    }

                    2 -> {
                        lockMeeting = composite.decodeNullableSerializableElement(
                            desc, 2, Boolean.serializer(), lockMeeting
                        )
                    }

                    3 -> {
                        meetingPhoneAudio = composite.decodeNullableSerializableElement(
                            desc, 3, Boolean.serializer(), meetingPhoneAudio
                        )
                    }

                    4 -> {
                        chooseMeetingDuration = composite.decodeNullableSerializableElement(
                            desc, 4, Boolean.serializer(), chooseMeetingDuration
                        )
                    }

                    5 -> {
                        // decodeIntElement reads a non-null int, so this element never becomes
                        // null.
                        coHostLimit = composite.decodeIntElement(desc, 5)
                    }

                    6 -> {
                        sessionDurationLimit = composite.decodeNullableSerializableElement(
                            desc, 6, Long.serializer(), sessionDurationLimit
                        )
                    }

                    7 -> {
                        webinarRecording = composite.decodeNullableSerializableElement(
                            desc, 7, Boolean.serializer(), webinarRecording
                        )
                    }

                    8 -> {
                        webinarPolls = composite.decodeNullableSerializableElement(
                            desc, 8, Boolean.serializer(), webinarPolls
                        )
                    }

                    9 -> {
                        webinarPhoneAudio = composite.decodeNullableSerializableElement(
                            desc, 9, Boolean.serializer(), webinarPhoneAudio
                        )
                    }

                    10 -> {
                        chooseWebinarDuration = composite.decodeNullableSerializableElement(
                            desc, 10, Boolean.serializer(), chooseWebinarDuration
                        )
                    }

                    11 -> {
                        // Only an explicit value in the input changes emoji. Otherwise it stays
                        // false.
                        emoji = composite.decodeBooleanElement(desc, 11)
                    }

                    12 -> {
                        useEmojiReactions = composite.decodeBooleanElement(desc, 12)
                    }

                    13 -> {
                        webinarHandout = composite.decodeBooleanElement(desc, 13)
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // The structure has to be closed after the loop so the decoder can finish this object
            // before the caller continues reading.
            composite.endStructure(desc)

            // Arguments are passed by position in constructor order. For example, input containing
            // only coHostLimit set to 3 produces every nullable flag as null, coHostLimit as 3,
            // and emoji, useEmojiReactions and webinarHandout as false.
            return FeatureAvailability(
                meetingRecording,
                meetingPolls,
                lockMeeting,
                meetingPhoneAudio,
                chooseMeetingDuration,
                coHostLimit,
                sessionDurationLimit,
                webinarRecording,
                webinarPolls,
                webinarPhoneAudio,
                chooseWebinarDuration,
                emoji,
                useEmojiReactions,
                webinarHandout
            )
        }

        /**
         * Opens a structure, writes the elements that pass the default check through the local
         * extension, then closes the structure. The encoded output therefore contains only
         * non-default values, unless the format requests defaults.
         */
        override fun serialize(encoder: Encoder, value: FeatureAvailability) {
            val desc = descriptor
            val composite = encoder.beginStructure(desc)

            // Elements still holding their default value are skipped unless the format asks for defaults
            fun FeatureAvailability.write() {

                // A nullable flag is written when it is non-null. When the format requests
                // defaults, a null flag is written as an explicit null.
                if (composite.shouldEncodeElementDefault(desc, 0) || meetingRecording != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 0, Boolean.serializer(), meetingRecording
                    )
                }

                if (composite.shouldEncodeElementDefault(desc, 1) || meetingPolls != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 1, Boolean.serializer(), meetingPolls
                    )
                }

                if (composite.shouldEncodeElementDefault(desc, 2) || lockMeeting != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 2, Boolean.serializer(), lockMeeting
                    )
                }

                if (composite.shouldEncodeElementDefault(desc, 3) || meetingPhoneAudio != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 3, Boolean.serializer(), meetingPhoneAudio
                    )
                }

                if (composite.shouldEncodeElementDefault(desc, 4) || chooseMeetingDuration != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 4, Boolean.serializer(), chooseMeetingDuration
                    )
                }

                // The default for coHostLimit is 0. A value of 0 is omitted unless defaults are
                // requested, while a value such as 2 is always written.
                if (composite.shouldEncodeElementDefault(desc, 5) || coHostLimit != 0) {
                    composite.encodeIntElement(desc, 5, coHostLimit)
                }

                // sessionDurationLimit follows the same rule as the nullable flags, but uses the
                // Long serializer.
                if (composite.shouldEncodeElementDefault(desc, 6) || sessionDurationLimit != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 6, Long.serializer(), sessionDurationLimit
                    )
                }

                if (composite.shouldEncodeElementDefault(desc, 7) || webinarRecording != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 7, Boolean.serializer(), webinarRecording
                    )
                }

                if (composite.shouldEncodeElementDefault(desc, 8) || webinarPolls != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 8, Boolean.serializer(), webinarPolls
                    )
                }

                if (composite.shouldEncodeElementDefault(desc, 9) || webinarPhoneAudio != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 9, Boolean.serializer(), webinarPhoneAudio
                    )
                }

                if (composite.shouldEncodeElementDefault(desc, 10) || chooseWebinarDuration != null) {
                    composite.encodeNullableSerializableElement(
                        desc, 10, Boolean.serializer(), chooseWebinarDuration
                    )
                }

                // These three booleans default to false, so they are written only when true or
                // when the format asks for defaults.
                if (composite.shouldEncodeElementDefault(desc, 11) || emoji) {
                    composite.encodeBooleanElement(desc, 11, emoji)
                }

                if (composite.shouldEncodeElementDefault(desc, 12) || useEmojiReactions) {
                    composite.encodeBooleanElement(desc, 12, useEmojiReactions)
                }

                if (composite.shouldEncodeElementDefault(desc, 13) || webinarHandout) {
                    composite.encodeBooleanElement(desc, 13, webinarHandout)
                }
            }

            // write runs between beginStructure and endStructure, so every element is emitted
            // inside the open structure.
            value.write()
            composite.endStructure(desc)
        }

        /**
         * The class has no type parameters, so there are no type-parameter serializers to report.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }
    }
}
