/*
 * Wraps a no-argument callback so that invoking the wrapper runs it once and always yields
 * Kotlin's Unit, discarding its result.
 */
package app.meeting.action;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements Function0 {
    public final Function0 $onClick;

    public ClickHandler(Function0 onClick) {
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke();
        return Unit.INSTANCE;
    }
}
