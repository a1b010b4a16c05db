package app.chat.adapter;

import android.graphics.Color;
import android.widget.Button;

import app.account.CliqUser;
import app.chat.ThemeColors;

/**
 * Applies the app's primary theme colour to a dialog button.
 */
public final class ButtonColorUtils {

    public static void applyTheme(CliqUser user, Button button) {
        // This throws if the hex string cannot be parsed by Color.parseColor.
        button.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
    }
}
