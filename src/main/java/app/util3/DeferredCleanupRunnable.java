/*
 * Runnable that calls startSplashActivity on
 * AppUtils.SecurityCheckCoroutine.SecurityCheckRestartCoroutine each time it runs.
 */
package app.util3;

public final class DeferredCleanupRunnable implements Runnable {
    public DeferredCleanupRunnable() {}

    @Override
    public final void run() {
        AppUtils.SecurityCheckCoroutine.SecurityCheckRestartCoroutine.startSplashActivity();
    }

    public DeferredCleanupRunnable(int i) {}
}
