/*
 * Returns ScheduleRepository.getScheduleFlag's result on each invoke, taking no arguments and
 * storing no state.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class ScheduleFlagSupplier implements Function0 {
    public ScheduleFlagSupplier() {}

    @Override
    public final Object invoke() {
        return ScheduleRepository.getScheduleFlag();
    }

    public ScheduleFlagSupplier(int i) {}
}
