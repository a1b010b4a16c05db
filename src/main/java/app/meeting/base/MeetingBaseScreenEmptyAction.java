package app.meeting.base;

import app.meta3.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing but return t2_2.a; the int constructor ignores its argument.
 */
public final class MeetingBaseScreenEmptyAction implements Function0 {
    public MeetingBaseScreenEmptyAction() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public MeetingBaseScreenEmptyAction(int i) {}
}
