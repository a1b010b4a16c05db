/*
 * Adapts a two-argument function call to InSessionBottomSheetComposables.sheetSubtitleContent,
 * passing the Composer and unboxed int and returning that call's result.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeHostT implements Function2 {
    public ComposeHostT() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument throws NullPointerException here, before the target runs.
        int intValue = ((Integer) obj2).intValue();
        return InSessionBottomSheetComposables.sheetSubtitleContent(composer, intValue);
    }

    public ComposeHostT(int i) {}
}
