/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onShowParticipants, returning whatever
 * that call returns, unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterJ implements Function0 {
    public NoArgAdapterJ() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onShowParticipants();
    }

    public NoArgAdapterJ(int i) {}
}
