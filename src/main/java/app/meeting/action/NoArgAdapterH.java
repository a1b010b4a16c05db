/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onRaiseHand, returning that call's
 * result unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterH implements Function0 {
    public NoArgAdapterH() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onRaiseHand();
    }

    public NoArgAdapterH(int i) {}
}
