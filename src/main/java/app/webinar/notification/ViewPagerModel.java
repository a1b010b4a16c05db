package app.webinar.notification;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Data class for holding ViewPager information.
 * @property viewPagerStr Resource ID for the ViewPager string.
 * @property viewPagerDrawable Resource ID for the ViewPager drawable.
 * <pre>
 * Example Usage:
 * ViewpagerModel(viewPagerStr = R.string.some_string, viewPagerDrawable = R.drawable.some_drawable)
 * </pre>
 */
@StabilityInferred(parameters = 0)
public final class ViewPagerModel {
    public static final int $stable = 8;

    /**
     * Both fields are public and settable, and changing one changes hashCode, so a model used as a
     * hash key must not be mutated.
     */
    public int viewPagerStr;
    public int viewPagerDrawable;

    /**
     * Constructor for ViewpagerModel.
     *
     * @param viewPagerStr The resource ID for the ViewPager string.
     *
     * @param viewPagerDrawable The resource ID for the ViewPager drawable.
     *
     */
    public ViewPagerModel(int viewPagerStr, int viewPagerDrawable) {
        this.viewPagerStr = viewPagerStr;
        this.viewPagerDrawable = viewPagerDrawable;
    }

    /**
     * Copy helper: each bit set in {@code mask} takes that value from {@code viewPagerModel} instead.
     */
    public static ViewPagerModel copyWithDefaults(
            ViewPagerModel viewPagerModel,
            int viewPagerStr,
            int viewPagerDrawable,
            int mask,
            Object marker) {
        // Bit 1 takes viewPagerStr and bit 2 takes viewPagerDrawable from the source model. Mask 3
        // ignores both passed values; mask 0 keeps both.
        if ((mask & 1) != 0) viewPagerStr = viewPagerModel.getViewPagerStr();
        if ((mask & 2) != 0) viewPagerDrawable = viewPagerModel.getViewPagerDrawable();
        return new ViewPagerModel(viewPagerStr, viewPagerDrawable);
    }

    /**
     * Returns the current ViewPager string resource ID.
     */
    public final int getViewPagerStr() {
        return viewPagerStr;
    }

    /**
     * Sets the ViewPager string resource ID.
     *
     * @param viewPagerStr The new resource ID for the ViewPager string.
     *
     */
    public final void setViewPagerStr(int viewPagerStr) {
        this.viewPagerStr = viewPagerStr;
    }

    /**
     * Returns the current ViewPager drawable resource ID.
     */
    public final int getViewPagerDrawable() {
        return viewPagerDrawable;
    }

    /**
     * Sets the ViewPager drawable resource ID.
     *
     * @param viewPagerDrawable The new resource ID for the ViewPager drawable.
     *
     */
    public final void setViewPagerDrawable(int viewPagerDrawable) {
        this.viewPagerDrawable = viewPagerDrawable;
    }

    /**
     * Positional accessors follow constructor order: component1 is the string ID, component2 the
     * drawable ID.
     */
    public final int component1() {
        return this.viewPagerStr;
    }

    public final int component2() {
        return this.viewPagerDrawable;
    }

    /**
     * Creates a copy of the ViewpagerModel with the given values.
     *
     * @param viewPagerStr The new resource ID for the ViewPager string.
     *
     * @param viewPagerDrawable The new resource ID for the ViewPager drawable.
     *
     */
    public @NonNull ViewPagerModel copy(int viewPagerStr, int viewPagerDrawable) {
        // Builds the new instance from the arguments alone; this instance's values are not
        // consulted.
        return new ViewPagerModel(viewPagerStr, viewPagerDrawable);
    }

    /**
     * Returns a string representation of the ViewpagerModel.
     */
    @Override
    public @NonNull String toString() {
        return "ViewpagerModel(viewPagerStr="
                + this.viewPagerStr
                + ", viewPagerDrawable="
                + this.viewPagerDrawable
                + ")";
    }

    /**
     * Returns the hash code of the ViewpagerModel.
     */
    @Override
    public int hashCode() {
        // Example: viewPagerStr 1 and viewPagerDrawable 2 hash to 1 * 31 + 2 = 33, since
        // Integer.hashCode returns the value itself.
        return (Integer.hashCode(this.viewPagerStr) * 31) + Integer.hashCode(this.viewPagerDrawable);
    }

    /**
     * Compares this ViewpagerModel with another for equality.
     *
     * @param other The other object to compare.
     *
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;

        if (!(other instanceof ViewPagerModel)) return false;

        // Models are equal only when both IDs match, the same fields hashCode uses, so equal
        // models hash alike.
        if (this.viewPagerStr != (((ViewPagerModel)other).viewPagerStr)) return false;
        if (this.viewPagerDrawable != (((ViewPagerModel)other).viewPagerDrawable)) return false;
        return true;
    }
}
