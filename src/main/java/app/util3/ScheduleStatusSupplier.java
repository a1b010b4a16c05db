/*
 * No-argument function whose every invoke returns ScheduleRepository.getScheduleStatus's result,
 * with nothing kept between calls.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class ScheduleStatusSupplier implements Function0 {
    public ScheduleStatusSupplier() {}

    @Override
    public final Object invoke() {
        return ScheduleRepository.getScheduleStatus();
    }

    public ScheduleStatusSupplier(int i) {}
}
