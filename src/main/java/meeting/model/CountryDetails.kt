/*
 * Immutable value holding a country, IP address and region, without serialization annotations.
 */
package meeting.model

data class CountryDetails(val country: String, val ipAddress: String, val region: String)
