/*
 * Casts its two arguments to Composer and Integer and returns
 * SampleComponentsSingletons.composeTextField's result; a wrong argument type throws
 * ClassCastException.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public ScreenComposable() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SampleComponentsSingletons.composeTextField((Composer) obj, (Integer) obj2);
    }

    public ScreenComposable(int i) {}
}
