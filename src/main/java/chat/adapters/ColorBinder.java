package chat.adapters;

import android.graphics.Color;

import app.account.CliqUser;
import app.chat.ThemeColors;

import com.zoho.chat.ui.FontTextView;

/**
 * Helper class to apply theme colors to views
 */
public final class ColorBinder {

    /**
     * Sets the appropriate theme color reference for a {@code view}
     * that requires the primary theme color to be bound
     * @param cliqUser CliqUser to which theme has been applied
     * @param view View for which theme color has to be bound
     */
    public static void applyTextColor(CliqUser cliqUser, FontTextView view){
        // The theme's primary color arrives as a hex string and is parsed here; Color.parseColor
        // throws on a malformed string.
        view.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
    }

}
