/*
 * Adapts MeetingController.selectState to Function1: invoke casts its argument to
 * MeetingStateAccessor and returns the result, throwing ClassCastException for any other type.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * SelectStateFunction - forwards to MeetingController.selectState().
 */
public final class SelectStateFunction implements Function1 {
    public SelectStateFunction() {}

    @Override
    public final Object invoke(Object state) {
        return MeetingController.selectState((MeetingStateAccessor) state);
    }

    public SelectStateFunction(int i) {}

}
