/*
 * Adapts ShareRequestMemberQueries.mapRowId to a one-argument function taking a SqlCursor and
 * returning what mapRowId builds from it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class MeetingInfoFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return ShareRequestMemberQueries.mapRowId((app.cash.sqldelight.db.SqlCursor) value);
    }
}
