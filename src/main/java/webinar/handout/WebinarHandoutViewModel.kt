package webinar.handout

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.meeting.repository.HandoutRepository
import app.meeting.request.HandoutItem
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import java.util.Locale

/**
 * ViewModel for the webinar handout screen.
 *
 *  - Private [MutableStateFlow] for write access inside the ViewModel.
 *  - Public [StateFlow] for read-only observation.
 *  - [onAction] as the single entry point for all user interactions.
 *
 * Responsible for:
 *  - Collecting handout list and download state from [HandoutRepository]
 *    and reflecting changes in [HandoutsUiState].
 *  - Dispatching [HandoutAction.Share], [HandoutAction.Revoke], and
 *    [HandoutAction.Delete] operations to the repository on [Dispatchers.IO]
 *    and surface success/failure feedback via [showResultToast].
 *  - Managing selection state (select all [HandoutAction.SelectAll], deselect all
 *    [HandoutAction.ClearSelection]).
 *  - Opening already-downloaded files via [openOrRedownload] which looks up
 *    the system DownloadManager URI and falls back to re-enqueueing the
 *    download if the file is missing.
 *
 * @property state - Read-only UI state.
 */
class WebinarHandoutViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: HandoutRepository = MeetingInjection.requireHandoutRepository()

    private val uiState = MutableStateFlow(HandoutsUiState())
    val state: StateFlow<HandoutsUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A failure here leaves the list empty for the life of this ViewModel; the flow is not
            // retried.
            when (val result = repository.getHandoutsResult()) {
                is MeetingResult.Success -> result.data.collect { list ->
                    uiState.update { it.copy(handoutList = list) }
                    // Cache every emission.
                    repository.restoreCompletedStates(list)
                }
                is MeetingResult.Failure -> Unit
            }
        }

        viewModelScope.launch {
            repository.states.collect { map ->
                uiState.update { it.copy(downloadStates = map) }
            }
        }

        // Initial fetch, without the skeleton.
        fetchHandoutList()
    }

    /** Clears the current selection. */
    fun clearSelection() {
        uiState.update { it.copy(selectedHandouts = emptySet()) }
    }

    /**
     * Fetches the handout list from [HandoutRepository].
     *
     * When [forceRefresh] is true, sets [HandoutsUiState.isRefreshing] to true so
     * the skeleton can be shown while loading. The flag is
     * always reset to false upon completion.
     *
     * The initial fetch in [init] never shows the skeleton.
     *
     * Does nothing if already refreshing, unless [forceRefresh] is true.
     *
     * @param forceRefresh Whether to show the skeleton shimmer while fetching.
     */
    fun fetchHandoutList(forceRefresh: Boolean = false) {
        // A non-forced call is dropped while a refresh is running; a forced call always starts
        // another fetch, so two can overlap.
        if (uiState.value.isRefreshing && !forceRefresh) return
        viewModelScope.launch(Dispatchers.IO) {
            if (forceRefresh) uiState.update { it.copy(isRefreshing = true) }
            repository.fetchHandoutList()
            // Reset after the fetch returns whether or not a skeleton was shown, so a forced
            // refresh never leaves refreshing stuck true.
            uiState.update { it.copy(isRefreshing = false) }
        }
    }

    // ─── Dispatch ─────────────────────────────────────────────────────────────

    fun onAction(action: HandoutAction) {
        when (action) {
            is HandoutAction.Refresh          -> fetchHandoutList(action.forceRefresh)
            is HandoutAction.Download         -> repository.startDownload(action.item)
            is HandoutAction.RetryDownload    -> repository.startDownload(action.item)
            is HandoutAction.CancelDownload   -> repository.cancelDownload(action.item.handoutId)
            is HandoutAction.OpenLink         -> uiState.update { it.copy(dialog = LinkAction.OpenUrl(action.item.url ?: "")) }
            HandoutAction.DismissDialog       -> uiState.update { it.copy(dialog = null) }
            is HandoutAction.ConfirmRename -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The dialog closes before the rename request runs, so a failed rename gives
                    // no feedback here.
                    uiState.update { it.copy(dialog = null) }
                    repository.updateItemTitle(action.handoutId, action.newTitle)
                }
            }
            is HandoutAction.OpenDownloaded -> openOrRedownload(getApplication(), action.item)

            is HandoutAction.Delete -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // A single id uses the single-item call; any other count, including zero, goes
                    // to the bulk call.
                    val result = if (action.handoutIds.size == 1)
                        repository.deleteHandout(action.handoutIds[0])
                    else
                        repository.bulkDeleteHandouts(action.handoutIds)
                    // The count passed to the string is the number of ids requested, not the
                    // number the repository actually changed.
                    showResultToast(result, R.string.handout_delete_success, R.string.handout_delete_failure, action.handoutIds.size.toString())
                    // Selection is cleared after the toast is queued, on success and on failure
                    // alike.
                    clearSelection()
                }
            }

            is HandoutAction.Share -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val result = repository.shareHandouts(action.handoutIds)
                    showResultToast(result, R.string.handout_share_success, R.string.handout_share_failure, action.handoutIds.size.toString())
                    clearSelection()
                }
            }

            is HandoutAction.Revoke -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val result = repository.revokeHandouts(action.handoutIds)
                    showResultToast(result, R.string.handout_revoke_success, R.string.handout_revoke_failure, action.handoutIds.size.toString())
                    clearSelection()
                }
            }

            // Selection actions
            is HandoutAction.SelectItem -> uiState.update {
                // Selection is a set of ids, so selecting the same item twice has no effect and
                // deselecting an unselected one is harmless.
                it.copy(selectedHandouts = it.selectedHandouts + action.item.handoutId)
            }
            is HandoutAction.DeselectItem -> uiState.update {
                it.copy(selectedHandouts = it.selectedHandouts - action.item.handoutId)
            }
            HandoutAction.ClearSelection -> clearSelection()
            HandoutAction.SelectAll      -> uiState.update {
                // Replaces the selection with every id in the current list; ids no longer in the
                // list are dropped.
                it.copy(selectedHandouts = it.handoutList.map { h -> h.handoutId }.toSet())
            }

            is HandoutAction.Rename -> uiState.update { it.copy(dialog = LinkAction.Rename(action.item)) }
        }
    }

    /**
     * Opens a downloaded handout file using the system DownloadManager URI.
     * Falls back to opening the DownloadManager UI if no matching URI is found.
     * If the file no longer exists on disk, clears state and re-enqueues the download.
     */
    fun openOrRedownload(context: android.content.Context, item: HandoutItem) {
        viewModelScope.launch(Dispatchers.IO) {
            val file = repository.getFile(item)

            // A missing file means the recorded download is stale, so its state is cleared before
            // re-enqueueing; the user gets no viewer this time and must open again once the new
            // download finishes.
            if (!file.exists()) {
                repository.removeState(item.handoutId)
                repository.startDownload(item)
                return@launch
            }

            val dm = context.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
            val query = android.app.DownloadManager.Query()
                .setFilterByStatus(android.app.DownloadManager.STATUS_SUCCESSFUL)
            val cursor = dm.query(query)
            val uri: android.net.Uri? = cursor.use {
                while (it.moveToNext()) {
                    val localUriString = it.getString(it.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_LOCAL_URI))
                    // Matches by comparing the parsed file path of each successful download with
                    // the repository's local file, so only a download that wrote exactly that file
                    // is reused; a null local URI row is skipped.
                    if (localUriString != null && android.net.Uri.parse(localUriString).path == file.absolutePath) {
                        val downloadId = it.getLong(it.getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_ID))
                        return@use dm.getUriForDownloadedFile(downloadId)
                    }
                }
                null
            }

            val mimeType = item.fileExtn?.lowercase(Locale.ROOT)
                ?.let { android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: "*/*"
            val intent = if (uri != null) {
                android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, mimeType)
                    // NEW_TASK is needed because the intent is started from a context that may not
                    // be an activity; the read grant lets the viewer open the content URI from
                    // DownloadManager.
                    flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            } else {
                android.content.Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                    flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            try {
                context.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                // Toasts must be shown on the main thread, while this coroutine runs on IO.
                withContext(Dispatchers.Main) {
                    Toast.makeText(getApplication(), getApplication<Application>().getString(R.string.handout_no_app_to_open), Toast.LENGTH_SHORT).show()
                }
                val dlIntent = android.content.Intent(android.app.DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                    flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Falls back to the downloads list; this second start is not guarded, so it throws
                // if no activity handles that intent either.
                context.startActivity(dlIntent)
            }
        }
    }

    /**
     * Displays a success or failure [android.widget.Toast] based on [result].
     * Uses the application context to resolve string resources.
     */
    fun showResultToast(result: MeetingResult<Unit>, successResId: Int, failureResId: Int, argument: String) {
        val message = if (result is MeetingResult.Success) successResId else failureResId
        // Can be called from IO coroutines; the toast itself is posted to the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            Toast.makeText(getApplication(), getApplication<Application>().getString(message, argument), Toast.LENGTH_SHORT).show()
        }
    }
}
