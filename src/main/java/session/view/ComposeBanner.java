/*
 * Turns InSessionBannerComposables.emptyIconContent into a two-argument Kotlin function; invoke
 * casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeBanner implements Function2 {
    public ComposeBanner() {}

    // The argument is ignored.
    public ComposeBanner(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionBannerComposables.emptyIconContent((Composer) composer, (Integer) changed);
    }
}
