/*
 * A row mapper that casts its argument to a SQLDelight SqlCursor and returns
 * MeetingsMemberRingLogQueries.mapCount applied to it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class RingLogCountMapper implements Function1 {
    public RingLogCountMapper() {
    }

    @Override 
    public final Object invoke(Object arg1) {
        return MeetingsMemberRingLogQueries.mapCount((app.cash.sqldelight.db.SqlCursor) arg1);
    }

    public RingLogCountMapper(int marker) {
    }
}
