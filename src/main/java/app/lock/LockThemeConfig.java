package app.lock;

import android.graphics.Typeface;

import androidx.annotation.ColorInt;

/**
 * Supplies the lock screen's title, primary, secondary and accent colours, theme id and typeface.
 */
public interface LockThemeConfig {

    int getTitleColor();
    int getThemeId();
    @ColorInt int getPrimaryColorRes();
    @ColorInt int getSecondaryColorRes();
    int getAccentColor();
    Typeface getTypeface();
}
