/*
 * Runs the wrapped Function0 on each invoke and returns Unit.INSTANCE, so callers never receive
 * the wrapped function's own result.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class DelegatingInvoker implements Function0 {
    public final Function0 f;      // wrapped invoker/callback

    public DelegatingInvoker(Function0 f) {
        this.f = f;
    }

    @Override
    public final Object invoke() {
        f.invoke();
        return Unit.INSTANCE;      // ignore result
    }
}
