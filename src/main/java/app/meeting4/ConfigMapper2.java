/*
 * Function1 that casts its argument to MeetingStateAccessor and returns the value
 * MeetingController.selectY reads from it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ConfigMapper2 implements Function1 {
    public ConfigMapper2() {}

    @Override
    public final Object invoke(Object p0) {
        return MeetingController.selectY((MeetingStateAccessor) p0);
    }

    public ConfigMapper2(int i) {}
}
