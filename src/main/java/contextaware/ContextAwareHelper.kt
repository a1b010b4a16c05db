package contextaware

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

class ContextAwareHelper {
        // Context once it is available; null before that or after clearContext()
        private @Volatile
        var context: Context? = null
        /**
         * Copy-on-write lets the notify loop run while listeners are added or removed. A listener
         * added twice is kept once.
         */
        private val listeners: MutableSet<OnContextAvailableListener> = CopyOnWriteArraySet()
    
        // Adds listener, notifying it right away if a context is already available
        fun addListener(listener: OnContextAvailableListener) {
            // Read the volatile field once so the null check and the callback see the same
            // context.
            val contextAvailable = context
            if (contextAvailable != null) {
                listener.onContextAvailable(contextAvailable)
            }
            listeners.add(listener)
        }
    
        // Clears the reference to the available context
        fun clearContext() {
            context = null
        }
    
        fun removeListener(listener: OnContextAvailableListener) {
            listeners.remove(listener)
        }
    
        fun notifyContextAvailable(context: Context) {
            // Store context for future listeners
            this.context = context
            for (listener in listeners) {
                listener.onContextAvailable(context)
            }
        }

        fun peekContext(): Context? = context
    }
