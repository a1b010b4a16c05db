/*
 * Supplies a no-argument function that calls WebrtcLogHelper.create() on each invocation and
 * returns its result.
 */
package rtc.observers;

import kotlin.jvm.functions.Function0;

public final class ProviderInvoker implements Function0 {
    public ProviderInvoker() {
    }

    @Override
    public final Object invoke() {
        return WebrtcLogHelper.create();
    }
}
