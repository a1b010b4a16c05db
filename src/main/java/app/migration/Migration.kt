package app.migration

/**
 * Hands over what an older store kept (current user, its tracking choice, device id) and removes
 * that store afterwards.
 */
interface Migration {

    suspend fun delete()

    /** Email id, user id and tracking state code of the current user, or null if none. */
    suspend fun getUserIdAndTrackingState(): Triple<String?, String?, Int>?

    /** The stored device uuid and its user id, or null if none. */
    suspend fun getCurrentUuidVsDeviceIdPair(): Pair<String, String>?
}
