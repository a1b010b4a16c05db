/*
 * Runnable that does nothing but call AppUtils.runDefault whenever it is run.
 */
package app.util3;

public final class DefaultActionRunnable implements Runnable {
    public DefaultActionRunnable() {}

    @Override
    public final void run() {
        AppUtils.runDefault();
    }

    public DefaultActionRunnable(int i) {}
}
