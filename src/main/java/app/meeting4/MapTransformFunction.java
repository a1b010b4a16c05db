/*
 * Adapts StatsReporter.ignoreResult to a one-argument function; a non-Map argument fails the cast.
 */
package app.meeting4;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapTransformFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return StatsReporter.ignoreResult((Map) value);
    }
}
