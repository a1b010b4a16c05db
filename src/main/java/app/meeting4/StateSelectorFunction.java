/*
 * Adapts MeetingController.selectFromState to Function1; the argument must be a
 * MeetingStateAccessor or the cast throws.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StateSelectorFunction implements Function1 {
    public StateSelectorFunction() {}

    @Override
    public final Object invoke(Object it) {
        return MeetingController.selectFromState((MeetingStateAccessor) it);
    }

    public StateSelectorFunction(int i) {}
}
