/*
 * Wraps DbDriver.runStatement as a one-argument Kotlin function: invoke casts its argument to
 * Session and returns the call's result, so any non-Session argument throws ClassCastException.
 */
package app.db;

import kotlin.jvm.functions.Function1;

public final class QueryInvoker implements Function1 {
    public QueryInvoker() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object session) {
        return DbDriver.runStatement((Session) session);
    }

    public QueryInvoker(int ignored) {
    }
}
