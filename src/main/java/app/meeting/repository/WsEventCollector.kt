/*
 * Handles each incoming webinar event in turn. Live emoji handling uses the repository's
 * liveZomojiIds as shared state: a name found there is removed and its incoming entry skipped, so
 * each stored name suppresses one reaction.
 */
package app.meeting.repository

import kotlinx.coroutines.flow.FlowCollector
import meeting.mapMeetingAction
import meeting.MeetingReaction
import meeting.WebinarEvent
import presentation.util.ReactionsUtil

/**
 * Forwards WsEvents. Whiteboard-stop and live emoji events are handled here; all others are mapped
 * to [SessionEvent] via [ActionMapper] and dispatched.
 */
internal class WsEventCollector(
    private val repository: MeetingRepositoryRTCPImpl,
) : FlowCollector<WebinarEvent> {
    override suspend fun emit(value: WebinarEvent) {
        when (value) {
            is WebinarEvent.WhiteboardStopped -> {
                repository.onWhiteboardStopped(value.showToast)
            }

            is WebinarEvent.ZconLiveEmojiReceived -> {
                // Codes with no known name are dropped. For example, with two codes where one name
                // was stored, one reaction survives.
                val reactions = value.emojiList.mapNotNull { emoji ->
                    val emojiName =
                        ReactionsUtil.getEmojiNameForCode(emoji.code) ?: return@mapNotNull null
                    // remove returns true only if the name was present, and consumes it.
                    if (!repository.liveZomojiIds.remove(emojiName)) {
                        MeetingReaction(
                            emojiName = emojiName, count = emoji.count
                        )
                    } else null
                }
                val filteredReactions = repository.filterReactions(reactions)
                repository.reactionsFlow.emit(filteredReactions)
            }

            else -> {
                // Events that map to null are ignored.
                value.mapMeetingAction()?.let { repository.dispatchEvent(it) }
            }
        }
    }
}
