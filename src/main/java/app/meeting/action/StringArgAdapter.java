/*
 * Adapts a one-argument Kotlin function to MeetingCallbacks.onRename, casting its argument to
 * String before the call.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function1;

public final class StringArgAdapter implements Function1 {
    public StringArgAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingCallbacks.onRename((String) obj);
    }

    public StringArgAdapter(int i) {}
}
