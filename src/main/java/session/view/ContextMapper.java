/*
 * Turns a Function1 call into MeetingMappers.mapContext, casting the argument to Context and
 * returning the mapped value unchanged; other types throw ClassCastException.
 */
package session.view;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Maps a Context through MeetingMappers.
public final class ContextMapper implements Function1 {
    public ContextMapper() {}
    @Override public final Object invoke(Object p0) {
        return MeetingMappers.mapContext((Context) p0);
    }
    /**
     * Ignores its argument.
     */
    public ContextMapper(int i) {}
}
