/*
 * Forwards a Composer and an Integer, cast from its two arguments, to
 * CallControlSingletons.removeParticipantHeader and returns its result; the int constructor
 * ignores its argument.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
public final class RemoveParticipantHeaderLambda implements Function2 {
    public RemoveParticipantHeaderLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CallControlSingletons.removeParticipantHeader((Composer) obj, (Integer) obj2);
    }

    public RemoveParticipantHeaderLambda(int i) {
    }
}
