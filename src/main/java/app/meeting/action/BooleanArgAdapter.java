/*
 * Adapts a one-argument Kotlin function to MeetingCallbacks.onSpeakerToggle, casting the argument
 * to Boolean before passing it on.
 */
package app.meeting.action;

import kotlin.jvm.functions.Function1;

public final class BooleanArgAdapter implements Function1 {
    public BooleanArgAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingCallbacks.onSpeakerToggle((Boolean) obj);
    }

    public BooleanArgAdapter(int i) {}
}
