package app.chat.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;

import app.account.CliqUser;
import app.chat.ThemeColors;

/**
 * Applies the app's primary theme colour to a dialog button and returns
 * another button of the same dialog.
 */
public final class DialogButtonUtils {

    /**
     * Sets the primary colour on {@code button} then returns the dialog's
     * button for the given {@code whichButton}.
     */
    public static Button applyThemeAndGetButton(CliqUser user, Button button,
                                                AlertDialog dialog, int whichButton) {
        // The colour hex must be a format that Color.parseColor accepts, or it throws.
        button.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
        return dialog.getButton(whichButton);
    }
}
