/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onToggleRecording, returning whatever
 * that call returns, unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterX implements Function0 {
    public NoArgAdapterX() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onToggleRecording();
    }

    public NoArgAdapterX(int i) {}
}
