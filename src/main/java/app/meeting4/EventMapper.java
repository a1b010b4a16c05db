package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that casts its argument to app.cash.sqldelight.db.SqlCursor and passes it to readLongAlt.
 */
public final class EventMapper implements Function1 {
    public EventMapper() {}

    @Override
    public final Object invoke(Object arg0) {
        return MeetingsMemberQueries.readLongAlt((app.cash.sqldelight.db.SqlCursor) arg0);
    }

    /**
     * The int argument is ignored.
     */
    public EventMapper(int i) {}
}
