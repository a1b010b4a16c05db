/*
 * Function0 that returns Boolean.TRUE on every call; the int constructor adds nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier implements Function0 {
    public TrueSupplier() {}

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public TrueSupplier(int i) {}
}
