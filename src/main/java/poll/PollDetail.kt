/*
 * Pairs a poll with its optional submitted response and result, plus loader flags; result loading
 * defaults to COMPLETED.
 */
package poll

data class PollDetail(
    val pollId: String,
    val poll: Poll,
    val response: PollSubmitResponse? = null,
    val result: PollResult? = null,
    val showPollSubmitLoader: Boolean = false,
    val showActionLoader: Boolean = false,
    val resultDataLoaderState: ResultDataLoaderState = ResultDataLoaderState.COMPLETED
)
