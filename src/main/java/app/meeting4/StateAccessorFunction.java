/*
 * Adapts MeetingController.selectJ to a one-argument function over a MeetingStateAccessor,
 * returning its result.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StateAccessorFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return MeetingController.selectJ((MeetingStateAccessor) value);
    }
}
