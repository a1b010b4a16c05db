package app.network

import app.network3.Result2
import kotlinx.serialization.KSerializer

/**
 * Sends one meeting API request and decodes its answer with [serializer]. A blank [zuid] sends the
 * request without the user's token; [isInSessionAPI] marks calls to the in-session server.
 */
interface RequestProcessor {
    suspend fun <T : Any> processRequest(
        requestType: RequestType,
        url: String,
        serializer: KSerializer<T>,
        zuid: String,
        isInSessionAPI: Boolean
    ): Result2<T>

    suspend fun <T : Any> processRequestWithFormParameters(
        requestType: RequestType,
        url: String,
        parameters: Map<String, String>,
        serializer: KSerializer<T>,
        zuid: String,
        isInSessionAPI: Boolean
    ): Result2<T>

    suspend fun <T : Any> processRequestWithBody(
        requestType: RequestType,
        url: String,
        body: Any,
        serializer: KSerializer<T>,
        zuid: String,
        isInSessionAPI: Boolean
    ): Result2<T>

    suspend fun <T : Any> processDeleteRequest(
        requestType: RequestType,
        url: String,
        serializer: KSerializer<T>,
        zuid: String,
        isInSessionAPI: Boolean
    ): Result2<T>
}
