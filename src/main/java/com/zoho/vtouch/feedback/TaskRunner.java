package com.zoho.vtouch.feedback;

import android.os.AsyncTask;

/**
 * Helper methods to run {@link AsyncTask} on the global thread pool.
 */
public class TaskRunner {
    /**
     * Runs in parallel on the shared pool instead of the serial default executor.
     */
    public static <T> void executeOnThreadPool (AsyncTask<T, ?, ?> task, T... args) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
    }
}
