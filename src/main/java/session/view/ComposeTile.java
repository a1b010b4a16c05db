/*
 * Turns InSessionBannerComposables.labeledIconContent into a two-argument Kotlin function; invoke
 * casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeTile implements Function2 {
    public ComposeTile() {}

    // The argument is ignored.
    public ComposeTile(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionBannerComposables.labeledIconContent((Composer) composer, (Integer) changed);
    }
}
