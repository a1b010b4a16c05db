/*
 * Builds one Material 3 Typography at class load and hands that single shared instance to callers
 * through a static getter.
 */
package meeting.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

import org.jetbrains.annotations.NotNull;

import font.FontFamily;
import font.FontWeight;

import unit.TextUnitKt;

/**
 * The body-large TextStyle gets a 16 sp font size, a 24 sp line height and 0.5 sp letter spacing,
 * with its weight and family taken from FontWeight and FontFamily.
 */
public final class AppStyles {

    // Only the body-large style is set; all other styles keep their defaults.
    @NotNull
    public static final Typography typography = new Typography(null, null, null, null, null, null, null, null, null,
            new TextStyle(0L, TextUnitKt.getSp(16), FontWeight.g(), null, null, FontFamily.d, null, TextUnitKt.getSp(0.5),
                    null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null,
                    16645977, null),
            null, null, null, null, null, 32255, null);

    /**
     * Returns the same instance every time.
     */
    @NotNull
    public static final Typography getTypography() {
        return typography;
    }
}
