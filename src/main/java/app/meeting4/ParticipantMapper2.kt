/*
 * Converts an IxvaLorInfo into PhoneAudioDetails. Missing country data is filled in from the
 * numbers list, and only phone numbers that pass every filter check are kept.
 */
package app.meeting4

import app.meeting3.PhoneAudioDetails
import app.meeting3.PhoneAudioDetails.PhoneAudioNumber

/**
 * If pin or accessCode is null, the !! throws a NullPointerException.
 */
fun IxvaLorInfo.toParticipantInfo(): PhoneAudioDetails {

    // countryName falls back to the country of the first number with the same countryCode.
    // countryList falls back to the distinct non-null countries, in first-seen order, or else to
    // an empty list.
    return PhoneAudioDetails(
        pin = pin!!,
        countryCode = countryCode,
        accessCode = accessCode!!,
        countryName = countryName
            ?: numbers?.find { it.countryCode == this.countryCode }?.country,
        countryList = countryList ?: numbers
            ?.mapNotNull { it.country }
            ?.distinct() ?: emptyList(),
        numbers = numberTypes.let { types ->
            numbers?.filter {
                // A number is kept only when it has a non-empty number and country, status 1, and
                // a type whose string key names a non-empty entry in numberTypes; for example,
                // type 2 is looked up as "2".
                !it.number.isNullOrEmpty()
                        && it.status == 1
                        && !it.country.isNullOrEmpty()
                        && it.type != null
                        && !types[it.type.toString()].isNullOrEmpty()
            }?.map {
                // The filter above ensures that country, number and the type lookup are non-null
                // for these !! uses.
                PhoneAudioNumber(
                    countryCode = it.countryCode,
                    country = it.country!!,
                    number = it.number!!,
                    type = types[it.type.toString()]!!,
                    region = it.region
                )
            }.orEmpty()
        },
    )
}
