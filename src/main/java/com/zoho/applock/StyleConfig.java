package com.zoho.applock;

import android.graphics.Typeface;

import app.lock.AppLockThemeBase;

/**
 * The look of the lock screens: colours and icons from the app's LockScreenTheme (the library's
 * defaults when the app gives none), the typeface and the screens' theme.
 */
public class StyleConfig {
    public static final StyleConfig instance = new StyleConfig();

    public LockScreenTheme provider;
    public Typeface typeface;
    /** The screens' theme resource; -1 until set, when the app's lock theme is used. */
    public int cornerRadius = -1;

    public static StyleConfig getInstance() {
        return instance;
    }

    public void setProvider(LockScreenTheme provider) {
        this.provider = provider;
    }

    public LockScreenTheme getProvider() {
        if (provider == null) {
            provider = new LockScreenTheme() {
                @Override public Typeface getTypeface() { return null; }
                @Override public int getStatusBarColor() { return getDefaultTextColor(); }
                @Override public int getIconRes() { return 0; }
                @Override public int getTitleTextRes() { return 0; }
                @Override public int getButtonTextRes() { return 0; }
                @Override public int getButtonBackgroundRes() { return 0; }
                @Override public int getLogoRes() { return 0; }
                @Override public int getDividerRes() { return 0; }
            };
        }
        return provider;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface != null ? typeface : getProvider().getTypeface();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /** LockSettings.themeResId is the lock icon, not a theme: the app hands its theme as AppLockThemeBase.themeStyle. */
    public int getCornerRadius() {
        if (cornerRadius != -1) {
            return cornerRadius;
        }
        return getProvider() instanceof AppLockThemeBase ? ((AppLockThemeBase) getProvider()).themeStyle()
                : LockPrefs.appContext.getApplicationInfo().theme;
    }

    /** Text on the dialogs and the keypad digits. */
    public int getBackgroundColor() {
        return getProvider().getPrimaryTextColor();
    }

    /** The letters under the keypad digits and the settings titles. */
    public int getTitleColor() {
        return getProvider().getSecondaryTextColor();
    }

    public int getTextColor() {
        return getProvider().getDefaultTextColor();
    }

    /** Dialog buttons. */
    public int getAccentColorRes() {
        return getProvider().getStatusBarColor();
    }

    /** The prompt and the passcode dots. */
    public int getPrimaryColorRes() {
        return getProvider().getDefaultTextColor();
    }

    /** A wrong or mismatched passcode. */
    public int getSecondaryColorRes() {
        return getProvider().getErrorTextColor();
    }

    /** The lock screen's background; white (-1) leaves the theme's own. */
    public int getUnsetValue() {
        return getProvider().getUnsetColor();
    }
    /** The settings screen's title bar. */
    public int getIconColor() {
        return getProvider().getStatusBarColor();
    }

    /** The status bar above the settings screen. */
    public int getHintColor() {
        return getProvider().getStatusBarColor();
    }

    /** The title and back arrow on the settings screen's title bar. */
    public int getFontSize() {
        return getProvider().getUnsetColor();
    }

    /** The settings list's background. */
    public int getCardColor() {
        return getProvider().getUnsetColor();
    }

    /** The outline of the rounded settings card. */
    public int getBorderColor() {
        return getProvider().getHintTextColor();
    }
}
