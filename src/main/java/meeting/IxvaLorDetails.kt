/*
 * An immutable value holder in which countryCode and countryName may be null but the lists may
 * not.
 */
package meeting

data class IxvaLorDetails(
    val pin: String,
    val countryCode: String?,
    val accessCode: String,
    val countryName: String?,
    val countryList: List<String>,
    val ixvaLorNumbers: List<IxvaLorNumberData>
)
