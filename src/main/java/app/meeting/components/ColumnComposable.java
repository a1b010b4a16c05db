/*
 * Adapts SampleComponentsSingletons.composeColumnWithBoxes to Kotlin's three-argument function
 * type by casting the arguments to m2_2, Composer and Integer and returning its result.
 */
package app.meeting.components;

import androidx.compose.foundation.layout.m2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ColumnComposable implements Function3 {
    public ColumnComposable() {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return SampleComponentsSingletons.composeColumnWithBoxes((m2_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public ColumnComposable(int i) {}
}
