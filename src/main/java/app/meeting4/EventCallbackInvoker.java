/*
 * Function1 that casts its argument to Function1 and returns what
 * MeetingsMemberQueries.getAllByMapper gives for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class EventCallbackInvoker implements Function1 {
    public EventCallbackInvoker() {}

    @Override
    public final Object invoke(Object arg0) {
        return MeetingsMemberQueries.getAllByMapper((Function1) arg0);
    }

    public EventCallbackInvoker(int i) {}
}
