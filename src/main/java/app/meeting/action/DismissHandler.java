/*
 * Wraps a dismiss callback so that invoking the wrapper runs it once and returns Kotlin's Unit,
 * whatever that callback returned.
 */
package app.meeting.action;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissHandler implements Function0 {
    public final Function0 $onDismiss;

    public DismissHandler(Function0 onDismiss) {
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        this.$onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
