/*
 * Casts its single argument to String and returns the result of MeetingActions.handleText; a
 * non-String argument throws ClassCastException.
 */
package session.view;

import kotlin.jvm.functions.Function1;

public final class TextActionHandler implements Function1 {
    public TextActionHandler() {}

    // The argument is ignored.
    public TextActionHandler(int i) {}

    @Override
    public final Object invoke(Object value) {
        return MeetingActions.handleText((String) value);
    }
}
