/*
 * Immutable handout screen state: the list, download states by string key, a refresh flag,
 * selected keys and an optional LinkAction dialog.
 */
package webinar.handout

import app.meeting.repository.HandoutDownloadState
import app.meeting.request.HandoutItem

data class HandoutsUiState(
    val handoutList: List<HandoutItem> = emptyList(),
    val downloadStates: Map<String, HandoutDownloadState> = emptyMap(),
    val isRefreshing: Boolean = false,
    val selectedHandouts: Set<String> = emptySet(),
    val dialog: LinkAction? = null,
)
