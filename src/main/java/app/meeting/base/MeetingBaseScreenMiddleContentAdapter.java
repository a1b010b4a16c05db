/*
 * Wraps MeetingBaseScreenKt.MeetingBaseScreenMiddle as a two-argument function. It casts to
 * Composer and Integer and returns whatever that call returns, not Unit.
 */
package app.meeting.base;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MeetingBaseScreenMiddleContentAdapter implements Function2 {
    public MeetingBaseScreenMiddleContentAdapter() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return MeetingBaseScreenKt.MeetingBaseScreenMiddle((Composer) composer, (Integer) changed);
    }

    public MeetingBaseScreenMiddleContentAdapter(int i) {}
}
