package presentation.util

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityStackUtil {
    private const val TAG = "ActivityStackUtil"

    private const val QA_WRAPPER_ACTIVITY = "QAWrapperActivity"

    var lastActivityClass: Class<*>? = null

    enum class ActivityType {
        FEEDBACK, QA, CHAT
    }
    /**
     * Holds one weak reference per type, so registering a second activity of the same type
     * replaces the first, and a destroyed activity can still occupy its slot until unregistered.
     */
    private val activityRefs = mutableMapOf<ActivityType, WeakReference<Activity>>()

    val count: Int
        get() = activityRefs.size

    fun register(activity: Activity, type: ActivityType) {
        activityRefs[type] = WeakReference(activity)
    }

    /**
     * Removes the entry for the type only if it still holds this activity, so a newer
     * activity registered for the same type is left in place.
     */
    fun unregister(activity: Activity, type: ActivityType) {
        if (activityRefs[type]?.get() === activity) {
            activityRefs.remove(type)
        }
    }

    fun isTracked(type: ActivityType): Boolean = activityRefs.containsKey(type)

    fun reset() {
        lastActivityClass = null
        activityRefs.clear()
    }

    /**
     * Matches on the simple class name; entries whose activity has been collected are skipped
     * rather than counted.
     */
    fun hasActivityNamed(activityClassName: String): Boolean {
        if(activityRefs.isEmpty()) return false
        activityRefs.entries.forEach { entry ->
            val activity = entry.value.get()
            if(activity?.javaClass?.simpleName == activityClassName) {
                return true
            }
        }
        return false
    }

    /**
     * Only finishes; the map is left untouched, so count and isTracked still report these types
     * afterwards.
     */
    fun finishAll() {
        activityRefs.entries.forEach { entry ->
            try {
                entry.value.get()?.let { activity ->
                    activity.finish()
                }
            } catch (e: Exception) {
                // A failure to finish one activity does not stop the others
            }
        }
    }

    fun finishActivity(type: ActivityType) {
        try {
            activityRefs[type]?.get()?.finish()
            // Runs only if finish() did not throw, so a failing finish leaves the entry in place.
            activityRefs.remove(type)
        } catch (e: Exception) {
            // Failure to finish is ignored
        }
    }

}
