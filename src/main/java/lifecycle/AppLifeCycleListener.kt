package lifecycle

/**
 * Told by LifeCycleDispatcher when the app's session starts and when it stops.
 */
interface AppLifeCycleListener {
    fun onLifecycleEvent(event: SessionEvent)
}
