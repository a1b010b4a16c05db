/*
 * Turns InSessionBannerComposables.plainIconContent into a two-argument Kotlin function; invoke
 * casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeSheet implements Function2 {
    public ComposeSheet() {}

    // The argument is ignored.
    public ComposeSheet(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionBannerComposables.plainIconContent((Composer) composer, (Integer) changed);
    }
}
