/*
 * Shows a drawable resource in an ImageView, tinted with the user's theme primary colour.
 * Color.parseColor throws IllegalArgumentException if the hex string cannot be parsed.
 */
package app.avatar;

import android.graphics.Color;
import android.widget.ImageView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;

public final class PlaceholderImageHelper {

    public static void setPlaceholderImage(CliqUser cliqUser, int drawableResId, ImageView imageView) {

        imageView.setImageDrawable(
                ChatUtils.getTintedDrawable(
                        drawableResId,
                        Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))
                )
        );
    }

}
