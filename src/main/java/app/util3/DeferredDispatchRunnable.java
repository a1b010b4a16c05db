/*
 * Runnable that calls AppUtils.LogoutCallback.showLogoutFailedToast each time it is run.
 */
package app.util3;

public final class DeferredDispatchRunnable implements Runnable {
    public DeferredDispatchRunnable() {}

    @Override
    public final void run() {
        AppUtils.LogoutCallback.showLogoutFailedToast();
    }

    public DeferredDispatchRunnable(int i) {}
}
