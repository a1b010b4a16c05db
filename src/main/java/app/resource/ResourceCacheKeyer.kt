/*
 * Makes cache keys only for "android.resource" data by appending the current resource
 * configuration's key, and returns null for any other scheme.
 */
package app.resource

import calls.CallStats
import chat.ChatMessageSaver
import unfurl.UnfurlActionsAdapter

class ResourceCacheKeyer() : Keyer<ChatMessageSaver> {
    /**
     * The variant argument is ignored.
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    override fun cacheKey(data: ChatMessageSaver, options: CallStats): String? {
        return if (data.scheme == "android.resource") {
            "$data:${UnfurlActionsAdapter.configurationKey(options.context.resources.configuration)}"
        } else {
            null
        }
    }
}
