/*
 * Adapts ComposeItems.composeLazyItem to Kotlin's three-argument function type by casting the
 * arguments to c_2, Composer and Integer and returning its result.
 */
package app.meeting.components;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LazyItemComposable implements Function3 {
    public LazyItemComposable() {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposeItems.composeLazyItem((c_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public LazyItemComposable(int i) {}
}
