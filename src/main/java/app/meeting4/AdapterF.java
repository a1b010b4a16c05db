/*
 * Function1 that treats its argument as a SqlCursor and returns
 * MeetingsMemberQueries.toSessionState for it; any other argument fails the cast.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class AdapterF implements Function1 {
    public AdapterF() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.toSessionState((app.cash.sqldelight.db.SqlCursor) obj);
    }

    public AdapterF(int i) {}
}
