/*
 * Stateless Function1 that casts its argument to a Context and returns the result of
 * FeedbackComponents.handleContext for it.
 */
package ui.handlers;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextFunction implements Function1 {
    public ContextFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return FeedbackComponents.handleContext((Context) obj);
    }

    public ContextFunction(int i) {
    }
}
