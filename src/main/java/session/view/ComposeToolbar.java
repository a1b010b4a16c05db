/*
 * Turns InSessionBannerComposables.blankIconContent into a two-argument Kotlin function; invoke
 * casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeToolbar implements Function2 {
    public ComposeToolbar() {}

    // The argument is ignored.
    public ComposeToolbar(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionBannerComposables.blankIconContent((Composer) composer, (Integer) changed);
    }
}
