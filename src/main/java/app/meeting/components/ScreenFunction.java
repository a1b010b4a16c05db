/*
 * Casts its two arguments to Composer and Integer and returns
 * SampleComponentsSingletons.composePlaceholderEighteen's result; a wrong argument type throws
 * ClassCastException.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenFunction implements Function2 {
    public ScreenFunction() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SampleComponentsSingletons.composePlaceholderEighteen((Composer) obj, (Integer) obj2);
    }

    public ScreenFunction(int i) {}
}
