package network

/** Hands a poll call's reply (the parsed response, or null when the server sent none) to the screen that asked. */
interface ApiCallback {
    fun onResponse(response: Any?)
}
