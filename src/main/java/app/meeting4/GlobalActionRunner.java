/*
 * A Function0 whose invoke returns ConferenceInfo.nullableStringSetSerializer() and does nothing
 * else. The int constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class GlobalActionRunner implements Function0 {
    public GlobalActionRunner() {
    }

    @Override
    public final Object invoke() {
        return ConferenceInfo.nullableStringSetSerializer();
    }

    public GlobalActionRunner(int marker) {
    }
}
