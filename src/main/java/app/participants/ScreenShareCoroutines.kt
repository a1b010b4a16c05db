/*
 * Suspending helpers that emit onto flows of RetryContinuation. Start and stop-flag emit true and
 * false on volumeLevelFlow, and stop emits null on screenShareFrameFlow.
 */
package app.participants

suspend fun screenShareStarted(retryContinuation: session.RetryContinuation) {
    retryContinuation.volumeLevelFlow.emit(true)
}

suspend fun screenShareStop(retryContinuation: session.RetryContinuation) {
    retryContinuation.screenShareFrameFlow.emit(null)
}

suspend fun screenShareStopFlag(retryContinuation: session.RetryContinuation) {
    retryContinuation.volumeLevelFlow.emit(false)
}
