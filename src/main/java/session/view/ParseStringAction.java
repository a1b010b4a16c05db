/*
 * One-argument function that casts its input to String and returns MeetingScreenKt.parseInput of
 * it; non-String input throws ClassCastException.
 */
package session.view;

import kotlin.jvm.functions.Function1;

public final class ParseStringAction implements Function1 {
    public ParseStringAction() {}

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        return MeetingScreenKt.parseInput(text);
    }

    public ParseStringAction(int i) {}
}
