// Stand-in: the push service (Firebase messaging) is not available in this build, so no push
// token can be had; every request reports an error and callers take their no-token path.
package app.support

object FirebaseTokenProvider {

    /** Asks for the device's push token: here always answered through onError. */
    fun fetchToken(onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
        onError(IllegalStateException("push service not available"))
    }
}
