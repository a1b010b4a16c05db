/*
 * Decodes an incoming message into a label, reads that label as a JSON object, and acts only when
 * its module is "Reaction". Its data field is a second JSON object, given as a string, that maps
 * reaction keys to integer counts. Each count is passed through ConsumeQuotaCoroutine on the
 * meeting state's dispatcher, and only keys with a positive consumed amount are emitted on
 * speakerEvents. Exceptions are logged rather than thrown.
 */
package app.meeting4

import app.context.MeetingClient
import rtcp.meetings.result.Reaction
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class ReactionsContinuation(
    private val messageId: String,
    private val listener: MeetingController
) {

    suspend operator fun invoke() {
        try {
            // messageId is parsed as the JSON of a HandleReactionsResponse, not used as an
            // identifier.
            val response = MeetingApiUtils.json.decodeFromString<HandleReactionsResponse>(messageId)
            response.label?.run {
                val message = MeetingApiUtils.json.parseToJsonElement(this).jsonObject
                val module = message["module"]?.jsonPrimitive?.contentOrNull
                val data = message["data"]?.jsonPrimitive?.contentOrNull
                // Because run is inline, this return exits invoke itself, so messages from other
                // modules are dropped silently.
                if (module != "Reaction") return
                val reactions: List<Reaction> =
                    if (data != null) {
                        val reactionsMap = MeetingApiUtils.json.parseToJsonElement(data).jsonObject
                        val list = ArrayList<Reaction>()
                        for ((key, value) in reactionsMap.entries) {
                            // A value that is not an integer throws here, which abandons the whole
                            // batch, including keys already consumed, and goes to the catch.
                            val count = value.jsonPrimitive.int
                            val meetingState = listener.state
                            // Keys are consumed one at a time. For data of {"like":3,"clap":1},
                            // consumed results of 2 and 0 give a single Reaction(like, 2).
                            val consumed = withContext(meetingState.dispatcher) {
                                ConsumeQuotaCoroutine(meetingState, key, count)()
                            }
                            if (consumed > 0) list.add(Reaction(key, consumed))
                        }
                        list
                    } else {
                        emptyList()
                    }
                // Nothing is emitted when data is missing or every key consumed zero.
                if (reactions.isEmpty()) return
                listener.state
                    .speakerEvents
                    .emit(reactions)
            }
        } catch (ex: Exception) {
            val logger = MeetingClient.logger
            logger?.e(
                "onWMSCustomMessage",
                "crashed onWMSCustomMessage Reactions ${ex.stackTraceToString()}"
            )
        }
    }
}
