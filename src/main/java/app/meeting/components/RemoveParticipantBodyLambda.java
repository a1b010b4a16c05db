/*
 * Adapts CallControlSingletons.removeParticipantBody to Function2, casting the two arguments to
 * Composer and Integer and returning the result unchanged; the int constructor is empty.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
public final class RemoveParticipantBodyLambda implements Function2 {
    public RemoveParticipantBodyLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CallControlSingletons.removeParticipantBody((Composer) obj, (Integer) obj2);
    }

    public RemoveParticipantBodyLambda(int i) {
    }
}
