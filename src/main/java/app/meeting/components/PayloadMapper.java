/*
 * Casts its one argument to c0_2 and returns whatever LazyListHelper.mapPayload produces for it.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function1;

import y5.c0_2;

public final class PayloadMapper implements Function1 {
    public PayloadMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return LazyListHelper.mapPayload((c0_2) obj);
    }

    public PayloadMapper(int i) {}
}
