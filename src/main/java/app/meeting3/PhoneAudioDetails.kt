/*
 * Groups a PIN, access code and country data with a list of dial numbers.
 */
package app.meeting3

/**
 * Phone audio details with the available dial numbers
 */
data class PhoneAudioDetails(
    val pin: String,
    val countryCode: String?,
    val accessCode: String,
    val countryName: String?,
    val countryList: List<String>,
    val numbers: List<PhoneAudioNumber>,
) {
    /**
     * isTollFree defaults from type and is true only for the exact, case-sensitive string
     * TOLL_FREE; passing it explicitly overrides that.
     */
    data class PhoneAudioNumber(
        val countryCode: String?,
        val country: String,
        val number: String,
        val type: String,
        val region: String?,
        val isTollFree: Boolean = type == "TOLL_FREE",
    )
}
