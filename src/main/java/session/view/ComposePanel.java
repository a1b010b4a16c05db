/*
 * Turns InSessionDialogComposables.sizedShareIconContent into a two-argument Kotlin function;
 * invoke casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposePanel implements Function2 {
    public ComposePanel() {}

    // The argument is ignored.
    public ComposePanel(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionDialogComposables.sizedShareIconContent((Composer) composer, (Integer) changed);
    }
}
