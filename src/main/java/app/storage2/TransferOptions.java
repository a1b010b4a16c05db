/*
 * Mutable holder of transfer settings, read and written through plain getters and setters, with
 * enable and pause as one-way shortcuts. Until changed, enabled and paused are false, retryCount
 * is 0, and timeoutMillis holds the value the constructor builds.
 */
package app.storage2;

public final class TransferOptions {

    public boolean enabled;

    public boolean paused;

    public int retryCount;

    public long timeoutMillis;

    public TransferOptions() {
        kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
        // The default is whatever kotlin.time.DurationKt.toDuration returns for 3000 MILLISECONDS. Values passed to
        // setTimeoutMillis should use the same form.
        timeoutMillis = kotlin.time.DurationKt.toDuration(3000, kotlin.time.DurationUnit.MILLISECONDS);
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

    /**
     * Accepts any int, including zero or negative values, without checking.
     */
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
     * Only ever sets true; setEnabled(false) is the one way back, and pause likewise needs
     * setPaused(false).
     */
    public final void enable() {
        this.enabled = true;
    }

    public final void pause() {
        this.paused = true;
    }
}
