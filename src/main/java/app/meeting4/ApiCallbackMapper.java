/*
 * Adapts a callback: invoke casts its argument to a Function1 and returns what
 * MeetingsMemberQueries.notifyMemberTableChangedSecond gives for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ApiCallbackMapper implements Function1 {

    public ApiCallbackMapper() {}

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = (Function1) obj;
        return MeetingsMemberQueries.notifyMemberTableChangedSecond(callback);
    }

    public ApiCallbackMapper(int i) {}
}
