package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing but return Unit.INSTANCE; the int constructor ignores its argument.
 */
public final class MeetingBaseScreenBottomRightAction implements Function0 {
    public MeetingBaseScreenBottomRightAction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public MeetingBaseScreenBottomRightAction(int i) {}
}
