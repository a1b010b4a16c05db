/*
 * Function1 adapter that casts its argument to Function1 and returns
 * MeetingsMemberQueries.notifyMemberTableChangedFifth of it. The int constructor ignores its
 * argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ErrorMapper implements Function1 {
    public ErrorMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedFifth((Function1) obj);
    }

    public ErrorMapper(int i) {
    }
}
