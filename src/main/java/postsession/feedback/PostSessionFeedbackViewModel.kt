/*
 * Drives post-session feedback submission: the UI sends Submit actions to onAction, which builds
 * one request from the typed comment, localized suggestion strings, rating and fixed config, then
 * runs it on viewModelScope. Progress is exposed as a StateFlow that moves from Idle to Submitting
 * to Done, and goes straight to a successful Done when nothing was entered. The context resolves
 * suggestion strings and is also used to create the data provider on each submission. The nested
 * factory supplies the three constructor dependencies.
 */
package postsession.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.meeting.ErrorReporter
import app.meeting.MeetingDataProvider
import app.meeting.request.AppType
import app.meeting.request.MeetingJoinRequest4
import app.meeting.request.MeetingJoinUseCase2
import app.network3.Result2
import com.zoho.meeting.sdk.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import meeting.request.BaseResponse
import io.ktor.client.network.sockets.ConnectTimeoutException

class PostSessionFeedbackViewModel(
    private val config: FeedbackConfig,
    private val dataManagerCallBacks: ErrorReporter,
    private val context: Context
) : ViewModel() {

    /**
     * Only submitFeedback writes this; views observe the read-only state below.
     */
    private val _state = MutableStateFlow<FeedbackState>(FeedbackState.Idle)
    val state: StateFlow<FeedbackState> = _state.asStateFlow()

    fun onAction(action: FeedbackAction) {
        when (action) {
            is FeedbackAction.Submit -> submitFeedback(
                rating = action.experienceRating,
                comment = action.comment,
                appName = action.appName,
                selectedSuggestions = action.selectedSuggestions
            )
        }
    }

    private fun submitFeedback(
        rating: SessionRating?,
        comment: String,
        appName: String,
        selectedSuggestions: List<Int>
    ) {
        // Rejects a new submit while one is in flight; Idle and Done both allow another attempt,
        // so a failed Done can be retried.
        if (_state.value is FeedbackState.Submitting) return

        // Append selected suggestions comment inline
        val suggestionList = selectedSuggestions.fold("") { acc, reason ->
            acc + context.getString(reason) + ", "
        }

        // Example: comment "Slow" with suggestions resolving to "Audio" and "Video" gives "Slow" +
        // label + " : Audio, Video, "; the typed text and the label are joined with no separator,
        // and the trailing comma stays.
        val fullComment = if (suggestionList.isNotEmpty()) {
            "$comment${context.getString(R.string.suggestions_label)} : $suggestionList"
        } else {
            comment
        }

        // A blank typed comment with no suggestions and no rating ends the flow as a success
        // without any request.
        if (comment.trim().isEmpty() && suggestionList.isEmpty() && rating == null) {
            // Returns before Submitting is set, so observers see Idle change directly to Done.
            _state.value = FeedbackState.Done(success = true)
            return
        }
        // fullComment is empty when nothing was typed or selected; the comment is then sent as null.
        val commentToCheck = fullComment.ifEmpty { null }

        // A null rating reaches here only when a comment or suggestion exists; POOR's value is
        // then sent.
        val selectedRatingValue = rating?.rating ?: SessionRating.POOR.rating

        // The rating travels in clientBuild and the combined comment in passcode; the subject
        // names the app, version and platform, with a ZVP suffix when configured.
        val feedbackRequest = MeetingJoinRequest4(
            meetingUrl = config.sessionUrl,
            sessionKey = config.sessionKey,
            token = config.token,
            appVersion = config.appVersion,
            alternateToken = config.encodedEmail,
            passcode = commentToCheck,
            encodedSubject = appName + " - " + config.appVersion + " - Android - Meeting feedback" + if (config.isZVP) " - ZVP" else "",
            clientBuild = selectedRatingValue,
            appType = AppType.ANDROID,
            role = config.role,
            rtcpUserId = config.rtcpId,
            confKey = config.confKey,
            orgId = config.orgId,
            osDetails = config.osDetails,
            secure = config.allowConfKeyInFeedback
        )

        // Set before launching, so a repeated onAction on the same thread is stopped by the guard
        // above.
        _state.value = FeedbackState.Submitting
        viewModelScope.launch {
            try {
                // A fresh data provider and use case are built for each submission inside the try,
                // so a failure during construction also ends as Done(false).
                val dataManager =
                    MeetingDataProvider.create(dataManagerCallBacks, context)
                val submitFeedbackApi = MeetingJoinUseCase2(dataManager)

                submitFeedbackApi.invoke(feedbackRequest).collect { apiResult ->
                    val isSuccess = when (apiResult) {
                        is Result2.Success<BaseResponse> -> true

                        // A timeout failure also counts as success
                        is Result2.Failure -> {
                            apiResult.errorMessage.exception is ConnectTimeoutException
                        }

                        else -> false
                    }
                    // Each emission overwrites the state, so the last result collected decides the
                    // outcome; Done is written here only when the flow emits.
                    _state.value = FeedbackState.Done(success = isSuccess)
                }
            } catch (e: Exception) {
                _state.value = FeedbackState.Done(success = false)
            }
        }
    }

    /**
     * Creates the view model with the given dependencies and returns it for whatever class is
     * requested, through an unchecked cast.
     */
    class ViewModelFactory(
        private val config: FeedbackConfig,
        private val dataManagerCallBacks: ErrorReporter,
        private val context: Context
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PostSessionFeedbackViewModel(
                config = config,
                dataManagerCallBacks = dataManagerCallBacks,
                context = context
            ) as T
        }
    }
}
