/*
 * Function0 that returns MuteExclusionConfig.Companion.serializer() on each call; the int
 * constructor adds nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ReadyCheckSupplier implements Function0 {
    public ReadyCheckSupplier() {}

    @Override
    public final Object invoke() {
        return MuteExclusionConfig.Companion.serializer();
    }

    public ReadyCheckSupplier(int i) {}
}
