/*
 * Two-argument function that casts a composer and change flags and returns the result of
 * DialogComposables.trailingIconContent for them.
 */
package meeting.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TrailingIconContent implements Function2 {
    public TrailingIconContent() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return DialogComposables.trailingIconContent((Composer) composer, (Integer) changed);
    }

    public TrailingIconContent(int i) {}
}
