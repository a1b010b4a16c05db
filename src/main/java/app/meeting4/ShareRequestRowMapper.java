package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Turns one share request cursor row into a value. The argument must be a app.cash.sqldelight.db.SqlCursor cursor.
 */
public final class ShareRequestRowMapper implements Function1 {
    public ShareRequestRowMapper() {}

    @Override
    public final Object invoke(Object cursor) {
        return ShareRequestMemberQueries.mapShareRequestRow((app.cash.sqldelight.db.SqlCursor) cursor);
    }

    public ShareRequestRowMapper(int i) {}
}
