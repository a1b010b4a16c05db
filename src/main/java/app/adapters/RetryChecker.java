/*
 * Casts its argument to RetryContinuation and returns SelfMemberType.checkRetry's result; other
 * types throw ClassCastException. The int constructor ignores its argument.
 */
package app.adapters;

import model.RetryContinuation;

import kotlin.jvm.functions.Function1;

public final class RetryChecker implements Function1 {

    public RetryChecker() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SelfMemberType.checkRetry((RetryContinuation) obj);
    }

    public RetryChecker(int i) {
    }
}
