/*
 * Adapts CursorQueries.mapRow to Function1 by casting the argument to a SQLDelight SqlCursor; any
 * other type throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CursorRowMapper implements Function1 {
    public CursorRowMapper() {}

    @Override
    public final Object invoke(Object cursor) {
        return CursorQueries.mapRow((app.cash.sqldelight.db.SqlCursor) cursor);
    }

    public CursorRowMapper(int i) {}
}
