package app.rateus

import androidx.fragment.app.Fragment
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import lifecycle.FragmentEvent
import lifecycle.FragmentLifeCycleListener

class FragmentLifecycleListener : FragmentLifeCycleListener {
    /**
     * Every fragment event is reported, whatever its type, so one fragment may be counted several
     * times.
     */
    override fun onLifecycleEvent(event: FragmentEvent, fragment: Fragment) {
        // Fragments without a canonical name are ignored.
        fragment.javaClass.canonicalName?.let {
            ZennonixLogger.logError( "ZennonixRatings- The $it  screen has been added to the in-app rating listener.")
            ZennonixInAppRatings.onScreenTriggered(it)
        }
    }
}
