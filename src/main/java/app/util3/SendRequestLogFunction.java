/*
 * Casts its argument to String and returns MonitoringUtils.sendRequestLog's result; input that is
 * not a String throws ClassCastException.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class SendRequestLogFunction implements Function1 {
    public SendRequestLogFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return MonitoringUtils.sendRequestLog((String)p0);
    }

    public SendRequestLogFunction(int i) {}
}
