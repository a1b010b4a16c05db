/*
 * Function1 that casts its argument to Function1 and returns what
 * MeetingsMemberQueries.getSingleByMapper gives for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ErrorCallbackAdapter implements Function1 {
    public ErrorCallbackAdapter() {}

    @Override
    public final Object invoke(Object arg0) {
        return MeetingsMemberQueries.getSingleByMapper((Function1) arg0);
    }

    public ErrorCallbackAdapter(int i) {}
}
