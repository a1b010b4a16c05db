/*
 * Function1 that casts its argument to a SqlCursor and returns the value
 * JoinerQueries.mapSessionEvent builds from that row.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class DeviceInfoMapper implements Function1 {
    public DeviceInfoMapper() {}

    @Override
    public final Object invoke(Object p0) {
        return JoinerQueries.mapSessionEvent((app.cash.sqldelight.db.SqlCursor) p0);
    }

    public DeviceInfoMapper(int i) {}
}
