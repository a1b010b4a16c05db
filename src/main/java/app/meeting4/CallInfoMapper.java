/*
 * Function1 that casts its argument to a SqlCursor and returns whatever
 * LocalPinMemberQueries.mapIdRow builds from that row.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class CallInfoMapper implements Function1 {
    public CallInfoMapper() {}

    @Override
    public final Object invoke(Object p0) {
        return LocalPinMemberQueries.mapIdRow((app.cash.sqldelight.db.SqlCursor) p0);
    }

    public CallInfoMapper(int i) {}
}
