package ui.handlers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Compose lambda body for the good-rating emoji, routed through ComposableSingletons.
 */
public final class GoodEmojiContent implements Function2 {
    public GoodEmojiContent() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be a boxed Integer carrying the Compose change flags.
        return ComposableSingletons.drawGoodEmoji((Composer) composer, ((Integer) changed).intValue());
    }

    public GoodEmojiContent(int i) {
    }
}
