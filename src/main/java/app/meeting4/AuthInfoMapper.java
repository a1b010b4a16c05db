/*
 * Adapts MeetingsMemberQueries.readString to a one-argument function: each argument is cast to a
 * SqlCursor row, and the mapped value is returned.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class AuthInfoMapper implements Function1 {
    public AuthInfoMapper() {}

    @Override
    public final Object invoke(Object p0) {
        return MeetingsMemberQueries.readString((app.cash.sqldelight.db.SqlCursor) p0);
    }

    public AuthInfoMapper(int i) {}
}
