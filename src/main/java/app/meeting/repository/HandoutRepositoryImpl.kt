/*
 * Keeps a meeting's handout list and each handout's download state as state flows, and downloads
 * handout files through the system DownloadManager. The list changes through onWmsMessage events
 * and fetchHandoutList. startDownload enqueues a request, records the DownloadManager id in
 * downloadIds, sets a Downloading state and starts pollProgress; the broadcast receiver registered
 * in init then settles the download as Completed or Failed through handleDownloadComplete.
 * downloadServer and udsServiceKey are shared by events, the list fetch and buildHandoutUrl. Every
 * suspend server call reads sessionParams when it runs and fails with InternalExceptionError when
 * that returns null.
 */
package app.meeting.repository

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.widget.Toast
import app.audio2.SdkLogger
import app.audio2.extractTokenPayload
import app.event.MeetingEvent
import app.meeting.api.AnalyticsLogger
import app.meeting.api.MeetingUrls
import app.meeting.api2.MeetingAPIDataSource
import app.meeting.request.HandoutItem
import app.meetings.data.MeetingsDataManager
import com.zoho.meeting.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import meeting.mapper.toMeetingResult
import meeting.result.MeetingError2
import meeting.result.MeetingResult
import network.state.hasActiveTransport
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds

/**
 * The download receiver is registered on construction and unregistered only when the Job of
 * coroutineScope completes; if the scope has no Job, invokeOnCompletion is never attached and the
 * receiver stays registered.
 */
