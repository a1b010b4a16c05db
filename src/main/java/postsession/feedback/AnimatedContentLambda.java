/*
 * Adapts an untyped three-argument call to the AnimatedVisibility lambda held by
 * PostSessionFeedbackComposables. It casts the arguments to AnimatedVisibilityScope, Composer and
 * Integer, so an argument of the wrong type fails with ClassCastException.
 */
package postsession.feedback;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class AnimatedContentLambda implements Function3 {
    public AnimatedContentLambda() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return PostSessionFeedbackComposables.INSTANCE.getAnimatedVisibilityLambda().invoke((AnimatedVisibilityScope) scope, (Composer) composer, (Integer) changed);
    }
}
