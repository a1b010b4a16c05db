/*
 * Turns InSessionBannerComposables.resourceIconContent into a two-argument Kotlin function; invoke
 * casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeBadge implements Function2 {
    public ComposeBadge() {}

    // The argument is ignored.
    public ComposeBadge(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionBannerComposables.resourceIconContent((Composer) composer, (Integer) changed);
    }
}
