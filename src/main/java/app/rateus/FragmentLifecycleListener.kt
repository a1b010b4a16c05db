package app.rateus

import androidx.fragment.app.Fragment
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import lifecycle.FragmentEvent
import lifecycle.FragmentLifeCycleListener

class FragmentLifecycleListener : FragmentLifeCycleListener {
    /**
     * Only ON_START counts, so a fragment is reported once per start, not on its stop as well.
     */
    override fun onLifecycleEvent(event: FragmentEvent, fragment: Fragment) {
        // Fragments without a canonical name are ignored.
        if (event == FragmentEvent.ON_START) fragment.javaClass.canonicalName?.let {
            ZennonixLogger.logError( "ZennonixRatings- The $it  screen has been added to the in-app rating listener.")
            ZennonixInAppRatings.onScreenTriggered(it)
        }
    }
}
