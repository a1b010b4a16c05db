/*
 * Adapts a no-argument Kotlin function to MeetingCallbacks.onToggleCamera, returning whatever that
 * call returns, unchanged.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function0;

public final class NoArgAdapterG implements Function0 {
    public NoArgAdapterG() {}

    @Override
    public final Object invoke() {
        return MeetingCallbacks.onToggleCamera();
    }

    public NoArgAdapterG(int i) {}
}
