/*
 * No-argument function that calls ScheduleRepository.getScheduleItems on every invoke and returns
 * its result.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class ScheduleItemsSupplier implements Function0 {
    public ScheduleItemsSupplier() {}

    @Override
    public final Object invoke() {
        return ScheduleRepository.getScheduleItems();
    }

    public ScheduleItemsSupplier(int i) {}
}
