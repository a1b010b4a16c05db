/*
 * Turns InSessionBannerComposables.toggleIconContent into a three-argument Kotlin function; the
 * arguments are cast to Boolean (enabled), Composer and Integer, in that order, and the call's
 * result is returned.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposeChip implements Function3 {
    public ComposeChip() {}

    // The argument is ignored.
    public ComposeChip(int i) {}

    @Override
    public final Object invoke(Object enabled, Object composer, Object changed) {
        return InSessionBannerComposables.toggleIconContent((Boolean) enabled, (Composer) composer, (Integer) changed);
    }
}
