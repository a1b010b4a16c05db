/*
 * Runnable that completes the stored CallbackToFutureAdapter Completer with a null result when
 * run, so its linked future succeeds with null.
 */
package app.concurrent2;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class SuccessRunnable implements Runnable {

    public final Completer callback;

    public SuccessRunnable(Completer callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.set(null /*result*/);
    }
}
