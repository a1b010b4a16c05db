/*
 * Wraps a mutable list of PreferenceDetails entries as a single data-class value.
 */
package com.zoho.meeting.data

data class WholePreference(
    var whole: ArrayList<PreferenceDetails>
)
