/*
 * Delivers a result object to a raw-typed OutcomeReceiver by calling its onResult directly.
 */
package app.platform.bridge;

import android.os.OutcomeReceiver;

public final class OutcomeSuccessNotifier {
    public static void notifyResult(OutcomeReceiver receiver, Object result) {
        receiver.onResult(result);
    }
}
