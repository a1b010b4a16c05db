/*
 * No-argument function that returns ScheduleRepository.getScheduleCount's result, fetched anew
 * each time it is invoked.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class ScheduleCountSupplier implements Function0 {
    public ScheduleCountSupplier() {}

    @Override
    public final Object invoke() {
        return ScheduleRepository.getScheduleCount();
    }

    public ScheduleCountSupplier(int i) {}
}
