/*
 * One-argument function that casts its input to Function1, passes it to
 * MeetingsMemberQueries.notifyMemberTableChangedFifth and returns that result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ListFilterAdapter implements Function1 {
    public ListFilterAdapter() {
    }

    @Override
    public final Object invoke(Object function1) {
        return MeetingsMemberQueries.notifyMemberTableChangedFifth((Function1) function1);
    }

    public ListFilterAdapter(int i) {
    }
}
