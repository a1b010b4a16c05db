/*
 * Function1 that casts its argument to MeetingStateAccessor and returns
 * MeetingController.fallbackCallOf for it; any other type throws ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class FallbackCallAdapter implements Function1 {
    public FallbackCallAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingController.fallbackCallOf((MeetingStateAccessor) obj);
    }

    public FallbackCallAdapter(int i) {}
}
