/*
 * Runs cancelRingUser with the owner's repository2, key and value on the IO dispatcher, and
 * returns its result as Any.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class RequestCoroutine2(
    private val owner: MeetingController,
    private val key: String,
    private val value: String
) {
    /**
     * Suspends the caller until that call finishes.
     */
    suspend operator fun invoke(): Any {
        return withContext(Dispatchers.IO) {
            cancelRingUser(owner.repository2, key, value)
        }
    }
}
