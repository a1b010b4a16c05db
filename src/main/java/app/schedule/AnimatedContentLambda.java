/*
 * Forwards a three-argument function call to ScheduleMeetingSingletons.renderAnimatedVisibility
 * after casting its untyped arguments to o_2, Composer and Integer.
 */
package app.schedule;

import androidx.compose.animation.o_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class AnimatedContentLambda implements Function3 {
    public AnimatedContentLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ScheduleMeetingSingletons.renderAnimatedVisibility((o_2) obj, (Composer) obj2, (Integer) obj3);
    }

    /**
     * The int argument is ignored.
     */
    public AnimatedContentLambda(int i) {
    }
}
