/*
 * Wraps MeetingBaseScreenKt.MeetingBaseScreenTitle as a two-argument function. It casts to
 * Composer and Integer and returns that call's own result, not Unit.
 */
package app.meeting.base;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MeetingBaseScreenTitleContentAdapter implements Function2 {
    public MeetingBaseScreenTitleContentAdapter() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        return MeetingBaseScreenKt.MeetingBaseScreenTitle((Composer) composer, (Integer) changed);
    }

    public MeetingBaseScreenTitleContentAdapter(int i) {}
}
