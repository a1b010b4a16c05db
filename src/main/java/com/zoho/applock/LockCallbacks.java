package com.zoho.applock;

/**
 * Events the host app receives from the lock screens and settings.
 */
public interface LockCallbacks {
    void onFailedAttempt(int inputs);

    void onAttemptsLimit(int count);

    public abstract void onLockStateChanged(int lockStatus);

    abstract void onPasscodeSet();

    abstract void onPasscodeReset();

    abstract void onBackPressed();

    abstract void onUnlocked();

    abstract void onLocked();

    abstract void onSettingsOpened();

    abstract void onScreenCaptureChanged(int enabledFlag);

    /**
     * A locked app's switch on the settings screen was turned on or off.
     */
    abstract void setAppLocked(String packageName, boolean locked);

    /**
     * isZuidInitialized tells whether the new user's preferences had already been initialized.
     */
    abstract void onUserChanged(String newCurrentUserZUID, Boolean isZuidInitialized);

}
