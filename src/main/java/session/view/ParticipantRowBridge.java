/*
 * Turns a Function2 call into MeetingMappers.indexedParticipantKey, casting the first argument to
 * Integer and the second to KnockingParticipant.
 */
package session.view;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function2;

// Maps an index and a participant through MeetingMappers.
public final class ParticipantRowBridge implements Function2 {
    public ParticipantRowBridge() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The callee's result is returned unchanged, and a mistyped argument throws
        // ClassCastException.
        return MeetingMappers.indexedParticipantKey(
            (Integer) p0, (KnockingParticipant) p1);
    }

    public ParticipantRowBridge(int i) {}
}
