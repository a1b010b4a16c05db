/*
 * Casts its argument to RetryContinuation and returns SelfMemberType.resolveRetry's result; other
 * types throw ClassCastException. The int constructor ignores its argument.
 */
package app.adapters;

import model.RetryContinuation;

import kotlin.jvm.functions.Function1;

public final class RetryResolver implements Function1 {

    public RetryResolver() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SelfMemberType.resolveRetry((RetryContinuation) obj);
    }

    public RetryResolver(int i) {
    }
}
