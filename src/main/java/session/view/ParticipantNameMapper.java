/*
 * Turns a Function1 call into MeetingMappers.participantName, casting the argument to
 * KnockingParticipant and returning its result unchanged.
 */
package session.view;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function1;

// Maps a participant through MeetingMappers.participantName.
public final class ParticipantNameMapper implements Function1 {
    public ParticipantNameMapper() {}
    @Override public final Object invoke(Object p0) {
        return MeetingMappers.participantName((KnockingParticipant) p0);
    }
    /**
     * Ignores its argument; a cast failure in invoke throws ClassCastException.
     */
    public ParticipantNameMapper(int i) {}
}
