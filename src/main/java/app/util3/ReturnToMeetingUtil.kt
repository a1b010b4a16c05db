/*
 * Holds the state of one running session (id, type, elapsed-time text, a count and an active flag)
 * in a process-wide singleton. Each setter stores its value and then posts an Event through
 * notifyListener, which calls one method of the registered ActivityLifecycleCallbacks on the main
 * thread. The context and the ScreenLifecycleCallbacks are held weakly, and setContext fills both,
 * so reopenMeeting and the lock and unlock notifications only act after setContext and until the
 * context is collected or cleared.
 */
package app.util3

import android.content.Context
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import meeting.model.SessionType

object ReturnToMeetingUtil {
    private var sessionId: String = ""
    private var sessionType: SessionType? = null
    /**
     * setElapsedTime(null) and reset both restore this default.
     */
    private var elapsedTime: String = "00:00:00"
    private var count: Int = 0
    /**
     * Held weakly, as is the callback, so this singleton never keeps an activity alive; get() may
     * return null once it is gone.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Only start sets this and only reset clears it; the setters leave it alone.
     */
    private var active = false
    /**
     * The listener is held strongly, unlike the context and callback, so it stays until
     * clearListener or a new set replaces it.
     */
    private var listener: ActivityLifecycleCallbacks? = null
    private var callback: WeakReference<ScreenLifecycleCallbacks>? = null
    fun getElapsedTime() = elapsedTime
    fun getSessionId() = sessionId
    fun getSessionType() = sessionType
    fun isActive() = active
    fun getCount() = count
    fun getListener() = listener
    fun getCallback() = callback?.get()

    /**
     * Unlike setListener, this accepts null, which clears the listener.
     */
    fun setActiveListener(listener: ActivityLifecycleCallbacks?) {
        this.listener = listener
    }

    fun setCallback(callback: ScreenLifecycleCallbacks?) {
        this.callback = callback?.let { WeakReference(it) }
    }

    fun setListener(listener: ActivityLifecycleCallbacks) {
        this.listener = listener
    }

    fun notifyCallbackHidden() {
        callback?.get()?.onScreenLock()
    }

    /**
     * The cast requires the context to implement ScreenLifecycleCallbacks; otherwise it throws
     * after contextRef has already been replaced.
     */
    fun setContext(context: Context) {
        contextRef = WeakReference(context)
        callback = WeakReference(context as ScreenLifecycleCallbacks)
    }

    fun clearListener() {
        listener = null
    }

    /**
     * The reference is cleared only if it still points to this context, so a newer context set
     * later survives; the callback is dropped either way.
     */
    fun clearContext(context: Context) {
        if (contextRef?.get() == context) contextRef?.clear()
        callback = null
    }

    fun setElapsedTime(time: String?) {
        elapsedTime = time ?: "00:00:00"
        notifyListener(Event.TimeChanged)
    }

    /**
     * A null id is stored as an empty string.
     */
    fun setSession(id: String?, type: SessionType) {
        sessionId = id ?: ""
        sessionType = type
        notifyListener(Event.SessionChanged)
    }

    fun setCount(count: Int) {
        this.count = count
        notifyListener(Event.ProgressChanged)
    }

    /**
     * Unlike the setters, reset posts no event.
     */
    fun reset() {
        sessionId = ""
        sessionType = null
        elapsedTime = "00:00:00"
        count = 0
        active = false
    }

    fun start() {
        active = true
        notifyListener(Event.Cleared)
    }

    /**
     * State is reset before onScreenUnlock runs, so the callback sees the cleared values.
     */
    fun stop() {
        reset()
        callback?.get()?.onScreenUnlock()
    }

    /**
     * Does nothing once the context is gone; any throwable from opening is printed and recorded as
     * a non-fatal, not rethrown.
     */
    fun reopenMeeting() {
        try {
            contextRef?.get()?.let { ctx ->
                AppUtils.openSessionActivity(ctx)
            }
        } catch (
            t: Throwable,
        ) {
            t.printStackTrace()
            ZennonixNonFatals.recordThrowable(t)
        }
    }

    /**
     * Each call launches a new coroutine on Main, so the listener runs after the caller returns
     * and is read at that time, not at the call.
     */
    fun notifyListener(event: Event) {
        CoroutineScope(Dispatchers.Main).launch {
            when (event) {
                is Event.SessionChanged -> listener?.onPause()
                is Event.TimeChanged -> listener?.onStop2()
                is Event.ProgressChanged -> listener?.onResume2()
                is Event.Cleared -> listener?.onStart3()
            }
        }
    }

    sealed class Event {
        data object TimeChanged : Event()
        data object SessionChanged : Event()
        data object Cleared : Event()
        data object ProgressChanged : Event()
    }
}
