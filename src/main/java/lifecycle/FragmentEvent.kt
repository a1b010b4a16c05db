package lifecycle

/**
 * What happened to the fragment that LifeCycleDispatcher reports to its listeners.
 */
enum class FragmentEvent {
    ON_START,
    ON_STOP
}
