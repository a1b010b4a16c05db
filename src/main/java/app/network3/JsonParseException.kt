/*
 * Pairs an HTTP response with its body text as an ErrorType value.
 */
package app.network3

import io.ktor.client.statement.HttpResponse

data class JsonParseException(
    val response: HttpResponse,
    val responseString: String
) : ErrorType
