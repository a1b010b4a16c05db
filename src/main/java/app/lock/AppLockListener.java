package app.lock;

/**
 * Lock-screen events: PIN digit edits and visibility, pattern steps, failed attempts with
 * remaining count, unlock and lockout.
 */
public interface AppLockListener {

    void onDigitEntered(int digit);
    void onDigitRemoved(int digit);
    void onPinCleared();
    void onPinShown();
    void onPinHidden();

    void onPatternStep(int step);
    void onPatternCleared();

    void onAttemptFailed(int attemptLeft);
    void onUnlocked();
    void onLockout();
}
