/*
 * Function1 that casts each argument to Map.Entry and returns MeetingStateAccessor.formatEntry's
 * result for it; a non-entry argument throws ClassCastException.
 */
package app.meeting4;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryFormatter implements Function1 {
    public EntryFormatter() {}

    @Override
    public final Object invoke(Object p0) {
        return MeetingStateAccessor.formatEntry((Map.Entry) p0);
    }

    public EntryFormatter(int i) {}
}
