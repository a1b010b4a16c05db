/*
 * No-argument function returning ScheduleRepository.loadSchedule's result, calling it again on
 * every invoke.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class LoadScheduleSupplier implements Function0 {
    public LoadScheduleSupplier() {}

    @Override
    public final Object invoke() {
        return ScheduleRepository.loadSchedule();
    }

    public LoadScheduleSupplier(int i) {}
}
