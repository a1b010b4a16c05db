/*
 * Adapts a one-argument Kotlin function to MeetingCallbacks.onRemoveParticipant; the argument must
 * be a KnockingParticipant or the cast throws.
 */
package app.meeting.action;

import app.session.model.KnockingParticipant;

import kotlin.jvm.functions.Function1;

public final class ControlArgAdapter implements Function1 {
    public ControlArgAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingCallbacks.onRemoveParticipant((KnockingParticipant) obj);
    }

    public ControlArgAdapter(int i) {}
}
