/*
 * Static facade that wires the lock into an application and forwards settings to shared static
 * state. initializeWithOptions must run first: it registers activity lifecycle callbacks and a
 * process lifecycle observer, stores the Application in LockPrefs.appContext, and records the
 * callbacks, theme resource and screen theme. Every preference read needs that context. The
 * instance methods only read or write static fields of LockPrefs, LockSettings,
 * AppLockActivityCallbacks and StyleConfig, so all AppLock objects share one configuration.
 * showLockScreen and openSettings start activities tagged with a request code under
 * INTENT_SOURCE_KEY.
 */
package com.zoho.applock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.List;


public class AppLock {
  /**
   * Shared object returned by both initialize methods; AppLock has no instance fields, so it
   * carries no state of its own.
   */
  public static AppLock instance = new AppLock(0);
  /**
   * Global list card style; setListStyle on any instance replaces it for all of them.
   */
  public static CardStyle listStyle = CardStyle.LineSeparated;

  public AppLock() {
  }

  /**
   * Initializes the lock without a custom screen theme.
   */
  public static AppLock initialize(Application app, LockCallbacks callbacks,@DrawableRes int themeResId) {
    // Passes a null screen theme, so StyleConfig receives null as its provider.
    return initializeWithOptions(app, callbacks,null,themeResId);
  }

  /**
   * Registers the lifecycle callbacks and stores the given configuration.
   */
  public static AppLock initializeWithOptions(
          Application app, LockCallbacks callbacks, LockScreenTheme screenTheme, @DrawableRes int themeResId
  ) {
    app.registerActivityLifecycleCallbacks(new AppLockActivityCallbacks());
    // Every LockPrefs read and write goes through appContext, so nothing that touches preferences
    // may run before this assignment.
    LockPrefs.appContext = app;
    LockSettings.setCallbacks(callbacks);
    LockSettings.themeResId = themeResId;
    // Turns the lock back on even if setEnabled(false) was called before.
    LockPrefs.active = true;
    StyleConfig.getInstance().setProvider(screenTheme);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLockLifecycleObserver(0));
    return instance;
  }
  public void clearPasscode() {
    // Resets every status key and also removes the stored PIN, unlike resetLockStatus.
    LockPrefs.clearAllLockData();
  }

  public void resetLockStatus() {
    // Same resets as clearPasscode, but the stored PIN is kept.
    LockPrefs.clearLockStatus();
  }
  /**
   * Sets LockPrefs.active to the given value.
   */
  public void setEnabled(boolean enabled) {
    LockPrefs.active = enabled;
  }

  public int getWhichLockStatus() {
    // Returns NO_ACTIVITY (-1) when the key was never written to the current user's preference
    // file.
    return LockPrefs.getIntPrefWithDefault(LockPrefs.PrefKeys.WHICH_LOCK_STATUS_KEY, LockPrefs.PrefKeys.NO_ACTIVITY);
  }
  public int getMaxAttempts(){
   return LockSettings.getMaxAttempts();
  }

  public int getPasscodeStatus() {
    return LockPrefs.getIntPrefWithDefault(LockPrefs.PrefKeys.PASSCODE_STATUS_KEY, LockPrefs.PrefKeys.NO_ACTIVITY);
  }

  public void markBackPressed(){
    AppLockActivityCallbacks.backPressed = true;
  }

  public void resetUnlockState(){
    AppLockActivityCallbacks.resetUnlockState();
  }

  public void setCurrentUser(String newZUID) {
    // Switches which preference file later reads and writes use; see LockPrefs.setCurrentUser.
    LockSettings.setCurrentUserZuid(newZUID);
  }

  public void setPasscode(String passcode) {
    // Writes go to the current user's file, so the user should be chosen before this call.
    LockSettings.setPasscode(passcode);
  }
  public void setLockedActivities(List<Class> activities) {
    LockSettings.setLockedActivities(activities);
  }

  public void setLockEnabled(boolean enabled) {
    LockSettings.setLockEnabled(enabled);
  }
  public void setMaxAttempts(int maxAttempts) {
    LockSettings.setMaxAttempts(maxAttempts);
  }
  public void setLockedApps(List<LockedApp> lockedApps){
    LockSettings.setLockedApps(lockedApps);
  }
  public void setThemeColor(int themeColor){
    StyleConfig.getInstance().setCornerRadius(themeColor);
  }
  public void setTypeface( Typeface typeface) {
    StyleConfig.getInstance().setTypeface(typeface);
  }

  public void setListStyle(CardStyle listCardStyle) {
    listStyle = listCardStyle;
  }

  public void showLockScreen(Activity current) {
    Intent passcodeIntent = new Intent(current, PasscodeLockActivity.class);
    // LOCK_SCREEN_REQUEST under INTENT_SOURCE_KEY marks this launch; openSettings sends
    // SETTINGS_REQUEST under the same key instead.
    passcodeIntent.putExtra(LockPrefs.PrefKeys.INTENT_SOURCE_KEY, LockPrefs.RequestCodes.LOCK_SCREEN_REQUEST);
    current.startActivity(passcodeIntent);
  }
  public void openSettings(Activity current){
    Intent passcodeIntent = new Intent(current, PasscodeSettingsActivity.class);
    passcodeIntent.putExtra(LockPrefs.PrefKeys.INTENT_SOURCE_KEY, LockPrefs.RequestCodes.SETTINGS_REQUEST);
    current.startActivity(passcodeIntent);
  }

  public AppLock(int i) {
  }
}
