/*
 * Records fragment screen time. On start it asks the screen tracker to open a screen for the
 * fragment class and remembers the returned value under the class name. On stop it hands that
 * remembered value back to end the screen.
 */
package analytics

import androidx.fragment.app.Fragment
import lifecycle.FragmentEvent
import lifecycle.FragmentLifeCycleListener
import screen.ScreenTracker

internal class FragmentScreenObserver(private val screenTracker: ScreenTracker) : FragmentLifeCycleListener {
    /**
     * Maps the canonical class name to the value from startScreen. A later start of the same class
     * overwrites the entry, and entries remain after stop.
     */
    private val fragmentStartTimes = HashMap<String, Long>()

    override fun onLifecycleEvent(event: FragmentEvent, fragment: Fragment) {
        when (event) {
            FragmentEvent.ON_START -> {
                fragment::class.java.canonicalName?.let { name ->
                    val start = screenTracker.startScreen(name)
                    fragmentStartTimes[name] = start
                }
            }
            FragmentEvent.ON_STOP -> {
                fragment::class.java.canonicalName?.let { name ->
                    fragmentStartTimes[name]?.let { startTime ->
                        screenTracker.endScreen(startTime)
                    }
                }
            }
            else -> Unit
        }
    }
}
