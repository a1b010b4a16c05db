/*
 * Each invoke calls ScheduleRepository.loadScheduleState and returns its result; the supplier
 * itself keeps no state.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class ScheduleStateSupplier implements Function0 {
    public ScheduleStateSupplier() {}

    @Override
    public final Object invoke() {
        return ScheduleRepository.loadScheduleState();
    }

    public ScheduleStateSupplier(int i) {}
}
