/*
 * Hand-written serializer between CallRoles and an object keyed by three role names, each value
 * handled by UserRoleDetailsSerializer as a ResourceLabel. serialize writes the three roles at
 * indexes 0 to 2, and deserialize reads whichever of those keys arrive, in any order, into locals
 * before building CallRoles. Any role that is absent stays null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object UserRolesResponseSerializer :
    KSerializer<CallRoles> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zoho.rtcplatform.meetingsclient.data.remote.entities.UserRolesResponse") {
            // Key order fixes the indexes: CALL_PRIMARY_ADMIN is 0 for primaryAdmin,
            // CALL_SECONDARY_ADMIN 1 for secondaryAdmin, CALL_PARTICIPANT 2 for participant.
            element("CALL_PRIMARY_ADMIN", UserRoleDetailsSerializer.descriptor.nullable)
            element("CALL_SECONDARY_ADMIN", UserRoleDetailsSerializer.descriptor.nullable)
            element("CALL_PARTICIPANT", UserRoleDetailsSerializer.descriptor.nullable)
        }

    override fun serialize(encoder: Encoder, value: CallRoles) =
        encoder.encodeStructure(descriptor) {
            // One serializer is reused for all three roles, since each holds the same kind of
            // details.
            val resourceLabelSerializer = UserRoleDetailsSerializer

            // Nulls are passed to the encoder too, which then decides how a missing role is
            // written.
            encodeNullableSerializableElement(
                descriptor = descriptor,
                serializer = resourceLabelSerializer,
                value = value.primaryAdmin,
                index = 0
            )

            encodeNullableSerializableElement(
                descriptor = descriptor,
                serializer = resourceLabelSerializer,
                value = value.secondaryAdmin,
                index = 1
            )

            encodeNullableSerializableElement(
                descriptor = descriptor,
                serializer = resourceLabelSerializer,
                value = value.participant,
                index = 2
            )
        }

    override fun deserialize(decoder: Decoder): CallRoles =
        decoder.decodeStructure(descriptor) {
            val resourceLabelSerializer = UserRoleDetailsSerializer
            // Locals start null so a missing key leaves its role null.
            var primaryAdmin: ResourceLabel? = null
            var secondaryAdmin: ResourceLabel? = null
            var participant: ResourceLabel? = null

            // Reads keys until DECODE_DONE; e.g. {"CALL_PARTICIPANT":{...}} gives index 2 only, so
            // CallRoles has participant set and both admins null.
            while (true) {
                // An index past 2 fails with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    0 -> primaryAdmin =
                        decodeNullableSerializableElement(
                            descriptor = descriptor,
                            deserializer = resourceLabelSerializer,
                            index = 0,
                            previousValue = primaryAdmin
                        )

                    1 -> secondaryAdmin =
                        decodeNullableSerializableElement(
                            descriptor = descriptor,
                            deserializer = resourceLabelSerializer,
                            index = 1,
                            previousValue = secondaryAdmin
                        )

                    2 -> participant =
                        decodeNullableSerializableElement(
                            descriptor = descriptor,
                            deserializer = resourceLabelSerializer,
                            index = 2,
                            previousValue = participant
                        )

                    else -> throw UnknownFieldException(index = index)
                }
            }

            // No role is required, so an empty object yields CallRoles with all three null.
            CallRoles(
                primaryAdmin = primaryAdmin,
                secondaryAdmin = secondaryAdmin,
                participant = participant
            )
        }
}
