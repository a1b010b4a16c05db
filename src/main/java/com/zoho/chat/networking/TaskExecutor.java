/*
 * Static shortcut that hands the listener to the task's enqueue.
 */
package com.zoho.chat.networking;

public class TaskExecutor {
    public static void execute(final NetworkTask task,final NetworkTask.Callback2 listener) {
        task.enqueue(listener);
    }
}
