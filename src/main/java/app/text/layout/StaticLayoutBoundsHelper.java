package app.text.layout;

import android.text.StaticLayout;

@n.x0_2(35)
public final class StaticLayoutBoundsHelper {

    @pi0.l_2
    public static final StaticLayoutBoundsHelper INSTANCE = new StaticLayoutBoundsHelper(0);

    public StaticLayoutBoundsHelper() {
    }

    @bf0.o_2
    public static final void disableUseBoundsForWidth(@pi0.l_2 StaticLayout.Builder builder) {
        // Always false, so line breaking uses glyph advances rather than drawing bounds.
        builder.setUseBoundsForWidth(false);
    }

    public StaticLayoutBoundsHelper(int i) {
    }
}
