/*
 * Casts its argument to RetryContinuation and returns DefaultUserMediaAction.mapRetry's result;
 * other types throw ClassCastException. The int constructor ignores its argument.
 */
package app.adapters;

import model.RetryContinuation;

import kotlin.jvm.functions.Function1;

public final class RetryMapper implements Function1 {

    public RetryMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DefaultUserMediaAction.mapRetry((RetryContinuation) obj);
    }

    public RetryMapper(int i) {
    }
}
