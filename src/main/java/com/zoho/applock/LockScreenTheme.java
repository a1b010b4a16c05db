/*
 * Abstract theme that a host app extends to style the lock screen; AppLock.initializeWithOptions
 * hands it to StyleConfig. Subclasses must supply the typeface, status bar color, and icon, title,
 * button, logo and divider resources. The text colors have defaults read from the library's color
 * resources through LockPrefs.appContext, so they only work after initialization.
 */
package com.zoho.applock;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.annotation.AnyRes;
import androidx.core.content.ContextCompat;


public abstract class LockScreenTheme {
  public LockScreenTheme() {
  }

  public int getPrimaryTextColor() {
    return ContextCompat.getColor(LockPrefs.appContext, R.color.primary_text);
  }

  public int getSecondaryTextColor() {
    // Defaults to the same color as the primary text.
    return ContextCompat.getColor(LockPrefs.appContext, R.color.primary_text);
  }

  public abstract Typeface getTypeface();

  public int getHintTextColor() {
    return ContextCompat.getColor(LockPrefs.appContext, R.color.hint_text);
  }

  public int getErrorTextColor() {
    return ContextCompat.getColor(LockPrefs.appContext, R.color.theme_text);
  }

  public abstract int getStatusBarColor();

  public int getDefaultTextColor() {
    return ContextCompat.getColor(LockPrefs.appContext, R.color.theme_text);
  }

  public int getUnsetColor() {
    return Color.WHITE;
  }

  @AnyRes public abstract int getIconRes();

  @AnyRes public abstract int getTitleTextRes();

  @AnyRes public abstract int getButtonTextRes();

  public abstract int getButtonBackgroundRes();

  @AnyRes public abstract int getLogoRes();

  public abstract int getDividerRes();

  public LockScreenTheme(int i) {
  }
}
