/*
 * No-argument function returning ScheduleRepository.getScheduleEntries's result; nothing is
 * cached, so each invoke calls the repository again.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

public final class ScheduleEntriesSupplier implements Function0 {
    public ScheduleEntriesSupplier() {}

    @Override
    public final Object invoke() {
        return ScheduleRepository.getScheduleEntries();
    }

    public ScheduleEntriesSupplier(int i) {}
}
