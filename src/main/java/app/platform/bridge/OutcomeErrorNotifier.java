/*
 * Delivers a throwable to a raw-typed OutcomeReceiver by calling its onError directly.
 */
package app.platform.bridge;

import android.os.OutcomeReceiver;

public final class OutcomeErrorNotifier {
    public static void notifyError(OutcomeReceiver receiver, Throwable error) {
        receiver.onError(error);
    }
}
