/*
 * Turns InSessionBannerComposables.warningIconContent into a two-argument Kotlin function; invoke
 * casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeHost implements Function2 {
    public ComposeHost() {}

    // The argument is ignored.
    public ComposeHost(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionBannerComposables.warningIconContent((Composer) composer, (Integer) changed);
    }
}
