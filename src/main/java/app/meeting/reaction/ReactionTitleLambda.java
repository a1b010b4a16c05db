/*
 * Block stored inside the emojiTitleLambda wrapper: it casts its two arguments to Composer and
 * Integer and runs EmojiTitleText.
 */
package app.meeting.reaction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ReactionTitleLambda implements Function2 {
    public ReactionTitleLambda() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
        return EmojiReactionComposables.EmojiTitleText((Composer) p1, (Integer) p2);
    }

    public ReactionTitleLambda(int i) {}
}
