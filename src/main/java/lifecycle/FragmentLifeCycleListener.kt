package lifecycle

import androidx.fragment.app.Fragment

/**
 * Told by LifeCycleDispatcher when a fragment starts and when it stops.
 */
interface FragmentLifeCycleListener {
    fun onLifecycleEvent(event: FragmentEvent, fragment: Fragment)
}
