/*
 * Casts the argument to Function1 and hands it to MeetingsMemberQueries.wrapListener; the int
 * constructor does nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ControlFunction implements Function1 {
    public ControlFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.wrapListener((Function1) obj);
    }

    public ControlFunction(int i) {
    }
}
