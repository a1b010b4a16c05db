/*
 * Sealed set of WS errors, each turning its source into one message string, so callers can read
 * message without checking the subtype.
 */
package meeting.model

import app.network3.ErrorMessage
import app.session.model.LoginFailError

sealed class WsError(val message:String) {
    // Without a message, the text is the error's stack trace
    class ServerError(val error:ErrorMessage): WsError(error.message?:error.stackTraceToString())
    class ClientError(val error:ErrorMessage): WsError(error.message?:error.stackTraceToString())
    /**
     * A null cause, or one without a message, falls back to the fixed connection-failure text.
     */
    class ExceptionError(val cause:Throwable?): WsError(cause?.message?:"Could not establish WS connection")
    /**
     * The message is whatever the LoginFailError's toString produces.
     */
    class ResponseError(val error: LoginFailError): WsError(error.toString())
}
