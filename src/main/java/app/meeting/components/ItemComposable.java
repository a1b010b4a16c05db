/*
 * Casts its two arguments to Composer and Integer and returns ComposeItems.composeItem's result; a
 * wrong argument type throws ClassCastException.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ItemComposable implements Function2 {
    public ItemComposable() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposeItems.composeItem((Composer) obj, (Integer) obj2);
    }

    public ItemComposable(int i) {}
}
