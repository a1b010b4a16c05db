package app.meeting.base;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing but return Unit.INSTANCE; the int constructor ignores its argument.
 */
public final class MeetingBaseScreenTopRightAction implements Function0 {
    public MeetingBaseScreenTopRightAction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public MeetingBaseScreenTopRightAction(int i) {}
}
