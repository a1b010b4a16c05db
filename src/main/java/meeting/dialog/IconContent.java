/*
 * Forwards a composer and change flags, cast from Object, to DialogComposables.iconContent and
 * returns its result.
 */
package meeting.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public IconContent() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return DialogComposables.iconContent((Composer) composer, (Integer) changed);
    }

    public IconContent(int i) {}
}
