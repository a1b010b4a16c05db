/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onEndMeeting, returning that call's
 * result unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterK implements Function0 {
    public NoArgAdapterK() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onEndMeeting();
    }

    public NoArgAdapterK(int i) {}
}
