/*
 * Function1 that casts its argument to a Function1 and returns the result of
 * MeetingsMemberQueries.notifyMemberTableChangedThirteenth for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class RequestAdapter implements Function1 {
    public RequestAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedThirteenth((Function1) obj);
    }

    public RequestAdapter(int i) {}
}
