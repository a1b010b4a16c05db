/*
 * Adapts RtcStatsCollector.fromMap to Function1, casting the argument to a raw Map and returning
 * fromMap's result.
 */
package app.meeting4;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapInvoker implements Function1 {
    public MapInvoker() {}

    @Override
    public final Object invoke(Object stats) {
        return RtcStatsCollector.fromMap((Map) stats);
    }

    public MapInvoker(int i) {}
}
