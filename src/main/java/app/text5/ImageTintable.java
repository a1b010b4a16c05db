package app.text5;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.RestrictTo;

/**
 * Tint list and blend mode for the source image are separate properties, each with its own setter
 * and getter. The mode says how the tint list is blended onto the image.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ImageTintable {

    /**
     * Sets the tint to be applied to the source image.
     *
     * @param tint the tint to apply
     * @see #getSupportImageTintList()
     */
    void setSupportImageTintList(ColorStateList tint);

    /**
     * Returns the tint applied to the source image.
     *
     * @return the tint applied to the source image
     */
    ColorStateList getSupportImageTintList();

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportImageTintList(ColorStateList)} to the source image.
     *
     * @param tintMode the blending mode used to apply the tint
     * @see #getSupportImageTintMode()
     */
    void setSupportImageTintMode(PorterDuff.Mode tintMode);

    /**
     * Returns the blending mode used to apply the tint to the source image.
     *
     * @return the blending mode used to apply the tint to the source image
     */
    PorterDuff.Mode getSupportImageTintMode();
}
