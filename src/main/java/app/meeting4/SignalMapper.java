/*
 * Function1 that casts its argument to g_2 and returns MeetingApiUtils.configureJson of it; other
 * types throw ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

import zg0.g_2;

public final class SignalMapper implements Function1 {
    public SignalMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        g_2 receiver = (g_2) o;
        return MeetingApiUtils.configureJson(receiver);
    }

    public SignalMapper(int i) {
    }
}
