package pollevent

/**
 * Poll events that arrive over the messaging socket with a JSON "payload" (PollResultDispatcher):
 * a poll launched live, and a poll's result published; a refresh or a result hidden again (WmsMessageParser's
 * POLL frames) the dispatcher ignores.
 */
object PollEvents {
    enum class PollEventType {
        POLL_LAUNCH,
        POLL_RESULT_PUBLISH,
        POLL_REFRESH,
        POLL_RESULT_HIDE
    }
}
