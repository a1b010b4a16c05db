package app.schedule

import java.util.TimeZone

data class TimeZoneData(
    val id: String, val timeZone: TimeZone, val formattedName: String, val fullDisplayName: String
) {
    /**
     * Check if this timezone matches the search query
     */
    fun matches(searchText: String): Boolean = formattedName.contains(searchText, ignoreCase = true) || fullDisplayName.contains(
        searchText, ignoreCase = true
    )
}
