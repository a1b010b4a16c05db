/*
 * Turns an HTTP error response into a ServerError exception, or throws a Ktor response exception
 * when the body isn't JSON. parseErrorMessage reads the body text, parses it as a JSON object and
 * takes code, message and key from its "error" object. Without that object it returns the default
 * code and key, with the whole JSON placed in the message.
 */
package app.network3

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

data class ServerError(
    val errorCode: Int = -1,
    val errorMessage: String = "unknown server error",
    val errorKey: String = ""
) : Exception(errorMessage) {

    companion object {
        fun isJsonContent(response: HttpResponse): Boolean {
            // Compares only the subtype, so any content type whose subtype is json matches.
            return response.contentType()?.contentSubtype == ContentType.Application.Json.contentSubtype
        }

        suspend fun parseErrorMessage(response: HttpResponse): ServerError {
            if (isJsonContent(response).not()) {
                // Non-JSON responses always throw, and the status picks the type: 3xx gives a
                // redirect exception, 5xx a server exception, and anything else, 2xx included, a
                // client request exception.
                when (response.status.value) {
                    in 300..399 -> throw RedirectResponseException(response, "Redirect response exception")
                    in 500..599 -> throw ServerResponseException(response, "Server response exception")
                    else -> throw ClientRequestException(response, "Client Request Exception")
                }
            }

            // Starts as the raw body, so the whole body becomes the message when the error object
            // has no message field.
            var errorMessage = response.bodyAsText()
            val rootJſonObject = Json.parseToJsonElement(errorMessage).jsonObject

            if (rootJſonObject.containsKey("error")) {
                val errorObject = rootJſonObject.get("error")!!.jsonObject

                var errorCode = -1

                // "code" wins over "errorCode"; when neither is present the code stays -1.
                if (errorObject.containsKey("code")) {
                    errorCode = errorObject.get("code")!!.jsonPrimitive.int
                } else if (errorObject.containsKey("errorCode")) {
                    errorCode = errorObject.get("errorCode")!!.jsonPrimitive.int
                }

                if (errorObject.containsKey("message")) {
                    errorMessage = errorObject.get("message")!!.jsonPrimitive.content
                }

                var errorKey: String? = null

                if (errorObject.containsKey("key")) {
                    errorKey = errorObject["key"]!!.jsonPrimitive.content
                }

                // A missing key is passed on as the text "null".
                return ServerError(errorCode, errorMessage, errorKey.toString())
            }

            return ServerError(errorMessage = "unknown server error $rootJſonObject")
        }
    }
}