class HandoutRepositoryImpl(
    private val coroutineScope: CoroutineScope,
    private val meetingApiDataSource: MeetingAPIDataSource,
    private val meetingsDataManager: MeetingsDataManager,
    private val sessionParams: () -> HandoutSessionParams?,
    private val context: Context,
) : HandoutRepository {

    private val logTag = "HandoutRepository"

    // ── Core state ────────────────────────────────────────────────────────────
    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Holds the full handout list; every change goes through update so that changes from event
     * threads and coroutines apply atomically.
     */
    private val _handouts = MutableStateFlow<List<HandoutItem>>(emptyList())
    val handouts: StateFlow<List<HandoutItem>> = _handouts

    /**
     * Keyed by handoutId. A missing key means no download is known for that handout, and
     * startDownload treats that as free to start.
     */
    private val _states = MutableStateFlow<Map<String, HandoutDownloadState>>(emptyMap())
    override val states: StateFlow<Map<String, HandoutDownloadState>> = _states

    /**
     * Raised when handout ids appear that were not in the list before, through addHandouts or
     * onHandoutChanged; only resetHasChanges lowers it.
     */
    private val _hasChanges = MutableStateFlow<Boolean>(false)
    private val hasChanges: StateFlow<Boolean> = _hasChanges

    // ── Download helpers ──────────────────────────────────────────────────────
    @Volatile
    private var downloadServer = ""

    /**
     * downloadServer and udsServiceKey are written by event handling and fetchHandoutList on other
     * threads and read in buildHandoutUrl; an empty value from either source never overwrites a
     * stored one.
     */
    @Volatile
    private var udsServiceKey = ""

    // Tracks DownloadManager id → handoutId while a system download is active.
    private val downloadIds = ConcurrentHashMap<Long, String>()

    // Receives completion events from [DownloadManager] for downloads enqueued via [startDownload].
    private val downloadReceiver = object : BroadcastReceiver() {
        // An intent with no id extra yields -1 and is ignored; ids that are not in downloadIds are
        // dropped later in handleDownloadComplete.
        override fun onReceive(ctx: Context, intent: Intent?) {
            val dmId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
            if (dmId == -1L) return
            handleDownloadComplete(dmId)
        }
    }

    init {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // RECEIVER_EXPORTED is defined from API 33 (TIRAMISU), so older versions use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(downloadReceiver, filter)
        }

        // Exceptions from unregistering, such as the one thrown for a receiver that is not
        // registered, are swallowed so that scope completion cannot fail here.
        coroutineScope.coroutineContext[Job]?.invokeOnCompletion {
            try {
                context.unregisterReceiver(downloadReceiver)
            } catch (_: Exception) {
            }
        }
    }

    // Returns display name with extension appended if not already present.
    private fun getFileName(item: HandoutItem): String {
        // Example: displayName "Notes" with fileExtn "pdf" gives "Notes.pdf"; "Notes.PDF" stays as
        // it is because the check ignores case; a null or blank extension returns the name
        // unchanged.
        val ext = item.fileExtn?.takeIf { it.isNotBlank() } ?: return item.displayName
        return if (item.displayName.endsWith(".$ext", ignoreCase = true)) item.displayName
        else "${item.displayName}.$ext"
    }

    // Queries DownloadManager for a completed download file.
    private fun findDownloadedFile(handoutId: String): File? {
        // Only successful downloads are listed, and each one is matched to a handout through the
        // description column, which startDownload fills with handoutId.
        val cursor = downloadManager.query(
            DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        )
        cursor.use {
            while (it.moveToNext()) {
                val description = it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION))
                if (description != handoutId) continue
                val localUri = Uri.parse(it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)))
                // The first row whose description matches decides the result: a URI without a
                // path, or a file that is no longer on disk, gives null without checking later
                // rows.
                val file = localUri.path?.let(::File) ?: return null
                return if (file.exists()) file else null
            }
        }
        return null
    }

    /**
     * Each call runs a full DownloadManager query; restoreCompletedStates makes these calls on
     * Dispatchers.Default.
     */
    private fun isDownloaded(handoutId: String): Boolean = findDownloadedFile(handoutId) != null

    // ── Handout change handling ───────────────────────────────────────────────
    private fun onHandoutChanged() {
        // Takes a snapshot of the ids before refetching and then compares. Only ids that were
        // absent before raise hasChanges; removed or renamed handouts do not. A failed fetch
        // leaves the list unchanged, so no flag is raised.
        coroutineScope.launch(Dispatchers.Default) {
            val previousIds = _handouts.value.map { it.handoutId }.toSet()
            fetchHandoutList()
            val hasNewHandouts = _handouts.value.any {
                it.handoutId !in previousIds
            }
            if (hasNewHandouts) {
                _hasChanges.update { true }
            }
        }
    }

    // ── Public API ────────────────────────────────────────────────────────────

    // Surgically update a single handout's displayName / fileExtn / fileSize / thumbnailUrl.
    // Null params are ignored (existing value kept).
    private fun updateItem(
        handoutId: String,
        displayName: String,
        fileExtn: String?,
        fileSize: String?,
        thumbnailUrl: String?,
    ) {
        // displayName is always replaced, unlike the other fields. An unknown handoutId leaves the
        // list unchanged.
        _handouts.update { current ->
            current.map {
                if (it.handoutId == handoutId)
                    it.copy(
                        fileSize = fileSize ?: it.fileSize,
                        displayName = displayName,
                        fileExtn = fileExtn ?: it.fileExtn,
                        thumbnailUrl = thumbnailUrl ?: it.thumbnailUrl
                    )
                else it
            }
        }
    }

    // Appends new handouts that don't already exist in the list and flags [hasChanges] if any were added.
    // Called for HandoutItemsAdded events when [isAdd] is true.
    private fun addHandouts(list: List<HandoutItem>) {
        // Example: existing [a, b] plus incoming [b, c] gives [a, b, c] and sets hasChanges;
        // incoming [a] alone changes nothing and leaves the flag as it was.
        _handouts.update {
            val existingIds = it.map { item -> item.handoutId }.toSet()
            val newItems = list.filter { item -> item.handoutId !in existingIds }
            if (newItems.isNotEmpty()) {
                _hasChanges.update { true }
            }
            it + newItems
        }
    }
    // Removes handouts from the list.
    // Also cancels active downloads for removed items.
    private fun removeHandouts(list: List<String>) {
        // Active downloads are cancelled before the items leave the list, so their DownloadManager
        // entries, mappings and states are cleared as well.
        for (id in list){
            if (downloadIds.values.contains(id)) cancelDownload(id)
        }
        _handouts.update {
            it.filter { item -> item.handoutId !in list }
        }
    }

    /**
     * Only sets isShared to false; the items stay in the list and their download states are kept.
     * Ids that are not in the list are ignored.
     */
    private fun unmarkItems(list: List<String>) {
        val idSet = list.toSet()
        _handouts.update {
            it.map { handout ->
                if (handout.handoutId in idSet) handout.copy(isShared = false)
                else handout
            }
        }
    }

    // Marks handouts as shared (isShared = true).
    // Called when HandoutItemsShared arrives with [isAdd] true. If any handouts in the
    // list are not previously known, triggers a full server refresh via onHandoutChanged().
    private fun markItems(list: List<String>) {
        val idSet = list.toSet()
        // existingIds is read before the update so that ids missing from the list can be detected;
        // such ids cannot be marked locally and are picked up by the refetch in onHandoutChanged.
        val existingIds = _handouts.value.map { it.handoutId }.toSet()
        val hasNewHandouts = idSet.any { it !in existingIds }

        _handouts.update {
            it.map { handout ->
                if (handout.handoutId in idSet)
                    handout.copy(isShared = true)
                else handout
            }
        }

        if (hasNewHandouts) onHandoutChanged()
    }

    // Reads download progress from DownloadManager and updates [states].
    // Runs on Dispatchers.Default.
    private suspend fun pollProgress(downloadId: Long, handoutId: String) {
        SdkLogger.log(logTag, "pollProgress: started dmId=$downloadId handoutId=$handoutId")
        // Loops every 500 ms until the coroutine is cancelled, the row disappears (for example
        // after cancelDownload removes it), or the status becomes successful or failed. Success
        // only ends the polling; the Completed state is set by handleDownloadComplete when the
        // broadcast arrives.
        while (true) {
            currentCoroutineContext().ensureActive()
            val cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
            // An empty cursor means the download id no longer exists in DownloadManager.
            if (!cursor.moveToFirst()) {
                cursor.close()
                SdkLogger.log(logTag, "pollProgress: cursor empty, stopping dmId=$downloadId")
                break
            }
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val downloaded =
                cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val total =
                cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
            cursor.close()
            SdkLogger.log(logTag, "pollProgress: [$handoutId] status=$status downloaded=$downloaded total=$total")
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                SdkLogger.log(logTag, "pollProgress: [$handoutId] STATUS_SUCCESSFUL, stopping poll")
                break
            }
            if (status == DownloadManager.STATUS_FAILED) {
                SdkLogger.log(logTag, "pollProgress: [$handoutId] STATUS_FAILED reason=$reason")
                // A failure only updates an existing state; if the entry has already been removed,
                // nothing is added back.
                downloadIds.remove(downloadId)  // so handleDownloadComplete ignores this download
                _states.update { map ->
                    val prev = map[handoutId] ?: return@update map
                    map + (handoutId to prev.copy(state = DownloadState.Failed))
                }
                break
            }
            // Byte counts that are zero or negative, as DownloadManager reports before sizes are
            // known, keep the previous values. For example, a total of -1 keeps the fileSize
            // seeded by startDownload. Counts are stored as strings.
            _states.update { map ->
                val prev = map[handoutId]
                if (prev == null) {
                    SdkLogger.log(logTag, "pollProgress: [$handoutId] not found in states, skipping")
                    return@update map
                }
                map + (handoutId to prev.copy(
                    downloadedBytes = if (downloaded > 0) downloaded.toString() else prev.downloadedBytes,
                    totalBytes = if (total > 0) total.toString() else prev.totalBytes
                ))
            }
            delay(500.milliseconds)
        }
        SdkLogger.log(logTag, "pollProgress: exited for dmId=$downloadId handoutId=$handoutId")
    }

    private fun handleDownloadComplete(downloadId: Long) {
        // Removing the mapping first means each download settles only once: repeated broadcasts,
        // cancelled downloads and downloads already failed in pollProgress have no mapping and
        // return here. If the state entry is gone, a new one is created with the final state.
        val handoutId = downloadIds.remove(downloadId) ?: return
        val cursor = downloadManager.query(
            DownloadManager.Query().setFilterById(downloadId)
        )
        // A missing row counts as a failure.
        val succeeded = cursor.moveToFirst() &&
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) ==
                DownloadManager.STATUS_SUCCESSFUL
        cursor.close()

        val finalState = if (succeeded) DownloadState.Completed else DownloadState.Failed
        SdkLogger.log(logTag, "handleDownloadComplete: [$handoutId] dmId=$downloadId succeeded=$succeeded")
        AnalyticsLogger.log(
            "HANDOUT_DOWNLOAD_STATE",
            "Handout download state: $finalState, handoutId: $handoutId"
        )
        _states.update { map ->
            val prev = map[handoutId] ?: HandoutDownloadState(handoutId)
            map + (handoutId to prev.copy(state = finalState))
        }
    }

    private fun getFileNameFor(item: HandoutItem): String = getFileName(item)

    override fun startDownload(item: HandoutItem) {
        // Absent or Failed states may start a new download; Downloading and Completed ones are
        // left as they are.
        val currentState = _states.value[item.handoutId]?.state
        if (currentState == DownloadState.Downloading || currentState == DownloadState.Completed) {
            SdkLogger.log(logTag, "startDownload: skipped [${item.handoutId}] already $currentState")
            return
        }
        // Without an active transport nothing is enqueued and the state stays unchanged, so the
        // user can try again later.
        if (!hasActiveTransport(context)) {
            SdkLogger.log(logTag, "startDownload: no network [${item.handoutId}]")
            // Show the toast on the main thread
            coroutineScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    R.string.no_network_connection,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        val url = buildHandoutUrl(item)
        val fileName = getFileNameFor(item)

        // The description carries handoutId so that findDownloadedFile can match completed
        // downloads back to their handouts.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(getFileNameFor(item))
            .setDescription(item.handoutId)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // No auth headers — URL already contains the cli_msg token
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API 29 (Q) the file goes to the public Downloads folder; older versions use the
            // app-specific Downloads folder. getFile builds its fallback path the same way.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, fileName
            )
        } else {
            @Suppress("DEPRECATION")
            request.setDestinationInExternalFilesDir(
                context, Environment.DIRECTORY_DOWNLOADS, fileName
            )
        }

        val downloadId = downloadManager.enqueue(request)
        // This mapping is what handleDownloadComplete, cancelDownload and removeHandouts use to
        // find a handout's active download.
        downloadIds[downloadId] = item.handoutId
        SdkLogger.log(logTag, "startDownload: enqueued [${item.handoutId}] dmId=$downloadId fileName=$fileName")
        // The new state replaces any earlier entry, such as a Failed one, and seeds totalBytes
        // from the item's fileSize until polling reports real counts.
        _states.update { map ->
            map + (item.handoutId to HandoutDownloadState(
                handoutId = item.handoutId,
                state = DownloadState.Downloading,
                totalBytes = item.fileSize,
            ))
        }
        coroutineScope.launch(Dispatchers.Default) {
            pollProgress(downloadId, item.handoutId)
        }
    }

    // Handles real-time WMS events related to handouts and updates the in-memory list accordingly.
    override fun onWmsMessage(wmsMessage: MeetingEvent, isAdd: Boolean) {
        // HandoutItemsShared with isAdd false triggers a full refetch instead of a local change.
        // HandoutItemsRemoved and HandoutItemUpdated ignore isAdd, and any other event is ignored.
        when (wmsMessage) {
            is MeetingEvent.HandoutItemsShared -> {
                // Store download server info before processing share/remove.
                // These values are required to construct download URLs later.
                if (wmsMessage.downloadServer.isNotEmpty()) {
                    // Stored before the share is handled so that buildHandoutUrl can use them for
                    // "uds" items.
                    downloadServer = wmsMessage.downloadServer
                }
                if (wmsMessage.udsServiceKey.isNotEmpty()) {
                    udsServiceKey = wmsMessage.udsServiceKey
                }
                if (isAdd) markItems(wmsMessage.handoutIds)
                else onHandoutChanged()
            }
            // Add: new handouts added.
            is MeetingEvent.HandoutItemsAdded -> if (isAdd) addHandouts(wmsMessage.items)

            // Add: sharing is revoked for certain handout items.
            // Remove: the items are removed from the list.
            is MeetingEvent.HandoutItemsRevoked -> {
                if (isAdd) unmarkItems(wmsMessage.handoutIds)
                else removeHandouts(wmsMessage.handoutIds)
            }
            // Handouts removed.
            is MeetingEvent.HandoutItemsRemoved -> removeHandouts(wmsMessage.handoutIds)

            is MeetingEvent.HandoutItemUpdated -> {
                updateItem(
                    handoutId = wmsMessage.handoutId,
                    displayName = wmsMessage.displayName,
                    fileExtn = wmsMessage.fileExtn,
                    fileSize = wmsMessage.fileSize,
                    thumbnailUrl = wmsMessage.thumbnailUrl
                )
            }

            else -> {}
        }
    }

    // Returns the local [File] for a handout. Resolves the DownloadManager file if the handout
    // has been downloaded, otherwise returns the default Downloads path (for first-time downloads).
    override fun getFile(item: HandoutItem): File {
        // The fallback path points to where startDownload would save a new download, so the file
        // there may not exist yet.
        return findDownloadedFile(item.handoutId)
            ?: run {
                val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                } else {
                    context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                }
                File(dir, getFileName(item))
            }
    }

    override fun getHasChangesFlow(): StateFlow<Boolean> = hasChanges

    override fun resetHasChanges() {
        _hasChanges.update { false }
    }

    // Remove a handout's download state (called after file deletion).
    override fun removeState(handoutId: String) {
        // Leaves any DownloadManager entry and downloadIds mapping in place, unlike
        // cancelDownload.
        _states.update { it - handoutId }
    }

    // Permanently delete a handout.
    override suspend fun deleteHandout(handoutId: String): MeetingResult<Unit> {
        // Only calls the server; the local list and download states are not changed here.
        val params = sessionParams() ?: return MeetingResult.Failure(MeetingError2.InternalExceptionError)
        return when (val result = meetingApiDataSource.deleteHandout(
            params.zsoid, params.meetingKey, handoutId, params.token, params.userZuid
        )) {
            is MeetingResult.Success -> MeetingResult.Success(Unit)
            is MeetingResult.Failure -> MeetingResult.Failure(result.error)
        }
    }

    // Cancel an active download by handoutId and clean up its state.
    override fun cancelDownload(handoutId: String) {
        // Does nothing for a handout with no active DownloadManager id, so a Completed state is
        // kept. Removing the mapping stops handleDownloadComplete from acting on a later
        // broadcast, and the now-empty cursor ends pollProgress.
        val dmEntry = downloadIds.entries.find { it.value == handoutId } ?: return
        val dmId = dmEntry.key
        downloadManager.remove(dmId)
        downloadIds.remove(dmId)
        SdkLogger.log(logTag, "cancelDownload: [$handoutId] cancelled dmId=$dmId")
        _states.update { it - handoutId }
    }

    // Restores Completed state for handouts whose downloads still exist and
    // clears it for handouts whose downloaded files were deleted.
    override fun restoreCompletedStates(list: List<HandoutItem>) {
        // Example: states {a: Completed}, list [a, b], where a's file was deleted and b has a
        // successful download on disk. b is added as Completed and a is removed. Link-type items
        // are never restored, and Downloading entries are left alone.
        coroutineScope.launch(Dispatchers.Default) {
            // The snapshot is taken once; entries that change while the queries run are
            // overwritten only for ids in toAdd or toRemove.
            val currentStates = _states.value

            // Restore completed for files on disk
            val toRestore = list.filter { item ->
                !item.isLinkType() && currentStates[item.handoutId]?.state != DownloadState.Downloading && currentStates[item.handoutId]?.state != DownloadState.Completed
                        && isDownloaded(item.handoutId)
            }
            val toAdd = toRestore.associate { it.handoutId to HandoutDownloadState(it.handoutId, DownloadState.Completed) }

            val toRemove = list.filter { item ->
                currentStates[item.handoutId]?.state == DownloadState.Completed && !isDownloaded(item.handoutId)
            }.map { it.handoutId }.toSet()

            if (toAdd.isNotEmpty() || toRemove.isNotEmpty()) {
                _states.update { (it + toAdd) - toRemove }
                if (toAdd.isNotEmpty()) SdkLogger.log(logTag, "restoreCompletedStates: restored ${toAdd.keys}")
                if (toRemove.isNotEmpty()) SdkLogger.log(logTag, "restoreCompletedStates: reset deleted files $toRemove")
            }
        }
    }

    override fun buildHandoutUrl(item: HandoutItem): String {
        // Without session params the URL is an empty string.
        val params = sessionParams() ?: return ""
        val instanceId = params.instanceId
        val instanceToken = extractTokenPayload(params.token)
        // The client message is a JSON object holding handoutId, sysId (the instanceId) and
        // tokenDigest (the result of extractTokenPayload). The flag key is x-handout-download for
        // "uds" access and x-handout-open otherwise.
        val webMsg = if (item.accessType == "uds") {
            """{"x-handout-download":true,"handoutId":"${item.handoutId}","sysId":"$instanceId","tokenDigest":"$instanceToken"}"""
        } else {
            """{"x-handout-open":true,"handoutId":"${item.handoutId}","sysId":"$instanceId","tokenDigest":"$instanceToken"}"""
        }
        // The message is Base64-encoded without line breaks and then URI-encoded, because Base64
        // output can contain +, / and =, which are not safe as raw query values.
        val cliMsg = Base64.encodeToString(webMsg.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val cliMsgEncoded = Uri.encode(cliMsg)

        // For "uds" items the URL depends on downloadServer and udsServiceKey. If neither an event
        // nor fetchHandoutList has set them, those placeholders are filled with empty strings.
        return if (item.accessType == "uds") {
            MeetingUrls.publicFileUrl
                .replace("{downloadServer}", downloadServer)
                .replace("{zfsMappingId}", item.zfsMappingId)
                .replace("{udsServiceKey}", udsServiceKey)
                .replace("{cliMsg}", cliMsgEncoded)
        } else {
            // Other access types use the in-session open URL, built from
            // MeetingUrls.baseUrlOverride and the session's ids.
            MeetingUrls.handoutOpenUrl
                .replace("{insessionURL}", MeetingUrls.baseUrlOverride)
                .replace("{zsoid}", params.zsoid)
                .replace("{meetingKey}", params.meetingKey)
                .replace("{handoutId}", item.handoutId)
                .replace("{cliMsg}", cliMsgEncoded)
                .replace("{instanceId}", instanceId)
        }
    }

    // Wraps [handouts] in a MeetingResult.
    override fun getHandoutsResult(): MeetingResult<StateFlow<List<HandoutItem>>> =
        runCatching { handouts }.toMeetingResult()

    // Updates the title of a specific handout.
    override suspend fun updateItemTitle(
        handoutId: String,
        newTitle: String,
    ): MeetingResult<Unit> {
        // Only calls the server; the local displayName changes only through updateItem when a
        // HandoutItemUpdated event is handled.
        val params = sessionParams() ?: return MeetingResult.Failure(MeetingError2.InternalExceptionError)
        return when (val result = meetingApiDataSource.updateHandoutTitle(
            params.zsoid, params.meetingKey, handoutId, params.token, newTitle, params.userZuid
        )) {
            is MeetingResult.Success -> MeetingResult.Success(Unit)
            is MeetingResult.Failure -> MeetingResult.Failure(result.error)
        }
    }

    override suspend fun shareHandouts(list: List<String>): MeetingResult<Unit> {
        // Only calls the server; local isShared flags are set by markItems when a
        // HandoutItemsShared event is handled.
        val params = sessionParams() ?: return MeetingResult.Failure(MeetingError2.InternalExceptionError)
        return when (val result = meetingApiDataSource.shareHandouts(
            params.zsoid, params.meetingKey, list, params.token, params.userZuid
        )) {
            is MeetingResult.Success -> MeetingResult.Success(Unit)
            is MeetingResult.Failure -> MeetingResult.Failure(result.error)
        }
    }

    override suspend fun revokeHandouts(list: List<String>): MeetingResult<Unit> {
        // Only calls the server; local flags are cleared by unmarkItems when a HandoutItemsRevoked
        // event is handled.
        val params = sessionParams() ?: return MeetingResult.Failure(MeetingError2.InternalExceptionError)
        return when (val result = meetingApiDataSource.revokeHandouts(
            params.zsoid, params.meetingKey, list, params.token, params.userZuid
        )) {
            is MeetingResult.Success -> MeetingResult.Success(Unit)
            is MeetingResult.Failure -> MeetingResult.Failure(result.error)
        }
    }

    override suspend fun bulkDeleteHandouts(list: List<String>): MeetingResult<Unit> {
        // Active downloads for these ids are not cancelled here; removeHandouts does that when a
        // removal event is handled.
        val params = sessionParams() ?: return MeetingResult.Failure(MeetingError2.InternalExceptionError)
        return when (val result = meetingApiDataSource.bulkDeleteHandouts(
            params.zsoid, params.meetingKey, list, params.token, params.userZuid
        )) {
            is MeetingResult.Success -> MeetingResult.Success(Unit)
            is MeetingResult.Failure -> MeetingResult.Failure(result.error)
        }
    }

    override suspend fun fetchHandoutList(): MeetingResult<Unit> {
        val params = sessionParams() ?: return MeetingResult.Failure(MeetingError2.InternalExceptionError)
        val result = meetingApiDataSource.fetchHandoutList(
            params.userZuid,
            params.zsoid,
            params.meetingKey,
            params.token,
            params.userType
        )
        return when (result) {
            is MeetingResult.Success -> {
                // A successful fetch replaces the whole list, including flags and names set
                // earlier by events. Download states are kept because they live separately in
                // _states.
                _handouts.update { result.data.handoutList }
                if (result.data.downloadServer.isNotEmpty()) downloadServer =
                    result.data.downloadServer
                if (result.data.udsServiceKey.isNotEmpty()) udsServiceKey =
                    result.data.udsServiceKey
                SdkLogger.log(
                    logTag,
                    "method : getHandoutList - Success   result - $_handouts"
                )
                MeetingResult.Success(Unit)
            }

            is MeetingResult.Failure -> {
                // On failure the current list, downloadServer and udsServiceKey stay as they were.
                SdkLogger.log(
                    logTag,
                    "method : getHandoutList - Failed   result - $_handouts"
                )
                MeetingResult.Failure(result.error)
            }
        }
    }
}
