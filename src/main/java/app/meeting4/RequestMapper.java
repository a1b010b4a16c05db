/*
 * Adapts MeetingController.selectA to a Function1. The argument must be a MeetingStateAccessor, or
 * the cast throws.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class RequestMapper implements Function1 {
    public RequestMapper() {}

    public RequestMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingController.selectA((MeetingStateAccessor) obj);
    }
}
