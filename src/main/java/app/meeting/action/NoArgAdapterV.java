/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onSettingsOpen, returning whatever that
 * call returns, unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterV implements Function0 {
    public NoArgAdapterV() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onSettingsOpen();
    }

    public NoArgAdapterV(int i) {}
}
