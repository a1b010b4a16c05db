/*
 * Runnable whose run simply calls UserDataApiManager.showDialog and holds no state.
 */
package app.util3;

public final class ShowUserDataDialogRunnable implements Runnable {
    public ShowUserDataDialogRunnable() {}

    @Override
    public final void run() {
        UserDataApiManager.showDialog();
    }

    public ShowUserDataDialogRunnable(int i) {}
}
