package lifecycle

/**
 * What happened to the activity that LifeCycleDispatcher reports to its listeners.
 */
enum class ActivityEvent {
    ON_START,
    ON_STOP
}
