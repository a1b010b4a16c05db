package app.composeui

import features.isPhoneDialIn
import meeting.RestrictedFeatures

/**
 * Phone dial-in is dropped from the filter list when the restriction reports it; every other entry
 * is always offered, in declaration order.
 */
fun getAllowedFeatures(restrictedFeatures: RestrictedFeatures): List<FilterItem> {
    val disabled = if(restrictedFeatures.isPhoneDialIn()){
        listOf(FilterItem.PHONE_DIAL_IN)
    } else listOf()

    return FilterItem.entries.toMutableList().apply {
        removeAll(disabled)
    }
}
