/*
 * Turns MeetingActions.mapAnimationState into a one-argument Kotlin function; invoke casts its
 * argument to l_2, so any other type throws ClassCastException.
 */
package session.view;

import androidx.compose.animation.l_2;

import kotlin.jvm.functions.Function1;

public final class AnimationStateMapper implements Function1 {
    public AnimationStateMapper() {}

    // The argument is ignored.
    public AnimationStateMapper(int i) {}

    @Override
    public final Object invoke(Object value) {
        return MeetingActions.mapAnimationState((l_2) value);
    }
}
