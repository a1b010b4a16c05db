/*
 * Poll screen events: a back press, or publishing a poll result with a visibility flag.
 */
package app.poll.events

sealed interface PollEvent {

    data object OnBackPress : PollEvent

    data class OnPublishPollResult(
        val pollId: String,
        val showPublic: Boolean
    ) : PollEvent

}
