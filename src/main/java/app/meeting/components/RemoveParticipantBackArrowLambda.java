/*
 * Adapts CallControlSingletons.removeParticipantBackArrow to Function2, casting the arguments to
 * Composer and Integer and returning that method's result; the int constructor ignores its
 * argument.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
public final class RemoveParticipantBackArrowLambda implements Function2 {
    public RemoveParticipantBackArrowLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CallControlSingletons.removeParticipantBackArrow((Composer) obj, (Integer) obj2);
    }

    public RemoveParticipantBackArrowLambda(int i) {
    }
}
