package app.meeting4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The conference's phone audio (dial-in) details as the server answers them (PhoneAudioResponseSerializer): the pin,
 * the caller's country, the access code, the countries and numbers to dial, and the label of each number type.
 * MeetingController.fetchPinAccessCode maps it with toParticipantInfo.
 */
@Serializable(with = PhoneAudioResponseSerializer::class)
class IxvaLorInfo(
    val pin: String?,
    val countryCode: String?,
    val accessCode: String?,
    val countryName: String?,
    val countryList: List<String>?,
    val numbers: List<Number>?,
    val numberTypes: Map<String, String>,
) {
    // The serializer's form: which fields came is not kept; a missing type map is empty.
    @Suppress("UNUSED_PARAMETER")
    internal constructor(
        bitMask: Int, pin: String?, countryCode: String?, accessCode: String?, countryName: String?,
        countryList: List<String>?, numbers: List<Number>?, numberTypes: Map<String, String>?,
    ) : this(pin, countryCode, accessCode, countryName, countryList, numbers, numberTypes.orEmpty())

    /** A number to dial: its country, the number, its type (a key of numberTypes), status (1: in use) and region. */
    @Serializable
    class Number(
        val countryCode: String? = null,
        val country: String? = null,
        val number: String? = null,
        val type: Int? = null,
        val status: Int? = null,
        val region: String? = null,
    )

    companion object {
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer() }, lazy { String.serializer() },
            lazy { ListSerializer(String.serializer()) },
            lazy { ListSerializer(Number.serializer()) },
            lazy { MapSerializer(String.serializer(), String.serializer()) },
        )
    }
}
