/*
 * Function1 that casts its argument to a Function1 and returns the result of
 * MeetingsMemberQueries.notifyMemberTableChangedNinth for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ProcessorAdapter implements Function1 {
    public ProcessorAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedNinth((Function1) obj);
    }

    public ProcessorAdapter(int i) {}
}
