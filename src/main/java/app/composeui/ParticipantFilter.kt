/*
 * Builds the list of offered filter types, leaving out PHONE_DIAL_IN when the restricted features
 * flag phone audio.
 */
package app.composeui

import meeting.RestrictedFeatures

fun getAllowedFeatures(restrictedFeatures: RestrictedFeatures): List<FilterType> {
    val disabled = if(restrictedFeatures.phoneAudio){
        listOf(FilterType.PHONE_DIAL_IN)
    } else listOf()

    return FilterType.entries.toMutableList().apply {
        removeAll(disabled)
    }
}
