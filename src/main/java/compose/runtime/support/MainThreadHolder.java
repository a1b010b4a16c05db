package compose.runtime.support;

import android.os.Looper;

public final class MainThreadHolder {
    /**
     * Read once at class initialization; later calls return the cached value.
     */
    public static final long MAIN_THREAD_ID = readMainThreadId();

    public static final long getMainThreadId() {
        return MAIN_THREAD_ID;
    }

    // Falls back to -1 when the main looper's thread can't be queried.
    private static long readMainThreadId() {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception exception) {
            return -1L;
        }
        return id;
    }
}
