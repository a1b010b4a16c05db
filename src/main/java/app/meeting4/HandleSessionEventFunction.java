package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * HandleSessionEventFunction - forwards to SessionEventHandler.handle().
 */
public final class HandleSessionEventFunction implements Function1 {
    public HandleSessionEventFunction() {}

    @Override
    public final Object invoke(Object event) {
        // An event that is not of type ji.e_2 fails with ClassCastException.
        return SessionEventHandler.handle((ji.e_2) event);
    }

    public HandleSessionEventFunction(int i) {}

}
