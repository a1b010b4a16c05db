package app.chat2;

import android.graphics.Color;
import android.view.Window;

import app.account.CliqUser;

import app.chat.ThemeColors;

/**
 * Colors the status bar of a window with the user's theme color.
 */
public final class StatusBarStyler {

    public static void applyStatusBarColor(CliqUser user, Window window) {
        String secondaryHex = ThemeColors.getSecondaryColorHex(user);
        // Color.parseColor throws IllegalArgumentException if the theme hex is not a valid color
        // string.
        int colorInt = Color.parseColor(secondaryHex);
        window.setStatusBarColor(colorInt);
    }
}
