package app.meeting4;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a callback to notifyMemberTableChangedEighth. The argument must be a Function1.
 */
public final class KeyMapper implements Function1 {

    public KeyMapper() {}

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = (Function1) obj;
        return MeetingsMemberQueries.notifyMemberTableChangedEighth(callback);
    }

    public KeyMapper(int i) {}
}
