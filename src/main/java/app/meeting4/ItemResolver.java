/*
 * Adapts MeetingController.primaryCallOf to a Function1. The argument must be a
 * MeetingStateAccessor, or the cast throws.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ItemResolver implements Function1 {
    public ItemResolver() {}

    public ItemResolver(int i) {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingController.primaryCallOf((MeetingStateAccessor) obj);
    }
}
