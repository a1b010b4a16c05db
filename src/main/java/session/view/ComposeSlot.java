/*
 * Turns InSessionDialogComposables.colorSchemeIconContent into a two-argument Kotlin function;
 * invoke casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeSlot implements Function2 {
    public ComposeSlot() {}

    // The argument is ignored.
    public ComposeSlot(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionDialogComposables.colorSchemeIconContent((Composer) composer, (Integer) changed);
    }
}
