/*
 * No-argument function returning whatever ScheduleRepository.runCleanUp returns, calling it anew
 * on each invoke.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class CleanUpSupplier implements Function0 {
    public CleanUpSupplier() {}

    @Override
    public final Object invoke() {
        return ScheduleRepository.runCleanUp();
    }

    public CleanUpSupplier(int i) {}
}
