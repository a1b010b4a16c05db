/*
 * Function1 that casts its argument to a Function1 and returns the result of
 * MeetingsMemberQueries.notifyMemberTableChanged for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class HandlerAdapter implements Function1 {
    public HandlerAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChanged((Function1) obj);
    }

    public HandlerAdapter(int i) {}
}
