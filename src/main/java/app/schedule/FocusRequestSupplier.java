/*
 * A no-argument callback that passes the captured q_2 to ScheduleUiUtils.requestFocus each time it
 * runs, then returns Unit.INSTANCE.
 */
package app.schedule;

import androidx.compose.ui.focus.q_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FocusRequestSupplier implements Function0 {
    public final q_2 requester;

    public FocusRequestSupplier(q_2 requester) {
        this.requester = requester;
    }

    @Override
    public final Object invoke() {
        ScheduleUiUtils.requestFocus(this.requester);
        return Unit.INSTANCE;
    }
}
