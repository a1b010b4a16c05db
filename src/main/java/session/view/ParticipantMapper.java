/*
 * Turns a Function1 call into MeetingMappers.mapParticipant, casting the argument to
 * KnockingParticipant and returning the mapped value unchanged.
 */
package session.view;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function1;

// Maps a participant through MeetingMappers.
public final class ParticipantMapper implements Function1 {
    public ParticipantMapper() {}
    @Override public final Object invoke(Object p0) {
        return MeetingMappers.mapParticipant((KnockingParticipant) p0);
    }
    /**
     * Ignores its argument, just like the no-arg constructor.
     */
    public ParticipantMapper(int i) {}
}
