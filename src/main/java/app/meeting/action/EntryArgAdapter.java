/*
 * Adapts a one-argument Kotlin function to MeetingCallbacks.onDetailSelected, casting its argument
 * to ModelEvent before the call.
 */
package app.meeting.action;

import model.ModelEvent;

import kotlin.jvm.functions.Function1;

public final class EntryArgAdapter implements Function1 {
    public EntryArgAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingCallbacks.onDetailSelected((ModelEvent) obj);
    }

    public EntryArgAdapter(int i) {}
}
