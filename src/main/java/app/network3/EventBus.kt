/*
 * Keeps observers in lists keyed by string and hands each one to a caller's callback when that key
 * is dispatched. Observers are stored as Any, so dispatch casts them back to whatever T the caller
 * names, and the cast itself is not checked. The map and lists are plain mutable collections with
 * no locking, and the order of subscription is the order of dispatch.
 */
package app.network3

open class EventBus {
    val subscribers = mutableMapOf<String, ArrayList<Any>>()
    fun <T> subscribe(
        observer: T,
        key: String,
    ) {
        // Nothing prevents duplicates, so an observer subscribed twice to one key is dispatched
        // twice.
        if (subscribers.containsKey(key)) {
            subscribers.get(key)?.add(observer as Any)
        } else {
            val observers = ArrayList<Any>()
            observers.add(observer as Any)
            subscribers.put(key, observers)
        }
    }

    fun <T> dispatch(
        key: String,
        callback: (T) -> Unit,
    ) {
        if (subscribers.containsKey(key)) {
            subscribers.get(key)?.let { activeSubscribers ->
                activeSubscribers.forEach {
                    "$it".also { value: String? -> print(value) }
                    if (it != null) {
                        callback(it as T)
                    }
                }
            }
        }
    }

    /**
     * Removes one occurrence of the observer from every key's list, and emptied lists stay in the
     * map.
     */
    fun <T> unsubscribeAll(observer: T) {
        subscribers.forEach {
            val subscribers = it.value
            subscribers.remove(observer as Any)
        }
    }

    fun <T> unsubscribe(
        observer: T,
        key: String,
    ) {
        subscribers.get(key)?.remove(observer as Any)
    }

    /**
     * sharedInstance is a var, so replacing it leaves holders of the old bus with their old
     * subscribers.
     */
    companion object {
        @JvmStatic
        var sharedInstance = EventBus()
    }
}
