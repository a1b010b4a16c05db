/*
 * Adapts a two-argument function call to drawing the excellent-rating emoji, passing the Composer
 * and change mask on to ComposableSingletons.
 */
package ui.handlers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Compose lambda body for the excellent-rating emoji, routed through ComposableSingletons.
 */
public final class ExcellentEmojiContent implements Function2 {
    public ExcellentEmojiContent() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be a boxed Integer, or the cast throws ClassCastException.
        return ComposableSingletons.drawExcellentEmoji((Composer) composer, ((Integer) changed).intValue());
    }

    /**
     * The int argument is ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public ExcellentEmojiContent(int i) {
    }
}
