/*
 * Wraps each Long it receives in a new MetricValue; an argument of any other type fails the cast
 * with ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class LongToMetricMapper implements Function1 {
    public LongToMetricMapper() {}

    @Override
    public final Object invoke(Object p0) {
        Long l = (Long) p0;
        return new MetricValue(l);
    }

    public LongToMetricMapper(int i) {}
}
