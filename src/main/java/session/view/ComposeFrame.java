/*
 * Turns InSessionBannerComposables.alertRowContent into a two-argument Kotlin function; invoke
 * casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeFrame implements Function2 {
    public ComposeFrame() {}

    // The argument is ignored.
    public ComposeFrame(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionBannerComposables.alertRowContent((Composer) composer, (Integer) changed);
    }
}
