package app.chat.attach;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

/**
 * Shows a drawable tinted with a colour resource (the rows' placeholder avatar in the dark theme,
 * where the theme's primary colour is not used).
 */
public final class ImageTintHelper {

    public static void setTintedDrawable(Resources resources, int colorResId, int drawableResId, ImageView imageView) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, drawableResId, null).mutate();
        drawable.setColorFilter(ResourcesCompat.getColor(resources, colorResId, null), PorterDuff.Mode.SRC_IN);
        imageView.setImageDrawable(drawable);
    }
}
