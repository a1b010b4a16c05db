package app.network3

import cb0.c_2

/**
 * Keeps the raw response and its text so the failed body can be inspected.
 */
data class JsonParseException(
    val response: c_2,
    val responseString: String
) : ErrorType
