/*
 * Adapts MeetingController.selectCCall to a Kotlin one-argument function; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function1 {
    public ActionFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return MeetingController.selectCCall((MeetingStateAccessor) obj);
    }

    public ActionFunction(int i) {
    }
}
