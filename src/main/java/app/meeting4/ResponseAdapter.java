/*
 * Function1 that treats its argument as a SqlCursor and returns
 * MeetingsMemberQueries.mapSessionEvent for it; any other argument fails the cast.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ResponseAdapter implements Function1 {
    public ResponseAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.mapSessionEvent((app.cash.sqldelight.db.SqlCursor) obj);
    }

    public ResponseAdapter(int i) {}
}
