package auth

/**
 * Told of sign-out (onComplete) and of a forced server URL (onError) with the other holders; it
 * keeps nothing that either would clear or change.
 */
object AuthHolderTwo : AuthResultListener {
    override fun onComplete() {}

    override fun onError(error: String) {}
}
