/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onShareScreen, returning that call's
 * result unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterY implements Function0 {
    public NoArgAdapterY() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onShareScreen();
    }

    public NoArgAdapterY(int i) {}
}
