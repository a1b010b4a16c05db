/*
 * Block held by the searchIconLambda wrapper, casting its arguments to Composer and Integer before
 * running SearchIcon.
 */
package app.meeting.reaction;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SearchIconLambda implements Function2 {
    public SearchIconLambda() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
        return EmojiReactionComposables.SearchIcon((Composer) p1, (Integer) p2);
    }

    public SearchIconLambda(int i) {}
}
