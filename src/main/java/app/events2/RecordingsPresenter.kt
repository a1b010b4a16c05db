/*
 * Drives a recordings screen by listing, deleting and editing recordings. Each request is built
 * from the signed-in account id, the stored "user_zsoid" preference and the chat service base URL,
 * then handed to the UseCaseHandler together with a success callback and an error callback. Those
 * callbacks turn each result into calls on RecordingsViewModel, which the UI observes. onCreate
 * starts the first list request, using the page range and request type fixed at construction. Each
 * public action resets the view model's events before its request is launched.
 */
package app.events2

import android.content.Context
import android.os.Bundle
import account.AccountManager
import app.meetings.data.MeetingsDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import meeting.request.RequestType
import meeting.request.ResponseStatus
import sharedpreference.PreferenceStore
import recordings.RecordingModel
import app.meeting.request.DownloadResponse
import app.meeting.request.DownloadUrlUseCase
import app.meeting.request.EditRecordingDetail
import app.meeting.request.EditRecordingDetails
import app.meeting.request.EditRecordingRequest
import app.meeting.request.MediaListRequest
import app.meeting.request.MeetingSession
import app.meeting.request.MeetingSessionInfo
import app.meeting.request.ResponseWithCode
import app.meeting.request.SessionJoinUseCase
import app.meeting.request.SignInUseCase
import auth.ChatServiceProvider
import app.network3.UseCaseHandler
import util.AppUtil

class RecordingsPresenter constructor(private val activityViewModel: RecordingsViewModel, private val useCaseHandler: UseCaseHandler, dataManager: MeetingsDataManager, private val range: Pair<Int, Int>, private val requestType: RequestType, private val scope: CoroutineScope) : TriggerEvents.BaseTriggerHandler() {

    private var view: TriggerEvents.TriggerListener? = null
    /**
     * Set to true by the list callback when a page comes back without items or with fewer than
     * range.second items. It is then passed to onTasksLoaded as its hasMore argument.
     */
    var reachedEnd = false

    /**
     * Scope passed to each executeAsync call, initialised from the constructor's scope.
     */
    var currentScope = scope
    val listUseCase: SignInUseCase =  SignInUseCase(dataManager)
    val deleteUseCase: SessionJoinUseCase =  SessionJoinUseCase(dataManager)
    val updateUseCase: DownloadUrlUseCase =  DownloadUrlUseCase(dataManager)

    /**
     * Wraps items in RecordingModel, numbered from 0 in response order. Example: with range (0,
     * 20) and 12 items returned, 12 < 20, so reachedEnd becomes true. With exactly 20 items,
     * reachedEnd is left as it was. A non-success status is shown as an error text instead.
     */
    var onListSuccess: (MediaListRequest) -> Unit = { response ->
        if (response.status == ResponseStatus.success) {
            val pageRange = range
            val tasks = ArrayList<RecordingModel>()
            if (response.mediaItems != null) {
                var i = 0
                for (item in response.mediaItems!!) {
                    tasks.add(RecordingModel(item, i))
                    i++
                }
                if (response.mediaItems?.size!! < range.second) {
                    reachedEnd = true
                }
            } else {
                reachedEnd = true
            }
            activityViewModel.onTasksLoaded(tasks, reachedEnd,response.requestType)
        } else {
            activityViewModel.showError(response.status.toString())
        }
    }
    /**
     * A "FreeUser" message is shown as the bare message. Any other error is shown through
     * toString, which also includes the exception class name.
     */
    var onListError: (Exception) -> Unit = { error ->

        if(error.message=="FreeUser"){
            activityViewModel.showError(error.message.toString())
        } else {
        activityViewModel.showError(error.toString())
        }
    }
    var onUpdateSuccess: (DownloadResponse) -> Unit = { response ->
        if (response.responseBody.recordingDetails.get(0).recordingId != null && response.status == ResponseStatus.success) {
            activityViewModel.onDownloadReady(response.responseBody,response.downloadURL)
        } else {
            activityViewModel.onDownloadReady(response.responseBody,response.downloadURL)
        }
    }
    var onUpdateError: (Exception) -> Unit = { error ->
        activityViewModel.showError(error.toString())
    }
    /**
     * Loading becomes true only when the response has both a message and a success status.
     * Otherwise the loading flag is cleared.
     */
    var onDeleteSuccess: (ResponseWithCode) -> Unit = { response ->
        if (response.message != null && response.status == ResponseStatus.success) {
            activityViewModel.setLoading(true)
        } else {
            activityViewModel.setLoading(false)

        }
    }
    var onDeleteError: (Exception) -> Unit = { error ->
            activityViewModel.setLoading(false)
            activityViewModel.showError(error.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityViewModel.resetEvents()
        loadRecordings()
    }

    override fun onDetach() {
        super.onDetach()
        view = null
    }

    override fun deleteRecording(context: Context, recordingId:String) {
        activityViewModel.resetEvents()
        deleteRecordingById(context,recordingId)
    }
    /**
     * Wraps the single id and start epoch into a one-element EditRecordingDetails, the list form
     * that the edit request takes.
     */
    override fun updateRecording(context: Context, recordingId: String,startEpoch:Long) {
        activityViewModel.resetEvents()
        val recordingDetail = EditRecordingDetail(recordingId, startEpoch)
        val recordingDetails = ArrayList<EditRecordingDetail>()
        recordingDetails.add(recordingDetail)
        val update = EditRecordingDetails(recordingDetails)
        updateRecordingById(context, update )
    }
    override fun attachView(view: TriggerEvents.TriggerListener) {
        this.view = view
    }
    private fun deleteRecordingById(context: Context, recordingId: String) {
        val zsoId : String = PreferenceStore.getString("user_zsoid")
        // Requires a current user, because the !! throws a NullPointerException when no account is
        // signed in. That happens before anything is launched.
        val session = MeetingSession(AccountManager.getCurrentUser()?.getUserId()!!, RequestType.server ,recordingId, zsoId, ChatServiceProvider.getBaseUrl())
        // The call runs in a coroutine on viewScope. currentScope is passed on to executeAsync
        // along with the delete callbacks.
        viewScope.launch {
            useCaseHandler.executeAsync(deleteUseCase, session, currentScope, onDeleteSuccess, onDeleteError)
        }
    }
    private fun updateRecordingById(context: Context, recordings: EditRecordingDetails) {
        val zsoId : String = PreferenceStore.getString("user_zsoid")

        val session = EditRecordingRequest(AccountManager.getCurrentUser()?.getUserId()!!, RequestType.server ,zsoId, recordings,ChatServiceProvider.getBaseUrl())
        viewScope.launch {
            useCaseHandler.executeAsync(updateUseCase, session, currentScope, onUpdateSuccess, onUpdateError)
        }
    }
    private fun loadRecordings() {
        val accountId = AccountManager.getCurrentUser()?.getUserId()
        if (accountId != null) {
            val userId: String = PreferenceStore.getString("user_zsoid")
            // Carries the constructor's requestType and range, so every load made by this
            // presenter asks for the same page.
            val meetingSession= MeetingSessionInfo(accountId, requestType, range, userId, ChatServiceProvider.getBaseUrl(),AppUtil.getClientInfo())

            viewScope.launch {
                useCaseHandler.executeAsync(listUseCase, meetingSession, currentScope, onListSuccess, onListError)
            }
            // Skips the error path below, which runs only when no account id is available. That
            // Exception has a null message, so onListError shows its toString.
            return
        }
        // No signed-in account: report through the list error callback
        onListError(Exception())
    }
}
