/*
 * Function0 that returns MeetingActionEvent2.serializer() on each call; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public ValueProvider() {
    }

    @Override
    public final Object invoke() {
        return MeetingActionEvent2.serializer();
    }

    public ValueProvider(int i) {
    }
}
