/*
 * Runs an auto-join wait screen: at creation it checks the session, shows initial screen state and
 * starts a polling use case that asks a key-validation handler for the session status. Each poll's
 * payload is mapped to a session state, and that state decides whether polling retries or stops.
 * It also drives foreground-service notifications, listener calls and refresh signals. screenState
 * holds the display data, while refreshFlow signals the UI to reload. The flags, the cached
 * payload and the lifecycle observer are shared by the poll block and main-thread code.
 * cancelSession and onCleared stop polling.
 */
package app.autojoin

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.meeting.BottomViewHandler
import app.meeting.request.KeyValidationHandler
import app.meeting.request.MeetingJoinRequest3
import app.network3.Result2
import autojoin.AutoJoinListener
import autojoin.AutoJoinRequest
import autojoin.AutoJoinSession
import autojoin.AutoJoinState
import autojoin.SessionStateMapper
import autojoin.SessionStatusPollingUseCase
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.meeting.autojoin.AutoJoinForegroundService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import meeting.result.MeetingError2
import network.parsers.GetSessionStatusNetworkResponse
import session.SessionTokenProvider

/**
 * A null session, or one without a request or callbacks, never starts polling; init only emits a
 * refresh signal.
 */
internal class AutoJoinViewModel(
  application: Application,
  session: AutoJoinSession?,
) : AndroidViewModel(application) {

  /**
   * One snapshot of what the wait screen shows; nextPollAt stays 0 until the poller first
   * schedules a poll.
   */
  data class AutoJoinScreenState(
    val topic: String,
    val organizerText: String,
    val organizerImageUrl: String,
    val waitMessage: String,
    val startTimeMs: Long,
    val nextPollAt: Long,
    val canShowSessionDetail: Boolean
  )

  private val _screenState = MutableStateFlow<AutoJoinScreenState?>(null)
  val screenState: StateFlow<AutoJoinScreenState?> = _screenState.asStateFlow()

  /**
   * The one-slot buffer lets tryEmit from non-suspending code hand off a pending refresh without
   * suspending.
   */
  private val _refreshFlow = MutableSharedFlow<Unit>(
    extraBufferCapacity = 1
  )
  val refreshFlow: SharedFlow<Unit> = _refreshFlow.asSharedFlow()

  private var pollJob: SessionStatusPollingUseCase? = null
  private val joinPolicy = SessionStateMapper()
  private val callback = session?.callbacks
  private var lifecycleObserver: LifecycleEventObserver? = null
  /**
   * Makes sure the waiting notification is started only once, even though Waiting can repeat on
   * every retry.
   */
  private var waitingNotified = false
  /**
   * Set once the auto-join service has been started, so ensureSessionStopped leaves that service
   * running.
   */
  private var joined = false
  /**
   * Overwritten by every poll, and set to null when a poll yields no payload; publishState and
   * isTimeoutExpired read its startTime.
   */
  private var sessionDetails: GetSessionStatusNetworkResponse? = null

  init {
    val request = session?.request
    val authProvider = SessionTokenProvider.authenticationServiceProvider()

    // Polling also needs an authentication provider, because the key-validation handler's data
    // manager is built from it.
    if (request == null || callback == null || authProvider == null) {
      _refreshFlow.tryEmit(Unit)
    } else {
      _screenState.value = request.toScreenState()

      startPolling(
        request = request,
        listener = callback,
        keyValidationHandler = KeyValidationHandler(BottomViewHandler.createDataManager(authProvider, getAppContext()))
      )
    }
  }

  private fun AutoJoinRequest.toScreenState(): AutoJoinScreenState {
    // With no scheduled start, the screen treats the current time as the start.
    val scheduledTime = startTimeMs ?: System.currentTimeMillis()
    return AutoJoinScreenState(
      topic = topic,
      organizerText = presenterName,
      organizerImageUrl = presenterImageUrl,
      waitMessage = resolveWaitMessage(isMeeting),
      startTimeMs = scheduledTime,
      nextPollAt = 0L,
      canShowSessionDetail = canShowSessionDetail
    )
  }

  private fun startPolling(
    request: AutoJoinRequest,
    listener: AutoJoinListener,
    keyValidationHandler: KeyValidationHandler
  ) {
    // The poller's expiry is the scheduled start, or the current time when none is given.
    val scheduledTime = request.startTimeMs ?: System.currentTimeMillis()

    pollJob = SessionStatusPollingUseCase(expiresAtMs = scheduledTime).apply {
      startPolling(
        onSchedule = { nextPollTime ->
          withContext(Dispatchers.Main) {
            // Switches to Main and republishes the whole screen state with the next poll time, so
            // any refreshed start time from the latest payload also shows.
            publishState(
              request = request,
              nextPollAt = nextPollTime
            )
          }
        },
        poll = {
          val sessionResult = keyValidationHandler(
            MeetingJoinRequest3(
              meetingKey = request.meetingKey,
              baseURL = request.baseUrl,
              zuid = request.zuid,
              isMeeting = request.isMeeting,
            )
          ).first()
          val sessionStatus = (sessionResult as? Result2.Success)?.response
            ?.payload
          sessionDetails = sessionStatus

          if (sessionStatus != null) {
            // The mapper gets the timeout flag, so an expired auto-join window can change the
            // state it returns.
            when (val sessionState = joinPolicy.toSessionState(sessionStatus, isTimeoutExpired(request))) {
              is AutoJoinState.SessionStarted -> {
                withContext(Dispatchers.Main) {
                  // In the background the foreground service starts at most once, and a process
                  // observer waits for the next foreground start; in the foreground the UI
                  // refreshes right away.
                  if (isAppInBackground()) {
                    if (!joined) {
                      joined = true
                      startAutoJoinService(request, sessionStatus.isStaticMeetingType)
                    }
                    registerLifecycleObserver(sessionStatus, listener)
                  } else {
                    _refreshFlow.tryEmit(Unit)
                    listener.setSpeakerEnabled(sessionStatus.isLocked)
                  }
                }
                SessionStatusPollingUseCase.PollAction.STOP
              }

              is AutoJoinState.Waiting -> {
                // Waiting is the only state that returns RETRY, so only this branch keeps polling.
                if (!waitingNotified) {
                  waitingNotified = true
                  startWaitingService(request, sessionState.isMeeting)
                }
                SessionStatusPollingUseCase.PollAction.RETRY
              }

              is AutoJoinState.Ended -> {
                withContext(Dispatchers.Main) {
                  listener.setCameraEnabled(sessionState.isMeeting)
                  _refreshFlow.tryEmit(Unit)
                }
                SessionStatusPollingUseCase.PollAction.STOP
              }

              is AutoJoinState.NotStarted -> {
                withContext(Dispatchers.Main) {
                  listener.setMicEnabled(sessionState.isMeeting)
                  _refreshFlow.tryEmit(Unit)
                }
                SessionStatusPollingUseCase.PollAction.STOP
              }

              is AutoJoinState.Failure,
              is AutoJoinState.Unknown -> {
                withContext(Dispatchers.Main) { _refreshFlow.tryEmit(Unit) }
                SessionStatusPollingUseCase.PollAction.STOP
              }
            }
          } else {
            withContext(Dispatchers.Main) {
              // A Failure keeps its message, while any other result with no payload becomes
              // UnknownError.
              val error =
                if (sessionResult is Result2.Failure)
                  MeetingError2(message = sessionResult.errorMessage.message)
                else
                  MeetingError2.UnknownError

              listener.onStateChanged(error)
              _refreshFlow.tryEmit(Unit)
            }
            SessionStatusPollingUseCase.PollAction.STOP
          }
        }
      )
      // When the poll job ends for any reason, the service is stopped unless a join has already
      // started it.
      whenJobCompletes {
        ensureSessionStopped()
      }
    }
  }

  /**
   * Clears the job reference and the process observer, so a later poll result or foreground event
   * cannot refresh this view model again.
   */
  private fun resetPolling() {
    pollJob?.stopPolling()
    pollJob = null
    unregisterLifecycleObserver()
  }

  /**
   * The callback hears about the cancel before polling and the service are torn down.
   */
  fun cancelSession() {
    callback?.onCancel()
    resetPolling()
    stopAutoJoinService()
    _refreshFlow.tryEmit(Unit)
  }

  /**
   * Calls triggerPoll on the current poller; does nothing when polling never started or was reset.
   */
  fun stopPolling() {
    pollJob?.triggerPoll()
  }

  /**
   * The start time comes first from the payload's startTime parsed as a Long, then the request's
   * start, then now; a payload value like "abc" fails toLongOrNull and falls back.
   */
  private fun publishState(request: AutoJoinRequest, nextPollAt: Long) {
    _screenState.value = AutoJoinScreenState(
      topic = request.topic,
      organizerText = request.presenterName,
      organizerImageUrl = request.presenterImageUrl,
      waitMessage = resolveWaitMessage(request.isMeeting),
      startTimeMs = sessionDetails?.startTime?.toLongOrNull() ?: (request.startTimeMs ?: System.currentTimeMillis()),
      nextPollAt = nextPollAt,
      canShowSessionDetail = request.canShowSessionDetail
    )
  }

  private fun resolveWaitMessage(isMeeting: Boolean): String {
    val resId = if (isMeeting) R.string.zmp_auto_join_meeting_wait
    else R.string.zmp_auto_join_webinar_wait
    return getAppContext().getString(resId)
  }

  private fun ensureSessionStopped() {
    if (!joined) {
      stopAutoJoinService()
    }
  }

  /**
   * Failures when stopping the service are swallowed, so cancel and cleanup continue.
   */
  private fun stopAutoJoinService() {
    val context = getAppContext()
    try {
      context.stopService(Intent(context, AutoJoinForegroundService::class.java))
    } catch (_: Exception) {
    }
  }

  /**
   * Any exception from starting the foreground service is discarded.
   */
  private fun startForegroundServiceSafely(context: Context, intent: Intent) {
    try {
      context.startForegroundService(intent)
    } catch (_: Exception) {
    }
  }

  /**
   * The intent action and extras tell the service which notification to show; the body text
   * depends on the isMeeting flag the caller passes.
   */
  private fun startAutoJoinService(request: AutoJoinRequest, isMeeting: Boolean) {
    val context = getAppContext()
    val intent = Intent(context, AutoJoinForegroundService::class.java).apply {
      action = "com.zoho.meeting.sdk.autojoin.STARTED"
      putExtra("topic", request.topic)
      putExtra(
        "message",
        if (isMeeting) {
          context.getString(R.string.zm_meeting_is_started_auto_join_notification_body)
        } else {
          context.getString(R.string.zm_webinar_is_started_auto_join_notification_body)
        }
      )
      putExtra("launch_activity", request.launchActivityClassName)
      putExtra("icon_res", request.iconRes)
    }
    try {
      context.startForegroundService(intent)
    } catch (_: Exception) {
    }
  }

  private fun startWaitingService(request: AutoJoinRequest, isMeeting: Boolean) {
    val context = getAppContext()
    try {
      // Shuts down any running instance first so the service starts fresh in waiting mode.
      AutoJoinForegroundService.shutdown(context)
      val intent = Intent(context, AutoJoinForegroundService::class.java).apply {
        action = "com.zoho.meeting.sdk.autojoin.WAITING"
        putExtra("topic", request.topic)
        putExtra(
          "message",
          if (isMeeting) {
            context.getString(R.string.zm_waiting_for_meeting_auto_join_notification_body)
          } else {
            context.getString(R.string.zm_waiting_for_webinar_auto_join_notification_body)
          }
        )
        putExtra("launch_activity", request.launchActivityClassName)
        putExtra("icon_res", request.iconRes)
      }

      context.startForegroundService(intent)
    } catch (_: Exception) {
    }
  }

  override fun onCleared() {
    resetPolling()
    super.onCleared()
  }

  private fun registerLifecycleObserver(sessionStatusDetails: GetSessionStatusNetworkResponse, autoJoinListener: AutoJoinListener) {
    // Only one observer is kept; repeated SessionStarted handling does not add another.
    if (lifecycleObserver != null) return

    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_START) {
        // The observer removes itself on the first ON_START, so the refresh and speaker call
        // happen once per registration.
        unregisterLifecycleObserver()
        _refreshFlow.tryEmit(Unit)
        autoJoinListener.setSpeakerEnabled(sessionStatusDetails.isLocked)
      }
    }

    lifecycleObserver = observer
    ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
  }

  private fun unregisterLifecycleObserver() {
    lifecycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
    lifecycleObserver = null
  }

  private fun isTimeoutExpired(request: AutoJoinRequest): Boolean {
    val timeoutMins = request.autoJoinTimeLimitMins
    // A limit of zero or less turns the timeout off.
    if (timeoutMins <= 0) return false
    val startTime = sessionDetails?.startTime?.toLongOrNull() ?: request.startTimeMs ?: return false

    // Example: a 10-minute limit and a start of 1_000_000 ms expire once the clock passes
    // 1_600_000 ms.
    return System.currentTimeMillis() > (startTime + timeoutMins * 60_000L)
  }

  private fun getAppContext(): Context = getApplication<Application>()

  /**
   * Background here means the whole process lifecycle is below STARTED, not just one activity.
   */
  private fun isAppInBackground(): Boolean =
    !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

  class ViewModelFactory(
    private val session: AutoJoinSession?
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
      val application =
        checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
      return AutoJoinViewModel(application = application, session = session) as T
    }
  }
}
