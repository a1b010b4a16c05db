/*
 * Runnable that, when run, calls ChatUtils.runPendingWork.
 */
package app.chat.sync;

public final class ActionRunner implements Runnable {
    @Override
    public final void run() {
        ChatUtils.runPendingWork();
    }
}
