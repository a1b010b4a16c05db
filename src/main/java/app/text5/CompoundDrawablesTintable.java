package app.text5;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Tint list and blend mode are separate properties, each with its own setter and getter. The mode
 * only says how the tint list is blended onto the compound drawables, so the two together decide
 * the final color.
 */
public interface CompoundDrawablesTintable {

    /**
     * Applies a tint to the compound drawables.
     *
     * @param tint the tint to apply
     *
     * @see #getSupportCompoundDrawablesTintList()
     */
    void setSupportCompoundDrawablesTintList(ColorStateList tint);

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportCompoundDrawablesTintList(ColorStateList)} to the
     * compound drawables.
     *
     * @param tintMode the blending mode used to apply the tint
     *
     * @see #getSupportCompoundDrawablesTintMode()
     */
    void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode);

    /**
     * Returns the tint applied to the compound drawables
     * @see #setSupportCompoundDrawablesTintList(ColorStateList)
     *
     * @return the tint applied to the compound drawables
     */
    ColorStateList getSupportCompoundDrawablesTintList();

    /**
     * Returns the blending mode used to apply the tint to the compound
     * drawables.
     *
     * @return the blending mode used to apply the tint to the compound
     *         drawables
     * @see #setSupportCompoundDrawablesTintMode(PorterDuff.Mode)
     */
    PorterDuff.Mode getSupportCompoundDrawablesTintMode();
}
