package app.meeting4;

import kotlin.jvm.functions.Function1;

import app.cash.sqldelight.db.SqlCursor;

/**
 * Function1 adapter that reads a long from a app.cash.sqldelight.db.SqlCursor value through SessionQueries.readLong.
 */
public final class EventMapper2 implements Function1 {
    public EventMapper2() {
    }

    @Override
    public final Object invoke(Object o) {
        return SessionQueries.readLong((e_2) o);
    }

    public EventMapper2(int i) {
    }
}
