/*
 * Adapts ShimmerItems.trailingShimmerItem to Function3 by casting the three arguments to c_2,
 * Composer and Integer in that order and returning the result unchanged; the int constructor
 * ignores its argument.
 */
package app.meeting.components;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

@SuppressWarnings("ALL")
public final class TrailingShimmerItemLambda implements Function3 {
    public TrailingShimmerItemLambda() {
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ShimmerItems.trailingShimmerItem((c_2) obj, (Composer) obj2, (Integer) obj3);
    }

    public TrailingShimmerItemLambda(int i) {
    }
}
