/*
 * Contract with two no-argument hooks, onScreenLock and onScreenUnlock, which an implementer must
 * both supply.
 */
package app.util3;

public interface ScreenLifecycleCallbacks {
    void onScreenLock();
    void onScreenUnlock();
}
