package meeting.model

import app.network3.NetworkError
import app.session.model.LoginFailError
import ge0.t_2

sealed class WsError(val message:String) {
    // Without a message, the text is built from the error code
    class ServerError(val error:NetworkError): WsError(error.message?:t_2.i(error.code))
    class ClientError(val error:NetworkError): WsError(error.message?:t_2.i(error.code))
    /**
     * A null cause, or one without a message, falls back to the fixed connection text.
     */
    class ExceptionError(val cause:Throwable?): WsError(cause?.message?:"Could not establish WS connection")
    /**
     * The message is whatever toString gives for the login failure.
     */
    class ResponseError(val error: LoginFailError): WsError(error.toString())
}
