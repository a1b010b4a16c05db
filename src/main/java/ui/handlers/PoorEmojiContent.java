package ui.handlers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Compose lambda body for the poor-rating emoji, routed through ComposableSingletons.
 */
public final class PoorEmojiContent implements Function2 {
    public PoorEmojiContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer carrying the Compose change flags.
        return ComposableSingletons.drawPoorEmoji((Composer) obj, ((Integer) obj2).intValue());
    }

    public PoorEmojiContent(int i) {
    }
}
