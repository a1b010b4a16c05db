/*
 * Function1 that casts its argument to a Function1 and returns the result of
 * MeetingsMemberQueries.notifyMemberTableChangedEleventh for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class AdapterG implements Function1 {
    public AdapterG() {}

    @Override
    public final Object invoke(Object obj) {
        return MeetingsMemberQueries.notifyMemberTableChangedEleventh((Function1) obj);
    }

    public AdapterG(int i) {}
}
