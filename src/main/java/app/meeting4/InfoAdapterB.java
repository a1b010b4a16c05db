/*
 * Function1 that casts its argument to a MeetingStateAccessor and returns
 * MeetingController.tertiaryCallOf for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class InfoAdapterB implements Function1 {
    public InfoAdapterB() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingController.tertiaryCallOf((MeetingStateAccessor) obj);
    }

    public InfoAdapterB(int i) {}
}
