/*
 * Adapts a two-argument function call to InSessionDialogComposables.headerContent, passing the
 * Composer and unboxed int and returning that call's result.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeHostX0 implements Function2 {
    public ComposeHostX0() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException here, before the target runs.
        int intValue = ((Integer) obj2).intValue();
        return InSessionDialogComposables.headerContent(composer, intValue);
    }

    public ComposeHostX0(int i) {}
}
