package app.analytics

/**
 * Told of each custom event, by name and group, before it is handed to the engagement store.
 */
interface EventListener {
    fun onEvent(event: String, group: String)
}
