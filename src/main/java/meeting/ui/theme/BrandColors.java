/*
 * Holds six brand colors as packed Compose color longs, each built once at class load from a fixed
 * ARGB argument and read through a matching static getter.
 */
package meeting.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class BrandColors {
    /**
     * Fields are public as well as exposed by getters; both give the same value, which cannot
     * change after class initialisation.
     */
    public static final long brandRed = ColorKt.Color(4278281953L);
    public static final long brandBlue = ColorKt.Color(4278221567L);
    public static final long brandOrange = ColorKt.Color(4288124823L);
    public static final long brandPurple = ColorKt.Color(4284895396L);
    public static final long brandTeal = ColorKt.Color(4284636017L);
    public static final long brandGreen = ColorKt.Color(4286403168L);

    public static final long getBrandGreen() {
        return brandGreen;
    }

    public static final long getBrandRed() {
        return brandRed;
    }

    public static final long getBrandPurple() {
        return brandPurple;
    }

    public static final long getBrandTeal() {
        return brandTeal;
    }

    public static final long getBrandBlue() {
        return brandBlue;
    }

    public static final long getBrandOrange() {
        return brandOrange;
    }
}
