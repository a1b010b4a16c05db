package app.storage2;

public final class TransferOptions {

    public boolean enabled;

    public boolean paused;

    public int retryCount;

    public long timeoutMillis;

    public TransferOptions() {
        qf0.h_2.a_2 companion = qf0.h_2.b;
        // The default is whatever qf0.j_2.w returns for 3000 MILLISECONDS. Values passed to
        // setTimeoutMillis should use the same form.
        timeoutMillis = qf0.j_2.w(3000, qf0.k_2.MILLISECONDS);
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final void setRetryCount(int attempts) {
        this.retryCount = attempts;
    }

    public final void setTimeoutMillis(long duration) {
        this.timeoutMillis = duration;
    }

    public final void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public final void setPaused(boolean flag) {
        this.paused = flag;
    }

    /**
     * This only sets the flag true; clearing it takes setEnabled(false).
     */
    public final void enable() {
        this.enabled = true;
    }

    /**
     * This only sets the flag true; clearing it takes setPaused(false).
     */
    public final void pause() {
        this.paused = true;
    }
}
