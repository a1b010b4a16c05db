/*
 * Function1 adapter that casts its argument to Function1 and returns
 * MeetingsMemberQueries.notifyMemberTableChangedFirst of it. The int constructor ignores its
 * argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class BodyMapper implements Function1 {
    public BodyMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedFirst((Function1) obj);
    }

    public BodyMapper(int i) {
    }
}
