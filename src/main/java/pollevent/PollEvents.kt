package pollevent

/**
 * Poll events that arrive over the messaging socket with a JSON "payload" (PollResultDispatcher):
 * a poll launched live, and a poll's result published.
 */
object PollEvents {
    enum class PollEventType {
        POLL_LAUNCH,
        POLL_RESULT_PUBLISH
    }
}
