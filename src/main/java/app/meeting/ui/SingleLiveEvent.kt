/*
 * Delivers each value at most once: setValue raises a pending flag, and the wrapping observer
 * clears that flag before it passes the value on.
 */
package app.meeting.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import app.util3.LogHelper

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasObservers()) {
            LogHelper.logVerbose(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a value only once after it was set.
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // postValue also ends in setValue on the main thread, so posted values are flagged too.
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun setEmpty() {
        // Null still reaches the observer as an event.
        setValue(null)
    }

    companion object {

        private val TAG = "SingleLiveEvent"
    }
}
