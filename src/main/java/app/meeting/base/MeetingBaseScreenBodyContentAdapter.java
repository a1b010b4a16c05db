/*
 * Adapts MeetingBaseScreenBody to a three-argument function. It casts the arguments to
 * SnackbarData, Composer and Integer in that order, forwards them and returns Unit.INSTANCE; a
 * mismatched type throws ClassCastException.
 */
package app.meeting.base;

import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class MeetingBaseScreenBodyContentAdapter implements Function3 {
    public MeetingBaseScreenBodyContentAdapter() {}

    @Override
    public final Object invoke(Object content, Object composer, Object changed) {
        MeetingBaseScreenSingletons.MeetingBaseScreenBody((SnackbarData) content, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    public MeetingBaseScreenBodyContentAdapter(int i) {}
}
