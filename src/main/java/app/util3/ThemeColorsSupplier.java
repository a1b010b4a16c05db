/*
 * No-argument function returning ThemeManager.getThemeColors's result, calling it afresh on each
 * invoke.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class ThemeColorsSupplier implements Function0 {
    public ThemeColorsSupplier() {}

    @Override
    public final Object invoke() {
        return ThemeManager.getThemeColors();
    }

    public ThemeColorsSupplier(int i) {}
}
