package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and discards its result, returning Unit.INSTANCE instead.
 */
public final class MeetingBaseScreenMiddleAction implements Function0 {
    public final Function0 $action;

    public MeetingBaseScreenMiddleAction(Function0 function0) {
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
