/*
 * One response and its vote count, with the count held as a string rather than an Int.
 */
package poll

data class ResultResponse(
    val response: String,
    val count: String
)
