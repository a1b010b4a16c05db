/*
 * Adapts SampleComponentsSingletons.composeButtonLabelIcon to Kotlin's three-argument function
 * type by casting the arguments to z2_2, Composer and Integer and returning its result.
 */
package app.meeting.components;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class BoxContentComposable implements Function3 {
    public BoxContentComposable() {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return SampleComponentsSingletons.composeButtonLabelIcon((z2_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public BoxContentComposable(int i) {}
}
