package com.zoho.applock;

import android.graphics.Color;
import android.graphics.Typeface;

import n.l_2;
import y7.ContextCompat;

/**
 * Default colours resolve against LockPrefs.appContext, so they need the library initialized
 * first.
 */
public abstract class LockScreenTheme {
  public LockScreenTheme() {
  }

  public int getPrimaryTextColor() {
    return ContextCompat.getColor(LockPrefs.appContext, R.color.primary_text);
  }

  public int getSecondaryTextColor() {
    // Uses the same colour resource as the primary text.
    return ContextCompat.getColor(LockPrefs.appContext, R.color.primary_text);
  }

  public abstract Typeface getTypeface();

  public int getHintTextColor() {
    return ContextCompat.getColor(LockPrefs.appContext, R.color.hint_text);
  }

  public int getErrorTextColor() {
    // Error and default text share the theme_text colour.
    return ContextCompat.getColor(LockPrefs.appContext, R.color.theme_text);
  }

  public abstract int getStatusBarColor();

  public int getDefaultTextColor() {
    return ContextCompat.getColor(LockPrefs.appContext, R.color.theme_text);
  }

  /**
   * Plain white, not read from a resource.
   */
  public int getUnsetColor() {
    return Color.WHITE;
  }

  @l_2 public abstract int getIconRes();

  @l_2 public abstract int getTitleTextRes();

  @l_2 public abstract int getButtonTextRes();

  public abstract int getButtonBackgroundRes();

  @l_2 public abstract int getLogoRes();

  public abstract int getDividerRes();

  public LockScreenTheme(int i) {
  }
}
