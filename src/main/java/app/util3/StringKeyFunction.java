/*
 * Casts its argument to String and returns MonitoringUtils.forwardSendRequest's result; an
 * argument of another type throws ClassCastException.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class StringKeyFunction implements Function1 {
    public StringKeyFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return MonitoringUtils.forwardSendRequest((String)p0);
    }

    public StringKeyFunction(int i) {}
}
