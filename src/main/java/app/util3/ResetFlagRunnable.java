/*
 * Holds one DevOptionsClickListener and, when run, sets its clickCount to zero so counting starts
 * again from zero.
 */
package app.util3;

public final class ResetFlagRunnable implements Runnable {
    public final AppUtils.DevOptionsClickListener flag;
    public ResetFlagRunnable(AppUtils.DevOptionsClickListener flag) {
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.flag.clickCount = 0;
    }
}
