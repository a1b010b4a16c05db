package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * HandleSessionEventFunction - forwards to SessionEventHandler.handle().
 */
public final class HandleSessionEventFunction implements Function1 {
    public HandleSessionEventFunction() {}

    @Override
    public final Object invoke(Object event) {
        // An event that is not of type app.cash.sqldelight.db.SqlCursor fails with ClassCastException.
        return SessionEventHandler.handle((app.cash.sqldelight.db.SqlCursor) event);
    }

    public HandleSessionEventFunction(int i) {}

}
