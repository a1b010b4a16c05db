package chat

import app.chatsdk.ChatSdk

/**
 * Helpers of the embedded chat. setup runs once at start, after MyApplication filled ChatSdk:
 * it takes the screen density the chat's dp sizes are converted with.
 */
object ChatUtils {
    /** Pixels per dp of the app's display; 1 until setup ran. */
    @JvmStatic
    var density: Float = 1f
        private set

    @JvmStatic
    fun setup() {
        ChatSdk.context?.let { density = it.resources.displayMetrics.density }
    }
}
