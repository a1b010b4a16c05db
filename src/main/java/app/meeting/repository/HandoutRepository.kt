/*
 * Declares the session's handout store: a StateFlow map of download states, plain calls that
 * start, cancel or forget a download, and suspend host actions that each return a MeetingResult.
 */
package app.meeting.repository

import app.event.MeetingEvent
import app.meeting.request.HandoutItem
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import meeting.result.MeetingResult

/**
 * The session's handouts: the list, each handout's download state, and the host's share, revoke,
 * rename and delete actions.
 */
interface HandoutRepository {
    /**
     * Each change publishes the whole map, and a map equal to the current one is not passed on
     * again.
     */
    val states: StateFlow<Map<String, HandoutDownloadState>>

    fun startDownload(item: HandoutItem)

    fun onWmsMessage(wmsMessage: MeetingEvent, isAdd: Boolean)

    fun getFile(item: HandoutItem): File

    fun getHasChangesFlow(): StateFlow<Boolean>

    fun resetHasChanges()

    fun removeState(handoutId: String)

    suspend fun deleteHandout(handoutId: String): MeetingResult<Unit>

    fun cancelDownload(handoutId: String)

    fun restoreCompletedStates(list: List<HandoutItem>)

    fun buildHandoutUrl(item: HandoutItem): String

    /**
     * Even the list flow is wrapped, so a caller checks the MeetingResult before collecting it.
     */
    fun getHandoutsResult(): MeetingResult<StateFlow<List<HandoutItem>>>

    suspend fun updateItemTitle(handoutId: String, newTitle: String): MeetingResult<Unit>

    suspend fun shareHandouts(list: List<String>): MeetingResult<Unit>

    suspend fun revokeHandouts(list: List<String>): MeetingResult<Unit>

    suspend fun bulkDeleteHandouts(list: List<String>): MeetingResult<Unit>

    suspend fun fetchHandoutList(): MeetingResult<Unit>
}
