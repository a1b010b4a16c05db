/*
 * Contract for building a StaticLayout from one parameter object and for toggling fallback line
 * spacing on an existing layout.
 */
package app.text.layout;

import android.text.StaticLayout;

public interface StaticLayoutBuilder {
    @org.jetbrains.annotations.NotNull
    StaticLayout buildStaticLayout(@org.jetbrains.annotations.NotNull StaticLayoutParams params);

    boolean setFallbackSpacingEnabled(@org.jetbrains.annotations.NotNull StaticLayout staticLayout, boolean useFallbackLineSpacing);
}
