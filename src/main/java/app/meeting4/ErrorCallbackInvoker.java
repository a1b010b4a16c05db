/*
 * Function1 that casts its argument to Function1 and returns what
 * MeetingsMemberQueries.getAllSingleSpecial gives for it.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ErrorCallbackInvoker implements Function1 {
    public ErrorCallbackInvoker() {}

    @Override
    public final Object invoke(Object arg0) {
        return MeetingsMemberQueries.getAllSingleSpecial((Function1) arg0);
    }

    public ErrorCallbackInvoker(int i) {}
}
