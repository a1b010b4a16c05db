/*
 * Keeps one view's detach listeners in insertion order and notifies them newest first.
 */
package ui.viewlisteners

internal class ListenerHolder {
    private val listeners = mutableListOf<ViewDetachListener>()

    fun addListener(listener: ViewDetachListener) {
        listeners.add(listener)
    }

    fun dispatchDetach() {
        // Walking backwards lets a listener remove itself safely.
        for (i in listeners.indices.reversed()) {
            listeners[i].onDetachedFromWindow()
        }
    }

    fun removeListener(listener: ViewDetachListener) {
        listeners.remove(listener)
    }
}
