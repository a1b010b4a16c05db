/*
 * Wraps a CallViewModel as a no-argument function that returns its client access token each time
 * it is invoked.
 */
package app.meeting4

private class ClientAccessTokenRef(
    private val receiver: CallViewModel,
) : () -> Any? {
    override fun invoke(): Any? = receiver.getClientAccessToken()
}
