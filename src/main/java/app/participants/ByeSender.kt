/*
 * After five seconds, completes roomDetails.byeSentDiffered, which releases any OfferSender
 * waiting on it, unless the scope was cancelled.
 */
package app.participants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ByeSender(private val roomDetails: TalkRoomDetails) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(5000L)

        if (scope.isActive) {
            roomDetails.byeSentDiffered?.complete(Unit)
        }
    }
}
