package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Turns one member cursor row into a value. The argument must be a app.cash.sqldelight.db.SqlCursor cursor.
 */
public final class MemberRowMapper implements Function1 {
    public MemberRowMapper() {}

    @Override
    public final Object invoke(Object cursor) {
        return MeetingsMemberQueries.mapMemberRow((app.cash.sqldelight.db.SqlCursor) cursor);
    }

    public MemberRowMapper(int i) {}
}
