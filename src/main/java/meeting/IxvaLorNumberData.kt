/*
 * One number entry; countryCode and region are nullable, all other fields required.
 */
package meeting

data class IxvaLorNumberData(
    val countryCode: String?,
    val country: String,
    val number: String,
    val type: String,
    val region: String?,
    val isTollFree: Boolean
)
