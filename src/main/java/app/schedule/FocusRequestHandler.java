/*
 * A one-argument callback that casts its argument to InputAction, then passes the captured q_2 to
 * ScheduleUiUtils.requestFocus and returns Unit.INSTANCE.
 */
package app.schedule;

import androidx.compose.ui.focus.q_2;

import kotlin.Unit;

import input.InputAction;

import kotlin.jvm.functions.Function1;

public final class FocusRequestHandler implements Function1 {
    public final q_2 requester;

    public FocusRequestHandler(q_2 requester) {
        this.requester = requester;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-null argument that is not an InputAction throws ClassCastException here, before
        // focus is requested.
        InputAction inputAction = (InputAction) obj;
        ScheduleUiUtils.requestFocus(this.requester);
        return Unit.INSTANCE;
    }
}
