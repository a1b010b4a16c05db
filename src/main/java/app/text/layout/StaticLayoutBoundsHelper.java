/*
 * Holds one API 35 call: passing false to setUseBoundsForWidth makes the builder measure line
 * width by glyph advances rather than drawn bounds.
 */
package app.text.layout;

import android.text.StaticLayout;

@androidx.annotation.RequiresApi(35)
public final class StaticLayoutBoundsHelper {

    @org.jetbrains.annotations.NotNull
    public static final StaticLayoutBoundsHelper INSTANCE = new StaticLayoutBoundsHelper(0);

    public StaticLayoutBoundsHelper() {
    }

    @kotlin.jvm.JvmStatic
    public static final void disableUseBoundsForWidth(@org.jetbrains.annotations.NotNull StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public StaticLayoutBoundsHelper(int i) {
    }
}
