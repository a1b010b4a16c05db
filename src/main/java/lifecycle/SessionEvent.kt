package lifecycle

/**
 * What happened to the session that LifeCycleDispatcher reports to its listeners.
 */
enum class SessionEvent {
    ON_START,
    ON_STOP
}
