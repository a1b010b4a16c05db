/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onLeave, returning that call's result
 * unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterI implements Function0 {
    public NoArgAdapterI() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onLeave();
    }

    public NoArgAdapterI(int i) {}
}
