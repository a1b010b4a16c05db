/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onStopSharing, returning that call's
 * result unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterF implements Function0 {
    public NoArgAdapterF() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onStopSharing();
    }

    public NoArgAdapterF(int i) {}
}
