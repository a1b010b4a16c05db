/*
 * Negates its Integer argument, so 5 gives -5; Integer.MIN_VALUE overflows and comes back
 * unchanged, and a null argument throws NullPointerException.
 */
package app.autojoin;

import kotlin.jvm.functions.Function1;

public final class NegateIntFunction2 implements Function1 {
    public NegateIntFunction2() {}

    @Override
    public final Object invoke(Object o) {
        return -((Integer) o).intValue();
    }

    // The int argument is not used.
    public NegateIntFunction2(int i) {}
}
