/*
 * Adapts MeetingBaseScreenSingletons.MeetingBaseScreenBack to a two-argument function. Each call
 * casts its arguments to Composer and Integer, forwards them and returns Unit.INSTANCE.
 */
package app.meeting.base;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MeetingBaseScreenBackContentAdapter implements Function2 {
    public MeetingBaseScreenBackContentAdapter() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        MeetingBaseScreenSingletons.MeetingBaseScreenBack((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    public MeetingBaseScreenBackContentAdapter(int i) {}
}
