/*
 * Models webinar events as a sealed hierarchy, so a when over WebinarEvent can be exhaustive
 * without an else branch. Question and answer events carry raw JSON objects; the rest carry plain
 * fields.
 */
package meeting

import app.session.model.ZconLiveEmoji
import kotlinx.serialization.json.JsonObject

sealed class WebinarEvent
{
    data class QuestionReceived(val questionData: JsonObject) : WebinarEvent()
    data class AnswerReceived(val questionId: String, val answerData: JsonObject) : WebinarEvent()
    data class QABroadcastMessageReceived(val message: String, val userId: String) : WebinarEvent()
    data class PollResultUpdate(val pollId: String, val isResultsShown: Boolean) : WebinarEvent()
    data class WhiteboardStarted(val clientId: String) : WebinarEvent()
    data class WhiteboardStopped(val clientId: String, val showToast: Boolean) : WebinarEvent()
    data class ZconLiveEmojiReceived(val emojiList: List<ZconLiveEmoji>) : WebinarEvent()
    // Carries no data, so one shared instance serves every poll addition.
    data object PollAdded : WebinarEvent()
    data class PollStarted(val pollId: String) : WebinarEvent()

}
