/*
 * No-argument function that returns ThemeManager.getCurrentTheme's result, reading it afresh on
 * each call.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class CurrentThemeSupplier implements Function0 {
    public CurrentThemeSupplier() {}

    @Override
    public final Object invoke() {
        return ThemeManager.getCurrentTheme();
    }

    public CurrentThemeSupplier(int i) {}
}
