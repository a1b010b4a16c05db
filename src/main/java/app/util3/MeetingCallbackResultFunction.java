/*
 * Casts its one argument to Boolean and returns ThemeManager.MeetingCallbackImpl.handleResult's
 * result for it.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class MeetingCallbackResultFunction implements Function1 {
    public MeetingCallbackResultFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return ThemeManager.MeetingCallbackImpl.handleResult((Boolean)p0);
    }

    public MeetingCallbackResultFunction(int i) {}
}
