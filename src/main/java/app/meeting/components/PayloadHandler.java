/*
 * Casts its one argument to c0_2 and returns whatever LazyListHelper.handlePayload produces for
 * it.
 */
package app.meeting.components;

import kotlin.jvm.functions.Function1;

import y5.c0_2;

public final class PayloadHandler implements Function1 {
    public PayloadHandler() {}

    @Override
    public final Object invoke(Object obj) {
        return LazyListHelper.handlePayload((c0_2) obj);
    }

    public PayloadHandler(int i) {}
}
