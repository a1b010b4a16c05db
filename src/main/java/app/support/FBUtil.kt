/*
 * Fetches the Firebase Cloud Messaging registration token and passes the result to one of the two
 * callbacks the caller supplies.
 */
package app.support

import com.google.firebase.messaging.FirebaseMessaging
import integration.TokenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** [TokenProvider] backed by Firebase Cloud Messaging; the callbacks run on the main dispatcher. */
object FBUtil : TokenProvider {
    override fun getToken(
        successCallback: (String) -> Unit,
        failureCallback: () -> Unit,
    ) {
        // The listener runs whether the task succeeds or fails; the coroutine then calls exactly
        // one of the two callbacks on the main dispatcher.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                GlobalScope.launch(Dispatchers.Main) {
                    if (task.isSuccessful) {
                        successCallback(task.result)
                    } else {
                        failureCallback()
                    }
                }
            }
    }
}
