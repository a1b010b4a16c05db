/*
 * Logs the full stack trace of an uncaught exception from coroutines running with this handler,
 * then passes it to the session's onError callback.
 */
package app.participants

import app.audio2.SdkLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * CoroutineExceptionHandler to handle session-level exceptions.
 */
class SessionExceptionHandler(private val session: WebrtcSessionHandler) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        SdkLogger.debug(
            "WebrtcSessionHandler", "Exception in Webrtc SessionHandler ${
                exception.stackTraceToString()
            }"
        )
        // The exception is reported to the callbacks, not rethrown.
        session.sessionCallBacks.onError(exception)
    }
}
