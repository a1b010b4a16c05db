/*
 * Holds the state of a question-and-answer screen. A single repository feeds StateFlows for the
 * question list and the settings, and a SharedFlow for show-questions events. loadData starts one
 * server fetch and three long-running collectors on viewModelScope with Dispatchers.IO, and
 * callers read the results from the exposed flows. Sending a message and submitting a question
 * also run on IO and report back through optional callbacks switched to Dispatchers.Main. The
 * text, loading and selection fields are plain MutableStateFlows that the setters overwrite.
 */
package app.ixvalor.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.meeting.api.QaSettings
import meeting.injection.MeetingInjection
import app.meeting.repository.QaRepository
import meeting.result.MeetingResult
import app.meeting.usecase.ObserveChatHistoryUseCase
import app.meeting.usecase.ObserveQaItemsUseCase
import app.meeting.usecase.QaFetchAction
import app.meeting.usecase.QaUpdateObserver
import app.meeting.usecase.SendChatMessageUseCase
import app.meeting.usecase.SubmitQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qna.Question
import qna.QuestionType

class QAViewModel : ViewModel() {
    /**
     * Resolved once, when the view model is constructed, and passed to every use case built below.
     */
    private var repository: QaRepository = MeetingInjection.requireQaRepository()

    val loading = MutableStateFlow(false)

    val questionText = MutableStateFlow("")

    val selectedKey = MutableStateFlow("")

    val selectedLabel = MutableStateFlow("")

    private val _questionsFlow = MutableStateFlow<List<Question>>(emptyList())
    val questionsFlow: StateFlow<List<Question>> = _questionsFlow

    private val _qaStateFlow = MutableStateFlow(QaSettings())
    val qaStateFlow: StateFlow<QaSettings> = _qaStateFlow

    // One-shot event re-emitted for every show-questions event from the repository.
    private val _showQuestionsEvent = MutableSharedFlow<Unit>()
    /**
     * A MutableSharedFlow with default settings has no replay and no buffer, so an event that
     * arrives while nothing collects is lost.
     */
    val showQuestionsFlow: SharedFlow<Unit> = _showQuestionsEvent.asSharedFlow()

    /**
     * Each call launches a new set of collectors without cancelling earlier ones, so calling it
     * twice doubles every observer.
     */
    fun loadData() {
        getQuestionsFromServer()
        observeQuestionList()
        observeQASetting()
        observeShowQuestionsToAllEvent()
    }

    fun getQuestionsFromServer(
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the outcome type matters here. The matching callback is switched to Main so it
            // can touch the UI, and failure details are discarded.
            when (QaFetchAction(repository).invoke()) {
                is MeetingResult.Success -> withContext(Dispatchers.Main) { onSuccess?.invoke() }
                is MeetingResult.Failure -> withContext(Dispatchers.Main) { onError?.invoke() }
            }
        }
    }

    fun observeQASetting() {
        viewModelScope.launch(Dispatchers.IO) {
            val useCase = ObserveQaItemsUseCase(repository)
            // On Failure the flow keeps its default QaSettings() and nothing retries.
            when (val result = useCase.observeQaItems()) {
                is MeetingResult.Success -> result.data.collectLatest { settings ->
                    _qaStateFlow.value = settings
                }
                is MeetingResult.Failure -> { }
            }
        }
    }

    fun observeQuestionList() {
        viewModelScope.launch(Dispatchers.IO) {
            val useCase = ObserveChatHistoryUseCase(repository)
            // On Failure the question list stays at its initial empty list.
            when (val result = useCase.observeChatHistory()) {
                is MeetingResult.Success -> result.data.collect { list ->
                    _questionsFlow.value = list
                }
                is MeetingResult.Failure -> { }
            }
        }
    }

    /**
     * Observes the repository refreshes ([QaUpdateObserver]) and re-emits
     * each one as a one-shot event on [showQuestionsFlow].
     */
    fun observeShowQuestionsToAllEvent() {
        viewModelScope.launch(Dispatchers.IO) {
            val refreshes = QaUpdateObserver(repository)
            // emit suspends this collector until every current subscriber has taken the event.
            refreshes().collect { _showQuestionsEvent.emit(Unit) }
        }
    }

    fun sendBroadCast(message: String, onComplete: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            when (SendChatMessageUseCase(message, repository).sendMessage()) {
                is MeetingResult.Success -> { }
                is MeetingResult.Failure -> { }
            }
            // onComplete runs after either outcome, and the caller is not told which one happened.
            withContext(Dispatchers.Main) { onComplete?.invoke() }
        }
    }

    fun setQuestionText(value: String) { questionText.value = value }
    fun setLoading(value: Boolean) { loading.value = value }

    fun setSelectedKey(value: String) {
        selectedKey.value = value
        // The label is the second underscore-separated segment. For example, "room_general_2"
        // splits into ["room","general","2"] and gives "general", while a key with no underscore
        // gives "".
        selectedLabel.value = value.split("_").getOrNull(1) ?: ""
    }

    fun submitQuestion(
        token: String,
        question: String,
        anonymous: Boolean,
        questionType: QuestionType,
        onComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            when (SubmitQuestion(token, question, anonymous, questionType, repository).execute()) {
                is MeetingResult.Success -> { }
                is MeetingResult.Failure -> { }
            }
            // As with sendBroadCast, the callback fires on Main whether the submission succeeded
            // or failed.
            withContext(Dispatchers.Main) { onComplete?.invoke() }
        }
    }
}
