/*
 * Function1 that casts its argument to a SqlCursor and returns the value
 * WaitingRequestMemberQueries.getConfIdColumn reads from that row.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class SessionInfoMapper implements Function1 {
    public SessionInfoMapper() {}

    @Override
    public final Object invoke(Object p0) {
        return WaitingRequestMemberQueries.getConfIdColumn((app.cash.sqldelight.db.SqlCursor) p0);
    }

    public SessionInfoMapper(int i) {}
}
