/*
 * Turns a Function1 call into ActionProvider.participantAction, casting the argument to
 * KnockingParticipant; any other type throws ClassCastException.
 */
package session.view;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function1;

// Maps a participant through ActionProvider.
public final class MeetingFunctionG implements Function1 {
    public MeetingFunctionG() {}
    @Override public final Object invoke(Object p0) {
        return ActionProvider.participantAction(
            (KnockingParticipant) p0);
    }
    /**
     * Ignores its argument, just like the no-arg constructor.
     */
    public MeetingFunctionG(int i) {}
}
