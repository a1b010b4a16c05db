package app.util3;

public final class RefreshRunnable implements Runnable {
    public RefreshRunnable() {
    }

    @Override
    public final void run() {
        // Each run calls the deferred init again; nothing here stops repeated calls.
        ScreenSetup.runDeferredInit();
    }

    // Variant constructor; the argument is not used.
    public RefreshRunnable(int i) {
    }
}
