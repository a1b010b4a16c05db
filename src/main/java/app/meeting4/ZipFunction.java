/*
 * Casts the argument to Function1 and passes it to LocalPinMemberQueries.notifyDeleteChanged; the
 * int constructor does nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class ZipFunction implements Function1 {
    public ZipFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LocalPinMemberQueries.notifyDeleteChanged((Function1) obj);
    }

    public ZipFunction(int i) {
    }
}
