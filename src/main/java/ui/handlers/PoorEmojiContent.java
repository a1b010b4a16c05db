/*
 * Stateless Function2 that unboxes the changed Integer and draws through
 * ComposableSingletons.drawPoorEmoji; ComposableSingletons builds poorEmojiLambda from an instance
 * of it.
 */
package ui.handlers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PoorEmojiContent implements Function2 {
    public PoorEmojiContent() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons.drawPoorEmoji((Composer) composer, ((Integer) changed).intValue());
    }

    public PoorEmojiContent(int i) {
    }
}
