/*
 * Forwards a composer and change flags, cast from Object, to DialogComposables.textContent and
 * returns what that call gives.
 */
package meeting.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public TextContent() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return DialogComposables.textContent((Composer) composer, (Integer) changed);
    }

    public TextContent(int i) {}
}
