/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onBack, returning that call's result
 * unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterA implements Function0 {
    public NoArgAdapterA() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onBack();
    }

    public NoArgAdapterA(int i) {}
}
