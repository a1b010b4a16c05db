/*
 * Wraps two StaticLayout features that need API 33. One reads whether fallback line spacing is on
 * for a built layout; the other sets a line break config on a builder.
 */
package app.text.layout;

import android.text.StaticLayout;

@androidx.annotation.RequiresApi(33)
public final class StaticLayoutApi33Helper {

    @org.jetbrains.annotations.NotNull
    public static final StaticLayoutApi33Helper INSTANCE = new StaticLayoutApi33Helper(0);

    public StaticLayoutApi33Helper() {
    }

    @kotlin.jvm.JvmStatic
    public static final boolean isFallbackEnabled(@org.jetbrains.annotations.NotNull StaticLayout staticLayout) {
        return staticLayout.isFallbackLineSpacingEnabled();
    }

    @kotlin.jvm.JvmStatic
    public static final void setLineBreakConfig(@org.jetbrains.annotations.NotNull StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        // A new LineBreakConfig is built from the two style ints on each call and replaces any
        // config the builder held.
        builder.setLineBreakConfig(LineBreakConfigHelper.createBuilder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }

    public StaticLayoutApi33Helper(int i) {
    }
}
