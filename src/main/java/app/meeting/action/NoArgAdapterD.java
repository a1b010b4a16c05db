/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onMuteAll, returning that call's result
 * unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterD implements Function0 {
    public NoArgAdapterD() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onMuteAll();
    }

    public NoArgAdapterD(int i) {}
}
