/*
 * Casts the argument to an SqlCursor and passes it to GsFactory.handleSessionEvent, returning that
 * result; the int constructor does nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ParticipantFunction implements Function1 {
    public ParticipantFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return GsFactory.handleSessionEvent((app.cash.sqldelight.db.SqlCursor) obj);
    }

    public ParticipantFunction(int i) {
    }
}
