/*
 * Casts its argument to RetryContinuation and returns SelfMemberType.handleRetry's result; other
 * types throw ClassCastException. The int constructor ignores its argument.
 */
package app.adapters;

import model.RetryContinuation;

import kotlin.jvm.functions.Function1;

public final class RetryHandler implements Function1 {

    public RetryHandler() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SelfMemberType.handleRetry((RetryContinuation) obj);
    }

    public RetryHandler(int i) {
    }
}
