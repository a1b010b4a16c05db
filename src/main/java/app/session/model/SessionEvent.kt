/*
 * Closed set of session events; a when over them needs no else branch.
 */
package app.session.model

sealed interface SessionEvent {
    object SessionIdle : SessionEvent
    data class SessionExpireShortly(val code: String, val expiry_time: String) : SessionEvent
    data class SessionExtendSuccess(val code: String, val extend_time: String) : SessionEvent
}
