/*
 * Immutable pairing of an emoji code with its count.
 */
package app.session.model

data class ZconLiveEmoji(
    val code: String,
    val count: Int
)
