package app.text.layout;

import android.text.StaticLayout;

/**
 * TextFormatter routes every layout build and fallback-spacing change through one shared
 * implementation.
 */
public interface StaticLayoutBuilder {
    @pi0.l_2
    StaticLayout buildStaticLayout(@pi0.l_2 StaticLayoutParams params);

    boolean setFallbackSpacingEnabled(@pi0.l_2 StaticLayout staticLayout, boolean useFallbackLineSpacing);
}
