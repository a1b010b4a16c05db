/*
 * Adapts MeetingsMemberQueries.notifyMemberTableChangedFirst to a one-argument function; a
 * non-Function1 argument fails the cast.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class FlowCollectFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return MeetingsMemberQueries.notifyMemberTableChangedFirst(
            (Function1) value
        );
    }
}
