/*
 * Turns InSessionDialogComposables.emptyCardContent into a two-argument Kotlin function; invoke
 * casts the arguments to Composer and Integer and returns that call's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeCard implements Function2 {
    public ComposeCard() {}

    // The argument is ignored.
    public ComposeCard(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return InSessionDialogComposables.emptyCardContent((Composer) composer, (Integer) changed);
    }
}
